/*
 * Form for binding an Alipay account: the submit button is enabled only while both the account and
 * name fields hold text, and a tap sends the trimmed values to the server, closing the screen when
 * it answers code 1.
 */
package com.evvirix.app.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvirix.app.R;
import com.evvirix.app.api.type.request.BindReq;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.ui.base.BaseToolbarActivity;
import com.evvirix.app.widget.MyTextWatcher;

public class BindPayActivity extends BaseToolbarActivity {

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bind_pay;
    }

    @Override
    protected String getNewTitle() {
        return "绑定支付宝";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initListener();
    }

    private void initListener() {
        // One watcher serves both fields, so an edit to either rechecks both; the check reads
        // untrimmed text, so a field of only spaces enables the button yet is sent as an empty
        // string after trim.
        MyTextWatcher textWatcher = new MyTextWatcher(() -> {
            if (!TextUtils.isEmpty(etAccount.getText().toString()) && !TextUtils.isEmpty(etName.getText().toString())) {
                tvSubmit.setEnabled(true);
                tvSubmit.setBackgroundResource(R.drawable.shape_yellow);
            } else {
                tvSubmit.setEnabled(false);
                tvSubmit.setBackgroundResource(R.drawable.shape_line);
            }
        });
        etAccount.addTextChangedListener(textWatcher);
        etName.addTextChangedListener(textWatcher);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        showRunningDialog();
        BindReq req = new BindReq();
        req.setRealname(etName.getText().toString().trim());
        req.setAlipay_id(etAccount.getText().toString().trim());
        // Every reply is shown as a toast; on any code other than 1 the screen stays open with the
        // input kept.
        startTask(CommonBiz.getInstance().bangding(req), result -> {
            ToastHelper.show(this, result.msg);
            if (1 == result.code) {
                finish();
            }
        });
    }
}
