// Stand-in for Aliyun AUI live interaction kit (outside service, not served): a yes / no question dialog.
package com.aliyun.aliinteraction.uikit.uibase.util;

import android.app.AlertDialog;
import android.content.Context;

public class DialogUtil {

    public static void confirm(Context context, String message, Runnable onConfirm, Runnable onCancel) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onConfirm != null) onConfirm.run();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (onCancel != null) onCancel.run();
                })
                .show();
    }
}
