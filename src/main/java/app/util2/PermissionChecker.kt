package app.util2

import android.Manifest
import android.os.Build
import app.permission.PermissionUtils
import com.galredex.pbook.ApplicationController

/**
 * Which permissions the running Android version asks for: from Android 10 (scoped storage) the
 * app saves its files without the storage permission; from Android 13 pictures, video and audio
 * have their own media permissions and notifications need POST_NOTIFICATIONS; from Android 12 a
 * PendingIntent needs FLAG_IMMUTABLE.
 */
object PermissionChecker {

    fun isScopedStorage(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** True with scoped storage, else when WRITE_EXTERNAL_STORAGE is granted. */
    fun hasStoragePermission(): Boolean = isScopedStorage() ||
        PermissionUtils.isPermissionGranted(ApplicationController.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun needsImmutableFlag(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    fun isAndroid13(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
