package com.evvirix.app.widget;

import android.content.Context;

import com.netease.nim.avchatkit.event.ChongZhiDialog;

/**
 * The app's confirm dialog. ChongZhiDialog already holds the builder and its defaults ("" gives
 * 确定/取消, a null listener only dismisses), so this only gives it the app's name.
 */
public class MyAlertDialog extends ChongZhiDialog {

    public MyAlertDialog(Context context) {
        super(context);
    }
}
