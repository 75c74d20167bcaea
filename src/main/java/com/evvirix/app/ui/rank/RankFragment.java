/*
 * Hosts six ranking tabs under a toolbar, each one a RankChildFragment set up by a type string.
 * The base class receives three parallel arrays (titles, fragment classes and argument bundles)
 * matched by index, so tab i shows title i and loads type i+1. initView adds the title, a search
 * button that opens SearchActivity, and a navigation button that switches the host activity to its
 * first tab.
 */
package com.evvirix.app.ui.rank;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvirix.app.R;
import com.evvirix.app.ui.MainActivity;
import com.evvirix.app.ui.base.BaseTabHostFragment;
import com.evvirix.app.util.CommonUtils;

public class RankFragment extends BaseTabHostFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_rank;
    }

    @Override
    protected String[] getTitleList() {
        return new String[]{
                "魅力日榜",
                "魅力周榜",
                "魅力月榜",
                "富豪日榜",
                "富豪周榜",
                "富豪月榜"
        };
    }

    @Override
    protected Class[] getFragmentList() {
        return new Class[]{
                RankChildFragment.class,
                RankChildFragment.class,
                RankChildFragment.class,
                RankChildFragment.class,
                RankChildFragment.class,
                RankChildFragment.class,
        };
    }

    @Override
    protected Bundle[] getBundles() {
        // Types "1" to "6" line up with the titles above by index; reordering one array without
        // the others pairs tabs with the wrong data.
        return new Bundle[]{
                RankChildFragment.getBundle("1"),
                RankChildFragment.getBundle("2"),
                RankChildFragment.getBundle("3"),
                RankChildFragment.getBundle("4"),
                RankChildFragment.getBundle("5"),
                RankChildFragment.getBundle("6"),
        };
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The cast requires the host to be MainActivity; with any other host, a tap throws
        // ClassCastException.
        toolbar.setNavigationOnClickListener(v -> ((MainActivity) getActivity()).changeTab(0));
        tvTitle.setText("排行榜");

        ivRight.setImageResource(R.mipmap.ic_search_title);
        ivRight.setVisibility(View.VISIBLE);
        // Scrollable mode lets the six tabs scroll sideways instead of being fitted into the
        // screen width.
        mainTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        CommonUtils.setTabLayoutWidth(mainTab, 14);
    }

    @OnClick(R.id.iv_right)
    public void right() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }
}
