package com.evvirix.app;

/**
 * Custom permission names, each prefixed with the application id com.evvirix.app; only MESSAGE
 * sits under the extra .push segment.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.evvirix.app.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE = "com.evvirix.app.permission.JPUSH_MESSAGE";
        public static final String MESSAGE = "com.evvirix.app.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.evvirix.app.permission.MIPUSH_RECEIVE";
        public static final String RECEIVE_MSG = "com.evvirix.app.permission.RECEIVE_MSG";
    }
}
