// Stand-in for addapp android-pickers' SinglePicker: a bottom dialog with cancel, title and submit on
// top and a wheel of items below; submit reports the centred item to the OnItemPickListener.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SinglePicker<T> {
    private final Activity mActivity;
    final List<T> mItems = new ArrayList<>();
    int mSelectedIndex;
    String mLabel;
    private boolean mCanLoop;
    private int mTopBackgroundColor = Color.WHITE;
    private int mTopHeight = 40;
    private int mTopLineColor = Color.LTGRAY;
    private int mTopLineHeight = 1;
    private CharSequence mTitleText = "";
    private int mTitleTextColor = Color.BLACK;
    private int mTitleTextSize = 15;
    private int mCancelTextColor = Color.BLACK;
    private int mCancelTextSize = 13;
    private int mSubmitTextColor = Color.BLACK;
    private int mSubmitTextSize = 13;
    private int mSelectedTextColor = Color.BLACK;
    private int mUnSelectedTextColor = Color.GRAY;
    private LineConfig mLineConfig = new LineConfig();
    private int mItemWidth;
    private int mBackgroundColor = Color.WHITE;
    private OnItemPickListener<T> mListener;

    public SinglePicker(Activity activity, T[] items) {
        mActivity = activity;
        mItems.addAll(Arrays.asList(items));
    }

    public void setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
    }

    public void setTopBackgroundColor(int color) {
        mTopBackgroundColor = color;
    }

    /** In dp. */
    public void setTopHeight(int height) {
        mTopHeight = height;
    }

    public void setTopLineColor(int color) {
        mTopLineColor = color;
    }

    /** In dp. */
    public void setTopLineHeight(int height) {
        mTopLineHeight = height;
    }

    public void setTitleText(CharSequence text) {
        mTitleText = text;
    }

    public void setTitleTextColor(int color) {
        mTitleTextColor = color;
    }

    /** In sp, as are the other text sizes. */
    public void setTitleTextSize(int size) {
        mTitleTextSize = size;
    }

    public void setCancelTextColor(int color) {
        mCancelTextColor = color;
    }

    public void setCancelTextSize(int size) {
        mCancelTextSize = size;
    }

    public void setSubmitTextColor(int color) {
        mSubmitTextColor = color;
    }

    public void setSubmitTextSize(int size) {
        mSubmitTextSize = size;
    }

    public void setSelectedTextColor(int color) {
        mSelectedTextColor = color;
    }

    public void setUnSelectedTextColor(int color) {
        mUnSelectedTextColor = color;
    }

    public void setLineConfig(LineConfig config) {
        mLineConfig = config;
    }

    /** Width of the wheel in dp. */
    public void setItemWidth(int width) {
        mItemWidth = width;
    }

    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        mListener = listener;
    }

    public void show() {
        Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(mBackgroundColor);

        LinearLayout top = new LinearLayout(mActivity);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setBackgroundColor(mTopBackgroundColor);
        WheelView wheel = new WheelView(mActivity, mItems, mSelectedIndex, mCanLoop, mSelectedTextColor,
                mUnSelectedTextColor, mLineConfig);
        TextView cancel = text("取消", mCancelTextColor, mCancelTextSize);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView submit = text("确定", mSubmitTextColor, mSubmitTextSize);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (mListener != null && !mItems.isEmpty()) {
                mListener.onItemPicked(wheel.mIndex, mItems.get(wheel.mIndex));
            }
        });
        top.addView(cancel);
        top.addView(text(mTitleText, mTitleTextColor, mTitleTextSize), new LinearLayout.LayoutParams(0, -2, 1));
        top.addView(submit);
        root.addView(top, -1, dp(mTopHeight));
        View line = new View(mActivity);
        line.setBackgroundColor(mTopLineColor);
        root.addView(line, -1, dp(mTopLineHeight));

        LinearLayout body = new LinearLayout(mActivity);
        body.setGravity(Gravity.CENTER);
        body.addView(wheel, mItemWidth > 0 ? dp(mItemWidth) : -1, wheel.mItemHeight * 5);
        if (mLabel != null) {
            body.addView(text(mLabel, mSelectedTextColor, 16));
        }
        root.addView(body, -1, -2);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(-1, -2);
        dialog.show();
    }

    private TextView text(CharSequence text, int color, int sizeSp) {
        TextView view = new TextView(mActivity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(15), 0, dp(15), 0);
        return view;
    }

    private int dp(int value) {
        return (int) (value * mActivity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
