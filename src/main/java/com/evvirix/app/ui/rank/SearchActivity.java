/*
 * Searches for users by the text typed into et_content and lists the matches as Follow rows.
 * Tapping iv_right stores the trimmed text in mContent and calls the base refresh(). getData sends
 * mContent in a SearchRequest and hands the result list and page count to doSuc, or errors to
 * doError. Tapping a row opens that user's detail screen after a login check, and tapping the
 * follow icon sends a follow request and redraws that row.
 */
package com.evvirix.app.ui.rank;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvirix.app.R;
import com.evvirix.app.adapter.FollowAdapter;
import com.evvirix.app.api.type.Follow;
import com.evvirix.app.api.type.request.SearchRequest;
import com.evvirix.app.api.type.request.WuserinfoRequest;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.ui.anchor.AnchorDetailActivity;
import com.evvirix.app.ui.base.BaseListActivity;
import com.evvirix.app.ui.login.LoginActivity;

public class SearchActivity extends BaseListActivity<Follow> {

    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Set only by right(), so it stays null until the search icon is first tapped.
     */
    private String mContent;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search;
    }

    @Override
    public String getNewTitle() {
        return "";
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new FollowAdapter(null);
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Follow follow = ((Follow)adapter.getData().get(position));
        // Only the follow icon is handled; taps on other child views do nothing.
        if (view.getId() == R.id.iv_follow) {
            showRunningDialog(R.string.committing);
            WuserinfoRequest request = new WuserinfoRequest();
            request.setWuserId(follow.getWuserId() + "");
            startTask(CommonBiz.getInstance().follow(request),
                    response -> {
                        // The reply's code becomes the row's status, and notifyItemChanged redraws
                        // only that row.
                        follow.setStatus(response.code);
                        ToastHelper.show(this, response.msg);
                        adapter.notifyItemChanged(position);
                    });
        }
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        // Without a login, the login screen opens instead and the detail screen is not started.
        if (!CommonBiz.getInstance().isLogin(this)) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        startActivity(AnchorDetailActivity.newIntent(this, ((Follow) (adapter.getData().get(position))).getWuserId() + ""));
    }

    @Override
    public void getData() {
        SearchRequest request = new SearchRequest();
        request.setText(mContent);
        startTask(
                CommonBiz.getInstance().search(request), response -> {
                    doSuc(response.data, response.totalPageCount);
                }, this::doError);
    }

    @OnClick(R.id.iv_right)
    public void right() {
        // trim() drops surrounding spaces, so an input of "  cat " is searched as "cat".
        mContent = etContent.getText().toString().trim();
        refresh();
    }
}
