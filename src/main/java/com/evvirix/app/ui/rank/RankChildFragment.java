/*
 * Shows one ranking list of Rank entries, fetched page by page from bandList using the type string
 * passed in the fragment's arguments. On page 1 the results are split between a three-column top
 * grid and the base class's list; later pages go to the list only. Both lists share itemClick,
 * which requires login and opens the entry's detail page, and itemChildClick, which sends a follow
 * request for the tapped entry and redraws that row. mType is read from the arguments in initView
 * before the base setup runs.
 */
package com.evvirix.app.ui.rank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvirix.app.R;
import com.evvirix.app.adapter.RankChildAdapter;
import com.evvirix.app.adapter.RankChildTopAdapter;
import com.evvirix.app.api.type.Rank;
import com.evvirix.app.api.type.request.RankRequest;
import com.evvirix.app.api.type.request.WuserinfoRequest;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.ui.anchor.AnchorDetailActivity;
import com.evvirix.app.ui.base.BaseListFragment;
import com.evvirix.app.ui.login.LoginActivity;
import com.evvirix.app.widget.MyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class RankChildFragment extends BaseListFragment<Rank> {
    @BindView(R.id.rv_top)
    RecyclerView rvTop;
    private String mType;

    private RankChildTopAdapter mRankChildTopAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_rank_child;
    }

    /**
     * RankFragment builds one of these bundles per tab. initData reads the type string back, and
     * it is sent unchanged in every page request.
     */
    public static Bundle getBundle(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        return bundle;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new RankChildAdapter(null);
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // adapter is whichever list was tapped, so position indexes that list's own data; in the
        // top grid, position 0 is the first ranked entry.
        Rank rank = (Rank) adapter.getData().get(position);
        if (view.getId() == R.id.iv_follow) {
            showRunningDialog(R.string.committing);
            WuserinfoRequest req = new WuserinfoRequest();
            req.setWuserId(rank.getWuserId() + "");
            startTask(CommonBiz.getInstance().follow(req), response -> {
                // The response code is stored as the follow status whatever its value, so the row
                // shows the server's result rather than a local toggle. notifyItemChanged then
                // redraws only that row.
                rank.setFansIsStatus(response.code);
                ToastHelper.show(getActivity(), response.msg);
                adapter.notifyItemChanged(position);
            });
        }
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        // Without login the detail page is not opened; the login screen starts instead.
        if (!CommonBiz.getInstance().isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        Rank rank = (Rank) adapter.getData().get(position);
        startActivity(AnchorDetailActivity.newIntent(getActivity(), rank.getWuserId() + ""));
    }

    @Override
    protected void initView(View view) {
        // Both helpers run before super.initView, so mType and mRankChildTopAdapter are already
        // set for getData, which reads mType and fills the top adapter.
        initData();

        initViewRvTop();
        super.initView(view);
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Without arguments mType stays null and is sent as null in the request's type.
        if (bundle != null) {
            mType = bundle.getString("type");
        }
    }

    private void initViewRvTop() {
        MyGridLayoutManager manager = new MyGridLayoutManager(getActivity(), 3);
        rvTop.setLayoutManager(manager);
        mRankChildTopAdapter = new RankChildTopAdapter(null);
        rvTop.setAdapter(mRankChildTopAdapter);

        // The top grid reuses this fragment's click handlers, so following and opening details
        // work the same way as in the main list.
        mRankChildTopAdapter.setOnItemClickListener((adapter, view, position) -> itemClick(adapter, view, position));
        mRankChildTopAdapter.setOnItemChildClickListener((adapter, view, position) -> itemChildClick(adapter, view, position));
    }

    @Override
    public void getData() {
        RankRequest request = new RankRequest();
        // Ten rows are requested per page; the page number comes from the base class and is sent
        // as a string.
        request.setListRows("10");
        request.setPage(getPageIndex() + "");
        request.setType(mType);
        startTask(CommonBiz.getInstance().bandList(request), response -> {
            List<Rank> rankList = response.data;
            if (getPageIndex() == 1) {
                // On the first page the first three entries go to the top list
                List<Rank> rankTopList = new ArrayList<>();
                List<Rank> rankBottomList = new ArrayList<>();
                for (int i = 0; i < rankList.size(); i++) {
                    // With 10 results, indices 0 to 2 (3 entries) go to the grid and 7 go to the
                    // list. With 2 results, the list receives an empty page.
                    if (i <= 2) {
                        rankTopList.add(rankList.get(i));
                    } else {
                        rankBottomList.add(rankList.get(i));
                    }
                }
                mRankChildTopAdapter.setNewData(rankTopList);
                doSuc(rankBottomList, response.totalPageCount);
            } else {
                doSuc(rankList, response.totalPageCount);
            }
        }, this::doError);
    }
}
