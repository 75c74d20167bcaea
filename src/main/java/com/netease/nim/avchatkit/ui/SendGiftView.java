/*
 * Compound view that shows one gift notice (sender name, gift name, image and count) and hides it
 * about three seconds after the latest setData call. init inflates view_send_gift into this layout
 * and caches its child views. setData fills them, stamps showTime and posts a delayed message to
 * mHandler. The handler hides root only once INTERVAL_TIME has passed since the newest stamp.
 * onDestroy drops any pending hide messages.
 */
package com.netease.nim.avchatkit.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.avchatkit.R;

public class SendGiftView extends LinearLayout {
    private TextView tv_name;
    private TextView tv_gift_name;
    private ImageView ivGift;
    private TextView tv_num;
    private View root;
    /**
     * Display time in milliseconds, used both as the post delay and as the hide threshold.
     */
    private final static long INTERVAL_TIME = 3000;
    private long showTime;

    public SendGiftView(Context context) {
        super(context);
        init(context);
    }

    public SendGiftView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SendGiftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_send_gift, this);
        root = view.findViewById(R.id.root);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_gift_name = (TextView) view.findViewById(R.id.tv_gift_name);
        ivGift = (ImageView) view.findViewById(R.id.iv_gift);
        tv_num = (TextView) view.findViewById(R.id.tv_num);
    }

    public void setData(String name, String giftName, int giftId, int num) {
        tv_name.setText(name);
        tv_gift_name.setText(giftName);
        ivGift.setImageResource(getResid(giftId));
        // Appending "" turns the count into text; passing the int itself would make setText treat
        // it as a string resource id.
        tv_num.setText(num + "");
        root.setVisibility(View.VISIBLE);

        showTime = System.currentTimeMillis();
        // Each call posts its own message, and earlier ones are not removed. With calls at 0 ms
        // and 2000 ms, the message at 3000 ms sees only 1000 ms elapsed and returns, and the one
        // at 5000 ms hides the view.
        mHandler.sendEmptyMessageDelayed(1, INTERVAL_TIME);
    }
    public void onDestroy(){
        // Clears queued hide messages so none runs after the owner has finished with the view.
        mHandler.removeMessages(1);
    }

    /**
     * Ids 1 through 8 map to gift001 through gift008; any other id, such as 0 or 9, falls back to
     * gift001.
     */
    private int getResid(int type) {
        int resid = R.mipmap.gift001;
        switch (type) {
            case 1:
                resid = R.mipmap.gift001;
                break;
            case 2:
                resid = R.mipmap.gift002;
                break;
            case 3:
                resid = R.mipmap.gift003;
                break;
            case 4:
                resid = R.mipmap.gift004;
                break;
            case 5:
                resid = R.mipmap.gift005;
                break;
            case 6:
                resid = R.mipmap.gift006;
                break;
            case 7:
                resid = R.mipmap.gift007;
                break;
            case 8:
                resid = R.mipmap.gift008;
                break;
        }
        return resid;
    }
    // Hides the view once INTERVAL_TIME has passed since the last setData call
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (System.currentTimeMillis() - showTime < INTERVAL_TIME) {
                return;
            }

            // Only the inner root is hidden, so this view keeps its place in the parent, and the
            // next setData makes root visible again.
            root.setVisibility(View.GONE);
        }
    };
}
