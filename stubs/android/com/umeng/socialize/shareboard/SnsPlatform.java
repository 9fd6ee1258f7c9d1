/*
 * Stand-in for the umeng share SDK (a sharing service, not rebuilt): a button of the share board.
 */
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public String mShowWord;

    public SnsPlatform(SHARE_MEDIA media) {
        mShowWord = "umeng_sharebutton_" + media.name().toLowerCase();
    }
}
