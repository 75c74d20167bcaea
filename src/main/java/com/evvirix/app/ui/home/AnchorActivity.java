/*
 * Shows a tabbed screen whose tabs are built at runtime from a category list fetched from the
 * server, with one AnchorFragment per category that carries that category's form id. The three
 * arrays are filled inside the response callback, and only then does super.initView run, so the
 * getters return null until the response arrives. An empty or missing list leaves the arrays unset
 * and skips the base setup. A search icon in the title bar opens SearchActivity.
 */
package com.evvirix.app.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvirix.app.R;
import com.evvirix.app.api.type.RecommendName;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.ui.base.BaseTabHostActivity;
import com.evvirix.app.ui.rank.SearchActivity;
import com.evvirix.app.util.CommonUtils;

import java.util.List;

public class AnchorActivity extends BaseTabHostActivity {
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Parallel arrays of equal length: index i of each describes the same tab (fragment class,
     * title, arguments).
     */
    private Bundle[] bundles;
    private String[] strings;
    private Class[] classes;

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
    protected void initView(Bundle savedInstanceState) {
        showRunningDialog();
        // Tabs are built from the category names returned by the server
        startTask(CommonBiz.getInstance().wuserListName(), response -> {
            List<RecommendName> data = response.data;
            // With no categories the method returns before the base setup, so no tabs are built.
            if (CommonUtils.isEmpty(data))
                return;
            int size = data.size();
            classes = new Class[size];
            strings = new String[size];
            bundles = new Bundle[size];
            for (int i = 0; i < size; i++) {
                RecommendName name = data.get(i);
                classes[i] = AnchorFragment.class;
                strings[i] = name.getFormContent();
                // Each tab reuses AnchorFragment and is told apart only by the form id in its
                // arguments bundle.
                bundles[i] = AnchorFragment.getBundle(name.getFormId());
            }
            // Runs only after the arrays are filled, so the getters above return populated arrays
            // from here on.
            super.initView(savedInstanceState);
            ivRight.setImageResource(R.mipmap.ic_search_title);
            ivRight.setVisibility(View.VISIBLE);
            // Scrollable mode lets any number of category tabs fit without squeezing them into the
            // screen width.
            mainTab.setTabMode(TabLayout.MODE_SCROLLABLE);
            CommonUtils.setTabLayoutWidth(mainTab, 14);
        });
    }

    @Override
    protected String getNewTitle() {
        return "聊伴主播秀";
    }

    @OnClick(R.id.iv_right)
    public void right() {
        startActivity(new Intent(this, SearchActivity.class));
    }

}
