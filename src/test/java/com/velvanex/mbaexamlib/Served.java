package com.velvanex.mbaexamlib;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvanex.mbaexamlib.utils.SpUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Test helper: what the backend stand-in now answers to a GET, with the stored token. */
public final class Served {
    private Served() {
    }

    /** The envelope's data as JSON text. */
    public static String data(String path) {
        Request request = new Request.Builder().url(System.getProperty("mbaexamlib.server") + "/api/queslib/" + path)
                .header("token", SpUtils.getToken(RuntimeEnvironment.getApplication())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("data").toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** "item name: [subject, ...]": the user's exam item and the subjects that count, in order (myExamType). */
    public static String exam() {
        JsonObject exam = JsonParser.parseString(data("user/myExamType")).getAsJsonObject();
        List<String> names = new ArrayList<>();
        for (JsonElement e : exam.getAsJsonArray("subjects")) {
            if (e.getAsJsonObject().get("need_exam").getAsInt() == 1) {
                names.add(e.getAsJsonObject().get("name").getAsString());
            }
        }
        return exam.get("name").getAsString() + ": " + names;
    }
}
