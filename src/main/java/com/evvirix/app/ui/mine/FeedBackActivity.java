/*
 * A feedback form: the user types into an editor, a counter shows the trimmed length against 200,
 * and the confirm icon on the toolbar's right submits the text. The base class supplies title and
 * layout through the two getters and calls initView. right() validates the text, shows a running
 * dialog and sends a FeedBackRequest through CommonBiz.feedBack via startTask. The response
 * callback shows the server's message and finishes the activity.
 */
package com.evvirix.app.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvirix.app.R;
import com.evvirix.app.api.type.request.FeedBackRequest;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.ui.base.BaseToolbarActivity;
import com.evvirix.app.widget.MyTextWatcher;

public class FeedBackActivity extends BaseToolbarActivity {

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @Override
    protected String getNewTitle() {
        return getString(R.string.feed_back);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ivRight.setImageResource(R.mipmap.ic_confirm);
        ivRight.setVisibility(View.VISIBLE);

        // Counts trimmed characters, so leading and trailing spaces are not counted; "  hi " shows
        // 2/200.
        MyTextWatcher myTextWatcher = new MyTextWatcher(() -> {
            int count = etContent.getText().toString().trim().length();
            tvCount.setText(count + "/200");
        });
        etContent.addTextChangedListener(myTextWatcher);
    }

    @OnClick(R.id.iv_right)
    public void right() {
        String content = etContent.getText().toString().trim();
        // Empty or whitespace-only text gets a toast and returns before any dialog is shown or
        // request is sent.
        if (TextUtils.isEmpty(content)) {
            ToastHelper.show(this, "提交内容不能为空");
            return;
        }

        showRunningDialog(R.string.committing);
        FeedBackRequest request = new FeedBackRequest();
        request.setContent(content);

        startTask(CommonBiz.getInstance().feedBack(request),
                response -> {
                    ToastHelper.show(this, response.msg);
                    // The screen closes after any response reaching this callback, without
                    // checking response.code.
                    finish();
                });
    }
}
