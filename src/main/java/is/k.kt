package `is`

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Runs a new select each round and stops once the selected clause yields false
@ExperimentalCoroutinesApi
suspend inline fun a(crossinline builder: a_2<Boolean>.() -> Unit) {
    while(true) {
        // Each round gets a fresh b_2, and an exception from builder is passed to scope.J0 rather
        // than thrown.
        val result = suspendCoroutineUninterceptedOrReturn<Boolean> { c ->
            val scope = b_2<Boolean>(c)
            try {
                builder(scope)
            } catch(t:Throwable) {
                scope.J0(t)
            }
            scope.I0()
        }
        if(!result) break
    }
}
