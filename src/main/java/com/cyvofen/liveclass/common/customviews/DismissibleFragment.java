/*
 * A base fragment that reports whether it may be closed; by default every instance may.
 */
package com.cyvofen.liveclass.common.customviews;

import android.support.v4.app.Fragment;

public class DismissibleFragment extends Fragment {

    /**
     * @return 是否可以关闭这个 fragment
     */
    public boolean isDismissible() {
        return true;
    }
}
