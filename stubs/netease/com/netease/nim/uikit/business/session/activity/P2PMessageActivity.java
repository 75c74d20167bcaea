// Stands in for the app's UIKit's P2PMessageActivity: the chat with one account (extra "account"), built in code:
// a header with the button ivRight, the messages, a gift row shown when mIsShowGift, a text box and a send button.
package com.netease.nim.uikit.business.session.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.avchatkit.R;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.event.SendGiftEvent;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.greenrobot.eventbus.EventBus;

public class P2PMessageActivity extends AppCompatActivity {
    private static final int[] GIFTS = {R.mipmap.gift001, R.mipmap.gift002, R.mipmap.gift003, R.mipmap.gift004,
            R.mipmap.gift005, R.mipmap.gift006, R.mipmap.gift007, R.mipmap.gift008};
    protected String sessionId;
    /**
     * Set before onCreate: whether the gift button shows.
     */
    protected boolean mIsShowGift;
    /**
     * The header's button; its action is the subclass's.
     */
    protected View ivRight;
    private ArrayAdapter<CharSequence> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionId = getIntent().getStringExtra("account");
        SessionCustomization extra = (SessionCustomization) getIntent().getSerializableExtra("customization");
        // The customization is optional; gifts are sent as stickers either way.
        SessionCustomization customization = extra != null ? extra : new SessionCustomization();
        Container container = new Container(sessionId, SessionTypeEnum.P2P, message -> {
            NIMClient.getService(MsgService.class).sendMessage(message);
            // The list is rebuilt only here and in onCreate. A message that arrives while the chat
            // is open therefore shows only when the chat is opened again, unlike the UIKit chat,
            // which observes incoming messages.
            refresh();
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(this);
        TextView title = new TextView(this);
        title.setText(UserInfoHelper.getUserDisplayName(sessionId));
        header.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        TextView right = new TextView(this);
        right.setText("资料");
        ivRight = right;
        header.addView(ivRight);
        root.addView(header);

        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));

        LinearLayout gifts = new LinearLayout(this);
        gifts.setVisibility(View.GONE);
        for (int i = 0; i < GIFTS.length; i++) {
            final int position = i;
            ImageView gift = new ImageView(this);
            gift.setImageResource(GIFTS[i]);
            gift.setOnClickListener(v -> {
                gifts.setVisibility(View.GONE);
                EventBus.getDefault().post(new SendGiftEvent(position, container, customization));
            });
            gifts.addView(gift, new LinearLayout.LayoutParams(0, -2, 1));
        }
        root.addView(gifts);

        LinearLayout input = new LinearLayout(this);
        Button giftButton = new Button(this);
        giftButton.setText("礼物");
        giftButton.setVisibility(mIsShowGift ? View.VISIBLE : View.GONE);
        giftButton.setOnClickListener(v -> gifts.setVisibility(gifts.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        input.addView(giftButton);
        EditText text = new EditText(this);
        input.addView(text, new LinearLayout.LayoutParams(0, -2, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String content = text.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                text.setText("");
                container.proxy.sendMessage(MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, content));
            }
        });
        input.addView(send);
        root.addView(input);
        setContentView(root);
        refresh();
    }

    // Shows the messages with sessionId, each after its sender's name, and marks them read.
    private void refresh() {
        MsgService service = NIMClient.getService(MsgService.class);
        service.clearUnreadCount(sessionId);
        adapter.clear();
        // Every stored message with sessionId is listed at once, and each row is plain text or one
        // sticker image.
        for (IMMessage message : service.queryMessages(sessionId)) {
            SpannableStringBuilder row = new SpannableStringBuilder(sessionId.equals(message.getFromAccount())
                    ? UserInfoHelper.getUserDisplayName(sessionId) : "我").append("：");
            if (message.getAttachment() instanceof SessionCustomization.StickerAttachment) {
                String name = ((SessionCustomization.StickerAttachment) message.getAttachment()).name;
                row.append(" ", new ImageSpan(this, getResources().getIdentifier(name, "mipmap", getPackageName())), 0);
            } else {
                row.append(message.getContent());
            }
            adapter.add(row);
        }
    }
}
