package com.jalnelia.alrabex.adapter;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * Fragment pager adapter that hides and shows fragments instead of detaching them,
 * and commits its pending transaction immediately in {@link #finishUpdate(ViewGroup)}.
 */
public class PagerAdapter2 extends FragmentPagerAdapter {
    private final int mBehavior;
    private FragmentManager mFragmentManager;
    /**
     * Holds its own list. Later changes to the caller's list have no effect until setData is
     * called.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;
    private FragmentTransaction mCurTransaction = null;

    private Fragment mCurrentPrimaryItem = null;

    public PagerAdapter2(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        mBehavior = BEHAVIOR_SET_USER_VISIBLE_HINT;
        mFragmentManager = fm;
        this.mFragments.addAll(fragments);
        this.mTitles = titles;
    }

    /**
     * getItemPosition returns POSITION_NONE, so notifying after this makes the pager destroy and
     * re-instantiate every page.
     */
    public void setData(ArrayList<Fragment> fragments, String[] titles) {
        mFragments.clear();
        mFragments.addAll(fragments);
        this.mTitles = titles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // mTitles must have at least getCount() entries, or this throws
        // ArrayIndexOutOfBoundsException.
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;

        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        mCurTransaction.hide(fragment);

        if (fragment == mCurrentPrimaryItem) {
            mCurrentPrimaryItem = null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        final long itemId = getItemId(position);

        // Do we already have this fragment?
        String name = makeFragmentName(container.getId(), itemId);
        // The tag is built from the container id and the position. A found fragment that is no
        // longer in mFragments is removed. The current one is shown if it is already added;
        // otherwise it is added under that tag.
        Fragment fragment = mFragmentManager.findFragmentByTag(name);
        if (fragment != null && !mFragments.contains(fragment)) {
            mCurTransaction.remove(fragment);
        }
        fragment = getItem(position);
        if (fragment.isAdded()) {
            mCurTransaction.show(fragment);// 已经实例化过
        } else {
            mCurTransaction.add(container.getId(), fragment,
                    makeFragmentName(container.getId(), itemId));
        }
        // Pages other than the primary one start with menu and user-visible hint off.
        // setPrimaryItem turns them on for the current page.
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    /**
     * Looks up tags only for positions 0 to size-1 of the current list, removes the fragments it
     * finds and commits at once.
     */
    public void clear(ViewGroup container) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        for (int i = 0; i < mFragments.size(); i++) {
            final long itemId = getItemId(i);
            String name = makeFragmentName(container.getId(), itemId);
            Fragment fragment = mFragmentManager.findFragmentByTag(name);
            if (fragment != null) {
                mCurTransaction.remove(fragment);
            }
        }
        mCurTransaction.commitNowAllowingStateLoss();
        mCurTransaction = null;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Return a unique identifier for the item at the given position.
     * <p>
     * <p>The default implementation returns the given position.
     * Subclasses should override this method if the positions of items can change.</p>
     *
     * @param position Position within this adapter
     * @return Unique identifier for the item at position
     */
    @Override
    public long getItemId(int position) {
        // Ids equal positions, so fragment tags follow positions, not fragment identity.
        return position;
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public int getItemPosition(Object object) {
        // Always reporting POSITION_NONE makes notifyDataSetChanged rebuild every page.
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // At most one fragment has menu visibility and the user-visible hint set to true at any
        // time.
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // Commits synchronously, without throwing if state was already saved. It then drops the
        // transaction so the next update begins a new one.
        if (mCurTransaction != null) {
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

}
