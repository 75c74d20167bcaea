/*
 * Shows a paged list of notices. getData fetches the message list through CommonBiz and passes the
 * items and total page count to the base class's doSuc; failures go to doError. Item clicks do
 * nothing, and the right-hand icon is shown and opens call history.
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
import com.evvirix.app.adapter.NoticeAdapter;
import com.evvirix.app.api.type.Notice;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.ui.base.BaseListActivity;

public class NoticeActivity extends BaseListActivity<Notice> {

    @BindView(R.id.iv_right)
    ImageView ivRight;

    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter starts with no data; rows arrive later through doSuc.
        return new NoticeAdapter(null);
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void getData() {
        // totalPageCount lets the base list know when no further page exists.
        startTask(CommonBiz.getInstance().messageList(), l -> {
            doSuc(l.data, l.totalPageCount);
        }, this::doError);
    }

    @Override
    public String getNewTitle() {
        return "通知";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The base setup runs first, and then the right icon gets its image and is made visible.
        super.initView(savedInstanceState);
        ivRight.setImageResource(R.mipmap.ic_home_sound);
        ivRight.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_right)
    public void right() {
        startActivity(new Intent(this, CallHistoryActivity.class));
    }
}
