package com.galredex.pbook.activity.courseactivity;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;

import android.app.Activity;
import android.content.Intent;

import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Shared by the lesson step tests: a step as the step list gives it, opening it, its done mark. */
public final class StepTestSupport {

    /** The server's reply to an endpoint for these form fields (name, value, ...). */
    private static JsonObject post(String endpoint, String... nameValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < nameValues.length; i += 2)
            form.append(i == 0 ? "" : "&").append(nameValues[i]).append('=').append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/app/intf/" + endpoint).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * The server's reply as the app's reply bean. The app's network layer hands every reply to the
     * error branch (its success code is a hidden string, kept blank), so a test hands a screen the
     * reply it asked for where it shows loaded data.
     */
    public static <T> T reply(Class<T> bean, String endpoint, String... nameValues) throws Exception {
        return new Gson().fromJson(post(endpoint, nameValues), bean);
    }

    /** The step's models as the server answers course/stepmodel.json. */
    public static Ans4Stepmodel models(String stepId) throws Exception {
        return reply(Ans4Stepmodel.class, "course/stepmodel.json", "step_id", stepId);
    }

    /** The scores of the user's last hand-in of the step the server keeps, null when none. */
    public static String handedIn(String customerId, String stepId) {
        List<JsonObject> l = server.store().where("homework", h -> customerId.equals(h.get("customer_id").getAsString())
                && stepId.equals(h.get("step_id").getAsString()));
        if (l.isEmpty()) return null;
        JsonElement scores = l.get(l.size() - 1).get("step_properties_scores");
        return scores == null || scores.isJsonNull() ? "" : scores.getAsString();
    }

    /** The step as the server's step list (course/steplist.json) gives it to a user. */
    private static JsonObject listed(String customerId, String periodId, String stepId) throws Exception {
        for (JsonElement e : post("course/steplist.json", "customer_id", customerId, "period_id", periodId).getAsJsonArray("rlt_data"))
            if (stepId.equals(e.getAsJsonObject().get("step_id").getAsString())) return e.getAsJsonObject();
        return null;
    }

    /** The step bean that StepDispatcher sends to the step's screen ("stepinfo"). */
    public static Stepinfo step(String customerId, String periodId, String stepId) throws Exception {
        Stepinfo s = new Gson().fromJson(listed(customerId, periodId, stepId), Stepinfo.class);
        s.setPeriod_id(periodId);
        return s;
    }

    /** Opens the step's screen as StepDispatcher.startStepActivity does. */
    public static <T extends Activity> T open(Class<T> screen, Stepinfo step) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("stepinfo", step)).setup().get();
    }

    /** Whether the server recorded the step done and the next step list shows it done. */
    public static boolean done(String customerId, String periodId, String stepId) {
        try {
            return server.store().stepDone(customerId, stepId)
                    && "1".equals(listed(customerId, periodId, stepId).get("step_status").getAsString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Polls the server alone (the main looper is not run): after an upload through RequestHelper,
     * whose reply handling reads a hidden (blank) key and throws on the main looper.
     */
    public static boolean serverHas(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
        }
        return true;
    }

    /**
     * Runs the main looper until the app's handling of an upload's reply through RequestHelper throws,
     * as it does: it reads a hidden (blank) reply key. False when no reply came.
     */
    public static boolean uploadReplyThrows() throws InterruptedException {
        try {
            HomeTestSupport.waitFor(() -> false);
        } catch (NullPointerException e) {
            return true;
        }
        return false;
    }

    private StepTestSupport() {
    }
}
