/*
 * Each function passes its value unchanged to the FormatUtils method of the same name, so results
 * and null handling come from that method. Java calls them as static methods of FormatUtilsKt,
 * with the receiver passed as the first argument.
 */
@file:JvmName("FormatUtilsKt")

package app.util2

/*
 * Kotlin forms of FormatUtils: as extensions of the value, and as plain calls.
 */

fun String?.parseNonNegativeInt(): Int = FormatUtils.parseNonNegativeInt(this)

/**
 * Without this name, this function and the String? extension above would both compile to static
 * parseNonNegativeInt(String) and clash on the JVM.
 */
@JvmName("parseNonNegativeIntOf")
fun parseNonNegativeInt(str: String?): Int = FormatUtils.parseNonNegativeInt(str)

fun String?.parseNonNegativeFloat(): Float = FormatUtils.parseNonNegativeFloat(this)

@JvmName("parseNonNegativeFloatOf")
fun parseNonNegativeFloat(str: String?): Float = FormatUtils.parseNonNegativeFloat(str)

fun String?.parseNonNegativeLong(): Long = FormatUtils.parseNonNegativeLong(this)

@JvmName("parseNonNegativeLongOf")
fun parseNonNegativeLong(str: String?): Long = FormatUtils.parseNonNegativeLong(str)

fun String?.parseNonNegativeDouble(): Double = FormatUtils.parseNonNegativeDouble(this)

fun Long.formatMinuteSecond(): String = FormatUtils.formatMinuteSecond(this)

fun Long.formatHourMinuteSecond(): String = FormatUtils.formatHourMinuteSecond(this)

fun String?.formatChineseDate(): String = FormatUtils.formatChineseDate(this)

fun String?.formatDateDash(): String = FormatUtils.formatDateDash(this)

fun String?.parseDateParts(): IntArray? = FormatUtils.parseDateParts(this)
