// Stand-in for FlycoTabLayout 2.x utils.UnreadMsgUtils under its obfuscated name.
package com.flyco.tablayout.b;

import android.view.ViewGroup;

import com.flyco.tablayout.widget.MsgView;

public class b_2 {

    /** setSize: makes the badge a size x size dot. */
    public static void b(MsgView msgView, int size) {
        if (msgView == null) return;
        ViewGroup.LayoutParams lp = msgView.getLayoutParams();
        lp.width = size;
        lp.height = size;
        msgView.setLayoutParams(lp);
    }
}
