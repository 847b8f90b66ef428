package `is`

import kotlin.coroutines.Continuation
import kotlinx.coroutines.selects.SelectBuilder
import kotlinx.coroutines.selects.SelectBuilderImpl
import kotlinx.coroutines.selects.SelectClause0
import kotlinx.coroutines.selects.SelectClause1
import kotlinx.coroutines.selects.SelectClause2

@PublishedApi
internal class UnbiasedSelectBuilderImpl<R> 
(
    uCont: Continuation<R>
) : SelectBuilder<R> {
    val instance = SelectBuilderImpl<R>(uCont)
    /**
     * Clause registrations are queued here rather than run at once, so initSelectResult can run
     * them in shuffled order.
     */
    val clauses: ArrayList<() -> Unit> = arrayListOf()
    
    override fun SelectClause0.invoke(block: suspend () -> R) {
        clauses.add { 
            this@invoke.registerSelectClause0(this@UnbiasedSelectBuilderImpl.instance, block)
        }
    }
    
    override fun <P, Q> SelectClause2<P, Q>.invoke(param: P, block: suspend (Q) -> R) {
        clauses.add { this@invoke.registerSelectClause2(this@UnbiasedSelectBuilderImpl.instance, param, block) }
    }


    override fun onTimeout(timeMillis: Long, block: suspend () -> R) {
        clauses.add { instance.onTimeout(timeMillis, block) }
    }


    override fun <Q> SelectClause1<Q>.invoke(block: suspend (Q) -> R) {
        clauses.add { this@invoke.registerSelectClause1(this@UnbiasedSelectBuilderImpl.instance, block) }
    }

    @PublishedApi
    internal fun handleBuilderException(e:Throwable) {
        instance.handleBuilderException(e)
    }
    
    // Registers the clauses in shuffled order unless already selected, then returns the result
    @PublishedApi
    internal fun initSelectResult(): Any? {
        if (!instance.isSelected) {
            try {
                clauses.shuffle()
                for (clause in clauses) clause.invoke()
            } catch (e:Throwable) {
                // A failure in any registration goes to instance, and the queued registrations
                // after it are not run.
                instance.handleBuilderException(e)
            }
        }
        return instance.getResult()
    }
}
