/*
 * Shows a paged two-column grid of anchors for one category, whose id arrives through the "id"
 * argument built by getBundle. getData sends the form id, the current page index and a page size
 * of 10 to wuserType, then passes the data and total page count to doSuc, or failures to doError.
 * Tapping an item sends a logged-out user to the login screen and otherwise opens that anchor's
 * detail screen. It uses the same layout and adapter as AnchorFragment but a different endpoint
 * and no extra padding.
 */
package com.evvirix.app.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvirix.app.R;
import com.evvirix.app.adapter.RecommendAdapter;
import com.evvirix.app.api.type.Anchor;
import com.evvirix.app.api.type.request.WuserTypeRequest;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.ui.anchor.AnchorDetailActivity;
import com.evvirix.app.ui.base.BaseListFragment;
import com.evvirix.app.ui.login.LoginActivity;

public class ClassRecommendFragment extends BaseListFragment<Anchor> {

    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private int mFormId;

    public static Bundle getBundle(int formId) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", formId);
        return bundle;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new RecommendAdapter(null);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        // The login check runs before the item is read, so logged-out taps never open a detail
        // screen.
        if (!CommonBiz.getInstance().isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        Anchor anchor = (Anchor) adapter.getData().get(position);
        startActivity(AnchorDetailActivity.newIntent(getActivity(), String.valueOf(anchor.getWuserId())));
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void getData() {
        WuserTypeRequest request = new WuserTypeRequest();
        request.setFormId(String.valueOf(mFormId));
        request.setPage(getPageIndex() + "");
        request.setListRows("10");
        // Uses wuserType, unlike AnchorFragment, which calls wuserList with the same request
        // shape.
        startTask(CommonBiz.getInstance().wuserType(request), response -> doSuc(response.data, response.totalPageCount), this::doError);
    }

    @Override
    protected void setRecyclerView(RecyclerView view) {
        view.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    @Override
    protected void initView(View view) {
        // Reads mFormId from the arguments before the base setup runs.
        initData();
        super.initView(view);
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mFormId = bundle.getInt("id");
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_class_recommend;
    }

}
