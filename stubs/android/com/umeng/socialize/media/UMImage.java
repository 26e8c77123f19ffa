// Stand-in for Umeng Share's image (UMImage; not served).
package com.umeng.socialize.media;

public class UMImage {
}
