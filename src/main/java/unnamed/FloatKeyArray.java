/*
 * The constructor chosen decides what the fields mean. With a ScheduledAction, queueSample holds
 * copies of samples in a priority queue grouped by timestamp and capped by backgroundResId.
 * trimQueue hands the excess to the action and recycles buffers and entries through two deques.
 * With a View, the fields hold a resource id, a resource tint, a user tint and a scratch tint, and
 * applyBackgroundTint picks which one reaches the background. Other methods read the fields as a
 * message dispatcher or a player holder, and each method casts them to its own role's types.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.PriorityQueue;
import java.util.WeakHashMap;

// Shared holder: depending on the constructor, the fields serve a view's background tint
// or a queue of samples ordered by timestamp
public final class FloatKeyArray {
    /**
     * Queue mode: pool of emptied OrderedEntry objects. View mode: tint taken from the background
     * resource, or null.
     */
    public Object internalTint;
    /**
     * Queue mode: priority queue of pending entries. View mode: tint set through the two setters.
     * setSelectedIndex keeps its current value here.
     */
    public Object tint;
    /**
     * View mode: background resource id, -1 when none. Queue mode: queue size limit, -1 for no
     * limit and 0 for immediate dispatch.
     */
    public int backgroundResId;
    /**
     * Queue mode: pool of reusable sample buffers. View mode: the drawable tint manager.
     */
    public Object drawableManager;
    /**
     * Queue mode: the entry added last, which samples with the same timestamp join. View mode:
     * scratch tint rebuilt on each apply.
     */
    public Object tintCache;
    /**
     * The ScheduledAction, View or message dispatcher this object serves.
     */
    public Object view;

    /**
     * Array-backed layout with 32 slots each for properties, floats and bytes, plus two fresh
     * snapshots.
     */
    public FloatKeyArray() {
        this.view = new Property2[32];
        this.drawableManager = new float[32];
        this.internalTint = new byte[32];
        SetSnapshot setSnapshot = SetSnapshots.DEFAULT;
        this.tint = new SetSnapshot();
        this.tintCache = new SetSnapshot();
    }

    /**
     * Queue mode starts with empty pools, an empty priority queue and no size limit.
     */
    public FloatKeyArray(ScheduledAction scheduledAction) {
        this.view = scheduledAction;
        this.drawableManager = new ArrayDeque();
        this.internalTint = new ArrayDeque();
        this.tint = new PriorityQueue();
        this.backgroundResId = -1;
    }

    /**
     * View mode starts with backgroundResId -1, meaning no background resource has been applied,
     * and all three tints null.
     */
    public FloatKeyArray(View view) {
        this.backgroundResId = -1;
        this.view = view;
        this.drawableManager = DrawableTintManager.get();
    }

    /**
     * Every field keeps its default, so references are null and backgroundResId is 0.
     */
    public FloatKeyArray(int i) {
    }

    /**
     * Either hands the sample to the action at once, or copies it into a pooled buffer and queues
     * it under its timestamp. The caller's buffer is read from its current position and its
     * position is not moved here.
     */
    public void queueSample(long timeUs, ParsableByteArray parsableByteArray) {
        ArrayDeque arrayDeque = (ArrayDeque) this.internalTint;
        PriorityQueue priorityQueue = (PriorityQueue) this.tint;
        // Samples carrying the Long.MIN_VALUE + 1 timestamp are never queued and go straight to
        // the action.
        if (timeUs == -9223372036854775807L) {
            ((ScheduledAction) this.view).schedule(timeUs, parsableByteArray);
            return;
        }
        int i = this.backgroundResId;
        // A limit of 0 holds nothing back.
        if (i == 0) {
            ((ScheduledAction) this.view).schedule(timeUs, parsableByteArray);
            return;
        }
        // When the queue is full, a sample earlier than the head entry goes out at once. With
        // limit 2 and a head at 100, a sample at 50 is dispatched immediately.
        if (i != -1 && priorityQueue.size() >= this.backgroundResId) {
            OrderedEntry oldest = (OrderedEntry) priorityQueue.peek();
            String deviceInfo = PlatformStrings.DEVICE_INFO;
            if (timeUs < oldest.timeUs) {
                ((ScheduledAction) this.view).schedule(timeUs, parsableByteArray);
                return;
            }
        }
        ArrayDeque arrayDeque2 = (ArrayDeque) this.drawableManager;
        // The pooled or new buffer is reset to the source's remaining byte count, and the copy
        // length is then taken from that buffer's bytesLeft.
        ParsableByteArray parsableByteArray2 = arrayDeque2.isEmpty() ? new ParsableByteArray() : (ParsableByteArray) arrayDeque2.pop();
        parsableByteArray2.reset(parsableByteArray.bytesLeft());
        System.arraycopy(parsableByteArray.data, parsableByteArray.position, parsableByteArray2.data, 0, parsableByteArray2.bytesLeft());
        OrderedEntry orderedEntry = (OrderedEntry) this.tintCache;
        // Samples with the timestamp of the last added entry share that entry, so a burst at 100
        // yields one entry holding several buffers.
        if (orderedEntry != null && timeUs == orderedEntry.timeUs) {
            orderedEntry.items.add(parsableByteArray2);
            return;
        }
        OrderedEntry entry;
        if (arrayDeque.isEmpty()) {
            entry = new OrderedEntry();
        } else {
            entry = (OrderedEntry) arrayDeque.pop();
        }
        ArrayList items = entry.items;
        // Pooled entries must arrive empty; trimQueue clears each one before pushing it to the
        // pool.
        MathUtils.checkArgument(timeUs != -9223372036854775807L);
        MathUtils.checkState(items.isEmpty());
        entry.timeUs = timeUs;
        items.add(parsableByteArray2);
        priorityQueue.add(entry);
        this.tintCache = entry;
        // The add may push the queue one over the limit; trimming dispatches the excess at once.
        int maxSize = this.backgroundResId;
        if (maxSize != -1) {
            trimQueue(maxSize);
        }
    }

    /**
     * With no background drawable nothing happens. Otherwise the first tint found wins, in this
     * order: the view's own tint list or mode, checked only when a resource tint exists; then the
     * tint set on this object; then the resource tint.
     */
    public void applyBackgroundTint() {
        View view = (View) this.view;
        Drawable background = view.getBackground();
        if (background == null) {
            return;
        }
        if (((BackgroundTint) this.internalTint) != null) {
            if (((BackgroundTint) this.tintCache) == null) {
                this.tintCache = new BackgroundTint(0);
            }
            // The scratch tint is cleared on every pass so values from an earlier call cannot
            // carry over.
            BackgroundTint tintInfo = (BackgroundTint) this.tintCache;
            tintInfo.tintList = null;
            tintInfo.hasTintList = false;
            tintInfo.tintMode = null;
            tintInfo.hasTintMode = false;
            WeakHashMap weakHashMap = ViewAttrs.viewMap;
            ColorStateList tintList = ViewTints.getBackgroundTintList(view);
            if (tintList != null) {
                tintInfo.hasTintList = true;
                tintInfo.tintList = tintList;
            }
            PorterDuff.Mode tintMode = ViewTints.getBackgroundTintMode(view);
            if (tintMode != null) {
                tintInfo.hasTintMode = true;
                tintInfo.tintMode = tintMode;
            }
            // Tinting stops here only if the view supplied a list or a mode; otherwise control
            // falls through to the stored tints.
            if (tintInfo.hasTintList || tintInfo.hasTintMode) {
                DrawableTintManager.tintDrawable(background, tintInfo, view.getDrawableState());
                return;
            }
        }
        BackgroundTint backgroundTint = (BackgroundTint) this.tint;
        if (backgroundTint != null) {
            DrawableTintManager.tintDrawable(background, backgroundTint, view.getDrawableState());
            return;
        }
        BackgroundTint internal = (BackgroundTint) this.internalTint;
        if (internal != null) {
            DrawableTintManager.tintDrawable(background, internal, view.getDrawableState());
        }
    }

    /**
     * Polls entries until at most i remain. Each buffer goes to the action with its entry's
     * timestamp and then back to the buffer pool, and the emptied entry goes to the entry pool.
     */
    public void trimQueue(int i) {
        PriorityQueue priorityQueue = (PriorityQueue) this.tint;
        while (priorityQueue.size() > i) {
            OrderedEntry orderedEntry = (OrderedEntry) priorityQueue.poll();
            String deviceInfo = PlatformStrings.DEVICE_INFO;
            int index = 0;
            while (true) {
                ArrayList arrayList = orderedEntry.items;
                if (index < arrayList.size()) {
                    ((ScheduledAction) this.view).schedule(orderedEntry.timeUs, (ParsableByteArray) arrayList.get(index));
                    ((ArrayDeque) this.drawableManager).push((ParsableByteArray) arrayList.get(index));
                    index++;
                } else {
                    arrayList.clear();
                    OrderedEntry orderedEntry2 = (OrderedEntry) this.tintCache;
                    // If the dispatched entry is the one new samples would join, it is forgotten,
                    // so a later sample with that timestamp starts a fresh entry instead of
                    // joining a pooled one.
                    if (orderedEntry2 != null && orderedEntry2.timeUs == orderedEntry.timeUs) {
                        this.tintCache = null;
                    }
                    ((ArrayDeque) this.internalTint).push(orderedEntry);
                    break;
                }
            }
        }
    }

    /**
     * Reports only the tint set on this object, not the view's or the resource's; it is null until
     * a setter runs.
     */
    public ColorStateList getSupportBackgroundTintList() {
        BackgroundTint backgroundTint = (BackgroundTint) this.tint;
        if (backgroundTint != null) {
            return (ColorStateList) backgroundTint.tintList;
        }
        return null;
    }

    /**
     * Same rule as getSupportBackgroundTintList, here for the tint mode.
     */
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        BackgroundTint backgroundTint = (BackgroundTint) this.tint;
        if (backgroundTint != null) {
            return (PorterDuff.Mode) backgroundTint.tintMode;
        }
        return null;
    }

    /**
     * Reads attribute indexes 0, 1 and 2 of VIEW_BACKGROUND. The resource id and its tint are
     * stored on this object, while the tint list and mode are pushed onto the view.
     */
    public void loadFromAttributes(AttributeSet attributeSet, int i) {
        ColorStateList colorStateList;
        View view = (View) this.view;
        Context context = view.getContext();
        int[] attrs = StyleableIds.VIEW_BACKGROUND;
        StyledAttributes styled = StyledAttributes.obtain(context, attributeSet, attrs, i);
        TypedArray typedArray = (TypedArray) styled.array;
        View target = (View) this.view;
        ViewAttrs.saveAttributeData(target, target.getContext(), attrs, attributeSet, (TypedArray) styled.array, i);
        try {
            if (typedArray.hasValue(0)) {
                // getResourceId yields -1 when the value is not a resource, which marks no
                // background resource.
                this.backgroundResId = typedArray.getResourceId(0, -1);
                DrawableTintManager manager = (DrawableTintManager) this.drawableManager;
                Context context2 = view.getContext();
                int resId = this.backgroundResId;
                // The tint manager is locked while the resource's tint list is looked up, as in
                // onSetBackgroundResource.
                synchronized (manager) {
                    colorStateList = manager.resourceManager.getTintList(context2, resId);
                }
                if (colorStateList != null) {
                    setInternalBackgroundTint(colorStateList);
                }
            }
            if (typedArray.hasValue(1)) {
                ViewTints.setBackgroundTintList(view, styled.getColorStateList(1));
            }
            if (typedArray.hasValue(2)) {
                ViewTints.setBackgroundTintMode(view, TintModes.parse(typedArray.getInt(2, -1), null));
            }
        } finally {
            // The styled attributes are recycled even when a read throws.
            styled.recycle();
        }
    }

    /**
     * Posts only while the handler's looper thread is alive; otherwise the runnable is dropped
     * without notice.
     */
    public void post(Runnable runnable) {
        MessageDispatcher messageDispatcher = (MessageDispatcher) this.view;
        if (messageDispatcher.handler.getLooper().getThread().isAlive()) {
            messageDispatcher.post(runnable);
        }
    }

    /**
     * Forgets the background resource and its tint, then reapplies the remaining tints.
     */
    public void reset() {
        this.backgroundResId = -1;
        setInternalBackgroundTint(null);
        applyBackgroundTint();
    }

    /**
     * Takes the new resource's tint, or null when there is no tint manager, as the internal tint.
     * A resource with no tint clears the internal tint.
     */
    public void onSetBackgroundResource(int i) {
        this.backgroundResId = i;
        ColorStateList colorStateList = null;
        DrawableTintManager manager = (DrawableTintManager) this.drawableManager;
        if (manager != null) {
            Context context = ((View) this.view).getContext();
            synchronized (manager) {
                colorStateList = manager.resourceManager.getTintList(context, i);
            }
        }
        setInternalBackgroundTint(colorStateList);
        applyBackgroundTint();
    }

    /**
     * A null list drops the whole internal tint object. A non-null list reuses the existing
     * object, so any tint mode it holds is kept.
     */
    public void setInternalBackgroundTint(ColorStateList colorStateList) {
        if (colorStateList != null) {
            if (((BackgroundTint) this.internalTint) == null) {
                this.internalTint = new BackgroundTint(0);
            }
            BackgroundTint backgroundTint = (BackgroundTint) this.internalTint;
            backgroundTint.tintList = colorStateList;
            backgroundTint.hasTintList = true;
        } else {
            this.internalTint = null;
        }
        applyBackgroundTint();
    }

    /**
     * A negative limit fails the state check. Trimming runs at once, so lowering the limit to 2
     * with five entries queued dispatches three of them immediately.
     */
    public void setMaxQueueSize(int i) {
        MathUtils.checkState(i >= 0);
        this.backgroundResId = i;
        trimQueue(i);
    }

    /**
     * Each setter marks only its own part as set, so setting a list after a mode keeps the mode.
     */
    public void setBackgroundTintList(ColorStateList colorStateList) {
        if (((BackgroundTint) this.tint) == null) {
            this.tint = new BackgroundTint(0);
        }
        BackgroundTint backgroundTint = (BackgroundTint) this.tint;
        backgroundTint.tintList = colorStateList;
        backgroundTint.hasTintList = true;
        applyBackgroundTint();
    }

    public void setBackgroundTintMode(PorterDuff.Mode mode) {
        if (((BackgroundTint) this.tint) == null) {
            this.tint = new BackgroundTint(0);
        }
        BackgroundTint backgroundTint = (BackgroundTint) this.tint;
        backgroundTint.tintMode = mode;
        backgroundTint.hasTintMode = true;
        applyBackgroundTint();
    }

    /**
     * Stores the new value. Only when it differs from the previous one does it send the value to
     * the player under message types 1 and 2 and raise event 21. tint must be non-null before the
     * call, or equals throws, and value must be an Integer.
     */
    public void setSelectedIndex(Object value) {
        Object previous = this.tint;
        this.tint = value;
        if (!previous.equals(value)) {
            PlayerCore player = ((PlayerHolder) this.internalTint).player;
            Integer index = (Integer) value;
            int intValue = index;
            player.verifyThread();
            player.sendRendererMessage(1, index, 10);
            player.sendRendererMessage(2, index, 10);
            player.listeners.sendEvent(21, new IntEvent(intValue, 2));
        }
    }
}
