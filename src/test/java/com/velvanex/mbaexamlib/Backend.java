package com.velvanex.mbaexamlib;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.core.content.FileProvider;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.velvanex.mbaexamlib.utils.SpUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import backend.ApiServer;
import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

/** Test helper: the backend stand-in on 127.0.0.1 with the app pointed at it, and the main looper. */
public final class Backend {
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    private Backend() {
    }

    /** Starts the stand-in (once per JVM), forgets what earlier tests recorded, points the app at it. */
    public static ApiServer start() {
        ApiServer server = ApiServer.start();
        server.reset();
        System.setProperty("mbaexamlib.server", server.url());
        // Each test starts as a fresh process would. ButterKnife takes one click per main-loop turn: a test
        // that ended right after a click left it shut. Screens of earlier tests stay subscribed to the
        // default EventBus, and FileProvider keeps the file roots of earlier tests' folders.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        return server;
    }

    /** Runs the main looper until the condition holds; requests run on Rx's io threads meanwhile. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the seeded user in through the stand-in and stores token and id as the login screens do. */
    public static void login() {
        JsonObject user = post("user/loginPwd", "mobile", PHONE, "password", PASSWORD).getAsJsonObject("data");
        Context context = RuntimeEnvironment.getApplication();
        SpUtils.setParam(context, "token", user.get("token").getAsString());
        SpUtils.setParam(context, "lookId", user.get("id").getAsInt());
    }

    /** POSTs a form (key, value, key, value...) to the stand-in with the stored token; returns the envelope. */
    public static JsonObject post(String path, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().url(System.getProperty("mbaexamlib.server") + "/api/queslib/" + path)
                .header("token", SpUtils.getToken(RuntimeEnvironment.getApplication())).post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Privacy agreed and onboarding done, as for a returning user. */
    public static void returningUser() {
        Context context = RuntimeEnvironment.getApplication();
        SpUtils.setParam(context, SpUtils.privacy, true);
        SpUtils.setParam(context, SpUtils.subjectExamination, true);
    }
}
