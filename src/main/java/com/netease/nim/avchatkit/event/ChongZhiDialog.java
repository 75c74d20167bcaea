/*
 * Builds a chainable pop-up from the dialog_chongzhi layout with an optional title, message and up
 * to two buttons. builder() must run first: it inflates the views, hides the message and both
 * buttons, creates the Dialog and sizes its width. Each setter fills a view and sets a flag.
 * show() then runs setLayout, which reads those flags to decide what to make visible, adding a
 * default title or button when none was set. A button click runs the caller's listener, if any,
 * and then always dismisses the dialog.
 */
package com.netease.nim.avchatkit.event;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.netease.nim.avchatkit.R;

/**
 * 功能:自定义对话框样式
 */
public class ChongZhiDialog {
    private Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvMsg;
    private TextView btnPos;
    private TextView btnNeg;
    private Display display;
    /**
     * Set only by the setters and read only by setLayout, so they decide visibility at show time.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    /**
     * Only the display is cached here; no views or Dialog exist until builder runs.
     */
    public ChongZhiDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Every setter and listener method uses the views or dialog created here, so calling them
     * before builder throws a NullPointerException.
     */
    public ChongZhiDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_chongzhi, null);

        // 获取自定义Dialog布局中的控件
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvMsg = (TextView) view.findViewById(R.id.tv_msg);
        tvMsg.setVisibility(View.GONE);
        btnNeg = (TextView) view
                .findViewById(R.id.tv_cancel);
        btnNeg.setVisibility(View.GONE);
        btnPos = (TextView) view
                .findViewById(R.id.tv_confirm);
        btnPos.setVisibility(View.GONE);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.NIM_AlertDialogStyle);
        dialog.setContentView(view);

        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //宽度设为屏幕宽度的80%
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 80% of the screen width, truncated: a 1080-pixel display gives 864.
        lp.width = (int) (display.getWidth() * 0.8);
        return this;
    }

    public ChongZhiDialog setTitle(String title) {
        showTitle = true;
        // Only the empty string falls back to the default text; a null title is not caught here
        // and goes straight to setText.
        if ("".equals(title)) {
            tvTitle.setText("提示");
        } else {
            tvTitle.setText(title);
        }
        return this;
    }

    public ChongZhiDialog setMsg(String msg) {
        showMsg = true;
        if ("".equals(msg)) {
            tvMsg.setText("内容");
        } else {
            tvMsg.setText(msg);
        }
        return this;
    }

    public ChongZhiDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ChongZhiDialog setPositiveButton(String text,
                                          final OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(text)) {
            btnPos.setText("确定");
        } else {
            btnPos.setText(text);
        }
        btnPos.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the dismiss below runs either way, after the listener
                // returns.
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public ChongZhiDialog setNegativeButton(String text,
                                          final OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            btnNeg.setText("取消");
        } else {
            btnNeg.setText(text);
        }
        btnNeg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    //外部添加关闭监听
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
    }

    //外部添加按键监听
    public void setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        dialog.setOnKeyListener(onKeyListener);

    }

    //外部设置点击外部是否关闭
    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);

    }

    /**
     * Covers every flag combination: with neither title nor message a default title appears, and
     * with no buttons a default confirm button appears that only dismisses. The title is not
     * hidden by builder, so when only a message is set it keeps the visibility the layout file
     * gives it.
     */
    private void setLayout() {
        if (!showTitle && !showMsg) {
            tvTitle.setText("提示");
            tvTitle.setVisibility(View.VISIBLE);
        }

        if (showTitle) {
            tvTitle.setVisibility(View.VISIBLE);
        }

        if (showMsg) {
            tvMsg.setVisibility(View.VISIBLE);
        }

        if (!showPosBtn && !showNegBtn) {
            btnPos.setText("确定");
            btnPos.setVisibility(View.VISIBLE);
            btnPos.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        if (showPosBtn && showNegBtn) {
            btnPos.setVisibility(View.VISIBLE);
            btnNeg.setVisibility(View.VISIBLE);
        }

        if (showPosBtn && !showNegBtn) {
            btnPos.setVisibility(View.VISIBLE);
        }

        if (!showPosBtn && showNegBtn) {
            btnNeg.setVisibility(View.VISIBLE);

        }

    }

    /**
     * setLayout runs on every show, so flags set between two shows take effect on the next one.
     */
    public void show() {
        setLayout();
        dialog.show();
    }
}
