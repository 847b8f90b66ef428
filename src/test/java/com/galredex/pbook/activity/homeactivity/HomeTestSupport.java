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
        // The answers still on their way are let in while this class's screens stand, not in the next class's tests.
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < 500 && calls.runningCallsCount() + calls.queuedCallsCount() > 0; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException e) {
            // (a late answer to a screen of a test that has ended)
        }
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

    /** The phone sizes, in dp, that tap() lays a screen out at before it taps. */
    private static final int[][] PHONES = {{393, 851}, {360, 740}};

    /**
     * Taps v as a user could: lays its screen out at each phone size and fails when v is not
     * shown, has no size, or lies outside the screen and every scrolling parent; then clicks it.
     */
    public static void tap(View v) {
        View root = v.getRootView();
        android.util.DisplayMetrics metrics = v.getResources().getDisplayMetrics();
        float density = metrics.density;
        // a list row: a list whose adapter takes no old row makes its rows anew at a new size; the row at its position is tapped
        android.widget.AdapterView<?> list = v.getParent() instanceof android.widget.AdapterView ? (android.widget.AdapterView<?>) v.getParent() : null;
        int row = list == null ? 0 : list.getPositionForView(v);
        for (int[] phone : PHONES) {
            // a screen that scales its density to span the screen's width (DisplayHelper.applyScreenDensity)
            // sees the same width on every phone: the phone is then the screen's width at the phone's proportions
            float scale = density == android.content.res.Resources.getSystem().getDisplayMetrics().density
                    ? density : metrics.widthPixels / (float) phone[0];
            int w = Math.round(phone[0] * scale), h = Math.round(phone[1] * scale);
            // a window whose size the code sets (a dialog's lp.width/height, in the test screen's pixels) is that share of the phone
            if (root.getLayoutParams() instanceof android.view.WindowManager.LayoutParams) {
                android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) root.getLayoutParams();
                if (lp.width > 0) w = Math.min(w, Math.round(w * lp.width / (float) metrics.widthPixels));
                if (lp.height > 0) h = Math.min(h, Math.round(h * lp.height / (float) metrics.heightPixels));
            }
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
            if (list != null && v.getParent() != list && list.getChildAt(row - list.getFirstVisiblePosition()) != null) v = list.getChildAt(row - list.getFirstVisiblePosition());
            String where = describe(v) + " at " + phone[0] + "x" + phone[1] + " dp";
            if (!v.isShown()) throw new AssertionError(where + " is not shown");
            if (v.getWidth() <= 0 || v.getHeight() <= 0) throw new AssertionError(where + " has no size");
            // v, or the scrolling parent it can be scrolled into, must overlap every parent and the screen
            View reach = v;
            for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
                View parent = (View) p;
                if (scrolls(parent)) {
                    reach = parent;
                } else if (!android.graphics.Rect.intersects(bounds(reach, root), bounds(parent, root))) {
                    throw new AssertionError(where + " lies outside " + describe(parent));
                }
            }
            if (!android.graphics.Rect.intersects(bounds(reach, root), new android.graphics.Rect(0, 0, w, h))) {
                throw new AssertionError(where + " lies outside the screen");
            }
        }
        v.performClick();
    }

    /** A touch sent to v's window at v's middle, the window laid out at this phone size (dp). */
    public static void touch(View v, int[] phone) {
        View root = v.getRootView();
        float dp = v.getResources().getDisplayMetrics().density;
        root.measure(View.MeasureSpec.makeMeasureSpec(Math.round(phone[0] * dp), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.round(phone[1] * dp), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        int[] at = new int[2];
        v.getLocationInWindow(at);
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP})
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static android.graphics.Rect bounds(View v, View root) {
        android.graphics.Rect r = new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight());
        if (v != root) ((ViewGroup) root).offsetDescendantRectToMyCoords(v, r);
        if (v != root) r.offset(v.getScrollX(), v.getScrollY()); // (its own scroll moves its content, not it: a pager past its first page)
        return r;
    }

    private static boolean scrolls(View v) {
        if (v instanceof android.widget.AbsListView && !v.canScrollVertically(1) && !v.canScrollVertically(-1)) return false; // as tall as its rows (NoScrollGridView)
        return v instanceof android.widget.ScrollView || v instanceof android.widget.HorizontalScrollView
                || v instanceof androidx.core.widget.NestedScrollView || v instanceof android.widget.AbsListView
                || v instanceof androidx.recyclerview.widget.RecyclerView || v instanceof androidx.viewpager.widget.ViewPager
                || v instanceof androidx.viewpager2.widget.ViewPager2;
    }

    private static String describe(View v) {
        String id;
        try {
            id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            id = "#" + v.getId();
        }
        return v.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id);
    }

    private HomeTestSupport() {
    }
}
