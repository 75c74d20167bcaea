/*
 * Shows the current user's followers in the base list activity. getData calls myFans without a
 * page index and passes rows and the page count to doSuc, or failures to doError. The follow
 * button on a row sends a follow request for that user, stores the reply code in the row and
 * redraws it. Tapping a row opens that user's anchor detail screen, or the login screen if the
 * user is not logged in.
 */
package com.evvirix.app.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvirix.app.R;
import com.evvirix.app.adapter.FollowAdapter;
import com.evvirix.app.api.type.Follow;
import com.evvirix.app.api.type.request.WuserinfoRequest;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.ui.anchor.AnchorDetailActivity;
import com.evvirix.app.ui.base.BaseListActivity;
import com.evvirix.app.ui.login.LoginActivity;

public class FansActivity extends BaseListActivity<Follow> {

    @BindView(R.id.iv_right)
    ImageView ivRight;

    @Override
    public String getNewTitle() {
        return getString(R.string.fans);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter starts empty; rows arrive through doSuc.
        return new FollowAdapter(null);
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Follow follow = (Follow) adapter.getData().get(position);
        // Only the follow button's id is handled; clicks on other child views fall through and do
        // nothing.
        switch (view.getId()) {
            case R.id.iv_follow:
                showRunningDialog(R.string.committing);
                WuserinfoRequest wuserinfoRequest = new WuserinfoRequest();
                wuserinfoRequest.setWuserId(follow.getWuserId() + "");
                startTask(CommonBiz.getInstance().follow(wuserinfoRequest), response -> {
                    // The row's status takes the server's result code, whatever it is.
                    // notifyItemChanged then redraws only that row.
                    follow.setStatus(response.code);
                    ToastHelper.show(this, response.msg);
                    adapter.notifyItemChanged(position);
                });
                break;
        }
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        // Without a login the detail screen is not opened, and the user is sent to log in instead.
        if (!CommonBiz.getInstance().isLogin(this)) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        Follow follow = (Follow) adapter.getData().get(position);
        startActivity(AnchorDetailActivity.newIntent(this, follow.getWuserId() + ""));
    }

    @Override
    public void getData() {
        startTask(CommonBiz.getInstance().myFans(), response -> {
            doSuc(response.data, response.totalPageCount);
        }, this::doError);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The base list setup runs before the toolbar's right icon is switched to the search image
        // and shown.
        super.initView(savedInstanceState);
        ivRight.setImageResource(R.mipmap.ic_search_title);
        ivRight.setVisibility(View.VISIBLE);
    }
}
