package com.cyvofen.liveclass.common.customviews;

import android.support.v4.app.j_2;

public class DismissibleFragment extends j_2 {

    /**
     * @return 是否可以关闭这个 fragment
     */
    public boolean isDismissible() {
        return true;
    }
}
