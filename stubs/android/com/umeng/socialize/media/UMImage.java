// Stand-in for Umeng Share's image (UMImage, here under its obfuscated name j; not served).
package com.umeng.socialize.media;

public class j {
}
