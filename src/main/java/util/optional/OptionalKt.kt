/*
 * Kotlin extension functions that turn a java.util.Optional into a collection, a sequence or a
 * plain value. Each checks isPresent and either uses get() or falls back to an empty result, a
 * default or null. Callers must opt in to ExperimentalStdlibApi.
 */
package util.optional

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import java.util.Optional

@ExperimentalStdlibApi
@SinceKotlin("1.7")
public fun <T, C: MutableCollection<in T>> Optional<T>.toCollection(destination: C): C {
    if (isPresent) {
        val t = get()
        destination.add(t)
    }
    return destination
}

@ExperimentalStdlibApi
@SinceKotlin("1.7")
public fun <T> Optional<out T>.asSequence(): Sequence<T> {
    // Yields a one-element sequence when present, otherwise an empty one.
    return if (isPresent) sequenceOf(get()) else emptySequence()
}

@ExperimentalStdlibApi
@SinceKotlin("1.7")
public fun <R, T: R> Optional<T>.getOrDefault(defaultValue: R): R {
    return if (isPresent) get() else defaultValue
}

@ExperimentalStdlibApi
@SinceKotlin("1.7")
public inline fun <R, T: R> Optional<T>.getOrElse(defaultValue: () -> R): R {
    return if (isPresent) get() else defaultValue()
}

@ExperimentalStdlibApi
@SinceKotlin("1.7")
public fun <T> Optional<T>.getOrNull(): T? {
    // orElse(null) gives null when the Optional is empty.
    return orElse(null)
}

@ExperimentalStdlibApi
@SinceKotlin("1.7")
public fun <T> Optional<out T>.toList(): List<T> {
    return if (isPresent) listOf(get()) else emptyList()
}

@ExperimentalStdlibApi
@SinceKotlin("1.7")
public fun <T> Optional<out T>.toSet(): Set<T> {
    return if (isPresent) setOf(get()) else emptySet()
}
