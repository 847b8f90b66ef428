/*
 * Reports a named event and its string parameters to MobclickAgent, using the given Context.
 */
package app.util2

import android.content.Context

import com.umeng.analytics.MobclickAgent

import java.util.HashMap

/**
 * 友盟事件跟踪
 * @param eventID 事件ID
 * @param value 事件参数
 */
fun Context.trackEvent(eventID: String, value: HashMap<String, String>) {
    MobclickAgent.onEvent(this, eventID, value)
}

/**
 * Renamed because this function and the extension above share one JVM signature (Context, String,
 * HashMap).
 */
@JvmName("trackEventOf")
fun trackEvent(context: Context, eventID: String, value: HashMap<String, String>) = context.trackEvent(eventID, value)
