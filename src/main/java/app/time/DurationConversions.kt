package app.time

import kotlin.time.Duration
import kotlin.time.toDuration
import java.time.Duration as JavaDuration
import kotlin.time.DurationUnit

// The receiver is a Kotlin duration; toComponents splits it into seconds and nanoseconds.
@Suppress("NOTHING_TO_INLINE")
inline fun Duration.toJavaDuration(): JavaDuration =
    toComponents { seconds, nanoseconds -> JavaDuration.ofSeconds(seconds, nanoseconds.toLong()) }

// Returns the Kotlin duration built from the seconds and nanoseconds parts.
@Suppress("NOTHING_TO_INLINE")
inline fun JavaDuration.toKotlinDurationRaw(): Duration =
    seconds.toDuration(DurationUnit.SECONDS) + nano.toDuration(DurationUnit.NANOSECONDS)
