/*
 * Shows the call history as a paged list that the base list class loads through getData, which
 * fetches the call list and passes the rows and total page count to doSuc, or any failure to
 * doError. Tapping a row opens AnchorDetailActivity for that row's user id when logged in, and the
 * login screen otherwise. The toolbar's right icon is switched to a search image and opens
 * SearchActivity.
 */
package com.evvirix.app.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvirix.app.R;
import com.evvirix.app.adapter.CallHistoryAdapter;
import com.evvirix.app.api.type.CallHistory;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.ui.anchor.AnchorDetailActivity;
import com.evvirix.app.ui.base.BaseListActivity;
import com.evvirix.app.ui.login.LoginActivity;
import com.evvirix.app.ui.rank.SearchActivity;

public class CallHistoryActivity extends BaseListActivity<CallHistory>{

    @BindView(R.id.iv_right)
    public ImageView ivRight;

    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter is built with no initial list of rows.
        return new CallHistoryAdapter(null);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        // Login is checked on every tap, so a session that ends while this screen is open sends
        // the next tap to the login screen instead.
        if(!CommonBiz.getInstance().isLogin(CallHistoryActivity.this)){
            startActivity(new Intent(CallHistoryActivity.this, LoginActivity.class));
            return;
        }
        // The row's user id is turned into text by string concatenation, because newIntent takes
        // the id as a String.
        startActivity(AnchorDetailActivity.newIntent(CallHistoryActivity.this,
                "" + ((CallHistory)adapter.getData().get(position)).getWuserId()));
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void getData() {
        startTask(CommonBiz.getInstance().callList(), response -> {
            doSuc(response.data, response.totalPageCount);
        }, this::doError);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Base list setup runs first; only then is the shared right-hand icon given this screen's
        // image and shown.
        super.initView(savedInstanceState);
        ivRight.setImageResource(R.mipmap.ic_search_title);
        ivRight.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_right)
    public void right(){
        startActivity(new Intent(CallHistoryActivity.this, SearchActivity.class));
    }

    @Override
    public String getNewTitle() {
        return "通话记录";
    }
}
