// Stand-in for Umeng Share's share callback (not served); ShareHelper only passes it on.
package com.umeng.socialize;

public interface UMShareListener {
}
