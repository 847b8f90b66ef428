/*
 * Persists playback speeds, list positions, modes, IDs and assorted flags and counters as
 * key-value pairs, each exposed as a save/get pair of top-level functions, with Java callers
 * seeing them on the class PlaybackSettingsKt. Only playback speed goes through an MMKV instance
 * opened in multi-process mode under a fixed ID. Every other setting goes through
 * PreferenceStore.getInstance() under its own string key. Getters return a default when nothing
 * was saved: 1.0 for speeds, 0 for positions and week, "0" for modes and "" for IDs and strings.
 * The three properties at the end give Java callers short getter names for values that also have
 * get functions.
 */
@file:JvmName("PlaybackSettingsKt")

package app.util2

import android.util.Log

import com.tencent.mmkv.MMKV

fun saveSpeed(speed: Float) {
    // The instance is looked up on every call rather than kept in a field, and the safe call means
    // a null instance silently skips the write.
    val mmkv = MMKV.mmkvWithID("hs_process_mmkv", MMKV.MULTI_PROCESS_MODE)
    mmkv?.encode("Speed", speed)
}

fun getSpeed(): Float {
    val mmkv = MMKV.mmkvWithID("hs_process_mmkv", MMKV.MULTI_PROCESS_MODE)
    // Yields 1.0 both when the key was never written and when no MMKV instance comes back.
    return mmkv?.decodeFloat("Speed", 1.0f) ?: 1.0f
}

fun savePlayPosition(position: Int) {
    Log.e("PlayPosition", "${position}")
    PreferenceStore.getInstance().putInt("PlayPosition", position)
}

fun getPlayPosition(): Int {
    return PreferenceStore.getInstance().getInt("PlayPosition", 0)
}

fun saveMusicLibraryPosition(position: Int) {
    Log.e("MusicLibraryPosition", "${position}")
    PreferenceStore.getInstance().putInt("MusicLibraryPosition", position)
}

fun getMusicLibraryPosition(): Int {
    return PreferenceStore.getInstance().getInt("MusicLibraryPosition", 0)
}

fun savePlayMode(mode: String) {
    PreferenceStore.getInstance().putString("PlayMode", mode)
}

fun getPlayMode(): String? {
    // The mode is stored as text, so a mode that was never saved reads as "0" rather than null.
    return PreferenceStore.getInstance().getString("PlayMode", "0")
}

fun savePlayPositionKey(id: String) {
    PreferenceStore.getInstance().putString("PlayPositionKey", id)
}

fun getPlayPositionKey(): String? {
    return PreferenceStore.getInstance().getString("PlayPositionKey", "")
}

fun saveMusicHistory(id: String) {
    PreferenceStore.getInstance().putString("MusicHistory", id)
}

fun getMusicHistory(): String? {
    return PreferenceStore.getInstance().getString("MusicHistory", "")
}

fun saveWeek(week: Int) {
    PreferenceStore.getInstance().putInt("Week", week)
}

fun getWeek(): Int {
    return PreferenceStore.getInstance().getInt("Week", 0)
}

fun saveAiPlayMode(mode: String) {
    PreferenceStore.getInstance().putString("AiPlayMode", mode)
}

fun getAiPlayMode(): String? {
    return PreferenceStore.getInstance().getString("AiPlayMode", "0")
}

fun saveMensaItemId(id: String) {
    PreferenceStore.getInstance().putString("MensaItemId", id)
}

fun getMensaItemId(): String? {
    return PreferenceStore.getInstance().getString("MensaItemId", "")
}

fun saveDate(date: String) {
    PreferenceStore.getInstance().putString("Date", date)
}

fun getDate(): String? {
    return PreferenceStore.getInstance().getString("Date", "")
}

fun saveLastTimeUploadAIStudyStatisticsTime(lastTimeUploadAIStudyStatisticsTime: Long) {
    PreferenceStore.getInstance().setPreferencesLong("LastTimeUploadAIStudyStatisticsTime", lastTimeUploadAIStudyStatisticsTime)
}

fun getLastTimeUploadAIStudyStatisticsTime(): Long {
    return PreferenceStore.getInstance().getPreferencesLong("LastTimeUploadAIStudyStatisticsTime", 0L)
}

fun savePlanNotificationStatus(b: String) {
    PreferenceStore.getInstance().putString("planNotificationStatus", b)
}

fun getPlanNotificationStatus(): String {
    // Unlike the other string getters, this one is declared non-null, with "" when the key was
    // never saved.
    return PreferenceStore.getInstance().getString("planNotificationStatus", "")
}

fun saveVerifyVideoSpeed(verifyVideoSpeed: Float) {
    PreferenceStore.getInstance().setPreferencesFloat("VerifyVideoSpeed", verifyVideoSpeed)
}

fun getVerifyVideoSpeed(): Float {
    return PreferenceStore.getInstance().getPreferencesFloat("VerifyVideoSpeed", 1f)
}

//是否隐藏图片
fun hideWhatMsImage() {
    // Only ever writes true, and nothing in this file writes false to this key.
    PreferenceStore.getInstance().putBoolean("isHideWhatMsImage", true)
}

fun isHideWhatMsImage(): Boolean {
    return PreferenceStore.getInstance().getBoolean("isHideWhatMsImage", false)
}

//是否dictation 自动播放
fun isAutoDictation(): Boolean {
    return PreferenceStore.getInstance().getBoolean("autoDictation", false)
}

//是否dictation 自动播放
fun saveAutoDictation(auto: Boolean) {
    PreferenceStore.getInstance().putBoolean("autoDictation", auto)
}

// 标记casey提示已显示
fun markCaseyTipsShown() {
    PreferenceStore.getInstance().putBoolean("caseyTips", true)
}

// 是否显示过casey提示
fun isCaseyTips(): Boolean {
    return PreferenceStore.getInstance().getBoolean("caseyTips", false)
}

// 保存undo次数
fun saveUndoCount(count: String) {
    // The count is kept as text, so callers that parse it must handle the empty default from the
    // getter below.
    PreferenceStore.getInstance().putString("UndoCount", count)
}

// 获取undo次数
fun getUndoCount(): String {
    return PreferenceStore.getInstance().getString("UndoCount", "")
}

/**
 * The JVM name is set explicitly because the default getter name getWeek would clash with the
 * function getWeek above.
 */
@get:JvmName("week")
val week: Int
    get() = getWeek()

@get:JvmName("musicHistory")
val musicHistory: String
    get() = getMusicHistory() ?: ""

@get:JvmName("lastTimeUploadAIStudyStatisticsTime")
val lastTimeUploadAIStudyStatisticsTime: Long
    get() = getLastTimeUploadAIStudyStatisticsTime()
