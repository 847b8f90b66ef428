/*
 * Reads device and user facts: whether telephony exists, the screen size class, device ids and
 * customer-level flags taken from the logged-in session. getDeviceType and getDeviceUniqueId work
 * out their value once and store it in PreferenceStore, so each later call returns the stored
 * value. getDeviceId stores its fallback id in the "device" SharedPreferences file instead.
 */
package app.util2;

import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.entity.LoginBackVo;

import com.galredex.pbook.tools.UserSession;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceUtils {
    public static boolean isTelephonyAvailable() {
        TelephonyManager telephonyManager = (TelephonyManager) ApplicationController.getInstance().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // A device with no phone radio reports PHONE_TYPE_NONE, so only that case returns false.
        return telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }

    /** 移动设备唯一码: ANDROID_ID, or a random id kept for this install when the device has none. */
    public static String getDeviceId() {
        Context context = ApplicationController.getInstance().getApplicationContext();
        String id = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        // When ANDROID_ID is null or empty, a random UUID without dashes (32 hex characters) is
        // made once and stored, and later calls return that stored value.
        if (TextUtils.isEmpty(id)) {
            android.content.SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
            id = sp.getString("device_id", null);
            if (id == null) {
                id = java.util.UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("device_id", id).apply();
            }
        }
        return id;
    }

    public static String getDeviceType() {
        String devicetype = PreferenceStore.getInstance().getString("DeviceType", "");
        if (TextUtils.isEmpty(devicetype)) {
            // Cached after the first call: "2" when isTablet returns true, otherwise "4". A later
            // change in screen or telephony is not picked up while the stored value exists.
            devicetype = (isTablet()) ? "2" : "4";
            PreferenceStore.getInstance().putString("DeviceType", devicetype);
        }
        return devicetype;
    }


    public static boolean hasCustomerLevel2() {
        LoginBackVo vo = UserSession.getLoginInfo();

        // contains matches the digit anywhere in the level string, so a level of "23" makes both
        // this check and hasCustomerLevel3 true. A missing session or an empty level gives false.
        if (vo != null && !TextUtils.isEmpty(vo.getCustomer_level()) && vo.getCustomer_level().contains("2")) {
            return true;
        }
        return false;
    }

    public static boolean hasCustomerLevel3() {
        LoginBackVo vo = UserSession.getLoginInfo();

        if (vo != null && !TextUtils.isEmpty(vo.getCustomer_level()) && vo.getCustomer_level().contains("3")) {
            return true;
        }
        return false;
    }

    public static boolean isLargeScreen() {
        int screenLayout = ApplicationController.getInstance().getApplicationContext().getResources().getConfiguration().screenLayout;
        // Keeps only the size bits of screenLayout: LARGE and XLARGE pass, while SMALL and NORMAL
        // fail.
        return (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isTablet() {
        // True only for a screen below the large size class on a device with a phone radio. For
        // example, a normal-size screen with telephony gives true, and a large screen gives false.
        return !isLargeScreen() && isTelephonyAvailable();
    }

    /**
     * 取得端末唯一ID
     */
    public static String getDeviceUniqueId() {
        String deviceId = PreferenceStore.getInstance().getString("DeviceUniqueID", "");
        if (TextUtils.isEmpty(deviceId)) {
            String androidId = Settings.Secure.getString(ApplicationController.getInstance().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // An empty ANDROID_ID, or one equal to this listed value, gets a random UUID instead
            // of a derived one.
            if (TextUtils.isEmpty(androidId) || "9774d56d682e549c".equals(androidId)) {
                deviceId = UUID.randomUUID().toString().toUpperCase();
            } else {
                try {
                    // nameUUIDFromBytes builds a name-based (MD5, version 3) UUID, so the same
                    // ANDROID_ID always yields the same id. It is uppercased to match the random
                    // fallback.
                    deviceId =  UUID.nameUUIDFromBytes(androidId.getBytes("utf8")).toString().toUpperCase();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    deviceId = UUID.randomUUID().toString().toUpperCase();
                }
            }
            // Stored so that later calls return this id even if ANDROID_ID changes.
            PreferenceStore.getInstance().putString("DeviceUniqueID", deviceId);


        }
        return deviceId;
    }
}
