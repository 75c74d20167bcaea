/*
 * Shows one bill entry. newIntent packs an id and a type as extras, initView reads them back,
 * shows the running dialog and requests the detail, and the reply fills the avatar, name, ID,
 * amount, description, time and deal_indent views.
 */
package com.evvirix.app.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvirix.app.R;
import com.evvirix.app.api.type.Earn;
import com.evvirix.app.api.type.request.EarnDetailRequest;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ImageHelper;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.ui.base.BaseToolbarActivity;
import com.evvirix.app.util.DateTimeUtils;

public class EarnDetailActivity extends BaseToolbarActivity {

    @BindView(R.id.iv_src)
    ImageView ivSrc;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_description)
    TextView tvDesc;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_deal_indent)
    TextView tvDealIndent;
    private String mId;
    private String mType;

    /**
     * Builds the intent with the "id" and "type" keys that initData reads back; a missing extra
     * comes back as null from getStringExtra and goes into the request unchanged.
     */
    public static Intent newIntent(Context context, String id, String type) {
        Intent intent = new Intent(context, EarnDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_earn_detail;
    }

    @Override
    protected String getNewTitle() {
        return "账单详情";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Extras must be read before loadData, which puts mId and mType into the request.
        initData();
        showRunningDialog();
        loadData();
    }

    private void initData() {
        mId = getIntent().getStringExtra("id");
        mType = getIntent().getStringExtra("type");
    }

    private void loadData() {
        EarnDetailRequest request = new EarnDetailRequest();
        request.setId(mId);
        request.setType(mType);
        // Only code 1 carries data to fill the views; any other code shows the server message.
        startTask(CommonBiz.getInstance().userMoneyDetails(request), result -> {
            if (1 != result.code) {
                ToastHelper.show(this, result.msg);
                return;
            }
            ImageHelper.load(ivSrc, result.data.getWuser_src());
            tvName.setText(result.data.getWuser_name());
            // The ID text is prefixed with "ID:", so user 1024 shows as ID:1024.
            tvId.setText("ID:" + result.data.getWuser_id());
            tvMoney.setText(result.data.getMoney());
            tvDesc.setText(result.data.getDescription());
            // getTime() is multiplied by 1000, treating it as seconds: a value of 60 becomes 60000
            // milliseconds, one minute past the epoch, before formatting as yyyy-MM-dd HH:mm:ss.
            tvTime.setText(DateTimeUtils.formatData(result.data.getTime() * 1000, "yyyy-MM-dd HH:mm:ss"));
            tvDealIndent.setText(result.data.getDeal_indent());
        });
    }
}
