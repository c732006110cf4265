/*
 * Supplies a ViewPager with a caller-provided list of fragments and titles, which setData can
 * replace wholesale.
 */
package com.jalnelia.alrabex.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class HomePagerAdapter extends FragmentPagerAdapter {
    private FragmentManager mFragmentManager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles;

    public HomePagerAdapter(FragmentManager fm, ArrayList<Fragment> list, String[] titles) {
        super(fm);
        this.mFragmentManager = fm;
        this.fragments.addAll(list);
        this.titles = titles;
    }

    /**
     * Titles must have at least as many entries as the list, since getPageTitle indexes the array
     * directly.
     */
    public void setData(ArrayList<Fragment> list, String[] titles) {
        fragments.clear();
        fragments.addAll(list);
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages, so a replaced
        // list takes effect.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * The superclass is not called, so no detach happens; a fragment dropped by setData is removed
     * at once through a synchronous commit that tolerates saved state.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 仍在列表中的页面不销毁，保留已创建的 Fragment
        if (!fragments.contains(object)) {
            mFragmentManager.beginTransaction().remove((Fragment) object).commitNowAllowingStateLoss();
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
