/*
 * Lists the users the current user follows, using the paging base list fragment: getData fetches
 * myFollow and hands the page data to doSuc or doError. Tapping a row opens that user's detail
 * screen, but only when logged in. Tapping the follow icon sends a follow request and updates the
 * row. The toolbar's back icon returns MainActivity to tab 0, and the right-hand text opens the
 * fans screen.
 */
package com.evvirix.app.ui.follow;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvirix.app.R;
import com.evvirix.app.adapter.FollowAdapter;
import com.evvirix.app.api.type.Follow;
import com.evvirix.app.api.type.comment.BaseResponse;
import com.evvirix.app.api.type.request.WuserinfoRequest;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.ui.MainActivity;
import com.evvirix.app.ui.anchor.AnchorDetailActivity;
import com.evvirix.app.ui.base.BaseListFragment;
import com.evvirix.app.ui.login.LoginActivity;
import com.evvirix.app.ui.mine.FansActivity;

import java.util.List;

public class FollowFragment extends BaseListFragment<Follow> {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_follow;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Starts with no data; rows arrive later through doSuc after getData.
        return new FollowAdapter(null);
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Final so the response callback can update this same item after the request completes.
        final Follow follow = (Follow) adapter.getData().get(position);

        switch (view.getId()) {
            case R.id.iv_follow:
                // Shows a blocking progress dialog while the follow request runs.
                showRunningDialog(R.string.committing);

                WuserinfoRequest req = new WuserinfoRequest();

                // The numeric id is turned into a string by concatenating it with an empty string.
                req.setWuserId("" + follow.getWuserId());

                startTask(CommonBiz.getInstance().follow(req), (BaseResponse resp) -> {
                    // The response code becomes the item's status, and the row at the position
                    // captured at click time is redrawn to show it.
                    follow.setStatus(resp.code);

                    ToastHelper.show(getActivity(), resp.msg);

                    adapter.notifyItemChanged(position);
                });
                break;
        }
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        // Without a login the user is sent to the login screen and no detail screen opens.
        if (!CommonBiz.getInstance().isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), LoginActivity.class));

            return;
        }
        Follow follow = (Follow) adapter.getData().get(position);

        startActivity(AnchorDetailActivity.newIntent(getActivity(), String.valueOf(follow.getWuserId())));
    }

    @Override
    public void getData() {
        // The total page count goes to doSuc along with the rows, so the base class can decide
        // whether more pages remain.
        startTask(CommonBiz.getInstance().myFollow(), (BaseResponse<List<Follow>> result) -> doSuc(result.data, result.totalPageCount), this::doError);
    }

    @Override
    protected void initView(View root) {
        super.initView(root);

        // Casts the host to MainActivity, so this fragment must live inside MainActivity or the
        // tap throws.
        toolbar.setNavigationOnClickListener(view -> ((MainActivity) getActivity()).changeTab(0));
        tvTitle.setText(R.string.follow);
        tvRight.setText(R.string.fans);
        tvRight.setVisibility(View.VISIBLE);
    }

    /**
     * Wired to tv_right by the binding class rather than in initView.
     */
    @OnClick(R.id.tv_right)
    public void right() {
        startActivity(new Intent(getActivity(), FansActivity.class));
    }
}
