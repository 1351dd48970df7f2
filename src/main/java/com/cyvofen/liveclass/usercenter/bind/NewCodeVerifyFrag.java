package com.cyvofen.liveclass.usercenter.bind;

import base.BaseFragment;

public class NewCodeVerifyFrag extends BaseFragment {
}
