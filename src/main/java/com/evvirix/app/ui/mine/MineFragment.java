/*
 * Shows the signed-in user's profile page. On each resume it checks the login and fetches the
 * profile. setView then fills the views, shows one of two sets of menu rows based on a stored
 * config value, and saves several profile fields back into ConfigHelper. Tapping the status icon
 * sends a status switch request and flips the icon inside the request's callback. Other taps open
 * screens; two of them open only after a server check. The view fields are filled by
 * MineFragment_ViewBinding's constructor and are set back to null by its unbind().
 */
package com.evvirix.app.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvirix.app.R;
import com.evvirix.app.api.type.User;
import com.evvirix.app.api.type.comment.BaseResponse;
import com.evvirix.app.api.type.request.StatusSwitchRequest;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ConfigHelper;
import com.evvirix.app.helper.ImageHelper;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.ui.MainActivity;
import com.evvirix.app.ui.base.BaseFragment;
import com.evvirix.app.util.CommonUtils;
import com.evvirix.app.widget.MyAlertDialog;

public class MineFragment extends BaseFragment {
    /**
     * The selected state stands for the line status: not selected for "1", selected for "2" or
     * "3". status() reads it to pick which value to send next.
     */
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_liao_money)
    TextView tvLiaoMoney;
    @BindView(R.id.layout_recharge)
    LinearLayout layoutRecharge;
    @BindView(R.id.layout_withdraw)
    LinearLayout layoutWithdraw;
    /**
     * The four dividers are shown or hidden in step with the menu rows around them in setView.
     */
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.layout_bill)
    LinearLayout layoutBill;
    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.layout_earn)
    LinearLayout layoutEarn;
    @BindView(R.id.view_line3)
    View viewLine3;
    @BindView(R.id.layout_album)
    LinearLayout layoutAlbum;
    @BindView(R.id.view_line4)
    View viewLine4;
    @BindView(R.id.layout_video)
    LinearLayout layoutVideo;
    @BindView(R.id.tv_anchor)
    TextView tvAnchor;
    @BindView(R.id.tv_registration_id)
    TextView tv_registration_id;
    @BindView(R.id.iv_grade)
    ImageView ivGrade;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        // Plain string concatenation, so a null ID would show as the text "null" after the label.
        tv_registration_id.setText("registration id:" + CommonUtils.getRegistrationID(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast assumes the host activity is MainActivity. Without a login it moves to tab 0.
        if (!CommonBiz.getInstance().isLogin(getActivity())) {
            ((MainActivity) getActivity()).changeTab(0);
            return;
        }
        // The running dialog is shown before the request, so every resume with a login shows it
        // again.
        showRunningDialog();
        // The profile is fetched again every time the fragment resumes.
        startTask(CommonBiz.getInstance().userinfo(), response -> setView(response.data));
    }

    /**
     * Numbers are turned into strings by adding "" so they can be compared with the string codes
     * below. For example, a line status of 2 becomes "2" and selects the icon. A status that is
     * not "1", "2" or "3" leaves the icon's selected state as it was.
     */
    private void setView(User user) {
        String id = user.getWuserId() + "";
        String name = user.getWuserName();
        String avatar = user.getWuserSrc();
        String follow = user.getWuserNum() + "";
        String status = user.getLineStatus() + "";
        // The role comes from the config store, not from this response, so the rows shown depend
        // on a value saved elsewhere.
        String type = ConfigHelper.getString(getActivity(), "user_wuser_status");
        String money = user.getYu_money() + "";
        String grade = user.getWuserGrade();
        ImageHelper.load(ivAvatar, CommonUtils.getFullPic(avatar));
        tvName.setText(name);
        tvFans.setText(follow);
        tvId.setText(id);
        if ("1".equals(status)) {
            ivStatus.setSelected(false);
        } else if ("2".equals(status)) {
            ivStatus.setSelected(true);
        } else if ("3".equals(status)) {
            ivStatus.setSelected(true);
        }
        // Any value other than "1" takes the else branch, including a missing one, because
        // "1".equals(null) is false. The two branches are exact opposites: each of the eleven
        // views is visible in one branch and gone in the other.
        if ("1".equals(type)) {//主播
            layoutRecharge.setVisibility(View.GONE);
            layoutWithdraw.setVisibility(View.VISIBLE);
            viewLine1.setVisibility(View.GONE);
            layoutBill.setVisibility(View.GONE);
            viewLine2.setVisibility(View.VISIBLE);
            layoutEarn.setVisibility(View.VISIBLE);
            viewLine3.setVisibility(View.VISIBLE);
            layoutAlbum.setVisibility(View.VISIBLE);
            viewLine4.setVisibility(View.VISIBLE);
            layoutVideo.setVisibility(View.VISIBLE);
            tvAnchor.setVisibility(View.GONE);
        } else {
            layoutRecharge.setVisibility(View.VISIBLE);
            layoutWithdraw.setVisibility(View.GONE);
            viewLine1.setVisibility(View.VISIBLE);
            layoutBill.setVisibility(View.VISIBLE);
            viewLine2.setVisibility(View.GONE);
            layoutEarn.setVisibility(View.GONE);
            viewLine3.setVisibility(View.GONE);
            layoutAlbum.setVisibility(View.GONE);
            viewLine4.setVisibility(View.GONE);
            layoutVideo.setVisibility(View.GONE);
            tvAnchor.setVisibility(View.VISIBLE);
        }
        tvLiaoMoney.setText(money);
        ivGrade.setImageResource(CommonUtils.getLargeGradeRes(grade));
        // status() writes the same "user_line_status" key, so the stored value and the icon change
        // together on both paths.
        ConfigHelper.save(getActivity(), "user_src", avatar);
        ConfigHelper.save(getActivity(), "user_line_status", status);
        ConfigHelper.save(getActivity(), "user_liao_money", money);
        ConfigHelper.save(getActivity(), "user_grade", grade);
    }

    /**
     * Sends the opposite of the icon's current state. A selected icon sends "1" and clears the
     * selection; otherwise it sends "2" and sets it. Status "3" counts as selected, so a tap from
     * it sends "1". The stored value and the icon change only inside the callback, not when the
     * request is sent.
     */
    @OnClick(R.id.iv_status)
    public void status() {
        StatusSwitchRequest request = new StatusSwitchRequest();
        showRunningDialog();
        if (ivStatus.isSelected()) {
            request.setLineStatus("1");
            startTask(CommonBiz.getInstance().statusSwitch(request), (BaseResponse response) -> {
                ConfigHelper.save(getActivity(), "user_line_status", "1");
                ivStatus.setSelected(false);
            });
        } else {
            request.setLineStatus("2");
            startTask(CommonBiz.getInstance().statusSwitch(request), (BaseResponse response) -> {
                ConfigHelper.save(getActivity(), "user_line_status", "2");
                ivStatus.setSelected(true);
            });
        }
    }

    /**
     * All thirteen IDs in this list have a case in the switch below.
     */
    @OnClick({R.id.iv_set, R.id.iv_right,R.id.iv_avatar, R.id.tv_fans, R.id.layout_recharge, R.id.layout_bill, R.id.layout_earn, R.id.layout_album, R.id.layout_video,R.id.layout_share_money, R.id.tv_anchor,R.id.layout_black_list,R.id.layout_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_set:
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;
            // The arrow and the avatar both fall through to the same edit screen.
            case R.id.iv_right:
            case R.id.iv_avatar:
                startActivity(new Intent(getActivity(), EditDataActivity.class));
                break;
            case R.id.tv_fans:
                startActivity(new Intent(getActivity(), FansActivity.class));
                break;
            case R.id.layout_recharge:
                startActivity(new Intent(getActivity(), RechargeActivity.class));
                break;
            case R.id.layout_bill:
                startActivity(new Intent(getActivity(), EarnListActivity.class));
                break;
            case R.id.layout_earn:
                startActivity(new Intent(getActivity(), MyEarnActivity.class));
                break;
            case R.id.layout_album:
                startActivity(new Intent(getActivity(), AlbumActivity.class));
                break;
            case R.id.layout_video:
                startActivity(new Intent(getActivity(), MyVideoActivity.class));
                break;
            // The server is asked first. Code 1 opens the agreement screen; any other code shows
            // the server's message.
            case R.id.tv_anchor:
                showRunningDialog();
                startTask(CommonBiz.getInstance().isProve(), (BaseResponse response) -> {
                    if(response.code == 1){
                        startActivity(new Intent(getActivity(), AnchorAgreementActivity.class));
                    }else{
                        ToastHelper.show(getActivity(),response.msg);
                    }
                });
                break;
            case R.id.layout_share_money:
                startActivity(new Intent(getActivity(), ShareMoneyActivity.class));
                break;
            case R.id.layout_black_list:
                startActivity(new Intent(getActivity(),BlackListActivity.class));
                break;
            // Code 2 opens a dialog whose positive button leads to BindPayActivity. Its negative
            // button has an empty label and no listener. Otherwise the withdraw screen gets the
            // amount as a string and the payee name.
            case R.id.layout_withdraw:
                showRunningDialog();
                startTask(CommonBiz.getInstance().tixianStatus(), response -> {
                    // Codes other than 2 and 0 fall to the last branch, which reads the TiXian
                    // data. That response must therefore carry it.
                    if(2 == response.code){//没绑定支付宝
                        new MyAlertDialog(getActivity()).builder()
                                .setMsg(getString(R.string.un_bind_pay_tip))
                                .setPositiveButton("绑定支付宝", v -> startActivity(new Intent(getActivity(), BindPayActivity.class)))
                                .setNegativeButton("", null).show();
                    }else if(response.code == 0){
                        ToastHelper.show(getActivity(),response.msg);
                    }else{
                        startActivity(WithDrawActivity.newIntent(getActivity(),WithDrawActivity.TYPE_TIXIAN,""+response.data.getKeyi_money(),response.data.getAlipay_name()));
                    }
                });
                break;
        }
    }
}
