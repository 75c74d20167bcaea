/*
 * Drives a paged, pull-to-refresh list for subclasses that supply the adapter, the data fetch and
 * the click handlers. initView wires the swipe layout and the recycler view, then starts the first
 * refresh. refresh resets the page index to 1 and calls loadData, which disables swiping and calls
 * the subclass's getData. The subclass reads getPageIndex for its request and reports back through
 * doSuc or doError. doSuc replaces or appends items and advances the page, while doError
 * re-enables swiping and marks load-more as failed.
 */
package com.evvirix.app.ui.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvirix.app.R;
import com.evvirix.app.ui.common.EmptyView;

import java.util.List;

public abstract class BaseListFragment<T> extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipe_layout)
    protected SwipeRefreshLayout swipeLayout;

    private BaseQuickAdapter mAdapter;
    /**
     * Next page to request, starting at 1. refresh resets it and each doSuc call advances it by
     * one.
     */
    private int mPageIndex = 1;


    public abstract BaseQuickAdapter getAdapter();

    public abstract void getData();

    public abstract void itemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void itemChildClick(BaseQuickAdapter adapter, View view, int position);

    public int getPageIndex() {
        return mPageIndex;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initView(View view) {
        swipeLayout.setOnRefreshListener(() -> {
            refresh();
        });

        initRecyclerView();

        refresh();
    }

    /**
     * Installs a vertical LinearLayoutManager on rvList. Subclasses can override this to change
     * the layout.
     */
    protected void setRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
    }


    private void initRecyclerView() {
        setRecyclerView(rvList);
        mAdapter = getAdapter();
        rvList.setAdapter(mAdapter);

        // Scrolling to the end calls loadData without resetting mPageIndex, so the next page
        // continues from where the last doSuc left it.
        mAdapter.setOnLoadMoreListener(this::loadData, rvList);
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setEmptyView(getEmptyView());

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            itemClick(adapter, view, position);
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            itemChildClick(adapter, view, position);
        });
    }

    protected View getEmptyView() {
        EmptyView emptyView = new EmptyView(getActivity());
        return emptyView;
    }

    final void loadData() {
        // Swiping stays off during a fetch so a pull-to-refresh cannot reset the page index
        // mid-load. Both doSuc and doError turn it back on.
        swipeLayout.setEnabled(false);
        getData();
    }

    protected void refresh() {
        mPageIndex = 1;

        loadData();
    }

    public void doSuc(List<T> dataList, int pageCount) {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
            swipeLayout.setEnabled(true);
        }
        mAdapter.loadMoreComplete();
        // Page 1 (initial load or refresh) replaces the list contents; later pages are appended.
        if (mPageIndex == 1) {
            mAdapter.setNewData(dataList);
        } else {
            mAdapter.addData(dataList);
        }
        mPageIndex++;

        // Example: with pageCount 3, the third successful load leaves mPageIndex at 4, which is
        // greater than 3, so load-more is ended and no further page is requested.
        if (mPageIndex > pageCount) {
            mAdapter.loadMoreEnd(false);
        }
    }

    protected void doError(Throwable throwable) {
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        mAdapter.loadMoreFail();

        defOnError(throwable);
    }
}
