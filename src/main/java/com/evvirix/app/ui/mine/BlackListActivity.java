/*
 * Lists blocked users with a search icon in the toolbar that opens SearchActivity. Tapping an
 * entry's delete icon sends that user's id to the server's wuserBlack call and drops the row once
 * the server answers code 1; taps on the row itself do nothing.
 */
package com.evvirix.app.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvirix.app.R;
import com.evvirix.app.adapter.BlackListAdapter;
import com.evvirix.app.api.type.Black;
import com.evvirix.app.api.type.request.WuserinfoRequest;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.ui.base.BaseListActivity;
import com.evvirix.app.ui.rank.SearchActivity;

import java.util.List;

public class BlackListActivity extends BaseListActivity<Black> {

    @BindView(R.id.iv_right)
    ImageView ivRight;

    @Override
    public String getNewTitle() {
        return getString(R.string.black_list);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BlackListAdapter(null);
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // The item is read before the id switch, so every child click looks up its row, though
        // only iv_del acts on it.
        Black black = (Black) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_del:
                showRunningDialog(R.string.committing);
                WuserinfoRequest request = new WuserinfoRequest();
                request.setWuserId(black.getWuserId() + "");
                startTask(CommonBiz.getInstance().wuserBlack(request), result -> {
                    ToastHelper.show(this, result.msg);
                    if (1 == result.code) {
                        // The position captured at tap time is removed; the reply toast is shown
                        // whatever the code.
                        adapter.remove(position);
                    }
                });
                break;
        }
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void getData() {
        // The block list request takes no parameters; the data and total page count go to the
        // inherited doSuc, failures to doError.
        startTask(CommonBiz.getInstance().blackList(), result -> {
            doSuc(result.data, result.totalPageCount);
        }, this::doError);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ivRight.setImageResource(R.mipmap.ic_search_title);
        ivRight.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_right)
    public void right() {
        startActivity(new Intent(this, SearchActivity.class));
    }
}
