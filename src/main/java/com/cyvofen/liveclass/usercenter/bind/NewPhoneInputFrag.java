package com.cyvofen.liveclass.usercenter.bind;

import base.BaseFragment;

public class NewPhoneInputFrag extends BaseFragment {
}
