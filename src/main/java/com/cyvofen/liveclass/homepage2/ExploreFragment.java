package com.cyvofen.liveclass.homepage2;

import base.BaseFragment;

/**
 * Has no members of its own; behaviour comes from BaseFragment.
 */
public class ExploreFragment extends BaseFragment {
}
