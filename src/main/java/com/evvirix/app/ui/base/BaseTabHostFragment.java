/*
 * Fragment version of the tab host: subclasses supply fragment classes, argument bundles and
 * titles, which initView passes to MFragmentPagerAdapter before linking the tab bar to the pager.
 * The pages are managed by the child fragment manager, and onDestroyView drops the tab bar
 * reference.
 */
package com.evvirix.app.ui.base;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.evvirix.app.R;
import com.evvirix.app.adapter.MFragmentPagerAdapter;

public abstract class BaseTabHostFragment extends BaseFragment {

    @BindView(R.id.main_tab)
    public TabLayout mainTab;
    @BindView(R.id.main_viewpager)
    public ViewPager mainViewpager;

    @Override
    protected void initView(View view) {
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        MFragmentPagerAdapter fragmentPagerAdapter = new MFragmentPagerAdapter(getChildFragmentManager(), getFragmentList(), getTitleList(), getBundles());
        mainViewpager.setAdapter(fragmentPagerAdapter);
        mainTab.setupWithViewPager(mainViewpager);
        mainTab.setTabMode(TabLayout.MODE_FIXED);
    }

    protected abstract Class[] getFragmentList();

    protected abstract Bundle[] getBundles();

    protected abstract String[] getTitleList();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the tab bar reference once the fragment's view has been destroyed.
        mainTab = null;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_tabhost;
    }
}
