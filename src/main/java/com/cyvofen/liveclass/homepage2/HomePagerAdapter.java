/*
 * Supplies the home pager with four fragments, built once in the constructor in a fixed order: a
 * web page for today, StudyFragment, a web page for explore, and UserFragment. The debug switch
 * decides which set of web addresses the two web pages load. getItem and getCount both read the
 * same list, so position n always returns the n-th fragment built.
 */
package com.cyvofen.liveclass.homepage2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyvofen.liveclass.homepage.UserFragment;
import com.cyvofen.liveclass.utils.DebugSwitch;

import java.util.ArrayList;
import java.util.List;

import app.web2.WebPayFragment;

public class HomePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);

        final String today;
        final String explore;
        // When the debug switch is on, both pages load the alpha path with debug=true in the
        // query. The route after # stays the same in either case.
        if (!DebugSwitch.isDebugEnabled()) {
            today = "https://app.example/h5/h5-app/app.html?#/today";
            explore = "https://app.example/h5/h5-app/app.html?#/explore";
        } else {
            today = "https://app.example/h5alpha/h5-app/app.html?debug=true#/today";
            explore = "https://app.example/h5alpha/h5-app/app.html?debug=true#/explore";
        }

        // 今日
        final WebPayFragment todayFragment = WebPayFragment.newInstance(today);
        fragments.add(todayFragment);
        // 学习
        StudyFragment studyFragment = new StudyFragment();
        fragments.add(studyFragment);
        // Third page: the explore route, loaded by a second WebPayFragment instance.
        final WebPayFragment freshCourse = WebPayFragment.newInstance(explore);
        fragments.add(freshCourse);
        // 我的
        UserFragment userFragment = new UserFragment();
        fragments.add(userFragment);
    }

    @Override
    public Fragment getItem(int position) {
        // Valid positions are 0 to 3. Any other position makes the list throw
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
