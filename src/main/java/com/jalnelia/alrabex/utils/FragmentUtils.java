/*
 * Switches between the three main tabs, each kept in the FragmentManager under a fixed tag, and
 * manages other tagged fragments. Every tab method first commits a transaction hiding all three
 * main fragments. It then shows the target if its tag is found, or adds a new instance otherwise,
 * so one main fragment is visible at a time and hidden ones keep their state. All transactions use
 * commitNowAllowingStateLoss, which runs them synchronously and does not throw if the host state
 * is already saved.
 */
package com.jalnelia.alrabex.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalnelia.alrabex.home.ui.HomeFragment;
import com.jalnelia.alrabex.me.ui.MeFragment;
import com.jalnelia.alrabex.study.ui.StudyFragment;

public class FragmentUtils {

    /**
     * These tags are how the main fragments are found again; the tab methods and the bulk hide and
     * remove methods all depend on them.
     */
    public static final String FRAGMENT_HOME = "FRAGMENT_HOME";
    public static final String FRAGMENT_STUDY = "FRAGMENT_STUDY";
    public static final String FRAGMENT_ME = "FRAGMENT_ME";

    /**
     * Unlike the tab methods, a missing fragment is added with replace, which first removes every
     * fragment in that container, including main tabs added to the same container.
     */
    public static void showFragment(FragmentManager mFragmentManager, int container, Fragment fragment, String tag) {
        hideAllMainFragments(mFragmentManager);
        Fragment fragmentFind = mFragmentManager.findFragmentByTag(tag);
        if (fragmentFind != null) {
            mFragmentManager.beginTransaction().show(fragmentFind).commitNowAllowingStateLoss();
        } else {
            mFragmentManager.beginTransaction().replace(container, fragment, tag).commitNowAllowingStateLoss();
        }
    }

    /**
     * add is used instead of replace so the other hidden tabs stay attached and keep their views.
     */
    public static void showFragmentHome(FragmentManager mFragmentManager, int container) {
        hideAllMainFragments(mFragmentManager);
        HomeFragment fragment = (HomeFragment) mFragmentManager.findFragmentByTag(FRAGMENT_HOME);
        if (fragment == null) {
            fragment = new HomeFragment();
            mFragmentManager.beginTransaction().add(container, fragment, FRAGMENT_HOME).commitNowAllowingStateLoss();
        } else {
            mFragmentManager.beginTransaction().show(fragment).commitNowAllowingStateLoss();
        }
    }

    public static void showFragmentStudy(FragmentManager mFragmentManager, int container) {
        hideAllMainFragments(mFragmentManager);
        StudyFragment fragment = (StudyFragment) mFragmentManager.findFragmentByTag(FRAGMENT_STUDY);
        if (fragment == null) {
            fragment = new StudyFragment();
            mFragmentManager.beginTransaction().add(container, fragment, FRAGMENT_STUDY).commitNowAllowingStateLoss();
        } else {
            mFragmentManager.beginTransaction().show(fragment).commitNowAllowingStateLoss();
        }
    }

    public static void showFragmentMe(FragmentManager mFragmentManager, int container) {
        hideAllMainFragments(mFragmentManager);
        MeFragment fragment = (MeFragment) mFragmentManager.findFragmentByTag(FRAGMENT_ME);
        if (fragment == null) {
            fragment = new MeFragment();
            mFragmentManager.beginTransaction().add(container, fragment, FRAGMENT_ME).commitNowAllowingStateLoss();
        } else {
            mFragmentManager.beginTransaction().show(fragment).commitNowAllowingStateLoss();
        }
    }

    /**
     * Adds without a container id, so the fragment gets no place in the view hierarchy. If a
     * fragment already exists under the tag, it is only shown and the passed instance is unused.
     */
    public static void addFragment(FragmentManager mFragmentManager, Fragment fragment, String tag) {
        Fragment fragmentFind = mFragmentManager.findFragmentByTag(tag);
        if (fragmentFind != null) {
            mFragmentManager.beginTransaction().show(fragmentFind).commitNowAllowingStateLoss();
        } else {
            mFragmentManager.beginTransaction().add(fragment, tag).commitNowAllowingStateLoss();
        }
    }

    public static void removeFragment(FragmentManager mFragmentManager, String tag) {
        Fragment fragmentFind = mFragmentManager.findFragmentByTag(tag);
        if (fragmentFind != null) {
            mFragmentManager.beginTransaction().remove(fragmentFind).commitNowAllowingStateLoss();
        }
    }

    public static void hideFragment(FragmentManager mFragmentManager, String tag) {
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            mFragmentManager.beginTransaction().hide(fragment).commitNowAllowingStateLoss();
        }
    }

    /**
     * Removes whichever main fragments are present in one transaction; tags not found are skipped,
     * and the transaction is committed even when it is empty.
     */
    public static void removeAllMainFragments(FragmentManager mFragmentManager) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Fragment homeFragment = mFragmentManager.findFragmentByTag(FRAGMENT_HOME);
        if (homeFragment != null) {
            transaction.remove(homeFragment);
        }
        Fragment studyFragment = mFragmentManager.findFragmentByTag(FRAGMENT_STUDY);
        if (studyFragment != null) {
            transaction.remove(studyFragment);
        }
        Fragment meFragment = mFragmentManager.findFragmentByTag(FRAGMENT_ME);
        if (meFragment != null) {
            transaction.remove(meFragment);
        }
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Batched so all tabs hide together, and committed immediately so the caller's next show
     * transaction runs against the updated state.
     */
    public static void hideAllMainFragments(FragmentManager mFragmentManager) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Fragment homeFragment = mFragmentManager.findFragmentByTag(FRAGMENT_HOME);
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        Fragment studyFragment = mFragmentManager.findFragmentByTag(FRAGMENT_STUDY);
        if (studyFragment != null) {
            transaction.hide(studyFragment);
        }
        Fragment meFragment = mFragmentManager.findFragmentByTag(FRAGMENT_ME);
        if (meFragment != null) {
            transaction.hide(meFragment);
        }
        transaction.commitNowAllowingStateLoss();
    }


}
