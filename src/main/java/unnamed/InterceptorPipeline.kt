/*
 * Runs a subject through interceptors that are registered on ordered phases. execute flattens them
 * into one list and caches it in interceptors. The fields cacheValid and cachedPhase record
 * whether that list may still be appended in place or is one phase's own list. intercept either
 * appends to the cache directly or drops it, so that the next execute rebuilds it.
 */
package unnamed

import kotlin.coroutines.coroutineContext

/**
 * Ordered phases, each holding interceptors; the flattened interceptor list is cached
 * until a change requires it to be rebuilt.
 */
public abstract class InterceptorPipeline(
    vararg phases: ControllerContext
) {

    /**
     * Each successful intercept call increments this once and nothing decreases it, so it counts
     * the interceptors added.
     */
    public var version = 0
    /**
     * execute sets this to true when it hands out the list. While it is true, intercept stops
     * appending in place and drops the cache instead.
     */
    public var cacheValid = false
    public var cachedPhase: ControllerContext? = null
    public val phases: ArrayList<Any?>

    init {
        PipelineSupport.ensureInitialized()
        this.phases = arrayListOf<Any?>(*phases)
    }

    /**
     * Null means the flattened list has to be rebuilt. The list may be a phase's own list rather
     * than a copy.
     */
    @Volatile
    private var interceptors: Any? = null

    public suspend fun execute(context: Any, subject: Any): Any? {
        val callContext = coroutineContext
        if (interceptors == null) {
            val count = version
            if (count == 0) {
                interceptors = emptyList<Any?>()
                cacheValid = false
                cachedPhase = null
            } else {
                var cached = false
                if (count == 1) {
                    // a single interceptor: reuse its phase list directly
                    val last = phases.lastIndex
                    for (i in 0..last) {
                        val registration = phases[i] as? PhaseRegistration
                        if (registration == null || registration.interceptors.isEmpty()) {
                            continue
                        }
                        val list = registration.interceptors
                        // Marking the registration as shared makes intercept copy that phase's
                        // list before changing it.
                        registration.shared = true
                        interceptors = list
                        cacheValid = false
                        cachedPhase = registration.phase
                        cached = true
                        break
                    }
                }
                // Example: phases holding 2 and 3 interceptors give a list of 5 in phase order.
                // Bare phase entries with no registration add nothing.
                if (!cached) {
                    val list = ArrayList<Any?>()
                    val last = phases.lastIndex
                    for (i in 0..last) {
                        val registration = phases[i] as? PhaseRegistration
                        if (registration != null) {
                            val phaseInterceptors = registration.interceptors
                            list.ensureCapacity(list.size + phaseInterceptors.size)
                            for (j in 0 until phaseInterceptors.size) {
                                list.add(phaseInterceptors[j])
                            }
                        }
                    }
                    interceptors = list
                    cacheValid = false
                    cachedPhase = null
                }
            }
        }
        // From this point the list counts as handed out, so later intercept calls rebuild the
        // cache instead of appending to it.
        cacheValid = true
        val list = interceptors as List<*>
        val debug = isDebugEnabled
        // the tracing execution is used when enabled globally or for this pipeline
        val execution = if (!PipelineFlags.tracingEnabled && !debug) {
            DirectExecution(subject, context, list)
        } else {
            TracingExecution(context, list, subject, callContext)
        }
        return execution.start(subject)
    }

    /**
     * On the first lookup, this replaces the bare phase entry with a new registration at the same
     * index. It returns null when the phase is absent.
     */
    public fun findRegistration(phase: ControllerContext): PhaseRegistration? {
        for ((i, uapc) in phases.withIndex()) {
            if (uapc === phase) {
                val registration = PhaseRegistration(phase, PhaseDefaults.initial)
                phases[i] = registration
                return registration
            }

            if (uapc is PhaseRegistration) {
                if (uapc.phase === phase) {
                    return uapc
                }
            }
        }

        return null
    }

    public fun indexOfPhase(phase: ControllerContext): Int {
        for ((i, uapc) in phases.withIndex()) {
            if (uapc === phase) {
                return i
            }

            if (uapc is PhaseRegistration) {
                if (uapc.phase === phase) {
                    return i
                }
            }
        }

        return -1
    }

    public fun containsPhase(phase: ControllerContext): Boolean {

        for (uapc in phases) {
            if (uapc === phase) return true
            if (uapc is PhaseRegistration) {
                if (uapc.phase === phase) return true
            }
        }

        return false
    }

    @Suppress("UNCHECKED_CAST")
    public fun intercept(phase: ControllerContext, block: ComposableFunction3) {
        val registration = findRegistration(phase)
            ?: throw PhaseException("Phase $phase was not registered for this pipeline", 2)
        val list = interceptors as List<*>?
        if (phases.isNotEmpty() && list != null && !cacheValid && list is MutableList<*>) {
            // When the cached list is this phase's own list, a single add updates both the cache
            // and the phase.
            if (cachedPhase == phase) {
                (list as MutableList<Any?>).add(block)
                version++
                return
            }

            // Adding to the last phase also means adding to the end of the flattened list, which
            // keeps phase order, so the block goes into both lists.
            if (phase === phases.last() || indexOfPhase(phase) == phases.lastIndex) {
                val lastRegistration = findRegistration(phase)!!
                if (lastRegistration.shared) {
                    lastRegistration.interceptors = lastRegistration.interceptors.toMutableList()
                    lastRegistration.shared = false
                }

                lastRegistration.interceptors.add(block)
                (list as MutableList<Any?>).add(block)

                version++
                return
            }
        }

        // General path: copy a shared phase list before adding to it, then drop the cache so that
        // the next execute rebuilds it.
        if (registration.shared) {
            registration.interceptors = registration.interceptors.toMutableList()
            registration.shared = false
        }

        registration.interceptors.add(block)
        version++

        interceptors = null
        cacheValid = false
        cachedPhase = null
    }

    public abstract val isDebugEnabled: Boolean
}
