package com.evvirix.app.exception;

/**
 * An error with a code and a message for the user. Unchecked, so the OkHttp interceptor and the
 * converter can throw it; BaseActivity/BaseFragment.defOnError show the message, and log out on
 * code 400 (token invalid).
 */
public class AppException extends RuntimeException {

    public static final int NONE_NETWORK_CODE = -1;

    private final int code;
    private final String msg;

    private AppException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public static AppException createCustomAppException(int code, String msg) {
        return new AppException(code, msg);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
