/*
 * Fills the home tab from three independent server calls: banner images that open their links when
 * tapped, a horizontal charm list, and one ClassRecommendFragment page per category name. The base
 * tab host is set up only after the category names arrive, because the arrays it reads through
 * getTitleList, getFragmentList and getBundles are filled only then. The top-right text and icon
 * open the anchor screen and search.
 */
package com.evvirix.app.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvirix.app.R;
import com.evvirix.app.adapter.CharmAdapter;
import com.evvirix.app.adapter.GlideImageLoader;
import com.evvirix.app.api.type.RecommendName;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.ui.base.BaseTabHostFragment;
import com.evvirix.app.ui.common.WebActivity;
import com.evvirix.app.ui.rank.SearchActivity;
import com.evvirix.app.util.CommonUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: the banner, the charm strip and one page of recommended anchors per home category.
 */
public class HomeFragment extends BaseTabHostFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_charm)
    RecyclerView rvCharm;
    /**
     * Parallel arrays indexed by tab position; they stay null until recommendName answers with a
     * non-empty list.
     */
    private Class[] classes;
    private String[] strings;
    private Bundle[] bundles;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_home;
    }

    @Override
    protected String[] getTitleList() {
        return strings;
    }

    @Override
    protected Class[] getFragmentList() {
        return classes;
    }

    @Override
    protected Bundle[] getBundles() {
        return bundles;
    }

    @Override
    protected void initView(View view) {
        initBanner();
        initCharm();
        // The pages are built from the category names returned by the server
        startTask(CommonBiz.getInstance().recommendName(), response -> {
            List<RecommendName> data = response.data;
            // With no categories the base initView is never called, so no tabs are set up at all.
            if (CommonUtils.isEmpty(data))
                return;
            int size = data.size();
            classes = new Class[size];
            strings = new String[size];
            bundles = new Bundle[size];
            for (int i = 0; i < size; i++) {
                RecommendName name = data.get(i);
                classes[i] = ClassRecommendFragment.class;
                strings[i] = name.getFormContent();
                // Index i of the three arrays describes one page: for example, the second name
                // gives the title strings[1] and a bundle carrying that name's form id.
                bundles[i] = ClassRecommendFragment.getBundle(name.getFormId());
            }
            // Called only here, after the arrays are filled, so the overridden getters return real
            // data instead of null.
            super.initView(view);
            mainTab.setTabMode(TabLayout.MODE_SCROLLABLE);
            CommonUtils.setTabLayoutWidth(mainTab, 14);
        });
    }

    private void initBanner() {
        startTask(CommonBiz.getInstance().banner(), response -> {
            List<com.evvirix.app.api.type.Banner> data = response.data;
            if (CommonUtils.isEmpty(data))
                return;
            List<String> images = new ArrayList<>();
            for (com.evvirix.app.api.type.Banner item : data) {
                // Images are added in the same order as data, so a banner position indexes
                // straight back into data in the tap listener below.
                images.add(CommonUtils.getFullPic(item.getBanImgUrl()));
            }
            // A tap opens the banner's link.
            banner.setOnBannerListener(position -> startActivity(WebActivity.newIntent(getActivity(),
                    data.get(position).getBanRemark(), data.get(position).getBanUrl())));
            banner.setImages(images).setImageLoader(new GlideImageLoader()).start();
        });
    }

    private void initCharm() {
        rvCharm.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts without data and receives the list through setNewData once band
        // responds.
        CharmAdapter adapter = new CharmAdapter(null);
        rvCharm.setAdapter(adapter);
        startTask(CommonBiz.getInstance().band(), response -> adapter.setNewData(response.data));
    }

    @OnClick(R.id.tv_right)
    public void anchor() {
        startActivity(new Intent(getActivity(), AnchorActivity.class));
    }

    @OnClick(R.id.iv_right)
    public void right() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }
}
