package config

import java.util.UUID

/**
 * Message ids of the live-room question channel. A question message carries the model_id of the
 * question; the two fixed ids below mark the "exercise ended" and "exercise results" messages, and
 * generateMessageId() gives a fresh id for a one-off instruction (clear screen).
 */
object AppConfig {

    fun endMessageId(): String = "exercise_end"

    fun resultMessageId(): String = "exercise_result"

    fun generateMessageId(): String = UUID.randomUUID().toString()

    /** The key of the live-room launch extras that carries the broadcast id (the room's user extension). */
    class ExtensionKey(private val key: String) {
        fun getKey(): String = key
        fun broadcastIdKey(): String = key
        fun getBroadcastKey(): String = key
    }

    @JvmField val userExtensionKey = ExtensionKey("broadcast_id")
    @JvmField val userId = userExtensionKey.getKey()
    @JvmField val instance = userExtensionKey
    @JvmField val keys = userExtensionKey
}
