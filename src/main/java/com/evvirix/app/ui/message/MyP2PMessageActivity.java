/*
 * Customizes the one-to-one chat screen it extends. newIntent builds the launch intent. onCreate
 * sets the gift flag by the same config rule as the call screen before the superclass is set up,
 * then makes the right-hand icon open the detail page for the chat partner.
 */
package com.evvirix.app.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evvirix.app.helper.ConfigHelper;
import com.evvirix.app.ui.anchor.AnchorDetailActivity;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MyP2PMessageActivity extends P2PMessageActivity {

    /**
     * 启动聊天界面
     *
     * @param sessionId     对方账号|讨论组id
     * @param customization 定制化消息，若不需要可传null
     * @param anchor        锚点
     */
    public static Intent newIntent(Context context, String sessionId, SessionCustomization customization, IMMessage anchor) {
        Intent intent = new Intent();
        intent.putExtra("account", sessionId);
        intent.putExtra("customization", customization);
        // The anchor extra is added only when an anchor is given.
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context, MyP2PMessageActivity.class);
        // If the activity is already in the task, CLEAR_TOP with SINGLE_TOP clears the screens
        // above it and hands this intent to the existing instance instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String wuser_status = ConfigHelper.getString(this, "user_wuser_status");
        String wuser_tel = ConfigHelper.getString(this, "wuser_tel");
        if ("1".equals(wuser_status) || "19900000000".equals(wuser_tel)) {
            mIsShowGift = false;
        } else {
            mIsShowGift = true;
        }
        super.onCreate(savedInstanceState);
        // The listener is attached after super.onCreate, so ivRight and sessionId are read only
        // after the superclass's setup has run.
        ivRight.setOnClickListener(v -> startActivity(AnchorDetailActivity.newIntentImId(this, sessionId)));
    }
}
