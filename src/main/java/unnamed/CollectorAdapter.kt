/*
 * Wraps an upstream flow so that each collect call routes items through one of three collector
 * wrappers chosen by kind. Kind 0 and kind 1 give their wrapper a fresh IntHolder counter starting
 * at zero for every collection, and the else branch covers every other kind value.
 */
package unnamed

internal  class CollectorAdapter(val upstream: Flow2, val kind: Int): Flow2{
    override suspend fun collect(collector: FlowCollector) {
        when(kind){
            0 -> {
                // The counter is created inside collect, so repeated collections of this flow
                // never share a count.
                val counter = IntHolder(0)
                upstream.collect(
                    MappingCollector(
                        counter,
                        collector,
                        1
                    )
                )
            }
            1 -> {
                // A new token object per collect call lets the catch below recognise only aborts
                // raised by this call's own TokenCollector.
                val token = Any()
                val counter = IntHolder(0)
                try {
                    upstream.collect(
                        TokenCollector(
                            counter,
                            collector,
                            token,
                            4
                        )
                    )
                } catch (e: FlowAbortException) {
                    // Identity comparison: an abort carrying this token ends collection normally,
                    // while aborts from any other collector, including nested ones, propagate.
                    if (e.value !== token) throw e
                }
            }
            else -> {
                upstream.collect(
                    GuardedCollector(
                        collector,
                        1
                    )
                )
            }
        }
    }
}
