/*
 * Bundles many unrelated one-argument actions into one function type. mode picks the branch in
 * invoke, and captured holds the single object that branch works on. Each branch casts p1 and
 * captured to the types it needs, so a mismatched pair throws ClassCastException. Mode 17 builds
 * further instances of itself to walk linked nodes.
 */
package unnamed

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.CancellationSignal

import java.io.File
import java.util.Objects

/**
 * mode is fixed at construction. Values from 0 to 28 have their own branch, and any other value
 * falls to the last one.
 */
class DispatchFunction(
    val captured: Any?,
    val mode: Int
) : LambdaBase(1), Action1 {

    /**
     * The argument is cast to Array<*> here, so a non-array fails at construction. It is then read
     * by index in mode 14.
     */
    constructor(values: Any?) : this(values as Array<*>, 14)

    override fun invoke(p1: Any?): Any? {
        // Returned by the last two modes in place of p1.toString() when p1 is the very instance
        // held in captured.
        val s = "(this)"
        when (mode) {
            0 -> {
                val tc1 = p1 as ObjectTree
                val td = captured as TreeVisitor
                // A tree whose orderIndex is Integer.MAX_VALUE is skipped, and nothing is added to
                // td.
                if (tc1.orderIndex() != Integer.MAX_VALUE) {
                    // When lines() is locked, recalculate() runs before lineValues is read.
                    if (tc1.lines().isLocked) {
                        tc1.recalculate()
                    }

                    for (entry in tc1.lines().lineValues.entries) {
                        TreeVisitor.addValue(td, entry.key as LineKey, (entry.value as Number).toInt(), tc1.headNode())
                    }

                    // Walks forward from the node after the head up to td.owner's head node,
                    // re-adding every value td holds for each node. next!! throws if the chain
                    // ends before that head is reached.
                    var node = tc1.headNode().next!!
                    while (node != td.owner.headNode()) {
                        for (key in td.valuesOf(node).keys) {
                            TreeVisitor.addValue(td, key, td.valueOf(node, key), node)
                        }

                        node = node.next!!
                    }
                }

                return Unit
            }

            1 -> {
                return (p1 as Mapper).transform((captured as Holder).value)
            }

            2 -> {
                val vs = p1 as WeightedValueHolder
                val view = (captured as OwnerView).view
                // Nothing is written while the listener's counter is zero or less.
                if (view.getInsetsListener().counter.value() > 0) {
                    vs.populated = true
                    val xs = vs.node
                    val zc = xs.coordinates()
                    // position and size are refreshed only when isSpecified returns true for this
                    // packed constant. Otherwise the earlier values stay.
                    if (PackedUtils.isSpecified(vs.position, 9223372034707292159L)) {
                        vs.position = OffsetRounding.roundToPacked(zc.positionOf(0L))
                        vs.size = zc.size()
                    }

                    xs.root().tracker.touch()
                    val l = zc.size()
                    val insets = view.getInsetsListener().insets
                    // The high 32 bits of the packed size become i1 and the low 32 bits become i2.
                    // For example, (100 shl 32) or 50 gives i1 = 100 and i2 = 50.
                    val i1 = (l shr 32).toInt()
                    val i2 = (l and 4294967295L).toInt()

                    // For each type, the start inset is applied first. The extra start and end
                    // insets follow only while isVisible is true, and the end inset comes last.
                    for (type in InsetsKeys.all) {
                        val value = insets.get(type)!! as InsetsValue
                        InsetsKeys.applyInset(vs, (type as InsetsKey).startKey, value.startInset, i1, i2)
                        if (value.isVisible.value as Boolean) {
                            InsetsKeys.applyInset(vs, value.extraStartKey, value.extraStartInset, i1, i2)
                            InsetsKeys.applyInset(vs, value.extraEndKey, value.extraEndInset, i1, i2)
                        }

                        InsetsKeys.applyInset(vs, (type as InsetsKey).endKey, value.endInset, i1, i2)
                    }

                    val stateList = view.getInsetsListener().rectStates
                    // rectStates and edges are read with the same index, so edges must hold at
                    // least as many entries as rectStates.
                    if (stateList.isNotEmpty()) {
                        val edges = view.getInsetsListener().edges
                        val content = stateList.content
                        val count = stateList.size

                        var index = 0
                        while (index < count) {
                            val mutableState = content[index] as MutableState
                            val insetsEdge = edges.get(index) as InsetsEdge
                            val rect = mutableState.value as Rect
                            vs.put(insetsEdge.left(), rect.left)
                            vs.put(insetsEdge.top(), rect.top)
                            vs.put(insetsEdge.right(), rect.right)
                            vs.put(insetsEdge.bottom(), rect.bottom)
                            index++
                        }
                    }
                }

                return Unit
            }

            3 -> {
                return (captured as IndexMap).lookup((p1 as GlyphEntry).key)
            }

            4 -> {
                return DrawContextHelper.resolve(p1 as GlyphEntry, captured as Resources)
            }

            5 -> {
                val n = p1 as DensityScope
                (captured as NodeSink).accept(n)
                return Unit
            }

            // Returns a Boolean that is true when p1 == captured.
            6 -> {
                return p1 == captured
            }

            7 -> {
                return (captured as OwnerHolder).latest
            }

            8 -> {
                val eo = p1 as Rect2
                val e = captured as LayerHost
                // The pointer block is launched only while the host is attached. Otherwise the
                // call does nothing.
                if (e.isAttached) {
                    CenterAlignment.launch(e.coroutineScope(), null, null, PointerBlock(e, eo, null, 9), 3)
                }

                return Unit
            }

            9 -> {
                // Lightness and alpha are clamped to 0..1 and both chroma values to -0.5..0.5
                // before packing in Srgb and converting to captured. For example, lightness 1.2
                // becomes 1.0 and chromaA -0.7 becomes -0.5.
                var b1 = (p1 as ColorInput).lightness
                if (b1 < 0.0f) {
                    b1 = 0.0f
                }

                if (b1 > 1.0f) {
                    b1 = 1.0f
                }

                var c1 = (p1 as ColorInput).chromaA
                if (c1 < -0.5f) {
                    c1 = -0.5f
                }

                if (c1 > 0.5f) {
                    c1 = 0.5f
                }

                var d = (p1 as ColorInput).chromaB
                if (d < -0.5f) {
                    d = -0.5f
                }

                if (d > 0.5f) {
                    d = 0.5f
                }

                var a1 = (p1 as ColorInput).alpha
                if (a1 < 0.0f) {
                    a1 = 0.0f
                }

                if (a1 > 1.0f) {
                    a1 = 1.0f
                }

                return ColorOps(
                    ColorOps.convert(
                        ObjectUtils.packFloats(b1, c1, d, a1, ColorSpaces.Srgb),
                        captured as ColorSpace
                    )
                )
            }

            10 -> {
                // Only a non-null Throwable cancels the signal. A null p1 just returns Unit.
                if (p1 as Throwable? != null) {
                    (captured as CancellationSignal).cancel()
                }

                return Unit
            }

            11 -> {
                return ClosedHandle(captured as LayerQueue?, 6)
            }

            12 -> {
                // true when p1 differs from the state's current value.
                return p1 != (captured as LazyState).valueState.value
            }

            // The state value is read as a Number and passed on as a Float, so an Int 3 arrives as
            // 3.0f.
            13 -> {
                (p1 as Progress).update(((captured as MutableState2).value as Number).toFloat())
                return Unit
            }

            14 -> {
                // The element must be a non-null Byte. A null element goes to
                // NullCastErrors.raise, a non-Byte throws ClassCastException, and an index outside
                // the array throws ArrayIndexOutOfBoundsException.
                val index = (p1 as Number).toInt()
                val element = (captured as Array<*>)[index]
                var b: Byte? = null
                if (element != null) {
                    b = element as Byte
                } else {
                    NullCastErrors.raise("null cannot be cast to non-null type kotlin.Byte")
                }
                return b
            }

            15 -> {
                // A non-null failure is queued as a SessionFailure first. The session is then
                // closed only if j reports it is initialized, so an uninitialized session is left
                // alone.
                val e = p1 as Throwable?
                val vr = captured as Recorder
                val j = vr.session
                if (e != null) {
                    vr.failures.offer(SessionFailure(e))
                }

                if (j.isInitialized()) {
                    (j.value as RecorderSession).close()
                }

                return Unit
            }

            16 -> {
                (captured as ConnectionPool).closed = true
                return Unit
            }

            17 -> {
                val la = p1 as TraversalNode
                // A detached node returns SkipSubtreeAndContinueTraversal, so the walk passes over
                // its subtree.
                if (!la.node.isAttached) {
                    return TraversalResult.SkipSubtreeAndContinueTraversal
                }

                // The linked node is first checked by a fresh mode-17 instance over the same
                // predicate. Its subtree is walked only when that check returns ContinueTraversal.
                // Both link fields are cleared afterwards whether or not a link was present.
                val linked = la.linked
                if (linked != null) {
                    val sc1 = DispatchFunction(captured as TraversalPredicate, 17)
                    if (sc1.invoke(linked) === TraversalResult.ContinueTraversal) {
                        TreeWalker.traverse(linked, sc1)
                    }
                }

                la.linked = null
                la.linkedOwner = null
                return TraversalResult.ContinueTraversal
            }

            18 -> {
                // compareAndSet on the shared Flags.started lets only the first call that finds it
                // false complete the callback.
                if (Flags.started.compareAndSet(false, true)) {
                    (captured as Callback).complete(Unit)
                }

                return Unit
            }

            19 -> {
                val kc = p1 as CanvasDrawScope
                val kh = captured as DrawNode
                val l = kh.clipPath
                // Clipping happens only when isClipping and clipReady are true and a path exists.
                // Otherwise the content is drawn unclipped.
                if (kh.isClipping && kh.clipReady && l != null) {
                    val context = kc.drawContext()
                    val previousSize = context.currentSize()
                    // The canvas is saved before clipping. The finally block passes context and
                    // previousSize to resetAndSeek even if drawContent throws.
                    context.canvas().save()

                    try {
                        (context.transform as ClipTransform).clipPath(l, 1)
                        kh.drawContent(kc)
                    } finally {
                        SharedHelpers.resetAndSeek(context, previousSize)
                    }

                    return Unit
                }

                kh.drawContent(kc)
                return Unit
            }

            20 -> {
                val kc = p1 as CanvasDrawScope
                val nh = captured as DrawBlock
                val ct = kc.drawContext().canvas()
                val block = nh.drawBlock
                // A null drawBlock draws nothing. layer is cast to DrawNode, which throws for any
                // other layer type.
                if (block != null) {
                    block.invoke(ct, kc.drawContext().layer as DrawNode)
                }

                return Unit
            }

            21 -> {
                // captured is nullable by type, but hi!! throws if it is null. onRender runs after
                // render only when it is set.
                val u = p1 as CallbackRenderer
                val hi = captured as RenderHost?
                hi!!.render(u)
                val i1 = hi.onRender
                if (i1 != null) {
                    i1.invoke(u)
                }

                return Unit
            }

            22 -> {
                val fl = p1 as ConnectionHolder
                // The holder's connection is closed and cleared before p1 is looked up in
                // sessions.
                val connection = fl.connection
                if (connection != null) {
                    connection.closeConnection()
                    fl.connection = null
                }

                val b2 = captured as Step
                val d = b2.sessions
                val c1 = d.content
                val i1 = d.size
                var index = 0
                var found = false

                // Finds the first index whose entry == p1, and only that entry is removed.
                while (index < i1) {
                    if (c1[index] == p1) {
                        found = true
                        break
                    }

                    ++index
                }

                if (found) {
                    d.removeAt(index)
                }

                // onEmpty runs on every call that leaves sessions empty, including when p1 was
                // never in it.
                if (d.size == 0) {
                    b2.onEmpty.invoke()
                }

                return Unit
            }

            23 -> {
                (captured as CompleterState).cancel(false)
                return Unit
            }

            24 -> {
                // p1's value must be a Float, and captured must be a Float as well.
                return FloatOps.combine((p1 as TopPosePair).value as Float, captured as Float)
            }

            25 -> {
                val context = captured as Context
                val manager = MeasurementManager.get(context)
                // requireNonNull throws NullPointerException if MeasurementManager.get returns
                // null.
                return MeasurementWrapper(Objects.requireNonNull(manager))
            }

            26 -> {
                val file = p1 as File
                return FileTask((captured as BackgroundScope).context, file)
            }

            // Adds p1 to the list and always returns true.
            27 -> {
                (captured as KeyedList).add(p1 as Event?)
                return true
            }

            28 -> {
                return if (p1 !== captured as StateList) p1.toString() else s
            }

            else -> {
                // Negative modes and modes above 28 all land here and cast captured to ValueSet.
                return if (p1 !== captured as ValueSet) p1.toString() else s
            }
        }
    }
}
