package com.evvirix.app.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import com.evvirix.app.AppTest;
import com.evvirix.app.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;


/**
 * Base of the browse tests (home, rankings, search, follow). Other people's state (fresh users, their follows,
 * gifts and anchor proofs) is set up on the backend stand-in as their own apps would; the screen under test shows it.
 */
public abstract class BrowseTest extends AppTest {
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** Pulls the list down to refresh it, as a user does at its top. */
    public static void pull(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** The picture a row's follow button shows (0 when the button is hidden). */
    public static int followIcon(View row) {
        ImageView button = row.findViewById(R.id.iv_follow);
        return button.getVisibility() != View.VISIBLE ? 0 : shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    /** A user's phone number, id and backend token (a later login of the same user replaces the token). */
    public static final class User {
        public final String tel, token;
        public final int id;

        User(String tel) {
            JsonObject data = call("Login/api_login", null, Map.of("user_tel", tel, "password", "123456")).getAsJsonObject("data");
            this.tel = tel;
            this.token = data.get("token").getAsString();
            this.id = data.get("wuser_id").getAsInt();
        }

        /** The name the backend gives a new user. */
        public String name() {
            return "用户" + tel.substring(7);
        }
    }

    /** Registers a fresh user (password 123456). */
    public static User register() {
        return new User(newUser());
    }

    /** Registers a fresh user and proves it an anchor (the backend puts it in the first category). */
    public static void newAnchor() {
        RequestBody png = RequestBody.create(MediaType.parse("image/png"), new byte[]{1});
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", "a.png", png).addFormDataPart("video_img", "b.png", png)
                .addFormDataPart("video", "c.mp4", RequestBody.create(MediaType.parse("video/mp4"), new byte[]{1}))
                .build();
        send("Prove/api_prove", register().token, body);
    }

    public static JsonObject call(String path, String token, Map<String, ?> body) {
        return send(path, token, RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(body)));
    }

    private static JsonObject send(String path, String token, RequestBody body) {
        Request.Builder request = new Request.Builder().url(System.getProperty("evvirix.api.url") + path).post(body);
        if (token != null) request.header("token", token);
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
