/*
 * Reads and adjusts display properties. It rescales the app's density so the screen width maps to
 * a fixed number of dp, and it decides whether a navigation bar is showing. That decision runs in
 * order: the framework's bar height, then vendor settings on Huawei, Xiaomi or Vivo devices, then
 * a comparison of real and app-visible display metrics. It also turns on full-screen drawing into
 * the display cutout. Every check reads live system state on each call and caches nothing.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.annotation.RequiresApi

import com.galredex.pbook.ApplicationController

import kotlin.jvm.JvmStatic
import util.PlatformHelper

object DisplayHelper {
    @JvmStatic
    fun applyScreenDensity(resources: Resources) {
        // Scale the density so that the screen width spans 812 dp
        val newDensityBase = 812
        // Here we change both density and densityDpi
        val configuration = Configuration()
        val displayMetrics = resources.displayMetrics
        // For example, 1080 px wide gives density 1080 / 812 ≈ 1.330. The densityDpi is (160 ×
        // 1.330).toInt() = 212.
        val newDensity = displayMetrics.widthPixels / newDensityBase.toDouble()
        // Keeps the user's font scale ratio, because scaledDensity is scaled by the same factor as
        // density.
        val newDensityScaled = displayMetrics.scaledDensity / displayMetrics.density * newDensity
        val newDensityDpi = (160 * newDensity).toInt()
        displayMetrics.densityDpi = newDensityDpi
        configuration.densityDpi = newDensityDpi
        displayMetrics.density = newDensity.toFloat()
        displayMetrics.scaledDensity = newDensityScaled.toFloat()
        resources.updateConfiguration(configuration, displayMetrics)
    }

    fun getNavigationBarHeight(context: Context): Int {
        val resources = context.resources
        // Looks up the framework's own dimen by name. getIdentifier returns 0 when the resource
        // does not exist.
        val resourceId =
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId)
        }
        return 0
    }

    fun hasVisibleNavigationBar(context: Context): Boolean {
        // A zero height ends the check early, before any vendor setting is read.
        if (this.getNavigationBarHeight(context) == 0) {
            return false
        }
        val phelper = PlatformHelper
        // A vendor setting that reports gesture or hidden navigation wins over the metrics
        // comparison, since the reserved area can still differ in that case.
        return if (phelper.isHuawei() && isNavBarMinimized(context)) {
            false
        } else if (phelper.isXiaomi() && isForceFsgNavBar(context)) {
            false
        } else if (phelper.isVivo() && isGestureNavEnabled(context)) {
            false
        } else {
            this.hasNavigationBarByMetrics(context)
        }
    }

    // Compares the real display metrics with the metrics available to the app
    fun hasNavigationBarByMetrics(context: Context): Boolean {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val defaultDisplay : Display =
            windowManager.defaultDisplay
        val realDisplayMetrics = DisplayMetrics()
        defaultDisplay.getRealMetrics(realDisplayMetrics)
        val realHeight = realDisplayMetrics.heightPixels
        val realWidth = realDisplayMetrics.widthPixels
        val displayMetrics = DisplayMetrics()
        defaultDisplay.getMetrics(displayMetrics)
        val displayHeight = displayMetrics.heightPixels
        val displayWidth = displayMetrics.widthPixels
        // Portrait compares heights and landscape compares widths. A square display takes the
        // width branch.
        if (displayHeight > displayWidth) {
            // If the app area plus a full bar would exceed the real size, the gap is too small to
            // be the bar. For example, real 2400, app 2340 and bar 132 gives 2472 > 2400, so the
            // result is false. App 2268 passes and then yields true.
            if (displayHeight + this.getNavigationBarHeight(context) > realHeight) {
                return false
            }
        } else if (displayWidth + this.getNavigationBarHeight(
                context
            ) > realWidth
        ) {
            return false
        }
        return realWidth - displayWidth > 0 || realHeight - displayHeight > 0
    }


    fun hasNavigationBarBySize(): Boolean {
        // Uses the application context from ApplicationController, so no caller context is needed.
        val windowManager =
            ApplicationController.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val defaultDisplay: Display = windowManager.defaultDisplay
        val outPoint1 = Point()
        val outPoint2 = Point()
        defaultDisplay.getSize(outPoint1)
        defaultDisplay.getRealSize(outPoint2)
        // True when either dimension differs between the app-visible size and the real size.
        return outPoint2.y != outPoint1.y || outPoint2.x != outPoint1.x
    }

    /**
     * Fullscreen
     */
    @RequiresApi(Build.VERSION_CODES.P)
    fun enableCutoutFullscreen(activity: Activity) {
        // requestWindowFeature must run before the activity's content view is set. Otherwise the
        // framework throws.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val lp : WindowManager.LayoutParams = activity.getWindow().getAttributes()
        // Short-edges mode lets the window lay out into the cutout area.
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        activity.getWindow().setAttributes(lp)
        // The new flags are OR'd onto the decor view's current flags, so flags already set stay
        // set.
        var uiOptions: Int = activity.getWindow().getDecorView().systemUiVisibility
        uiOptions = uiOptions or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        uiOptions = uiOptions or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        uiOptions = uiOptions or View.SYSTEM_UI_FLAG_FULLSCREEN
        activity.getWindow().getDecorView().setSystemUiVisibility(uiOptions)
    }

    /**
     * Vendor-specific settings that report a hidden navigation bar or gesture navigation
     */
    fun isNavBarMinimized(context: Context): Boolean {
        // A default of 0 means a device without this setting reports false.
        val navigationbarIsMin = Settings.Global.getInt(context.contentResolver, "navigationbar_is_min", 0)
        return navigationbarIsMin != 0
    }

    fun isForceFsgNavBar(context: Context): Boolean {
        // Read from Settings.Global with default 0, so a missing key reports false.
        val forceFsgNavBar = Settings.Global.getInt(context.contentResolver, "force_fsg_nav_bar", 0)
        return forceFsgNavBar != 0
    }

    fun isGestureNavEnabled(context: Context): Boolean {
        // This one is read from Settings.Secure rather than Global, with default 0.
        val navigationGestureOn = Settings.Secure.getInt(context.contentResolver, "navigation_gesture_on", 0)
        return navigationGestureOn != 0
    }
}
