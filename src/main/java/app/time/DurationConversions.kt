package app.time

import ur.d_2
import ur.f
import java.time.Duration as JavaDuration
import kotlin.time.DurationUnit

// The receiver is the raw value of a Kotlin duration; d_2 splits it into seconds and nanoseconds.
@Suppress("NOTHING_TO_INLINE")
inline fun Long.toJavaDuration(): JavaDuration =
    JavaDuration.ofSeconds(d_2.L(this), d_2.P(this).toLong())

// Returns the raw value of a Kotlin duration built from the seconds and nanoseconds parts.
@Suppress("NOTHING_TO_INLINE")
inline fun JavaDuration.toKotlinDurationRaw(): Long =
    d_2.d0(f.n0(seconds, DurationUnit.SECONDS), f.m0(nano, DurationUnit.NANOSECONDS))
