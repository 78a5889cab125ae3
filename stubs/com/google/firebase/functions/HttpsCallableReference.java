// Plain stand-in for com.google.firebase.functions.HttpsCallableReference (Firebase Cloud Functions, a service that is not rebuilt): the functions' server can't be reached, so a call fails with UNAVAILABLE, unless the taltelin.baseUrl system property names the back-end stand-in, which then answers it at functions/<name>.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** One callable function. */
public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) { this.name = name; }

    /**
     * Posts {"data": data} off the main thread; the answer's "result" (as maps, lists and
     * primitives) is the call's result.
     */
    public Task<HttpsCallableResult> call(Object data) {
        String baseUrl = System.getProperty("taltelin.baseUrl");
        if (baseUrl == null) {
            return Tasks.forException(new FirebaseFunctionsException("UNAVAILABLE: cannot reach function " + name));
        }
        TaskCompletionSource<HttpsCallableResult> source = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                Gson gson = new Gson();
                JsonObject request = new JsonObject();
                request.add("data", gson.toJsonTree(data));
                HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "functions/" + name).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.toString().getBytes(StandardCharsets.UTF_8));
                }
                if (connection.getResponseCode() != 200) {
                    source.setException(new FirebaseFunctionsException("INTERNAL: " + name + " answered " + connection.getResponseCode()));
                    return;
                }
                JsonObject answer = JsonParser.parseReader(
                        new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
                source.setResult(new HttpsCallableResult(gson.fromJson(answer.get("result"), Object.class)));
            } catch (Exception e) {
                source.setException(new FirebaseFunctionsException("UNAVAILABLE: " + e.getMessage()));
            }
        }).start();
        return source.getTask();
    }
}
