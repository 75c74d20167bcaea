/*
 * Activity base that shows a tab bar over a ViewPager of fragments. Subclasses supply fragment
 * classes, their argument bundles and tab titles as three arrays, which initView hands to
 * MFragmentPagerAdapter before linking the TabLayout to the pager. setIndicator reaches into
 * TabLayout's private tab strip by reflection and sizes each tab to its text width with equal side
 * margins, so the indicator under a tab matches its text. The one-argument form posts that work to
 * run after the tab bar is laid out.
 */
package com.evvirix.app.ui.base;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvirix.app.R;
import com.evvirix.app.adapter.MFragmentPagerAdapter;
import com.evvirix.app.util.ScreenUtils;

import java.lang.reflect.Field;

public abstract class BaseTabHostActivity extends BaseToolbarActivity {

    @BindView(R.id.main_tab)
    public TabLayout mainTab;
    @BindView(R.id.main_viewpager)
    public ViewPager mainViewpager;

    @Override
    protected void initView(Bundle savedInstanceState) {
        MFragmentPagerAdapter fragmentPagerAdapter = new MFragmentPagerAdapter(getSupportFragmentManager(), getFragmentList(), getTitleList(), getBundles());
        mainViewpager.setAdapter(fragmentPagerAdapter);
        mainTab.setupWithViewPager(mainViewpager);
        // MODE_FIXED fits all tabs into the bar's width with no scrolling.
        mainTab.setTabMode(TabLayout.MODE_FIXED);
    }

    protected abstract Class[] getFragmentList();

    protected abstract Bundle[] getBundles();

    protected abstract String[] getTitleList();

    public void setCurrentItem(int position) {
        mainViewpager.setCurrentItem(position);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_tabhost;
    }

    public void setIndicator(final int dip) {
        // Posting defers the resize until the tabs have been laid out, so their text widths are
        // known.
        mainTab.post(() -> setIndicator(dip, mainTab));
    }

    public void setIndicator(int dip, TabLayout tabs) {
        try {
            // Reads private fields by name; if either field is not found or cannot be read, the
            // stack trace is printed and the tabs keep their current size.
            Field tabStrip = tabs.getClass().getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout llTab = (LinearLayout) tabStrip.get(tabs);
            // The same pixel value converted from dip is used for both side margins.
            int left = ScreenUtils.dip2px(this, dip);
            int right = left;

            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                Field mTextView = child.getClass().getDeclaredField("mTextView");
                mTextView.setAccessible(true);
                TextView tabTextView = (TextView) mTextView.get(child);
                // Padding is cleared so the tab's width comes only from its text width below.
                child.setPadding(0, 0, 0, 0);
                int textViewWidth = tabTextView.getWidth();
                // A text view not yet laid out reports width 0; measure(0, 0) uses UNSPECIFIED
                // specs and gives its natural text width.
                if (textViewWidth == 0) {
                    tabTextView.measure(0, 0);
                    textViewWidth = tabTextView.getMeasuredWidth();
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                // The tab becomes exactly as wide as its text, and the indicator spans the tab, so
                // it spans the text too.
                params.width = textViewWidth;
                params.leftMargin = left;
                params.rightMargin = right;
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }
}
