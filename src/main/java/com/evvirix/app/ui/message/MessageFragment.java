/*
 * Builds the message tab from several parts. A toolbar's back arrow switches MainActivity to tab
 * 0, and a text line is filled from the message index request. The chat kit's recent-contacts list
 * is embedded below, with buttons for call history, notices and a fixed chat. The recent-contacts
 * callback passes the unread count back to MainActivity and opens team or one-to-one sessions on
 * tap. The fragment must be hosted by MainActivity, since several paths cast getActivity() to it.
 */
package com.evvirix.app.ui.message;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvirix.app.R;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.ui.MainActivity;
import com.evvirix.app.ui.base.BaseFragment;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void initView(View parentView) {
        toolbar.setNavigationOnClickListener(v -> ((MainActivity)getActivity()).changeTab(0));
        tvTitle.setText(R.string.tab_msg);
        ivRight.setImageResource(R.mipmap.ic_home_sound);
        ivRight.setVisibility(View.VISIBLE);
        initRecentContactsFragment();
        loadData();
    }

    private void loadData(){
        showRunningDialog();
        // On success the response's content text replaces tvContent.
        startTask(CommonBiz.getInstance().messageIndex(), response -> {
            tvContent.setText(response.data.getContent());
        });
    }

    /**
     * Held as a field so one callback instance is attached when the recent-contacts fragment is
     * created.
     */
    private RecentContactsCallback mCallback = new RecentContactsCallback() {
        @Override
        public void onRecentContactsLoaded() {
            // 最近联系人列表加载完毕
        }

        @Override
        public void onUnreadCountChange(int unreadCount) {
            ((MainActivity) getActivity()).setMsgCount(unreadCount);
        }

        @Override
        public void onItemClick(RecentContact recent) {
            // 回调函数，以供打开会话窗口时传入定制化参数，或者做其他动作
            if (recent.getSessionType() == SessionTypeEnum.Team) {
                NimUIKit.startTeamSession(getActivity(), recent.getContactId());
            } else if (recent.getSessionType() == SessionTypeEnum.P2P) {
                NimUIKit.startP2PSession(getActivity(), recent.getContactId());
            }
        }

        @Override
        public String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment) {
            // 设置自定义消息的摘要消息，展示在最近联系人列表的消息缩略栏上
            return  null;
        }

        @Override
        public String getDigestOfTipMsg(RecentContact recent) {
            // 设置最近联系人的消息为草稿时的显示文字
            return null;
        }
    };


    private void initRecentContactsFragment() {
        RecentContactsFragment fragment = new RecentContactsFragment();
        // The activity's fragment manager places the list in the activity's container with this
        // id. commit only schedules the transaction, so setting the callback on the next line
        // still happens before the transaction runs.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.layout_recent_contacts, fragment).commit();

        fragment.setCallback(mCallback);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_message;
    }

    @OnClick(R.id.iv_right)
    public void right(){
        startActivity(new Intent(getActivity(), CallHistoryActivity.class));
    }

    @OnClick(R.id.layout_notice)
    public void notice(){
        startActivity(new Intent(getActivity(), NoticeActivity.class));
    }

    @OnClick(R.id.layout_xms)
    public void xms(){
        // Opens a one-to-one chat with a fixed account id, through SessionHelper rather than
        // NimUIKit.
        SessionHelper.startP2PSession(getActivity(), "10000000000");
    }
}
