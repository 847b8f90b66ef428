package `is`

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.selects.SelectBuilder
import kotlinx.coroutines.selects.SelectBuilderImpl
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Runs a new select each round and stops once the selected clause yields false
@ExperimentalCoroutinesApi
suspend inline fun whileSelect(crossinline builder: SelectBuilder<Boolean>.() -> Unit) {
    while(true) {
        // Each round gets a fresh SelectBuilderImpl, and an exception from builder is passed to
        // scope.handleBuilderException rather than thrown.
        val result = suspendCoroutineUninterceptedOrReturn<Boolean> { c ->
            val scope = SelectBuilderImpl<Boolean>(c)
            try {
                builder(scope)
            } catch(t:Throwable) {
                scope.handleBuilderException(t)
            }
            scope.getResult()
        }
        if(!result) break
    }
}
