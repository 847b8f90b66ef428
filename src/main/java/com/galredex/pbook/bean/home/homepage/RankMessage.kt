/*
 * Holds one Serializable ranking message with a type and audio value, all nullable.
 */
package com.galredex.pbook.bean.home.homepage

import java.io.Serializable

data class RankMessage(val message: String?, val message_type: String?, val message_audio: String?) : Serializable
