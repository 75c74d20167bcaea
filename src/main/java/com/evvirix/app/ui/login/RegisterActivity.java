/*
 * First step of registration: collects a phone number and password and passes both to
 * RegisterTwoActivity, waiting for its result. A shared text watcher enables Next only for a valid
 * mobile number with a trimmed password of at least six characters. The eye icon toggles password
 * visibility. This screen closes only when the second step reports RESULT_OK, so going back keeps
 * the typed values.
 */
package com.evvirix.app.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvirix.app.R;
import com.evvirix.app.ui.base.BaseToolbarActivity;
import com.evvirix.app.util.VerifyUtil;
import com.evvirix.app.widget.ClearEditText;
import com.evvirix.app.widget.MyTextWatcher;

/*
 * @desc    注册
 */
public class RegisterActivity extends BaseToolbarActivity {
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_see)
    ImageView ivSee;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_register;
    }

    @Override
    protected String getNewTitle() {
        return getString(R.string.register);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initListener();
    }

    private void initListener() {
        // Checked after each edit of either field; trimming removes only outer spaces, so "abc 12"
        // still counts as six characters and enables Next.
        MyTextWatcher watcher = new MyTextWatcher(() -> {
            if (VerifyUtil.isMobileNO(etPhone.getText().toString().trim())
                    && etPwd.getText().toString().trim().length() >= 6) {
                tvNext.setEnabled(true);
                tvNext.setBackgroundResource(R.drawable.shape_yellow);
            } else {
                tvNext.setEnabled(false);
                tvNext.setBackgroundResource(R.drawable.shape_line);
            }
        });

        etPhone.addTextChangedListener(watcher);
        etPwd.addTextChangedListener(watcher);
    }

    @OnClick(R.id.iv_see)
    public void see() {
        // Selected means the password is visible; both branches put the caret back at the end and
        // flip the flag.
        if (ivSee.isSelected()) {
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            Editable ea = etPwd.getText();
            Selection.setSelection(ea, ea.length());
            ivSee.setSelected(false);
        } else {
            etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            Editable ea = etPwd.getText();
            Selection.setSelection(ea, ea.length());
            ivSee.setSelected(true);
        }
    }

    @OnClick(R.id.tv_next)
    public void next() {
        // Request code 0 is the one onActivityResult checks; values are trimmed as in the watcher.
        startActivityForResult(RegisterTwoActivity.newIntent(this,
                etPhone.getText().toString().trim(), etPwd.getText().toString().trim()), 0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closes once the next step has registered the account; a back press there returns
        // RESULT_CANCELED and keeps what was typed here.
        if (requestCode == 0 && resultCode == RESULT_OK)
            finish();
        else
            super.onActivityResult(requestCode, resultCode, data);
    }
}
