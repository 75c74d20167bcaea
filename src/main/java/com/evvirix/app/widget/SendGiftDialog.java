package com.evvirix.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evvirix.app.R;

/**
 * Asks to confirm a gift in a call: the gift's icon and name over two buttons. It uses the
 * layout and style of ChongZhiDialog, with the title hidden.
 */
public class SendGiftDialog {
    private Context context;
    private Dialog dialog;
    private TextView tvMsg;
    private TextView btnPos;
    private TextView btnNeg;

    public SendGiftDialog(Context context) {
        this.context = context;
    }

    public SendGiftDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_chongzhi, null);
        view.findViewById(R.id.tv_title).setVisibility(View.GONE);
        tvMsg = (TextView) view.findViewById(R.id.tv_msg);
        btnNeg = (TextView) view.findViewById(R.id.tv_cancel);
        btnPos = (TextView) view.findViewById(R.id.tv_confirm);
        dialog = new Dialog(context, R.style.NIM_AlertDialogStyle);
        dialog.setContentView(view);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // 80% of the screen width, as ChongZhiDialog.
        dialog.getWindow().getAttributes().width = (int) (windowManager.getDefaultDisplay().getWidth() * 0.8);
        return this;
    }

    public SendGiftDialog setMsg(String msg) {
        tvMsg.setText(msg);
        return this;
    }

    public SendGiftDialog setIconResId(int resId) {
        tvMsg.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        return this;
    }

    public SendGiftDialog setPositiveButton(String text, final View.OnClickListener listener) {
        return setButton(btnPos, "".equals(text) ? "确定" : text, listener);
    }

    public SendGiftDialog setNegativeButton(String text, final View.OnClickListener listener) {
        return setButton(btnNeg, "".equals(text) ? "取消" : text, listener);
    }

    /**
     * The caller's listener runs first and the dialog then dismisses; a null listener only
     * dismisses.
     */
    private SendGiftDialog setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }

    public void show() {
        tvMsg.setVisibility(View.VISIBLE);
        dialog.show();
    }
}
