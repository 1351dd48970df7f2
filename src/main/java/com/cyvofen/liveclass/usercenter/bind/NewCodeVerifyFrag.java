/*
 * Fragment type with no members beyond those it inherits from BaseFragment.
 */
package com.cyvofen.liveclass.usercenter.bind;

import com.cyvofen.liveclass.common.BaseFragment;

public class NewCodeVerifyFrag extends BaseFragment {
}
