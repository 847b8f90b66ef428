package util

import android.os.Build

/**
 * Android version checks, one per feature that changed between versions.
 */
object PlatformHelper {

    fun isAtLeastO(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /** PendingIntent needs FLAG_IMMUTABLE or FLAG_MUTABLE from Android 12. */
    fun requiresImmutableFlag(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    fun isAndroid13OrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    fun isAndroid14OrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE

    /** Scoped storage from Android 10: the app's own files need no storage permission. */
    fun hasScopedStorage(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun isHuawei(): Boolean = Build.MANUFACTURER.equals("huawei", ignoreCase = true)

    fun isXiaomi(): Boolean = Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)

    fun isVivo(): Boolean = Build.MANUFACTURER.equals("vivo", ignoreCase = true)
}
