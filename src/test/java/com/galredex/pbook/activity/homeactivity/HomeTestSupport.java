package com.galredex.pbook.activity.homeactivity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galredex.pbook.entity.LoginBackVo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import app.crypto.AesCrypto;
import app.user.GxtCacheHelper;
import pbook.server.AppServer;
import pbook.server.Req;

/** Shared by the home-area tests: the server replacement, a logged-in user, waiting, view texts. */
public final class HomeTestSupport {

    public static AppServer server;

    private static final UnaryOperator<String> PLAIN = Req.encryptedBodyDecoder;

    /** Before the application is made: ApplicationController.onCreate reads pbook.server. */
    public static void startServer() {
        // The app encrypts some request bodies with its own AES key: the server reads them with it.
        Req.encryptedBodyDecoder = s -> AesCrypto.decrypt("", s) != null ? AesCrypto.decrypt("", s) : PLAIN.apply(s);
        server = AppServer.start(0);
        System.setProperty("pbook.server", server.baseUrl());
    }

    public static void stopServer() {
        System.clearProperty("pbook.server");
        server.stop();
    }

    /** Stores the seed user as the logged-in member, as a login screen does. */
    public static void logIn(String customerId) {
        JsonObject u = server.store().userView(server.store().userById(customerId));
        GxtCacheHelper.saveLoginInfo(new Gson().fromJson(u, LoginBackVo.class));
    }

    /** Runs the main looper until the condition holds (the network answers arrive on it). */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** The texts of all text views under a view. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(String.valueOf(((TextView) v).getText()));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Whether the activity has started a screen of this class (consumes the started intents). */
    public static boolean started(android.app.Activity from, Class<?> screen) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null)
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) return true;
        return false;
    }

    /** Whether the server has answered this endpoint for a request whose parameters hold these name/value pairs. */
    public static boolean asked(String endpoint, String... nameValues) {
        for (Req r : server.store().served(endpoint)) {
            boolean all = true;
            for (int i = 0; i + 1 < nameValues.length; i += 2) all &= nameValues[i + 1].equals(r.str(nameValues[i]));
            if (all) return true;
        }
        return false;
    }

    public static boolean shows(View root, String text) {
        for (String t : texts(root)) if (t.contains(text)) return true;
        return false;
    }

    private HomeTestSupport() {
    }
}
