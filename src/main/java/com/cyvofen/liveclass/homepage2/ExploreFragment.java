/*
 * Fragment with no members of its own; its behaviour comes from BaseFragment.
 */
package com.cyvofen.liveclass.homepage2;

import com.cyvofen.liveclass.common.BaseFragment;

public class ExploreFragment extends BaseFragment {
}
