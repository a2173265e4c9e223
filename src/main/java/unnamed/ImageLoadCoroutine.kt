/*
 * Runs one of three suspendable tasks chosen by type, with label recording where to resume. Type 0
 * collects one flow from an array into an ImageCollector, then decrements a shared counter whether
 * it succeeds or fails. Type 1 turns a year and month into a month offset and loads that page.
 * Type 2 fetches images of one style and, for grids, merges them with the per-game grid list.
 * create copies the captured fields into a fresh instance, and invoke runs that copy from the
 * start.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The fields mean different things per type: for type 0 they are the flow array, its index, the
 * pending counter and the collector; for type 1 the loader, a year, the value source and the month
 * spec; for type 2 the fetched grids, game id, style and client.
 */
internal class ImageLoadCoroutine(
    private var subject: Any?,
    private val number: Int,
    private val first: Any,
    private val second: Any,
    completion: Continuation<Any?>?,
    private val type: Int,
) : SuspendLambda(2, completion), BinaryInvokable {

    /**
     * Always builds a type 2 task with no subject yet; gameId becomes number, style first and
     * client second.
     */
    constructor(
        style: ArtworkStyle,
        client: SteamGridDbClient,
        gameId: Int,
        completion: Continuation<Any?>?,
    ) : this(null, gameId, style, client, completion, 2)

    /**
     * Resume state: 0 before the first run; each branch sets the next value just before a call
     * that may suspend, so a resumed invokeSuspend continues from that point.
     */
    private var label: Int = 0

    override fun create(o: Any?, completion: Continuation<*>): Continuation<Unit> = when (type) {
        0 -> ImageLoadCoroutine(subject, number, first, second, completion as Continuation<Any?>?, 0)
        1 -> ImageLoadCoroutine(subject, number, first, second, completion as Continuation<Any?>?, 1)
        else -> ImageLoadCoroutine(first as ArtworkStyle, second as SteamGridDbClient, number, completion as Continuation<Any?>?)
    }

    override fun invoke(o: Any?, completion: Any?): Any? =
        (create(o, completion as Continuation<*>) as ImageLoadCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(o: Any?): Any? = when (type) {
        0 -> {
            val pending = first as AtomicInteger
            val collector = second as Completion
            when (label) {
                0, 1 -> {
                    if (label == 0) Results.throwOnFailure(o)
                    try {
                        if (label == 0) {
                            val sources = subject as Array<Flow2<Any?>>
                            label = 1
                            if (sources[number].collect(ImageCollector(collector, number), this) ===
                                CoroutineSingletons.COROUTINE_SUSPENDED
                            ) return CoroutineSingletons.COROUTINE_SUSPENDED
                        } else {
                            Results.throwOnFailure(o)
                        }
                    } catch (e: Throwable) {
                        // The counter is decremented on both the failing and the normal path, so
                        // whichever run brings it to zero completes the collector, even if its own
                        // flow failed.
                        if (pending.decrementAndGet() == 0) collector.complete(null)
                        throw e
                    }
                    if (pending.decrementAndGet() == 0) collector.complete(null)
                    Unit
                }
                else -> {
                    CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
        }
        1 -> when (label) {
            0 -> {
                Results.throwOnFailure(o)
                val loader = subject as PageLoader
                // Months counted from the first month of startYear, e.g. number 5, startYear 3,
                // month 3 gives 2 * 12 + 3 - 1 = 26.
                val offsetMonths = (number - (first as ValueSource2).startYear) * 12 +
                    (second as MonthSpec).month - 1
                label = 1
                if (PageLoader.loadPage(loader, offsetMonths, this) ===
                    CoroutineSingletons.COROUTINE_SUSPENDED
                ) return CoroutineSingletons.COROUTINE_SUSPENDED
                Unit
            }
            1 -> {
                Results.throwOnFailure(o)
                Unit
            }
            else -> {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
        else -> {
            val client = second as SteamGridDbClient
            // Labels 0 to 5 are the only resume points; 3, 4 and 5 all land in the last branch,
            // which returns the fetched list unchanged.
            if (label !in 0..5) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            if (label == 0) Results.throwOnFailure(o)
            try {
                when (label) {
                    0, 1 -> {
                        val result = if (label == 0) {
                            val style = (first as ArtworkStyle).ordinal
                            val prefix = when (style) {
                                0 -> "/grids/game/$number"
                                1 -> "/heroes/game/$number"
                                2 -> "/logos/game/$number"
                                3 -> "/icons/game/$number"
                                else -> throw UnmatchedBranchException(0)
                            }
                            // Only grids are merged with the per-game list; the other styles finish with this result.
                            label = when (style) {
                                0 -> 1
                                1 -> 3
                                2 -> 4
                                else -> 5
                            }
                            val fetched = client.fetchGrids(prefix, null, this)
                            if (fetched === CoroutineSingletons.COROUTINE_SUSPENDED) {
                                return CoroutineSingletons.COROUTINE_SUSPENDED
                            }
                            // Without suspension a non-grid result is returned here; after
                            // suspension it arrives through labels 3 to 5.
                            if (style != 0) return fetched as List<SteamImage>
                            fetched
                        } else {
                            Results.throwOnFailure(o)
                            o
                        }
                        // Kept in subject so state 2 can still merge it after the per-game fetch
                        // suspends.
                        subject = result
                        label = 2
                        client.fetchGridsForGame(number, this).let {
                            if (it === CoroutineSingletons.COROUTINE_SUSPENDED) {
                                return CoroutineSingletons.COROUTINE_SUSPENDED
                            }
                            @Suppress("UNCHECKED_CAST")
                            CollectionUtils.merge(it as Iterable<SteamImage>, result as Collection<SteamImage>)
                                .distinctBy { it.imageId }
                        }
                    }
                    2 -> {
                        Results.throwOnFailure(o)
                        CollectionUtils.merge(o as Iterable<SteamImage>, subject as Collection<SteamImage>)
                            .distinctBy { it.imageId }
                    }
                    else -> {
                        Results.throwOnFailure(o)
                        (o as List<SteamImage>)
                    }
                }
            } catch (ignored: Exception) {
                // Any Exception from either fetch or the casts gives NullWrite.empty instead of
                // failing; other Throwables still propagate.
                NullWrite.empty
            }
        }
    }
}
