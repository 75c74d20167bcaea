package com.evvirix.app.constants;

/**
 * The API environments HttpManager.init picks from the HTTP_API_ENV meta-data. Each takes the
 * backend address from the system property evvirix.api.url (default: the local backend).
 */
public class HttpConstant {

    private static String apiUrl() {
        String url = System.getProperty("evvirix.api.url", "http://localhost:8080/");
        // The paths in HttpApi are relative, so the base URL must end with "/".
        return url.endsWith("/") ? url : url + "/";
    }

    public static abstract class Env {
        public String apiBaseUrl;
    }

    public static class DevEnv extends Env {
        public DevEnv() {
            apiBaseUrl = apiUrl();
        }
    }

    public static class LuckEnv extends Env {
        public LuckEnv() {
            apiBaseUrl = apiUrl();
        }
    }

    public static class ReleaseEnv extends Env {
        public ReleaseEnv() {
            apiBaseUrl = apiUrl();
        }
    }
}
