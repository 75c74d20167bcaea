/*
 * Edits the user's self-introduction. The editor starts with the locally stored user_desc, a
 * counter shows the trimmed length against 70, and the confirm icon submits. Submission sends a
 * SettingInfoRequest through CommonBiz.settingInfoSubmit, taking name, age and sex from local
 * storage and only the description from the editor. The server's message is always shown; a code
 * of 1 also saves the new description locally and closes the screen, while any other code leaves
 * the screen open for another try.
 */
package com.evvirix.app.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvirix.app.R;
import com.evvirix.app.api.type.request.SettingInfoRequest;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ConfigHelper;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.ui.base.BaseToolbarActivity;
import com.evvirix.app.widget.MyTextWatcher;

public class IntroduceActivity extends BaseToolbarActivity {

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.tv_count)
    TextView tvCount;

    public static Intent newIntent(Context context, String content) {
        Intent intent = new Intent(context, IntroduceActivity.class);
        intent.putExtra("content", content);
        return intent;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_introduce;
    }

    @Override
    protected String getNewTitle() {
        return "介绍";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ivRight.setImageResource(R.mipmap.ic_confirm);
        ivRight.setVisibility(View.VISIBLE);

        MyTextWatcher myTextWatcher = new MyTextWatcher(() -> {
            // Trimmed length, so "  abc  " shows 3/70.
            int count = etContent.getText().toString().trim().length();
            tvCount.setText(count + "/70");
        });
        etContent.addTextChangedListener(myTextWatcher);

        // The editor is prefilled with the locally saved description, after the watcher is
        // attached so the counter shows its length.
        String content = ConfigHelper.getString(this, "user_desc");
        etContent.setText(content);
    }

    @OnClick(R.id.iv_right)
    public void right() {
        String content = etContent.getText().toString().trim();
        // Whitespace-only text counts as empty and is rejected before any dialog or request.
        if (TextUtils.isEmpty(content)) {
            ToastHelper.show(this, "介绍内容不能为空");
            return;
        }

        // Name, age and sex are read back from local storage so the request resends their saved
        // values alongside the new description.
        String name = ConfigHelper.getString(this, "user_name");
        String age = ConfigHelper.getString(this, "user_age");
        String sex = ConfigHelper.getString(this, "user_sex");

        SettingInfoRequest request = new SettingInfoRequest();
        request.setWuserName(name);
        request.setAge(age);
        request.setDescription(content);
        request.setWuserSex(sex);

        // The dialog appears only after validation passes, so a rejected empty entry never shows
        // it.
        showRunningDialog(R.string.committing);
        startTask(CommonBiz.getInstance().settingInfoSubmit(request),
                response -> {
                    ToastHelper.show(this, response.msg);
                    // The local copy is updated only once the server has saved it (code 1), so the
                    // saved description matches the server's.
                    if (1 == response.code) {
                        ConfigHelper.save(this, "user_desc", content);
                        finish();
                    }
                });
    }
}
