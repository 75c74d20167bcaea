/*
 * Pager adapter that builds one fragment per entry of a parallel array of fragment classes. Titles
 * and optional argument bundles are read at the same index. The class array alone decides the page
 * count, and every page is reported as changed so a data refresh rebuilds positions.
 */
package com.evvirix.app.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evvirix.app.util.CommonUtils;

public class MFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Raw Class[] from the constructor is stored here unchecked; each entry must be a Fragment
     * subclass with a public no-argument constructor.
     */
    private Class<? extends Fragment>[] mClasses;
    private String[] mTitles;
    private Bundle[] mBundles;

    /**
     * All three arrays are read by the same position. titles must be at least as long as
     * classes, and bundles must be either empty or the same length as classes.
     */
    public MFragmentPagerAdapter(FragmentManager fm,Class[] classes, String[] titles,Bundle[] bundles) {
        super(fm);
        mClasses = classes;
        mTitles = titles;
        mBundles = bundles;
    }



    @Override
    public Fragment getItem(int position) {
        // Each call creates a new fragment by reflection. If instantiation fails, the stack trace
        // is printed and null is returned; an empty class array also returns null.
        try {
            if (!CommonUtils.isEmpty(mClasses)) {
                Fragment instance = mClasses[position].newInstance();
                // An empty bundle array means no arguments are set; otherwise the bundle at the
                // same index is attached.
                if (!CommonUtils.isEmpty(mBundles)){
                    instance.setArguments(mBundles[position]);
                }
                return instance;
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getCount() {
        if (!CommonUtils.isEmpty(mClasses)) {
            return mClasses.length;
        }
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged treat every page as removed, so the pager re-adds
     * all pages rather than keeping them in place.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
