package `is`

import kotlin.coroutines.Continuation

@PublishedApi
internal class j_2<R> 
(
    uCont: Continuation<R>
) : a_2<R> {
    val a = b_2<R>(uCont)
    /**
     * Clause registrations are queued here rather than run at once, so e can run them in shuffled
     * order.
     */
    val b: ArrayList<() -> Unit> = arrayListOf()
    
    override fun c_2.G(block: suspend () -> R) {
        b.add { 
            this@G.e(this@j_2.a, block)
        }
    }
    
    override fun <P, Q> e_2<P, Q>.U(param: P, block: suspend (Q) -> R) {
        b.add { this@U.D(this@j_2.a, param, block) }
    }


    override fun c(timeMillis: Long, block: suspend () -> R) {
        b.add { a.c(timeMillis, block) }
    }


    override fun <Q> d_2<Q>.y(block: suspend (Q) -> R) {
        b.add { this@y.m(this@j_2.a, block) }
    }

    @PublishedApi
    internal fun d(e:Throwable) {
        a.J0(e)
    }
    
    // Registers the clauses in shuffled order unless already selected, then returns the result
    @PublishedApi
    internal fun e(): Any? {
        if (!a.k()) {
            try {
                b.shuffle()
                for (c in b) c.invoke()
            } catch (e:Throwable) {
                // A failure in any registration goes to a, and the queued registrations after it
                // are not run.
                a.J0(e)
            }
        }
        return a.I0()
    }
}
