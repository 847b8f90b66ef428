package app.util2;

import android.provider.Settings;
import android.text.TextUtils;

import com.galredex.pbook.ApplicationController;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceUtils2 {


    /**
     * 取得端末唯一ID
     */
    public static String getDeviceUniqueId() {
        // The id is generated once and stored, so later calls return the same value until
        // preferences are cleared.
        String deviceId = PreferenceStore.getInstance().getString("DeviceUniqueID", "");
        if (TextUtils.isEmpty(deviceId)) {
            String androidId = Settings.Secure.getString(ApplicationController.getInstance().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // A missing ANDROID_ID, or this one fixed value, falls back to a random UUID.
            if (TextUtils.isEmpty(androidId) || "9774d56d682e549c".equals(androidId)) {
                deviceId = UUID.randomUUID().toString().toUpperCase();
            } else {
                try {
                    // nameUUIDFromBytes builds a name-based (MD5) UUID, so the same ANDROID_ID
                    // always maps to the same id.
                    deviceId =  UUID.nameUUIDFromBytes(androidId.getBytes("utf8")).toString().toUpperCase();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    deviceId = UUID.randomUUID().toString().toUpperCase();
                }
            }
            PreferenceStore.getInstance().putString("DeviceUniqueID", deviceId);


        }
        return deviceId;
    }

}
