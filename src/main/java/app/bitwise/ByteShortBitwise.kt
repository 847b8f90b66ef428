/*
 * Wraps the kotlin.experimental bitwise operations for Byte and Short in inline functions with
 * type-suffixed names, so results stay the narrow type without widening to Int.
 */
package app.bitwise

import kotlin.experimental.and
import kotlin.experimental.inv
import kotlin.experimental.or
import kotlin.experimental.xor

@Suppress("NOTHING_TO_INLINE")
inline fun Byte.andByte(other: Byte): Byte = and(other)

@Suppress("NOTHING_TO_INLINE")
inline fun Short.andShort(other: Short): Short = and(other)

/**
 * Flips all 8 bits; for example, 0x0F becomes 0xF0, which reads as -16.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Byte.invByte(): Byte = inv()

@Suppress("NOTHING_TO_INLINE")
inline fun Short.invShort(): Short = inv()

@Suppress("NOTHING_TO_INLINE")
inline fun Byte.orByte(other: Byte): Byte = or(other)

@Suppress("NOTHING_TO_INLINE")
inline fun Short.orShort(other: Short): Short = or(other)

@Suppress("NOTHING_TO_INLINE")
inline fun Byte.xorByte(other: Byte): Byte = xor(other)

@Suppress("NOTHING_TO_INLINE")
inline fun Short.xorShort(other: Short): Short = xor(other)
