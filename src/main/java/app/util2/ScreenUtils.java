/*
 * Reports screen and navigation-bar dimensions through static methods that share no state. The
 * navigation bar height comes from subtracting the app-visible display height from the real panel
 * height, which is read reflectively. The bar's presence is judged in two separate ways: by
 * scanning a window's decor view, or by comparing the real and usable display sizes. The class
 * also converts dp to pixels, looks up dimension resources, and downloads a remote image to read
 * its width and height.
 */
package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;

import com.galredex.pbook.ApplicationController;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;

public class ScreenUtils {

    /**
     * The result is the real panel height minus the app-visible height; for example, 2400 real and
     * 2256 visible gives 144. If the reflective lookup falls back to 0, the difference comes out
     * negative, for example -2256.
     */
    public static int getNavigationBarHeight(Context context){
        return getRealScreenHeight(context) - getDisplayHeight(context);
    }

    public static int getRealScreenHeight(Context context) {
        int heightPixels = 0;
        WindowManager mWindowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display display = mWindowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        try {
            // The getRealMetrics call goes through reflection. Any failure, whether a missing
            // method or an invocation error, is caught and printed, which leaves heightPixels at 0
            // as the returned value.
            Class<?> c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics",DisplayMetrics.class);
            method.invoke(display, displayMetrics);
            heightPixels = displayMetrics.heightPixels;
        }catch (Exception e){
            e.printStackTrace();
        }
        return heightPixels;

    }

    /**
     * The whole image is downloaded and fully decoded just to learn its size, so this is blocking
     * network I/O. A stream that does not decode as an image surfaces as an exception from this
     * method, along with any connection error.
     */
    public static int[] getRemoteImageSize(String imgUrl) throws Exception{
        URL picUrl = new URL(imgUrl);
        HttpURLConnection conn = (HttpURLConnection) picUrl.openConnection();
        conn.setDoInput(true);
        conn.connect();
        InputStream is = null;
        try {
            is = conn.getInputStream();
            Bitmap bmp = BitmapFactory.decodeStream(is);
            int[] size = new int[]{bmp.getWidth(), bmp.getHeight()};
            // The pixel memory is released right away, because only the width and height leave
            // this method.
            bmp.recycle();
            return size;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } finally {
                conn.disconnect();
            }
        }
    }

    public static int getNavigationBarResHeight(){
        Resources resources = ApplicationController.getInstance().getResources();
        // This looks up the platform's own dimen by name in the "android" package. It yields the
        // configured bar size whether or not the bar is currently shown, and 0 when the resource
        // is absent.
        int resourceId = resources.getIdentifier("navigation_bar_height","dimen", "android");
        if(resourceId != 0){
             return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }


    public static int getDisplayHeight(Context context) {
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }


    public static int dpToPx(Context context,float dp) {
        Resources r = context.getResources();
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 3dp at density 2.625 gives 7.875 + 0.5 = 8.375, which becomes 8.
        int intPixels =(int) (dp * r.getDisplayMetrics().density + 0.5f);
        return intPixels;
    }

    public static int getDimenPixelSize(Context context, @DimenRes int resid){
        return context.getResources().getDimensionPixelSize(resid);
    }

    /**
     * Only direct children of the decor view are checked, and children without an id are skipped.
     * A child counts only if its entry name is navigationBarBackground and it is currently
     * VISIBLE.
     */
    public static boolean hasNavigationBar(@NonNull  Window window, Context context) {
        ViewGroup decor = (ViewGroup) window.getDecorView();
        int childNum = decor.getChildCount();
        boolean has = false;
        for (int i = 0; i < childNum; i++) {
            View child = decor.getChildAt(i);
            final int id = child.getId();
            if (id != View.NO_ID) {
                String resourceName = context.getResources().getResourceEntryName(id);
                if ("navigationBarBackground".equals(resourceName) && child.getVisibility() == View.VISIBLE) {
                    //找到了导航栏View
                    has = true;
                    break;
                }
            }

        }
        if (has) {
            //判断是否隐藏了
            return (decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
        }
        return false;

    }

    public static boolean hasNavigationBarOnScreen() {
        WindowManager windowManager = (WindowManager) ApplicationController.getInstance()
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return false;
        Display display = windowManager.getDefaultDisplay();
        Point appUsableSize = new Point();
        Point realScreenSize = new Point();
        display.getSize(appUsableSize);
        display.getRealSize(realScreenSize);
        // 可用尺寸与真实尺寸之差
        boolean hasNavigationBar = (realScreenSize.y != appUsableSize.y || realScreenSize.x != appUsableSize.x);
       return hasNavigationBar;
    }


}
