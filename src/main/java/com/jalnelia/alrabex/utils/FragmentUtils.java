package com.jalnelia.alrabex.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalnelia.alrabex.home.ui.HomeFragment;
import com.jalnelia.alrabex.me.ui.MeFragment;
import com.jalnelia.alrabex.study.ui.StudyFragment;

/**
 * Switches between three main tabs found by fixed tags. Every commit uses
 * commitNowAllowingStateLoss, so changes apply synchronously and do not throw after state is
 * saved, but they can be lost on restore.
 */
public class FragmentUtils {

    public static final String FRAGMENT_HOME = "FRAGMENT_HOME";
    public static final String FRAGMENT_STUDY = "FRAGMENT_STUDY";
    public static final String FRAGMENT_ME = "FRAGMENT_ME";

    /**
     * Main tabs are hidden first. When nothing has this tag, replace removes every fragment in the
     * container, including those hidden tabs.
     */
    public static void showFragment(FragmentManager mFragmentManager, int container, Fragment fragment, String tag) {
        hideAllMainFragmentAndRemoveAllSonFragment(mFragmentManager);
        Fragment fragmentFind = mFragmentManager.findFragmentByTag(tag);
        if (fragmentFind != null) {
            mFragmentManager.beginTransaction().show(fragmentFind).commitNowAllowingStateLoss();
        } else {
            mFragmentManager.beginTransaction().replace(container, fragment, tag).commitNowAllowingStateLoss();
        }
    }

    public static void showFragmentHome(FragmentManager mFragmentManager, int container) {
        hideAllMainFragmentAndRemoveAllSonFragment(mFragmentManager);
        // The cast assumes only a HomeFragment is ever stored under FRAGMENT_HOME; any other type
        // throws ClassCastException.
        HomeFragment fragment = (HomeFragment) mFragmentManager.findFragmentByTag(FRAGMENT_HOME);
        if (fragment == null) {
            fragment = new HomeFragment();
            // add rather than replace, so the other tabs stay alive, hidden, with their state.
            mFragmentManager.beginTransaction().add(container, fragment, FRAGMENT_HOME).commitNowAllowingStateLoss();
        } else {
            mFragmentManager.beginTransaction().show(fragment).commitNowAllowingStateLoss();
        }
    }

    public static void showFragmentStudy(FragmentManager mFragmentManager, int container) {
        hideAllMainFragmentAndRemoveAllSonFragment(mFragmentManager);
        StudyFragment fragment = (StudyFragment) mFragmentManager.findFragmentByTag(FRAGMENT_STUDY);
        if (fragment == null) {
            fragment = new StudyFragment();
            mFragmentManager.beginTransaction().add(container, fragment, FRAGMENT_STUDY).commitNowAllowingStateLoss();
        } else {
            mFragmentManager.beginTransaction().show(fragment).commitNowAllowingStateLoss();
        }
    }

    public static void showFragmentMe(FragmentManager mFragmentManager, int container) {
        hideAllMainFragmentAndRemoveAllSonFragment(mFragmentManager);
        MeFragment fragment = (MeFragment) mFragmentManager.findFragmentByTag(FRAGMENT_ME);
        if (fragment == null) {
            fragment = new MeFragment();
            mFragmentManager.beginTransaction().add(container, fragment, FRAGMENT_ME).commitNowAllowingStateLoss();
        } else {
            mFragmentManager.beginTransaction().show(fragment).commitNowAllowingStateLoss();
        }
    }

    /**
     * Adds without a container, so the fragment has no view slot. An existing fragment with the
     * tag is only shown, and the passed one is ignored.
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
        Fragment fragment = (Fragment) mFragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            mFragmentManager.beginTransaction().hide(fragment).commitNowAllowingStateLoss();
        }
    }

    /**
     * All three tabs are removed in one transaction, which is committed even when none was found.
     */
    public static void removeAllMainFragmentAndRemoveAllSonFragment(FragmentManager mFragmentManager) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Fragment fragment = (Fragment) mFragmentManager.findFragmentByTag(FRAGMENT_HOME);
        if (fragment != null) {
            transaction.remove(fragment);
        }
        Fragment fragment1 = (Fragment) mFragmentManager.findFragmentByTag(FRAGMENT_STUDY);
        if (fragment1 != null) {
            transaction.remove(fragment1);
        }
        Fragment fragment2 = (Fragment) mFragmentManager.findFragmentByTag(FRAGMENT_ME);
        if (fragment2 != null) {
            transaction.remove(fragment2);
        }
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Only hides the three main tab fragments; no other fragment is touched.
     */
    public static void hideAllMainFragmentAndRemoveAllSonFragment(FragmentManager mFragmentManager) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Fragment fragment = (Fragment) mFragmentManager.findFragmentByTag(FRAGMENT_HOME);
        if (fragment != null) {
            transaction.hide(fragment);
        }
        Fragment fragment1 = (Fragment) mFragmentManager.findFragmentByTag(FRAGMENT_STUDY);
        if (fragment1 != null) {
            transaction.hide(fragment1);
        }
        Fragment fragment2 = (Fragment) mFragmentManager.findFragmentByTag(FRAGMENT_ME);
        if (fragment2 != null) {
            transaction.hide(fragment2);
        }
        transaction.commitNowAllowingStateLoss();
    }


}
