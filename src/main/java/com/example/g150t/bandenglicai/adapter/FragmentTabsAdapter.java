/*
 * Supplies a ViewPager with pages and tab titles from two parallel lists that share the page
 * position as their index.
 */
package com.example.g150t.bandenglicai.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 *
 * tab ViewPager适配器
 */

public class FragmentTabsAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public FragmentTabsAdapter(FragmentManager fm, List<Fragment> fragments,
                               List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so fragments must hold at least as many entries or
        // getItem throws IndexOutOfBoundsException.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo wraps any position back into the titles list, e.g. position 5 with 3 titles
        // gives index 2.
        return titles.get(position
                % titles.size());
    }
}
