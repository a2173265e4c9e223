/*
 * Holds two loosely typed slots, primary and secondary, whose meaning is fixed by kind and set by
 * the chosen constructor. The same object serves one of several unrelated roles: a buffering
 * block-cipher front for a format-preserving engine, a MediaCodec adapter, a scope-based
 * dependency resolver, a per-class serializer cache, a work-database dependency query, a seek bar
 * drawable rounder, a renderer factory, a lazily built overlay view, an edit-batch applier and a
 * string-map store. Each method casts the slots to the types its role expects, so it must only be
 * called on a holder built by the matching constructor; any other holder fails with
 * ClassCastException or NullPointerException. toString also switches on kind.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsetsAnimation;
import android.widget.AbsSeekBar;

import androidx.work.impl.WorkDatabase_Impl;

import com.k2.consolelauncher.MainActivity;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.nio.ByteBuffer;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

import kotlin.reflect.KClass;

public class ValueHolder3 implements ModeCipher, ProviderResolver, ResultSource, ChunkReader, PropertySource, CodecAdapter, ReadyCheck
{
    /**
     * Attribute pair read by initSeekBarDrawables; index 0 is looked up with getDrawable(0) as the
     * indeterminate drawable and index 1 with getDrawable(1) as the progress drawable, so the
     * order must match those calls.
     */
    public static final int[] INDETERMINATE_PROGRESS_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    /**
     * Set once by the constructor; decides how toString formats the slots and, by convention,
     * which methods the slots can serve.
     */
    public final int kind;
    /**
     * Type depends on kind; methods cast it without checking.
     */
    public Object primary;
    /**
     * Type depends on kind; some roles fill it lazily, such as the snapshot map or the first
     * bitmap seen by toRoundedDrawable.
     */
    public Object secondary;
    
    /**
     * Sets only the kind; both slots start null and the boolean is not stored.
     */
    public ValueHolder3(int kind, boolean flag) {
        this.kind = kind;
    }
    
    /**
     * Kind 3: the engine does the actual transform, while a fresh ByteCollector buffers every byte
     * passed to processBytes until doFinal.
     */
    public ValueHolder3(FormatPreservingEngine engine) {
        this.kind = 3;
        this.secondary = new ByteCollector();
        this.primary = engine;
    }
    
    /**
     * Generic two-slot constructor; takes secondary before primary, the reverse of the
     * four-argument form.
     */
    public ValueHolder3(int kind, final Object secondary, final Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }
    
    /**
     * Same as the three-argument form with the slot order swapped; the boolean is not stored.
     */
    public ValueHolder3(final Object primary, final Object secondary, final boolean flag, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }
    
    /**
     * Kind 15: the owner only supplies a class name for toString, and the list collects the
     * "key=value" strings built by addPair.
     */
    public ValueHolder3(final Object owner) {
        this.kind = 15;
        this.secondary = owner;
        this.primary = new ArrayList();
    }
    
    /**
     * Kind 16: kClass.getClass() throws NullPointerException on a null class before anything is
     * stored; the list collects the pairs added by registerFactory.
     */
    public ValueHolder3(final KClass<?> kClass) {
        this.kind = 16;
        kClass.getClass();
        this.primary = kClass;
        this.secondary = new ArrayList();
    }
    
    /**
     * Kind 0: getDependentWorkIds queries this database; the adapter in secondary is built from
     * the same database.
     */
    public ValueHolder3(final WorkDatabase_Impl primary) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = new DependencyAdapter(primary, 0);
    }
    
    /**
     * Kind 4: the action builds a serializer for a class on demand, and the SoftClassValue caches
     * it per class for providerFor.
     */
    public ValueHolder3(final Action1 primary) {
        this.kind = 4;
        this.primary = primary;
        this.secondary = new SoftClassValue();
    }
    
    /**
     * Kind 1: secondary stays null until toRoundedDrawable records the first bitmap it converts.
     */
    public ValueHolder3(final AbsSeekBar primary) {
        this.kind = 1;
        this.primary = primary;
    }
    
    /**
     * Kind 5: resolveInstance reads the container's registry; the list in secondary is only looked
     * at when resolveInstance runs without scope search.
     */
    public ValueHolder3(final DependencyContainer container) {
        this.kind = 5;
        this.primary = container;
        this.secondary = new ArrayList();
    }
    
    /**
     * Kind 19: the container view is not built here; SynchronizedLazy runs the DeferredAction,
     * which gets this holder, on the first getValue, so attachToRoot, getContainer and
     * detachFromParent all share one instance.
     */
    public ValueHolder3(final MainActivity primary) {
        this.kind = 19;
        this.primary = primary;
        final DeferredAction deferredAction = new DeferredAction(this, 19);
        this.secondary = new SynchronizedLazy(deferredAction);
    }
    
    public ValueHolder3(final MediaCodec primary, final CompositeHelper secondary) {
        this.kind = 20;
        this.primary = primary;
        this.secondary = secondary;
        // On API 35 and above with a helper present, the codec is offered to the loudness
        // controller; it joins the helper's codec set only if there is no controller or the
        // controller accepted it, and checkState fails if the set already held it. release undoes
        // this on the same API levels.
        if (Build.VERSION.SDK_INT >= 35 && secondary != null) {
            final LoudnessCodecController loudnessCodecController = (LoudnessCodecController)secondary.loudnessController;
            if (loudnessCodecController == null || loudnessCodecController.addMediaCodec(primary)) {
                Checks.checkState(((HashSet)secondary.codecs).add(primary));
            }
        }
    }
    
    /**
     * Kind 7: buildRenderers uses the context for every renderer and hands this ContextHelper to
     * the video and audio renderers.
     */
    public ValueHolder3(final Context primary) {
        this.kind = 7;
        this.primary = primary;
        this.secondary = new ContextHelper(primary, (short)0);
    }
    
    /**
     * Kind 22: converts both window inset bounds once so toString can print them as lower and
     * upper.
     */
    public ValueHolder3(final WindowInsetsAnimation.Bounds bounds) {
        this.kind = 22;
        this.primary = InsetsValue.of(bounds.getLowerBound());
        this.secondary = InsetsValue.of(bounds.getUpperBound());
    }
    
    /**
     * Every kind except 11 starts with an empty baseline map that verifyAndStore compares against;
     * kind 11 leaves secondary null so snapshot builds its cached copy on first use.
     */
    public ValueHolder3(final int kind) {
        this.kind = kind;
        final int current = this.kind;
        if (current != 11) {
            this.primary = new HashMap();
            this.secondary = ImmutableStringMap.EMPTY;
            return;
        }
        this.primary = new HashMap();
    }
    
    /**
     * Returns a new map that holds only the entries whose keys appear in list; the input map is
     * not changed. Duplicate keys in list collapse in the set, and an empty list yields an empty
     * map. Example: entries {a=1, b=2} and list [a, c] keep only a=1, because c has no entry.
     * map.getClass() throws on a null map before any copying.
     */
    public static ImmutableStringMap retainKeys(ImmutableStringMap map, final List list) {
        map.getClass();
        final Map entries = map.entries;
        final HashMap hashMap = new HashMap(entries);
        final HashSet set = new HashSet(list);
        final Iterator<String> iterator = entries.keySet().iterator();
        while (iterator.hasNext()) {
            final String s = (String)iterator.next();
            if (!set.contains(s)) {
                hashMap.remove(s);
            }
        }
        map = new ImmutableStringMap(hashMap);
        return map;
    }
    
    /**
     * Checks new data against the stored map before replacing it. Each entry of a copy of
     * holder.primary names a key list. Any entry with a non-null key calls HttpConfig.fail and
     * returns without storing. Otherwise both maps are cut down to that key list with retainKeys
     * and must be equal, or a NullPointerException is thrown. Only when every entry passes does
     * data become holder.secondary.
     */
    public static void verifyAndStore(final ValueHolder3 holder, final ImmutableStringMap data) {
        holder.getClass();
        final Iterator<Map.Entry> iterator = new HashMap((HashMap)holder.primary).entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry entry = iterator.next();
            if (entry.getKey() != null) {
                HttpConfig.fail();
                return;
            }
            final List list = (List)entry.getValue();
            if (!retainKeys(data, list).equals(retainKeys((ImmutableStringMap)holder.secondary, list))) {
                throw null;
            }
        }
        holder.secondary = data;
    }
    
    /**
     * Passes secondary as the sole argument to the factory held in primary.
     */
    @Override
    public ApplyResult apply() {
        return ((ResultFactory)this.primary).create(this.secondary);
    }
    
    /**
     * Forwards the direction flag and parameters straight to the engine; the buffered input is not
     * touched.
     */
    @Override
    public void init(final boolean b, final ByteSource2 parameters) {
        ((FormatPreservingEngine)this.primary).setup(b, parameters);
    }
    
    /**
     * A format-preserving engine exposes no block-cipher parameter spec, so this always throws.
     */
    @Override
    public BlockCipherEngine getParameterSpec() {
        throw new IllegalStateException("not applicable for FPE");
    }
    
    @Override
    public boolean isReady() {
        return true;
    }
    
    @Override
    public String getAlgorithmName() {
        return ((FormatPreservingEngine)this.primary).getName();
    }
    
    /**
     * processBytes only buffers, so no output is ever ready before doFinal and zero is reported
     * for any input length.
     */
    @Override
    public int getUpdateOutputSize(final int n) {
        return 0;
    }
    
    /**
     * Counts the bytes already buffered plus the n about to be added. Example: 10 bytes buffered
     * and n = 6 gives 16.
     */
    @Override
    public int getRemaining(final int n) {
        return ((ByteCollector)this.secondary).size() + n;
    }
    
    @Override
    public int processBytes(final byte[] input, final int inOff, final int length, final byte[] output, final int outOff) {
        // Appends the input to the buffer and reports zero bytes written, since output is produced
        // only at doFinal; anything the collector throws is rethrown unwrapped through
        // sneakyThrow.
        try {
            ((ByteCollector)this.secondary).write(input, inOff, length);
            return 0;
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public int doFinal(final byte[] array, final int n) {
        // The finally block clears the collector, so buffered input is dropped after this call
        // whether or not it throws.
        final ByteCollector collector = (ByteCollector)this.secondary;
        try {
            final FormatPreservingEngine engine = (FormatPreservingEngine)this.primary;
            collector.contents();
            collector.size();
            engine.getClass();
            throw new IllegalStateException("FPE engine not initialized");
        }
        finally {
            collector.clear();
        }
    }
    
    @Override
    public void cancel() {
    }
    
    /**
     * Calls the primary provider before the secondary one and pairs the two services; a failure in
     * the first means the second is never asked.
     */
    @Override
    public Object get() {
        final PrimaryService first = (PrimaryService)((PrimaryProvider)this.primary).get();
        final SecondaryService second = (SecondaryService)((CompositeMarker)this.secondary).get();
        return new ServicePair(first, second);
    }
    
    /**
     * Passes the list to MediaCodec.subscribeToVendorParameters unchanged.
     */
    @Override
    public void addPendingFrames(final ArrayList list) {
        ((MediaCodec)this.primary).subscribeToVendorParameters(list);
    }
    
    /**
     * Builds "s=value" with String.valueOf, so a null object is written as "null", and appends it
     * to the list printed by toString for kind 15. The builder is sized to the exact result.
     * Example: o = 3 and s = "w" store "w=3".
     */
    public void addPair(final Object o, final String s) {
        final int length = s.length();
        final String value = String.valueOf(o);
        final int length2 = value.length();
        final String pair = TextUtil.concat(new StringBuilder(length + 1 + length2), s, "=", value);
        ((ArrayList)this.primary).add(pair);
    }
    
    /**
     * Passes the list to MediaCodec.unsubscribeFromVendorParameters unchanged.
     */
    @Override
    public void queueConfig(final ArrayList list) {
        ((MediaCodec)this.primary).unsubscribeFromVendorParameters(list);
    }
    
    @Override
    public boolean isEnabled() {
        return false;
    }
    
    @Override
    public void flush() {
        ((MediaCodec)this.primary).flush();
    }
    
    @Override
    public void setCallback(final FrameListener listener, final Handler handler) {
        ((MediaCodec)this.primary).setOnFrameRenderedListener(new FrameListenerBridge(this, listener, 1), handler);
    }
    
    @Override
    public void setOutputSurface(final Surface surface) {
        ((MediaCodec)this.primary).setOutputSurface(surface);
    }
    
    @Override
    public void setVideoScalingMode(final int mode) {
        ((MediaCodec)this.primary).setVideoScalingMode(mode);
    }
    
    /**
     * Only detaches the output surface; the codec itself is not stopped.
     */
    @Override
    public void stop() {
        ((MediaCodec)this.primary).detachOutputSurface();
    }
    
    @Override
    public void release() {
        // Releases the codec in every case. On API 30 to 32 it is stopped first; if that stop
        // throws, the loudness-set removal on API 35 and above and the release still run before
        // the same exception is rethrown. Without a throw the same two steps run afterwards, so
        // the removal always comes before release.
        final CompositeHelper helper = (CompositeHelper)this.secondary;
        final MediaCodec mediaCodec = (MediaCodec)this.primary;
        int sdkInt;
        try {
            sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 30 && sdkInt < 33) {
                mediaCodec.stop();
            }
        }
        catch (Throwable e) {
            if (Build.VERSION.SDK_INT >= 35 && helper != null) {
                helper.removeCodec(mediaCodec);
            }
            mediaCodec.release();
            throw e;
        }
        if (sdkInt >= 35 && helper != null) {
            helper.removeCodec(mediaCodec);
        }
        mediaCodec.release();
    }
    
    /**
     * Associated data is not supported in this mode, so every call throws.
     */
    @Override
    public void setAad(final int n, final int n2, final byte[] array) {
        throw new UnsupportedOperationException("AAD is not supported in the current mode.");
    }
    
    /**
     * Returns the cached serializer for the class, building it at most once while the soft
     * reference is alive. value.getClass() fails fast if no holder exists for the key. The check
     * is repeated inside the lock, so two threads racing on a cleared reference build only one
     * serializer. The result is boxed so that a null serializer is still cached. If the garbage
     * collector clears the soft reference, the next call builds it again.
     */
    @Override
    public BinarySerializer providerFor(final KClass c) {
        final Object value = ((SoftClassValue)this.secondary).get(ModuleCollector.keyOf(c));
        value.getClass();
        final SoftReferenceHolder soft = (SoftReferenceHolder)value;
        Object reference;
        if ((reference = soft.reference.get()) == null) {
            synchronized (soft) {
                if ((reference = soft.reference.get()) == null) {
                    reference = new SerializerBox((BinarySerializer)((Action1)this.primary).invoke(c));
                    soft.reference = new SoftReference<>(reference);
                }
            }
        }
        return ((SerializerBox)reference).value;
    }
    
    /**
     * Both arguments are null-checked through getClass() before the pair is appended; duplicates
     * for one class are not filtered.
     */
    public void registerFactory(final KClass kClass, final BinarySerializer binarySerializer) {
        kClass.getClass();
        binarySerializer.getClass();
        ((ArrayList)this.secondary).add(new TopPosePair(kClass, binarySerializer));
    }
    
    @Override
    public boolean accepts(final Candidate candidate) {
        return true;
    }
    
    /**
     * Stores the value under the key held in secondary and returns the same writer so calls can be
     * chained.
     */
    @Override
    public PropertyWriter writeTo(final PropertyValue value) {
        final PropertyWriter writer = (PropertyWriter)this.primary;
        writer.put((String)this.secondary, value);
        return writer;
    }
    
    @Override
    public void readChunk(final ByteInput input, final int length) throws IOException {
        // secondary holds the current write offset into the primary byte array
        final int[] offset = (int[])this.secondary;
        try {
            input.read((byte[])this.primary, offset[0], length);
            offset[0] += length;
        }
        finally {
            input.close();
        }
    }
    
    @Override
    public ByteBuffer getInputBuffer(final int n) {
        return ((MediaCodec)this.primary).getInputBuffer(n);
    }
    
    @Override
    public MediaFormat getOutputFormat() {
        return ((MediaCodec)this.primary).getOutputFormat();
    }
    
    @Override
    public ByteBuffer getOutputBuffer(final int n) {
        return ((MediaCodec)this.primary).getOutputBuffer(n);
    }
    
    /**
     * Tries the sources in a fixed order and returns the first non-null result: injected
     * parameters, the registry under the scope's qualifier, the top of the thread's parameter
     * stack, the registry under the context scope's archetype, then linked scopes. Each step logs
     * a debug line before it looks. A root scope skips the archetype and linked-scope steps. When
     * searchOtherScopes is false, the linked-scope step is replaced by the check on secondary.
     */
    public Object resolveInstance(final ResolutionScope scope, final PendingQueue context, final boolean searchOtherScopes) {
        final PendingQueue original = context;
        final StringValueHolder scopeQualifier = scope.qualifier;
        final CompositeHelper registry = ((DependencyContainer)this.primary).registry;
        final InjectedParams injected = (InjectedParams)context.parameters;
        final StringValueHolder qualifier = (StringValueHolder)context.qualifier;
        final String tag = (String)context.debugTag;
        final KClass clazz = (KClass)context.clazz;
        final KoinLogger logger = (KoinLogger)context.logger;
        final LogLevel2 level = LogLevel2.DEBUG;
        Object found;
        // Injected parameters are consulted only when there are some; an empty set goes straight
        // to the registry.
        if (injected != null && !injected.values.isEmpty()) {
            final String message = "|- ? " + tag + " look in injected parameters";
            logger.getClass();
            logger.log(level, message);
            found = injected.getOrNull(clazz);
        }
        else {
            found = null;
        }
        if (found == null) {
            final boolean isRoot = scope.isRoot;
            Object registered = registry.resolve(qualifier, clazz, scopeQualifier, context);
            if (registered == null) {
                // The stack is per thread and may be absent; only its most recently pushed
                // parameter set is consulted, never the older ones.
                final ThreadLocal stackHolder = scope.parameterStack;
                ObjectDeque stack;
                if (stackHolder != null) {
                    stack = (ObjectDeque)stackHolder.get();
                }
                else {
                    stack = null;
                }
                if (stack != null && !stack.isEmpty()) {
                    final String message = "|- ? " + tag + " look in stack parameters";
                    logger.getClass();
                    logger.log(level, message);
                    final InjectedParams top = (InjectedParams)stack.lastOrNull();
                    if (top != null) {
                        registered = top.getOrNull(clazz);
                    }
                    else {
                        registered = null;
                    }
                }
                else {
                    registered = null;
                }
                if (registered == null) {
                    Object archetyped;
                    // Only a non-root scope whose qualifier is an ArchetypeQualifier takes this
                    // path, and it uses the archetype of the scope held by the context rather than
                    // the scope argument.
                    if (!isRoot && scopeQualifier instanceof ArchetypeQualifier) {
                        final String message = "|- ? " + tag + " look at scope archetype";
                        logger.getClass();
                        logger.log(level, message);
                        registry.getClass();
                        final ArchetypeQualifier archetype = ((ResolutionScope)context.scope).archetype;
                        if (archetype != null) {
                            archetyped = registry.resolve(qualifier, clazz, archetype, context);
                        }
                        else {
                            archetyped = null;
                        }
                    }
                    else {
                        archetyped = null;
                    }
                    if (archetyped == null) {
                        if (searchOtherScopes) {
                            final ArrayList linked = scope.linkedScopes;
                            AbstractCollection candidates = linked;
                            if (!isRoot) {
                                final String message = "|- ? " + tag + " look in other scopes";
                                logger.getClass();
                                logger.log(level, message);
                                // With more than one linked scope, the whole link graph is walked.
                                // The deque is used as a stack, and the LinkedHashSet both records
                                // each scope in first-visit order and skips scopes already seen,
                                // so cycles end. With a single linked scope, only that scope is
                                // searched and its own links are not followed.
                                if (linked.size() > 1) {
                                    // collect every transitively linked scope once
                                    final LinkedHashSet visited = new LinkedHashSet();
                                    final ObjectDeque pending = new ObjectDeque(new RowArray(linked));
                                    while (!pending.isEmpty()) {
                                        final ResolutionScope next = (ResolutionScope)pending.removeLast();
                                        if (!visited.add(next)) {
                                            continue;
                                        }
                                        final Iterator iterator = next.linkedScopes.iterator();
                                        iterator.getClass();
                                        while (iterator.hasNext()) {
                                            final Object item = iterator.next();
                                            item.getClass();
                                            final ResolutionScope linkedScope = (ResolutionScope)item;
                                            if (!visited.contains(linkedScope)) {
                                                pending.addLast(linkedScope);
                                            }
                                        }
                                    }
                                    candidates = visited;
                                }
                                // Each candidate is searched with searchOtherScopes set to false,
                                // so the recursion never walks links again. A non-root candidate
                                // gets a new PendingQueue bound to it, carrying the same logger,
                                // class, qualifier and parameters, while the root scope reuses the
                                // original context.
                                for (final ResolutionScope other : (AbstractCollection<ResolutionScope>)candidates) {
                                    logger.log(level, HashMixer.concat("|- ? ", tag, " look in scope '").append(other.id).append('\'').toString());
                                    final Object result = this.resolveInstance(other,
                                            !other.isRoot ? new PendingQueue((KoinLogger)context.logger, other, (KClass)context.clazz, (StringValueHolder)context.qualifier, (InjectedParams)context.parameters) : original,
                                            false);
                                    if (result != null) {
                                        return result;
                                    }
                                }
                            }
                        }
                        else {
                            // Without scope search, any entry in the secondary list calls
                            // HttpConfig.fail and the lookup returns null.
                            final Iterator iterator = ((ArrayList)this.secondary).iterator();
                            if (iterator.hasNext()) {
                                iterator.next().getClass();
                                HttpConfig.fail();
                                return null;
                            }
                        }
                        return null;
                    }
                    return archetyped;
                }
            }
            return registered;
        }
        return found;
    }
    
    /**
     * Forwards to releaseOutputBuffer with the long as the render timestamp.
     */
    @Override
    public void seekTo(final int i, final long l) {
        ((MediaCodec)this.primary).releaseOutputBuffer(i, l);
    }
    
    @Override
    public void setParameters(final Bundle bundle) {
        ((MediaCodec)this.primary).setParameters(bundle);
    }
    
    @Override
    public void releaseOutputBuffer2(final int n) {
        ((MediaCodec)this.primary).releaseOutputBuffer(n, false);
    }
    
    /**
     * Polls without waiting and repeats while MediaCodec reports INFO_OUTPUT_BUFFERS_CHANGED (-3),
     * so callers never see that code; other negative codes, such as try-again or format-changed,
     * are returned as they are.
     */
    @Override
    public int dequeueOutputBuffer2(final MediaCodec.BufferInfo bufferInfo) {
        int dequeueOutputBuffer;
        do {
            dequeueOutputBuffer = ((MediaCodec)this.primary).dequeueOutputBuffer(bufferInfo, 0L);
        } while (dequeueOutputBuffer == -3);
        return dequeueOutputBuffer;
    }
    
    /**
     * Uses a zero timeout, so it returns a negative code at once when no input buffer is free.
     */
    @Override
    public int dequeueInputBuffer2() {
        return ((MediaCodec)this.primary).dequeueInputBuffer(0L);
    }
    
    /**
     * Parameters are reordered for MediaCodec: n2 is the buffer index, n3 the size, n the
     * presentation time in microseconds and n4 the flags, with the offset fixed at 0.
     */
    @Override
    public void queueInputBuffer2(final long n, final int n2, final int n3, final int n4) {
        ((MediaCodec)this.primary).queueInputBuffer(n2, 0, n3, n, n4);
    }
    
    /**
     * The offset is fixed at 0; the crypto info comes from the holder.
     */
    @Override
    public void queueSecureInputBuffer2(final int n, final CryptoInfoHolder holder, final long n2, final int n3) {
        ((MediaCodec)this.primary).queueSecureInputBuffer(n, 0, holder.cryptoInfo, n2, n3);
    }
    
    /**
     * Walks nodes depth first. An inactive node is skipped together with all its children. A node
     * whose tag has a handler is passed to that handler, and this method does not descend into its
     * children. Any other node's children are visited recursively, with a null child list treated
     * as empty.
     */
    public void dispatchTree(final List list) {
        final HandlerRegistry registry = (HandlerRegistry)this.secondary;
        for (final TreeNode node : (List<TreeNode>)list) {
            if (!node.isActive()) {
                continue;
            }
            final NodeHandler handler = registry.handlerFor((String)node.tag);
            if (handler != null) {
                handler.handle((ScopeType)this.primary, registry, node);
            }
            else {
                final ArrayList children = node.children;
                List list2;
                if (children == null) {
                    list2 = Collections.EMPTY_LIST;
                }
                else {
                    list2 = Collections.unmodifiableList(children);
                }
                this.dispatchTree(list2);
            }
        }
    }
    
    /**
     * Applies the edits in list order to the buffer in secondary, then builds a new state from the
     * buffer's text, selection and composition. That state is stored in primary, so the next batch
     * compares against it. If any edit throws, the buffer's length, composition and selection are
     * put into a RuntimeException message along with the batch, and the original exception is kept
     * as the cause.
     */
    public EditorState applyBatch(final List list) {
        SelectionRange kept = null;
        BufferEdit edit = null;
        try {
            final int size = list.size();
            edit = null;
            for (int i = 0; i < size; ++i) {
                // Keeps the command being applied so that, on failure, it is the one handed to the
                // error formatter.
                edit = (BufferEdit)list.get(i);
                edit.applyTo((EditBuffer)this.secondary);
            }
        }
        catch (Exception ex) {
            final StringBuilder sb = new StringBuilder();
            final int length = ((TextBuffer)((EditBuffer)this.secondary).text).length();
            final String string = String.valueOf(((EditBuffer)this.secondary).composition());
            final EditBuffer buffer = (EditBuffer)this.secondary;
            sb.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + string + ", selection=" + SelectionRange.format(TextRanges.pack(buffer.selectionStart, buffer.selectionEnd)) + "):");
            sb.append('\n');
            CollectionUtils.joinTo(list, sb, "\n", null, null, new MultiCaseAction(edit, this), 60);
            throw new RuntimeException(sb.toString(), ex);
        }
        final EditBuffer current = (EditBuffer)this.secondary;
        current.getClass();
        final String string2 = ((TextBuffer)current.text).toString();
        final StyledText styledText = new StyledText(string2);
        final EditBuffer latest = (EditBuffer)this.secondary;
        final long packed = TextRanges.pack(latest.selectionStart, latest.selectionEnd);
        final SelectionRange range = new SelectionRange(packed);
        // Keeps the selection's direction from the previous state. If the old selection was
        // reversed, the buffer's range is rebuilt with upper first. Example: buffer selection
        // packed from (2, 5) after a reversed old selection becomes (5, 2).
        if (!SelectionRange.isReversed(((EditorState)this.primary).selection)) {
            kept = range;
        }
        final long selection = kept != null ? kept.packed : TextRanges.pack(SelectionRange.upper(packed), SelectionRange.lower(packed));
        final SelectionRange composition = ((EditBuffer)this.secondary).composition();
        final EditorState state = new EditorState(styledText, selection, composition);
        this.primary = state;
        return state;
    }
    
    public void clear() {
        this.primary = null;
        this.secondary = null;
    }
    
    /**
     * The cast to T is erased at runtime, so the original exception, checked or not, is thrown
     * unwrapped. The declared return type only lets callers write throw sneakyThrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T)t;
    }
    
    /**
     * Tells the callback that the mode is destroyed, then removes any pending popup show. It
     * cancels a running fade before starting a new fade-out, so two animations never drive the
     * view's alpha at once. Finally it clears the mode, requests fresh insets for the sub-decor
     * and refreshes the delegate.
     */
    public void finishActionMode(final ModeHandle handle) {
        final ScopeType wrapper = (ScopeType)this.primary;
        ((ActionMode.Callback)wrapper.primary).onDestroyActionMode(wrapper.wrap(handle));
        final ActivityDelegate delegate = (ActivityDelegate)this.secondary;
        if (delegate.actionModePopup != null) {
            delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
        }
        if (delegate.actionModeView != null) {
            final ViewAnimation previous = delegate.fadeAnim;
            if (previous != null) {
                previous.cancel();
            }
            final ViewAnimation animation = ViewHelpers.animate(delegate.actionModeView);
            animation.alpha(0.0f);
            (delegate.fadeAnim = animation).setListener(new AnimEndListener(this, 2));
        }
        delegate.actionMode = null;
        final ViewGroup subDecor = delegate.subDecor;
        final WeakHashMap viewCache = ViewHelpers.viewCache;
        InsetsHelper.requestInsets(subDecor);
        delegate.refresh();
    }
    
    /**
     * Requests insets first, then hands the callback a wrapped menu. The wrapper is cached per
     * framework menu in the map, so repeated prepares reuse one wrapper instead of building a new
     * one each time.
     */
    public boolean prepareActionMode(final ModeHandle handle, final Menu menu) {
        final ViewGroup subDecor = ((ActivityDelegate)this.secondary).subDecor;
        final WeakHashMap viewCache = ViewHelpers.viewCache;
        InsetsHelper.requestInsets(subDecor);
        final ScopeType wrapper = (ScopeType)this.primary;
        final ActionMode.Callback callback = (ActionMode.Callback)wrapper.primary;
        final ActionModeWrapper mode = wrapper.wrap(handle);
        final ArrayMapLite menus = (ArrayMapLite)wrapper.extra;
        Menu wrapped = (Menu)menus.get(menu);
        if (wrapped == null) {
            wrapped = new MenuWrapper((Context)wrapper.secondary, (MenuModel)menu);
            menus.put(menu, wrapped);
        }
        return callback.onPrepareActionMode(mode, wrapped);
    }
    
    /**
     * Returns the renderers in a fixed order: video, audio, text, metadata, a basic renderer and a
     * context-based renderer. The video builder's checkState calls require that it has not been
     * built yet and that the handler and listener are either both set or both null. The audio
     * builder is marked built and guarded the same way.
     */
    public MediaRenderer[] buildRenderers(final Handler handler, final SurfaceCallbacks videoCallbacks, final SurfaceCallbacks audioCallbacks, final SurfaceCallbacks textCallbacks, final SurfaceCallbacks metadataCallbacks) {
        final ArrayList list = new ArrayList();
        final Context context = (Context)this.primary;
        final TimerState w = new TimerState(context);
        final ContextHelper helper = (ContextHelper)(w.delegate = (ContextHelper)this.secondary);
        w.lastTimestamp = 5000L;
        w.handler = handler;
        w.listener = videoCallbacks;
        w.count = 50;
        Checks.checkState(!w.paused);
        final Handler timerHandler = w.handler;
        Checks.checkState(timerHandler == null && w.listener == null || timerHandler != null && w.listener != null);
        w.paused = true;
        list.add(new CodecVideoRenderer(w));
        final AudioSinkBuilder builder = new AudioSinkBuilder(context);
        Checks.checkState(!builder.built);
        builder.built = true;
        if (builder.processorChain == null) {
            builder.processorChain = new ServiceHolder(new AudioStage[0]);
        }
        final CapabilitiesSource source = builder.capabilitiesSource;
        final ContextReceiver receiver = builder.receiverFactory;
        // With no capabilities source, one is filled in from default receiver and buffer-size
        // providers; when a source was already given, checkState requires the receiver and
        // buffer-size provider to be unset.
        if (source == null) {
            if (receiver == null) {
                builder.receiverFactory = new ContextReceiver(context);
            }
            if (builder.bufferSizeProvider == null) {
                builder.bufferSizeProvider = FlushPolicy.DEFAULT;
            }
            final ScopeType config = new ScopeType(context, 4);
            // The default capabilities are used only when there is no context; with a context,
            // caps is null and config.extra is not set.
            final AudioCaps caps = context != null ? null : builder.defaultCapabilities;
            final Context configContext = (Context)config.primary;
            if (configContext == null) {
                config.extra = caps;
            }
            final ContextReceiver configReceiver = (ContextReceiver)(config.secondary = builder.receiverFactory);
            config.tertiary = builder.bufferSizeProvider;
            if (configReceiver == null) {
                config.secondary = new ContextReceiver(configContext);
            }
            builder.capabilitiesSource = new CapabilitiesSource(config);
        }
        else {
            Checks.checkState(receiver == null);
            Checks.checkState(builder.bufferSizeProvider == null);
        }
        final OutputSink sink = new OutputSink(builder);
        final Context rendererContext = (Context)this.primary;
        list.add(new CodecAudioRenderer(rendererContext, helper, handler, audioCallbacks, sink));
        final Looper looper = handler.getLooper();
        list.add(new TextOutputRenderer(textCallbacks, looper));
        final Looper metadataLooper = handler.getLooper();
        list.add(new MetadataOutputRenderer(metadataCallbacks, metadataLooper));
        list.add(new MetadataOutputRenderer(metadataCallbacks, metadataLooper));
        list.add(new BasicRenderer());
        list.add(new ContextRenderer(new ContextHelper(context, 1)));
        return (MediaRenderer[])list.toArray(new MediaRenderer[0]);
    }
    
    /**
     * Replaces both seek bar drawables with converted copies. Each frame of an animated
     * indeterminate drawable is converted with clipping and set to level 10000, the top of the
     * Drawable level range, so it draws in full. The frame durations and the one-shot flag are
     * kept. The progress drawable is converted without clipping at the top level, and the styled
     * attributes are recycled at the end.
     */
    public void initSeekBarDrawables(final AttributeSet set, final int n) {
        final AbsSeekBar absSeekBar = (AbsSeekBar)this.primary;
        final CompositeHelper attributes = CompositeHelper.obtain(absSeekBar.getContext(), set, ValueHolder3.INDETERMINATE_PROGRESS_ATTRS, n);
        final Drawable indeterminate = attributes.getDrawable(0);
        if (indeterminate != null) {
            Drawable indeterminateDrawable = indeterminate;
            if (indeterminate instanceof AnimationDrawable) {
                final AnimationDrawable animationDrawable = (AnimationDrawable)indeterminate;
                final int numberOfFrames = animationDrawable.getNumberOfFrames();
                final AnimationDrawable animationDrawable2 = new AnimationDrawable();
                animationDrawable2.setOneShot(animationDrawable.isOneShot());
                for (int i = 0; i < numberOfFrames; ++i) {
                    final Drawable roundedDrawable = this.toRoundedDrawable(animationDrawable.getFrame(i), true);
                    roundedDrawable.setLevel(10000);
                    animationDrawable2.addFrame(roundedDrawable, animationDrawable.getDuration(i));
                }
                animationDrawable2.setLevel(10000);
                indeterminateDrawable = animationDrawable2;
            }
            absSeekBar.setIndeterminateDrawable(indeterminateDrawable);
        }
        final Drawable progress = attributes.getDrawable(1);
        if (progress != null) {
            absSeekBar.setProgressDrawable(this.toRoundedDrawable(progress, false));
        }
        attributes.recycle();
    }
    
    /**
     * Adds the lazily built container to the root view of the activity's content; if that root is
     * not a ViewGroup, nothing is added.
     */
    public void attachToRoot() {
        final View rootView = ((ViewGroup)((MainActivity)this.primary).findViewById(android.R.id.content)).getRootView();
        ViewGroup viewGroup;
        if (rootView instanceof ViewGroup) {
            viewGroup = (ViewGroup)rootView;
        }
        else {
            viewGroup = null;
        }
        if (viewGroup != null) {
            viewGroup.addView((ViewGroup)((SynchronizedLazy)this.secondary).getValue());
        }
    }
    
    /**
     * Returns the work_spec_id of every row that names s as its prerequisite, in cursor order, or
     * an empty list if there are none. The thread check runs before the query, and the cursor is
     * closed and the statement released even if reading fails.
     */
    public ArrayList getDependentWorkIds(final String s) {
        final TreeMap pool = QueryStatement.POOL;
        final QueryStatement statement = IdGenerator.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        statement.bindString(1, s);
        final BaseDatabase database = (WorkDatabase_Impl)this.primary;
        database.checkThread();
        final Cursor cursor = ListFilters.query(database, statement, false);
        try {
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
            return list;
        }
        finally {
            cursor.close();
            statement.release();
        }
    }
    
    /**
     * Builds an unmodifiable copy of primary on the first call and returns that same copy
     * afterwards, so later changes to primary are not seen until secondary is replaced. The method
     * is synchronized so that only one copy is built.
     */
    public synchronized Map snapshot() {
        if ((Map)this.secondary == null) {
            this.secondary = Collections.unmodifiableMap((Map<?, ?>)new HashMap((HashMap)this.primary));
        }
        return (Map)this.secondary;
    }
    
    /**
     * The first call creates the container through the lazy holder; later calls return the same
     * view.
     */
    public ViewGroup getContainer() {
        return (ViewGroup)((SynchronizedLazy)this.secondary).getValue();
    }
    
    /**
     * Removes the container from its parent only when that parent is a ViewGroup; a container
     * without a parent is left alone. Calling getContainer creates the container if it does not
     * exist yet.
     */
    public void detachFromParent() {
        final ViewParent parent = this.getContainer().getParent();
        ViewGroup viewGroup;
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup)parent;
        }
        else {
            viewGroup = null;
        }
        if (viewGroup != null) {
            viewGroup.removeView(this.getContainer());
        }
    }
    
    /**
     * Converts a drawable into a rounded, optionally clipped form. A LayerDrawable is rebuilt
     * layer by layer, with clipping only for the progress and secondaryProgress layers, and each
     * layer's id, gravity, size and insets are copied over. A BitmapDrawable becomes a
     * ShapeDrawable with a 5-pixel radius on all four corners, whose bitmap repeats horizontally
     * and clamps vertically, and whose colour filter is copied. When clipping is asked for, it is
     * wrapped in a ClipDrawable with Gravity.LEFT (3) and HORIZONTAL (1), so it reveals from the
     * left as the level rises. Any other drawable is returned as it is.
     */
    public Drawable toRoundedDrawable(final Drawable drawable, final boolean b) {
        if (drawable instanceof LayerDrawable) {
            final LayerDrawable layerDrawable = (LayerDrawable)drawable;
            final int numberOfLayers = layerDrawable.getNumberOfLayers();
            final Drawable[] array = new Drawable[numberOfLayers];
            int i = 0;
            for (int j = 0; j < numberOfLayers; ++j) {
                final int id = layerDrawable.getId(j);
                array[j] = this.toRoundedDrawable(layerDrawable.getDrawable(j),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            final LayerDrawable layerDrawable2 = new LayerDrawable(array);
            while (i < numberOfLayers) {
                layerDrawable2.setId(i, layerDrawable.getId(i));
                layerDrawable2.setLayerGravity(i, layerDrawable.getLayerGravity(i));
                layerDrawable2.setLayerWidth(i, layerDrawable.getLayerWidth(i));
                layerDrawable2.setLayerHeight(i, layerDrawable.getLayerHeight(i));
                layerDrawable2.setLayerInsetLeft(i, layerDrawable.getLayerInsetLeft(i));
                layerDrawable2.setLayerInsetRight(i, layerDrawable.getLayerInsetRight(i));
                layerDrawable2.setLayerInsetTop(i, layerDrawable.getLayerInsetTop(i));
                layerDrawable2.setLayerInsetBottom(i, layerDrawable.getLayerInsetBottom(i));
                layerDrawable2.setLayerInsetStart(i, layerDrawable.getLayerInsetStart(i));
                layerDrawable2.setLayerInsetEnd(i, layerDrawable.getLayerInsetEnd(i));
                ++i;
            }
            return layerDrawable2;
        }
        if (drawable instanceof BitmapDrawable) {
            final BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
            final Bitmap bitmap = bitmapDrawable.getBitmap();
            // Only the first bitmap converted is kept; later bitmaps do not replace it.
            if ((Bitmap)this.secondary == null) {
                this.secondary = bitmap;
            }
            final float[] array2 = { 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f };
            final RoundRectShape roundRectShape = new RoundRectShape(array2, null, null);
            final ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
            shapeDrawable.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            if (b) {
                return new ClipDrawable(shapeDrawable, 3, 1);
            }
            return shapeDrawable;
        }
        return drawable;
    }
    
    @Override
    public String toString() {
        // Kind 22 prints both bounds, and kind 6 prints the key and value in the CssProperty
        // format. Kind 15 prints the owner's simple class name followed by the stored pairs,
        // separated by commas. Example: owner Foo with pairs [a=1, b=2] gives "Foo{a=1, b=2}".
        // Every other kind uses Object.toString.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 22: {
                return "Bounds{lower=" + this.primary + " upper=" + this.secondary + "}";
            }
            case 15: {
                final StringBuilder sb = new StringBuilder(100);
                sb.append(this.secondary.getClass().getSimpleName());
                sb.append('{');
                final ArrayList list = (ArrayList)this.primary;
                for (int size = list.size(), i = 0; i < size; ++i) {
                    sb.append((String)list.get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            }
            case 6: {
                return TextFormat.finish(new StringBuilder("CssProperty{key='").append((String)this.primary).append("', value='"), (String)this.secondary, "'}");
            }
        }
    }
}
