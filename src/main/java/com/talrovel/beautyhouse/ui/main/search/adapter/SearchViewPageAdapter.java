/*
 * Feeds a ViewPager from two parallel lists: the fragment at an index and the title at the same
 * index.
 */
package com.talrovel.beautyhouse.ui.main.search.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages the search fragments; getPageTitle gives the tab titles that TabLayout.setupWithViewPager
 * rebuilds its tabs from.
 */
public class SearchViewPageAdapter extends FragmentPagerAdapter {

    /**
     * Both lists are kept by reference, not copied. titles must be at least as long as list,
     * because getCount follows list while getPageTitle indexes titles.
     */
    private List<Fragment> list;
    private List<String> titles;

    public SearchViewPageAdapter(FragmentManager fm, List<Fragment> list, List<String> titles) {
        super(fm);
        this.list = list;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
