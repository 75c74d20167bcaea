package com.evvirix.app.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Calls back after every text change, so one watcher can recheck a whole form.
 */
public class MyTextWatcher implements TextWatcher {

    private final CallBack callBack;

    public MyTextWatcher(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        callBack.changed();
    }

    public interface CallBack {
        void changed();
    }
}
