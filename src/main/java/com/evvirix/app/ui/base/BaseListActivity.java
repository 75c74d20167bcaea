/*
 * Paged list screen. initView hooks up pull-to-refresh, sets up the RecyclerView and adapter, and
 * loads the first page at once. refresh resets mPageIndex to 1, and loadData disables the swipe
 * layout before calling the subclass's getData. doSuc replaces the data on page 1 and appends it
 * otherwise, and only doSuc and doError re-enable the swipe layout.
 */
package com.evvirix.app.ui.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvirix.app.R;
import com.evvirix.app.ui.common.EmptyView;

import java.util.List;

public abstract class BaseListActivity<T> extends BaseUploadPicActivity {

    @BindView(R.id.swipe_layout)
    protected SwipeRefreshLayout swipeLayout;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    public BaseQuickAdapter mAdapter;
    /**
     * This is the 1-based index of the page being requested, and doSuc advances it after each
     * successful load.
     */
    protected int mPageIndex = 1;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_list;
    }

    public int getPageIndex() {
        return mPageIndex;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        swipeLayout.setOnRefreshListener(() -> refresh());
        this.initRecyclerView(rvList);
        // initView runs after ButterKnife binding in BaseActivity.onCreate, so the bound views
        // exist for this first load.
        this.refresh();
    }

    /**
     * 是否分页加载
     */
    protected boolean isPage() {
        return true;
    }

    protected void setRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        //创建布局管理
        this.setRecyclerView(recyclerView);
        //创建适配器
        mAdapter = this.getAdapter();
        recyclerView.setAdapter(mAdapter);
        if (isPage()) {
            mAdapter.setOnLoadMoreListener(() -> loadData(), recyclerView);
            // Stops load-more from triggering when the first page does not fill the screen.
            mAdapter.disableLoadMoreIfNotFullPage();
        }
        mAdapter.setEmptyView(new EmptyView(this));
        mAdapter.setOnItemClickListener((adapter, view, position) -> itemClick(adapter, view, position));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> itemChildClick(adapter, view, position));
    }

    protected void loadData(){
        // The swipe layout is disabled during a request so that a pull cannot start a second one.
        this.swipeLayout.setEnabled(false);
        this.getData();
    }
    protected void refresh(){
        mPageIndex = 1;
        this.loadData();
    }

    public void doSuc(List<T> results,int totalPage) {
        swipeLayout.setRefreshing(false);
        swipeLayout.setEnabled(true);
        mAdapter.loadMoreComplete();
        if( mPageIndex == 1){
            mAdapter.setNewData(results);
        }else{
            mAdapter.addData(results);
        }
        // The check compares the page just loaded and then increments. With totalPage 3, pages 1
        // and 2 keep load-more open, and page 3 gives 3 >= 3 and ends it. With totalPage 0,
        // load-more ends after page 1.
        if( mPageIndex++ >= totalPage){
            mAdapter.loadMoreEnd(false);
        }
    }

    protected void doError(Throwable e){
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        mAdapter.loadMoreFail();
        defOnError(e);
    }

    public abstract BaseQuickAdapter getAdapter();
    @Override
    public abstract String getNewTitle();
    public abstract void getData();
    public abstract void itemClick(BaseQuickAdapter adapter, View view, int position);
    public abstract void itemChildClick(BaseQuickAdapter adapter, View view, int position);

}
