// Stand-in for FlycoTabLayout 2.x utils.UnreadMsgUtils.
package com.flyco.tablayout.utils;

import android.view.ViewGroup;

import com.flyco.tablayout.widget.MsgView;

/**
 * Only setSize exists here; the library also has show for counts.
 */
public class UnreadMsgUtils {

    /** setSize: makes the badge a size x size dot. */
    public static void setSize(MsgView msgView, int size) {
        if (msgView == null) return;
        ViewGroup.LayoutParams lp = msgView.getLayoutParams();
        lp.width = size;
        lp.height = size;
        msgView.setLayoutParams(lp);
    }
}
