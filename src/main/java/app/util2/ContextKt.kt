/*
 * Wraps Context calls that bind a service, register a broadcast receiver or start a service, and
 * picks the call or flags by the platform level that PlatformHelper reports. Each extension
 * returns the same Context, so calls can be chained.
 */
@file:JvmName("ContextKt")

package app.util2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection

import util.PlatformHelper

fun Context.bindServiceCompat(service: Intent, conn: ServiceConnection) = also {
    val phelper = PlatformHelper
    when {
        phelper.isAndroid14OrAbove() -> // BIND_AUTO_CREATE plus BIND_ALLOW_ACTIVITY_STARTS
            bindService(
                service, conn, Context.BindServiceFlags.of(513L)
            )
        else -> bindService(service, conn, Context.BIND_AUTO_CREATE)
    }
}

fun Context.registerReceiverCompat(
    broadcastReceiver: BroadcastReceiver, intentFilter: IntentFilter
) = also {
    val phelper = PlatformHelper
    when {
        phelper.isAndroid14OrAbove() -> {
            // On Android 14 and above the receiver is registered with an explicit exported flag.
            // Older levels use the two-argument call.
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED)
        }
        else -> registerReceiver(broadcastReceiver, intentFilter)
    }
}

fun Context.startServiceCompat(service: Intent) = also {
    val phelper = PlatformHelper
    when {
        phelper.isAtLeastO() -> {
            // From Android O a service started this way must call startForeground soon after it
            // starts.
            startForegroundService(service)
        }
        else -> {
            startService(service)
        }
    }
}

/**
 * A plain function form, so Java code can pass the context as an argument.
 */
@JvmName("registerReceiverCompatOf")
fun registerReceiverCompat(context: Context, broadcastReceiver: BroadcastReceiver, intentFilter: IntentFilter) =
    context.registerReceiverCompat(broadcastReceiver, intentFilter)
