/*
 * Gathers unrelated static helpers around one abstract type that has hooks for host events, view
 * attach and detach, and building and parsing Intents. Four vector icons are built on first
 * request and then kept in static fields. A set of seven-word modular arithmetic routines shares
 * the modulus in offsetsA: multiply and square hand a fourteen-word product to reduce, addition,
 * doubling and reduction end with the same conditional fold through incrementModP, and subtraction
 * applies the reverse adjustment. Platform Icon objects are read through a direct API on newer
 * releases or by reflection on older ones, then converted to IconCompat. renderGrid prepares
 * drag-reorder state, remembered coordinates and effects, then hands the cells to renderGridRow,
 * while updateLayoutState, updateScroll and updateSelection drive the shared ReorderState during a
 * drag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.KFunction;

/**
 * The only instance members are the abstract hooks below and loadIconDrawable, whose default body
 * returns null; everything else is static and needs no instance.
 */
public abstract class ModifierTag
{
    public static boolean enabled;
    public static int count;

    /**
     * Caches for the create...Icon builders; each stays null until its builder first runs, and
     * later calls return the stored object instead of rebuilding the path.
     */
    public static FontSpec batterySaverIcon;
    public static FontSpec chevronRightIcon;
    public static FontSpec cachedIcon;
    public static FontSpec forumIcon;
    public static FontSpec lockIcon;

    public static final MetadataDecoderFactory sizeCache =
            new MetadataDecoderFactory(24);

    public static final ShapeKey cornerShape = ShapeKey.CornerFull;
    public static final float cornerRadius = 8.0F;
    public static final ColorKey surfaceContainerColor =
            ColorKey.SurfaceContainer;
    /**
     * A zero-length array holds nothing that can change, so this one instance can be shared
     * wherever an empty stack trace is needed.
     */
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    // Modulus and its double-width forms for the 224-bit field arithmetic below.
    public static final int[] offsetsA = new int[]{1, 0, 0, -1, -1, -1, -1};
    public static final int[] primeExt = new int[]{1, 0, 0, -2, -1, -1, 0, 2, 0, 0, -2, -1, -1, -1};
    public static final int[] primeExtInverse = new int[]{-1, -1, -1, 1, 0, 0, -1, -3, -1, -1, 1};

    public static final Object lock = new Object();

    /**
     * Copies the items into a fresh String[]. The holder must really be a StringList or the cast
     * throws ClassCastException, and a non-String item makes toArray throw ArrayStoreException.
     */
    public static final String[] toStringArray(StringListHolder holder) {
        return (String[]) ((Collection) ((StringList) holder).items).toArray(new String[0]);
    }

    /**
     * Looks the key up in three places in order: the frame's own overrides, then its owner's
     * defaults, then key.defaultValue. A key stored with a null value counts as missing, so the
     * lookup falls through to the next level; a key absent from the overrides but present in the
     * owner's defaults returns the owner's value.
     */
    public static final Object getValueOrDefault(FrameState frame, KeyType key) {
        Object value = frame.overrides.entries.get(key);
        if (value == null) {
            Object fallback = frame.owner.defaults.entries.get(key);
            return fallback == null ? key.defaultValue : fallback;
        }

        return value;
    }

    /**
     * One-level form of getValueOrDefault: the node's own entry, or key.defaultValue when that
     * entry is missing or null.
     */
    public static final Object getOrDefault(NodeState node, KeyType key) {
        Object value = node.values.entries.get(key);
        return value == null ? key.defaultValue : value;
    }

    /**
     * Returns the cached forumIcon if there is one. Otherwise it builds a 24 by 24 vector named
     * "Rounded.Forum" from one solid-filled path, stores it in forumIcon and returns it, so later
     * calls skip building the path.
     */
    public static final FontSpec createForumIcon() {
        FontSpec icon = forumIcon;
        if (icon != null) {
            return icon;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Forum", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);

        int fillType = Constants.defaultFillType;
        SolidColor fill = new SolidColor(ColorOps.defaultColor);

        PathBuilder2 path = new PathBuilder2();

        // Coordinates are in the 24 by 24 viewport set on the builder. Relative commands measure
        // from the current point, so reordering any command shifts every later relative segment.
        path.moveTo(20.0F, 6.0F);
        path.horizontalLineToRelative(-1.0F);
        path.verticalLineToRelative(8.0F);
        path.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
        path.lineTo(6.0F, 15.0F);
        path.verticalLineToRelative(1.0F);
        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        path.horizontalLineToRelative(10.0F);
        path.lineToRelative(4.0F, 4.0F);
        path.lineTo(22.0F, 8.0F);
        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
        PathHelpers.closeMoveLine(path, 17.0F, 11.0F, 17.0F, 4.0F);
        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
        path.lineTo(4.0F, 2.0F);
        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
        path.verticalLineToRelative(13.0F);
        path.lineToRelative(4.0F, -4.0F);
        path.horizontalLineToRelative(9.0F);
        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.close();

        // Only the nodes collected so far are passed, so every path command must come before this
        // call.
        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill, null, 1.0F, 0, 2, 1.0F, 14336);
        icon = builder.build();
        // The icon is stored before it is returned, so the next call takes the early return.
        forumIcon = icon;

        return icon;
    }

    /**
     * Same lazy pattern as createForumIcon, caching "Rounded.Lock" in lockIcon.
     */
    public static final FontSpec createLockIcon() {
        FontSpec icon = lockIcon;
        if (icon != null) {
            return icon;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Lock", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);

        int fillType = Constants.defaultFillType;
        SolidColor fill = new SolidColor(ColorOps.defaultColor);

        PathBuilder2 path = new PathBuilder2();

        path.moveTo(18.0F, 8.0F);
        path.horizontalLineToRelative(-1.0F);
        path.lineTo(17.0F, 6.0F);
        path.curveToRelative(0.0F, -2.76F, -2.24F, -5.0F, -5.0F, -5.0F);
        // reflectiveCurveTo takes its first control point as the mirror of the previous curve's
        // second control point, so it depends on the curveToRelative just before it.
        path.reflectiveCurveTo(7.0F, 3.24F, 7.0F, 6.0F);
        path.verticalLineToRelative(2.0F);
        path.lineTo(6.0F, 8.0F);
        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
        path.verticalLineToRelative(10.0F);
        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        path.horizontalLineToRelative(12.0F);
        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.lineTo(20.0F, 10.0F);
        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
        path.close();
        // Second subpath: from (12,17) the four curves pass through (10,15), (12,13) and (14,15)
        // and return to (12,17), tracing a circle of radius 2 centred at (12,15).
        path.moveTo(12.0F, 17.0F);
        path.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
        path.reflectiveCurveToRelative(0.9F, -2.0F, 2.0F, -2.0F);
        path.reflectiveCurveToRelative(2.0F, 0.9F, 2.0F, 2.0F);
        path.reflectiveCurveToRelative(-0.9F, 2.0F, -2.0F, 2.0F);
        PathHelpers.closeMoveLine(path, 9.0F, 8.0F, 9.0F, 6.0F);
        path.curveToRelative(0.0F, -1.66F, 1.34F, -3.0F, 3.0F, -3.0F);
        path.reflectiveCurveToRelative(3.0F, 1.34F, 3.0F, 3.0F);
        path.verticalLineToRelative(2.0F);
        path.lineTo(9.0F, 8.0F);
        path.close();

        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill, null, 1.0F, 0, 2, 1.0F, 14336);
        icon = builder.build();
        lockIcon = icon;

        return icon;
    }

    /**
     * Returns the serializer unchanged when its descriptor already reports nullable, so a nullable
     * serializer is not wrapped twice; any other serializer is wrapped in
     * NullableWrapperSerializer.
     */
    public static final Serializer toStableOrWrap(Serializer serializer) {
        if (serializer.getDescriptor().isNullable()) {
            return serializer;
        }
        return new NullableWrapperSerializer(serializer);
    }

    /**
     * On API 28 and later, IconApi28 reads the resource id directly. On older releases a method
     * named getResId is looked up and invoked by reflection. A lookup, access or invocation
     * failure is logged and yields 0; other exceptions are not caught.
     */
    public static int getIconResId(Object icon) {
        if (Build.VERSION.SDK_INT >= 28) {
            return IconApi28.getResId(icon);
        }

        try {
            return (Integer) icon.getClass().getMethod("getResId", (Class<?>[]) null).invoke(icon, (Object[]) null);
        } catch (IllegalAccessException e) {
            Log.e("IconCompat", "Unable to get icon resource", e);
            return 0;
        } catch (InvocationTargetException e) {
            Log.e("IconCompat", "Unable to get icon resource", e);
            return 0;
        } catch (NoSuchMethodException e) {
            Log.e("IconCompat", "Unable to get icon resource", e);
            return 0;
        }
    }

    /**
     * Same dispatch as getIconResId, for the resource package; each of the three reflection
     * failures returns null.
     */
    public static String getIconResPackage(Object icon) {
        if (Build.VERSION.SDK_INT >= 28) {
            return IconApi28.getResPackage(icon);
        }

        try {
            return (String) icon.getClass().getMethod("getResPackage", (Class<?>[]) null).invoke(icon, (Object[]) null);
        } catch (IllegalAccessException e) {
            Log.e("IconCompat", "Unable to get icon package", e);
            return null;
        } catch (InvocationTargetException e) {
            Log.e("IconCompat", "Unable to get icon package", e);
            return null;
        } catch (NoSuchMethodException e) {
            Log.e("IconCompat", "Unable to get icon package", e);
            return null;
        }
    }

    /**
     * Same dispatch, for the icon type. A reflection failure returns -1, which toIconCompat
     * matches to none of its known types, so it wraps the Icon unchanged.
     */
    public static int getIconType(Object icon) {
        if (Build.VERSION.SDK_INT >= 28) {
            return IconApi28.getType(icon);
        }

        try {
            return (Integer) icon.getClass().getMethod("getType", (Class<?>[]) null).invoke(icon, (Object[]) null);
        } catch (IllegalAccessException e) {
            Log.e("IconCompat", "Unable to get icon type " + icon, e);
            return -1;
        } catch (InvocationTargetException e) {
            Log.e("IconCompat", "Unable to get icon type " + icon, e);
            return -1;
        } catch (NoSuchMethodException e) {
            Log.e("IconCompat", "Unable to get icon type " + icon, e);
            return -1;
        }
    }

    /**
     * Same dispatch, for the icon's Uri; each reflection failure is logged and returns null.
     */
    public static Uri getIconUri(Object icon) {
        if (Build.VERSION.SDK_INT >= 28) {
            return IconApi28.getUri(icon);
        }

        try {
            return (Uri) icon.getClass().getMethod("getUri", (Class<?>[]) null).invoke(icon, (Object[]) null);
        } catch (IllegalAccessException e) {
            Log.e("IconCompat", "Unable to get icon uri", e);
            return null;
        } catch (InvocationTargetException e) {
            Log.e("IconCompat", "Unable to get icon uri", e);
            return null;
        } catch (NoSuchMethodException e) {
            Log.e("IconCompat", "Unable to get icon uri", e);
            return null;
        }
    }

    /**
     * Both bounds are inclusive on each axis, using the minimums and maximums unpacked from the
     * packed constraints. For a width range of 10 to 20, widths 10 and 20 pass and 21 fails, and
     * the height must pass its own range too before true is returned.
     */
    public static final boolean isSizeInRange(long constraints, int width, int height) {
        int minWidth = DimensionHolder.minWidth(constraints);
        if (width <= DimensionHolder.maxWidth(constraints) && minWidth <= width) {
            int minHeight = DimensionHolder.minHeight(constraints);
            if (height <= DimensionHolder.maxHeight(constraints) && minHeight <= height) {
                return true;
            }
        }

        return false;
    }

    /**
     * Appends one AlignedLayoutElement that carries the three specs to the end of the modifier
     * chain, and returns the new chain.
     */
    public static final ActionChain modifierWith(ActionChain modifier, AlignSpec align, LayoutSpec layout, StyleSpec style) {
        return modifier.then(new AlignedLayoutElement(align, layout, style));
    }

    /**
     * Multiplies two seven-word values into a fourteen-word product, then reduce brings that back
     * to seven words modulo offsetsA. Arrays hold little-endian 32-bit words that are read as
     * unsigned.
     */
    public static void multiplyModP(int[] x, int[] y, int[] z) {
        int[] product = new int[14];
        FileTree.mul(x, y, product);
        reduce(product, z);
    }

    /**
     * Reduces the fourteen-word xx to seven words of z without division. Each high word xx[7..13]
     * is added or subtracted at fixed lower positions. The signed long accumulators let a negative
     * intermediate carry its borrow upward, because >> 32 on a negative long yields -1. A final
     * check applies incrementModP once more if z still overflows or reaches the modulus.
     */
    public static void reduce(int[] xx, int[] z) {
        long xx10 = xx[10] & 0xffffffffL;
        long xx11 = xx[11] & 0xffffffffL;
        long xx12 = xx[12] & 0xffffffffL;
        long xx13 = xx[13] & 0xffffffffL;
        // The -1 bias here cancels the +1 in carry. t0 is subtracted at word 0 and added at word
        // 3, so the bias adds 1 at word 0 and removes 1 at word 3, while the +1 carry removes 1 at
        // word 0 and adds 1 at word 3.
        long t0 = (xx[7] & 0xffffffffL) + xx11 - 1L;
        long t1 = (xx[8] & 0xffffffffL) + xx12;
        long t2 = (xx[9] & 0xffffffffL) + xx13;
        long c0 = (xx[0] & 0xffffffffL) - t0;
        // Words 0 and 3 are kept as longs instead of being stored, because the final carry still
        // has to be applied to them.
        long z0 = c0 & 0xffffffffL;
        long c1 = (xx[1] & 0xffffffffL) - t1 + (c0 >> 32);
        int z1 = z[1] = (int) c1;
        long c2 = (xx[2] & 0xffffffffL) - t2 + (c1 >> 32);
        int z2 = z[2] = (int) c2;
        long c3 = (xx[3] & 0xffffffffL) + t0 - xx10 + (c2 >> 32);
        long c4 = (xx[4] & 0xffffffffL) + t1 - xx11 + (c3 >> 32);
        z[4] = (int) c4;
        long c5 = (xx[5] & 0xffffffffL) + t2 - xx12 + (c4 >> 32);
        z[5] = (int) c5;
        long c6 = (xx[6] & 0xffffffffL) + xx10 - xx13 + (c5 >> 32);
        z[6] = (int) c6;
        // c6 >> 32 is whatever spilled past word 6. It is folded back by adding it at word 3 and
        // subtracting it at word 0, the same adjustment incrementModP makes.
        long carry = (c6 >> 32) + 1L;
        long z3 = (c3 & 0xffffffffL) + carry;
        long low = z0 - carry;
        z[0] = (int) low;
        // A borrow out of word 0 only has to ripple through words 1 and 2 into z3, which is not
        // stored yet and absorbs it.
        long borrow = low >> 32;
        if (borrow != 0L) {
            long s1 = borrow + (z1 & 0xffffffffL);
            z[1] = (int) s1;
            long s2 = (s1 >> 32) + (z2 & 0xffffffffL);
            z[2] = (int) s2;
            z3 += s2 >> 32;
        }
        z[3] = (int) z3;
        // If word 3 overflowed, incrementAt carries into words 4 to 6. A carry out of word 6, or a
        // top word of all ones with z at least the modulus, means z is not fully reduced, so
        // incrementModP is applied.
        if (z3 >> 32 != 0L && NatOps.incrementAt(7, 4, z) != 0 || z[6] == -1 && FileTree.gte(z, offsetsA)) {
            incrementModP(z);
        }
    }

    /**
     * Folds one extra word x, sitting above the seven words of z, back into z. It subtracts x at
     * word 0 and adds x at word 3, the same per-unit adjustment reduce uses for its final carry.
     * With x = 0 the arithmetic is skipped, but the final range check still runs.
     */
    public static void subtractSmall(int[] z, int x) {
        long carry;
        if (x != 0) {
            long value = x & 0xffffffffL;
            long c0 = (z[0] & 0xffffffffL) - value;
            z[0] = (int) c0;
            long c = c0 >> 32;
            if (c != 0L) {
                long c1 = c + (z[1] & 0xffffffffL);
                z[1] = (int) c1;
                long c2 = (c1 >> 32) + (z[2] & 0xffffffffL);
                z[2] = (int) c2;
                c = c2 >> 32;
            }
            // The borrow from words 0 to 2 (c is 0 or -1) is combined with the added x here, so
            // word 3 takes both in one step.
            long c3 = (0xffffffffL & z[3]) + value + c;
            z[3] = (int) c3;
            carry = c3 >> 32;
        } else {
            carry = 0L;
        }

        if (carry != 0L && NatOps.incrementAt(7, 4, z) != 0 || z[6] == -1 && FileTree.gte(z, offsetsA)) {
            incrementModP(z);
        }
    }

    /**
     * Validates its inputs and derives one cell's width and the row's total width. cellHeightPx
     * must be at least 1, and a given aspectRatio must be positive. With aspectRatio 1.5 and
     * height 40 the width is 60, and 4 columns give a total of 240. Without a ratio, the sizing's
     * switch mapping decides: case 1 makes square cells, and anything else splits availableWidth
     * evenly, so 250 across 4 columns gives 62 and a total of 248.
     */
    public static final CellMetrics gridCellSpec(GridCellSpec cells, int cellHeightPx, GridSizing sizing, int availableWidth, Float aspectRatio) {
        int columns = cells.columnCount;
        if (cellHeightPx >= 1) {
            if (aspectRatio != null && !(aspectRatio > 0.0F)) {
                Checks.failWithValue(aspectRatio, "cellAspectRatio must be > 0, got ");
                return null;
            }
            int cellWidth;
            if (aspectRatio != null) {
                // Math.max keeps the width at least 1 even when a tiny ratio rounds to 0.
                cellWidth = Math.max(MathUtils.roundToInt(aspectRatio.floatValue() * cellHeightPx), 1);
            } else {
                switch (GridSizingSwitch.mapping[sizing.ordinal()]) {
                    case 1:
                        cellWidth = cellHeightPx;
                        break;
                    default:
                        // Integer division drops the remainder, and a columnCount of 0 throws
                        // ArithmeticException in this branch.
                        cellWidth = availableWidth / columns;
                        break;
                }
            }
            return new CellMetrics(cellWidth, cellHeightPx, columns * cellWidth);
        }
        CoroutineErrors.throwIllegalArgument(StringFormatUtils.concat(cellHeightPx, "cellHeightPx must be >= 1, got "));
        return null;
    }

    /**
     * Turns the task's current state into a result: a FailureResult wrapping the exceptional
     * cause, or the successful value. When undispatched, step must be a DispatchedStep; its
     * continuation is resumed on the current thread after its thread-context element is installed,
     * and the previous context is restored afterwards. Otherwise step.resumeWith is called
     * directly.
     */
    public static final void resumeCoroutine(TaskBody task, CoroutineStep step, boolean undispatched) {
        Object state = TaskBody.stateUpdater.get(task);
        Throwable error = task.exceptionalResult(state);
        Object result;
        if (error != null) {
            result = new FailureResult(error);
        } else {
            result = task.successfulResult(state);
        }

        if (undispatched) {
            DispatchedStep dispatched = (DispatchedStep) step;
            CoroutineStep continuation = dispatched.continuation;
            Object countOrElement = dispatched.countOrElement;
            TaskContext context = continuation.getContext();
            Object oldValue = ThreadContextOps.updateThreadContext(context, countOrElement);
            UndispatchedCoroutine completion;
            // noThreadElements means nothing was installed, so no undispatched completion has to
            // be updated; the plain restore below still runs.
            if (oldValue != ThreadContextOps.noThreadElements) {
                completion = CoroutineUtils.updateUndispatchedCompletion(continuation, context, oldValue);
            } else {
                completion = null;
            }

            // On both the normal exit and the exceptional exit the old context is restored, unless
            // a completion exists and its clearThreadContext returns false. The catch restores the
            // context and then rethrows.
            try {
                continuation.resumeWith(result);
            } catch (Throwable e) {
                if (completion == null || completion.clearThreadContext()) {
                    ThreadContextOps.restoreThreadContext(context, oldValue);
                }
                throw e;
            }
            if (completion != null && !completion.clearThreadContext()) {
                return;
            }
            ThreadContextOps.restoreThreadContext(context, oldValue);
            return;
        }
        step.resumeWith(result);
    }

    /**
     * Same as multiplyModP with x multiplied by itself; FileTree.square fills the fourteen-word
     * product.
     */
    public static void squareModP(int[] x, int[] z) {
        int[] product = new int[14];
        FileTree.square(x, product);
        reduce(product, z);
    }

    /**
     * Starts step by resuming its intercepted form with the unit value. Any throwable goes to
     * resumeWithException, which reports it to completion and always rethrows it, so the throw
     * null after that call is never reached.
     */
    public static final void resumeSafely(CoroutineStep step, Listener2 completion) {
        try {
            DispatchedOps.resumeCancellable(ContinuationOps.intercepted(step), UnitValue.instance);
            return;
        } catch (Throwable e) {
            resumeWithException(completion, e);
            throw null;
        }
    }

    /**
     * Computes x - y into z. When FileTree.sub returns nonzero, the reverse of incrementModP's
     * adjustment is applied: +1 at word 0 and -1 at word 3, with decrementAt taking any borrow
     * through words 4 to 6.
     */
    public static void subtractModP(int[] x, int[] y, int[] z) {
        if (FileTree.sub(x, y, z) != 0) {
            long c0 = (z[0] & 0xffffffffL) + 1L;
            z[0] = (int) c0;
            long c = c0 >> 32;
            if (c != 0L) {
                long c1 = c + (z[1] & 0xffffffffL);
                z[1] = (int) c1;
                long c2 = (c1 >> 32) + (z[2] & 0xffffffffL);
                z[2] = (int) c2;
                c = c2 >> 32;
            }
            // c is 0 or 1 here, from the carry out of words 0 to 2, and it is combined with the -1
            // so word 3 is written once.
            long c3 = (0xffffffffL & z[3]) - 1L + c;
            z[3] = (int) c3;
            if (c3 >> 32 != 0L) {
                NatOps.decrementAt(7, 4, z);
            }
        }
    }

    /**
     * Appends a TestTagElement carrying the given tag to the modifier chain.
     */
    public static final ActionChain testTag(ActionChain modifier, String tag) {
        return modifier.then(new TestTagElement(tag));
    }

    /**
     * Maps 0 to CLAMP, 1 to REPEAT and 2 to MIRROR. 3 gives DECAL only on API 31 and later, since
     * that TileMode value exists only from that level. Before that, and for any other input, the
     * result is CLAMP.
     */
    public static final Shader.TileMode toTileMode(int mode) {
        if (mode == 0) {
            return Shader.TileMode.CLAMP;
        }
        if (mode == 1) {
            return Shader.TileMode.REPEAT;
        }
        if (mode == 2) {
            return Shader.TileMode.MIRROR;
        }
        if (mode == 3) {
            if (Build.VERSION.SDK_INT >= 31) {
                return Shader.TileMode.DECAL;
            }
            return Shader.TileMode.CLAMP;
        }
        return Shader.TileMode.CLAMP;
    }

    /**
     * Emits one layout node whose factory is remembered once, sets policy, secondary and primary
     * on it, then runs content inside it. The 2 bit of defaults makes primary 0 and the 4 bit
     * makes secondary 0. The call is skipped when none of the three changed: the unchanged marks
     * 2, 16 and 128, plus the 1024 bit from changed, give 1170 under the 0x493 mask, and the
     * composer must also report skipping.
     */
    public static final void renderIconContent(NodePolicy policy, int primary, int secondary, ComposableLambda2 content, ComposeContext composer, int changed, int defaults) {
        composer.startRestartGroup(-474572032);
        // Each parameter has its own slot in dirty; the low slot gets 4 when the composer reports
        // policy changed and 2 when it is unchanged.
        int dirty = (composer.changed(policy) ? 4 : 2) | changed;
        int primaryDefault = defaults & 2;
        int dirty1;
        if (primaryDefault != 0) {
            dirty1 = dirty | 0x30;
        } else {
            dirty1 = dirty | (composer.changedInt(primary) ? 32 : 16);
        }
        int secondaryDefault = defaults & 4;
        if (((secondaryDefault != 0 ? dirty1 | 0x180 : dirty1 | (composer.changedInt(secondary) ? 256 : 128)) & 0x493) == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (primaryDefault != 0) {
                primary = 0;
            }
            if (secondaryDefault != 0) {
                secondary = 0;
            }
            // Every start call here has a matching end. Adding or removing one without the other
            // would misalign the composer's groups on the next recomposition.
            composer.startReplaceableGroup(1849434622);
            Object remembered = composer.rememberedValue();
            if (remembered == DefaultHolder.empty) {
                remembered = NodeConstructors.layoutNodeFactory;
                composer.updateRememberedValue(remembered);
            }
            KFunction function = (KFunction) remembered;
            composer.end(false);
            Callback0 factory = (Callback0) function;
            composer.startReplaceableGroup(-683746039);
            composer.startReplaceableGroup(-548224868);
            // The node can only be inserted under an EmbeddedViewChildren applier; any other
            // applier fails through invalidApplier.
            if (!(composer.applier instanceof EmbeddedViewChildren)) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startNode();
            // While inserting, a new node is created with the remembered factory; otherwise the
            // existing node is reused and only its properties are set below.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Errors2.set(new NodeSetter(6), composer, policy);
            SecondaryParam secondaryParam = new SecondaryParam(secondary);
            Errors2.set(new NodeSetter(7), composer, secondaryParam);
            PrimaryParam primaryParam = new PrimaryParam(primary);
            Errors2.set(new NodeSetter(8), composer, primaryParam);
            Integer flags = 54;
            content.invoke(ContentScope.instance, composer, flags);
            composer.end(true);
            composer.end(false);
            composer.end(false);
        }

        // When a restart scope exists, it gets a block that runs this method again with the same
        // arguments, including the original changed and defaults masks.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new IconContentRestart(policy, primary, secondary, content, changed, defaults);
        }
    }

    /**
     * Doubles x by shifting all seven words left one bit into z. A bit shifted out of word 6, or a
     * result whose top word is all ones and that is at least the modulus, triggers one
     * incrementModP; otherwise z is already in range.
     */
    public static void twiceModP(int[] x, int[] z) {
        if (NatOps.shiftUpBit(7, 0, x, z) == 0 && (z[6] != -1 || !FileTree.gte(z, offsetsA))) {
            return;
        }
        incrementModP(z);
    }

    /**
     * Wraps the single value in a one-element list inside a StringList.
     */
    public static final StringList wrapString(String value) {
        return new StringList(ArrayUtils.listOf(value));
    }

    public static final CountValue wrapCount(int value) {
        return new CountValue(value);
    }

    /**
     * Composes a reorderable grid. It resolves defaults, remembers drag geometry and reorder
     * bookkeeping, launches the effects that track drags, then draws the cells through
     * renderGridRow inside a box. While this grid owns an active drag, it also draws an overlay
     * for the dragged item. In defaults, 0x20 clears aspectRatio, 0x40 selects GridSizing.None,
     * 0x80 drops scrollState, and 0x100 and 0x200 zero the start and end padding.
     */
    public static final void renderGrid(GridItemsState state, GridCellSpec cells, GridReorderConfig config, ActionChain modifier,
            float cellHeight, Float aspectRatio, GridSizing sizing, GridScrollState scrollState, float startPadding,
            float endPadding, GridEventHandler handler, ComposableLambda2 content, ComposeContext composer, int changed,
            int defaults) {
        Float zero = 0.0F;
        composer.startRestartGroup(284405609);
        // Each argument has a three-bit slot. 4, 32, 256, 2048 and 16384 mark state, cells,
        // config, modifier and cellHeight as changed, and half of each value marks the argument as
        // unchanged.
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changed(cells) ? 32 : 16)
                | (composer.changed(config) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024)
                | (composer.changedFloat(cellHeight) ? 16384 : 8192);
        int aspectDefault = defaults & 0x20;
        Float aspect;
        if (aspectDefault != 0) {
            dirty |= 0x30000;
            aspect = aspectRatio;
        } else if ((changed & 0x30000) == 0) {
            aspect = aspectRatio;
            dirty |= composer.changed(aspectRatio) ? 131072 : 65536;
        } else {
            aspect = aspectRatio;
        }
        int sizingDefault = defaults & 0x40;
        if (sizingDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInt(sizing == null ? -1 : sizing.ordinal()) ? 1048576 : 524288;
        }
        int scrollDefault = defaults & 0x80;
        int dirty1;
        GridScrollState scroll;
        if (scrollDefault != 0) {
            dirty1 = dirty | 0xc00000;
            scroll = scrollState;
        } else {
            scroll = scrollState;
            dirty1 = dirty | (composer.changed(scrollState) ? 8388608 : 4194304);
        }
        int startDefault = defaults & 0x100;
        int dirty2;
        if (startDefault != 0) {
            dirty2 = dirty1 | 0x6000000;
        } else {
            dirty2 = dirty1 | (composer.changedFloat(startPadding) ? 67108864 : 33554432);
        }
        int endDefault = defaults & 0x200;
        int dirty3 = dirty2 | (endDefault != 0 ? 805306368 : composer.changedFloat(endPadding) ? 536870912 : 268435456);
        // dirtyExtra carries the handler's change state in its low slot, with the 0x30 bits
        // preset.
        int dirtyExtra = 0x30 | (composer.changedInstance(handler) ? 4 : 2);
        GridSizing resolvedSizing;
        // The second argument is true when any slot differs from its all-unchanged pattern;
        // shouldExecute combines it with bit 0 to decide between running the body and skipping to
        // the group's end.
        if (composer.shouldExecute(dirty3 & 1, (dirty3 & 0x12492493) != 306783378 || (dirtyExtra & 0x13) != 18)) {
            composer.startDefaults();
            GridSizing currentSizing;
            // When bit 0 of changed is set and the defaults are still valid, the earlier default
            // values stand and the supplied sizing is kept.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                currentSizing = sizing;
            } else {
                if (aspectDefault != 0) {
                    aspect = null;
                }
                currentSizing = sizingDefault != 0 ? GridSizing.None : sizing;
                scroll = scrollDefault != 0 ? null : scroll;
                endPadding = endDefault != 0 ? 0.0F : endPadding;
                startPadding = startDefault != 0 ? 0.0F : startPadding;
            }
            composer.endDefaults();
            // Density turns the dp inputs into whole pixels; cellHeightPx and startPaddingPx feed
            // both the layout and the remember keys below.
            DensityScope density = (DensityScope) composer.consume(Locals.density);
            float cellHeightPx = density.roundToPx(cellHeight);
            float startPaddingPx = density.roundToPx(startPadding);
            GridScrollState activeScroll;
            // Each branch opens a replaceable group with its own key, so switching between a
            // supplied scroll state and an internal one does not reuse the other branch's
            // remembered slots.
            if (scroll == null) {
                composer.startReplaceGroup(-1564091074);
                activeScroll = Collections2.rememberScrollState(composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1564091539);
                composer.end(false);
                activeScroll = scroll;
            }
            // Uses the ReorderState from config when it has one; otherwise a private one is
            // remembered here, again under a branch-specific group key.
            ReorderState reorder = config.reorderState;
            if (reorder == null) {
                composer.startReplaceGroup(-1564089052);
                reorder = ReorderStates.remember(composer);
            } else {
                composer.startReplaceGroup(-1564089703);
            }
            composer.end(false);
            // A plain Object remembered once gives this grid a stable identity. owns is true only
            // while the reorder state accepts this token as its owner, and many branches below
            // depend on it.
            Object ownerToken = composer.rememberedValue();
            EmptyMarker empty = DefaultHolder.empty;
            if (ownerToken == empty) {
                ownerToken = new Object();
                composer.updateRememberedValue(ownerToken);
            }
            boolean owns = reorder.isOwner(ownerToken);
            // These remembered states hold drag geometry in pixels (container, content and pointer
            // positions, container size and measured grid width) plus the last feedback time. They
            // are passed by reference to the effects and trackers created later.
            Object feedbackValue = composer.rememberedValue();
            if (feedbackValue == empty) {
                feedbackValue = StateOps.stateOf(0L);
                composer.updateRememberedValue(feedbackValue);
            }
            ValueState lastFeedbackTime = (ValueState) feedbackValue;
            Object widthValue = composer.rememberedValue();
            if (widthValue == empty) {
                widthValue = StateOps.stateOf(0);
                composer.updateRememberedValue(widthValue);
            }
            ValueState gridWidth = (ValueState) widthValue;
            Object containerXValue = composer.rememberedValue();
            if (containerXValue == empty) {
                containerXValue = StateOps.stateOf(zero);
                composer.updateRememberedValue(containerXValue);
            }
            ValueState containerX = (ValueState) containerXValue;
            Object containerYValue = composer.rememberedValue();
            if (containerYValue == empty) {
                containerYValue = StateOps.stateOf(zero);
                composer.updateRememberedValue(containerYValue);
            }
            ValueState containerY = (ValueState) containerYValue;
            Object containerWidthValue = composer.rememberedValue();
            IntState containerWidth = (IntState) (containerWidthValue == empty ? IdGenerator.intState(0, composer) : containerWidthValue);
            Object containerHeightValue = composer.rememberedValue();
            IntState containerHeight = (IntState) (containerHeightValue == empty ? IdGenerator.intState(0, composer) : containerHeightValue);
            Object contentXValue = composer.rememberedValue();
            if (contentXValue == empty) {
                contentXValue = StateOps.stateOf(zero);
                composer.updateRememberedValue(contentXValue);
            }
            ValueState contentX = (ValueState) contentXValue;
            Object contentYValue = composer.rememberedValue();
            if (contentYValue == empty) {
                contentYValue = StateOps.stateOf(zero);
                composer.updateRememberedValue(contentYValue);
            }
            ValueState contentY = (ValueState) contentYValue;
            Object pointerXValue = composer.rememberedValue();
            if (pointerXValue == empty) {
                pointerXValue = StateOps.stateOf(zero);
                composer.updateRememberedValue(pointerXValue);
            }
            ValueState pointerX = (ValueState) pointerXValue;
            Object pointerYValue = composer.rememberedValue();
            if (pointerYValue == empty) {
                pointerYValue = StateOps.stateOf(zero);
                composer.updateRememberedValue(pointerYValue);
            }
            ValueState pointerY = (ValueState) pointerYValue;
            Object previewValue = composer.rememberedValue();
            if (previewValue == empty) {
                previewValue = StateOps.stateOf(null);
                composer.updateRememberedValue(previewValue);
            }
            ValueState previewItems = (ValueState) previewValue;
            // Two effects are launched, one keyed on the items and one on the current preview
            // list. Each effect object is remembered once, and the effect restarts when its key
            // changes.
            List items = state.items();
            Object syncEffect = composer.rememberedValue();
            if (syncEffect == empty) {
                syncEffect = new SyncPreviewEffect(previewItems, null, 5);
                composer.updateRememberedValue(syncEffect);
            }
            CoroutineUtils.launchedEffect1((Callback2) syncEffect, composer, items);
            List preview = (List) previewItems.getValue();
            Object resetEffect = composer.rememberedValue();
            if (resetEffect == empty) {
                resetEffect = new PreviewResetEffect(previewItems, null, 7);
                composer.updateRememberedValue(resetEffect);
            }
            CoroutineUtils.launchedEffect1((Callback2) resetEffect, composer, preview);
            // Before the grid has been measured, gridWidth is 0 and the available width falls back
            // to columnCount times cellHeightPx: 4 columns of 40 px give 160.
            int roundedCellHeight = MathUtils.roundToInt(cellHeightPx);
            int measuredWidth = ((Number) gridWidth.getValue()).intValue();
            Integer knownWidth = measuredWidth;
            if (measuredWidth <= 0) {
                knownWidth = null;
            }
            float cellWidthPx = gridCellSpec(cells, roundedCellHeight, currentSizing,
                    knownWidth != null ? knownWidth.intValue() : MathUtils.roundToInt(cells.columnCount * cellHeightPx), aspect).cellWidth;
            // The layout is recomputed when the items changed or when cells' slot reads 32, which
            // means cells was reported as changed; otherwise the remembered layout is reused.
            boolean itemsChanged = composer.changed(state.items());
            int cellsFlag = dirty3 & 0x70;
            boolean layoutChanged = itemsChanged | cellsFlag == 32;
            Object layoutValue = composer.rememberedValue();
            if (layoutChanged || layoutValue == empty) {
                layoutValue = GridLayouts.layout(state.items(), cells);
                composer.updateRememberedValue(layoutValue);
            }
            GridLayout layout = (GridLayout) layoutValue;
            // displayedState is created once and then updated in place, so renderGridRow keeps the
            // same state object while the shown list switches between the reordered list, the
            // preview and the real items.
            Object displayedValue = composer.rememberedValue();
            if (displayedValue == empty) {
                displayedValue = new GridItemsState(state.items());
                composer.updateRememberedValue(displayedValue);
            }
            GridItemsState displayedState = (GridItemsState) displayedValue;
            List currentItems = state.items();
            Integer draggedIndex = (Integer) reorder.draggedIndex.getValue();
            Integer targetIndex = (Integer) reorder.targetIndex.getValue();
            boolean syncChanged = composer.changed(reorder) | composer.changedInstance(ownerToken);
            int stateFlag = dirty3 & 0xe;
            boolean syncKeysChanged = syncChanged | stateFlag == 4;
            Object dragSync = composer.rememberedValue();
            if (syncKeysChanged || dragSync == empty) {
                dragSync = new DragSyncEffect(reorder, ownerToken, state, null);
                composer.updateRememberedValue(dragSync);
            }
            CoroutineUtils.launchedEffect3(currentItems, draggedIndex, targetIndex, (Callback2) dragSync, composer);
            // The shown list is the first non-null of: the reordered list while this grid owns the
            // drag, then previewItems, then the real items.
            List shownItems;
            if (owns) {
                shownItems = (List) reorder.reorderedItems.getValue();
            } else {
                shownItems = null;
            }
            if (shownItems == null) {
                shownItems = (List) previewItems.getValue();
                if (shownItems == null) {
                    shownItems = state.items();
                }
            }
            // The holder is written only when the list actually differs, so an unchanged list
            // causes no state write.
            if (!ObjectUtils.areEqual(displayedState.items(), shownItems)) {
                displayedState.itemsHolder.setValue(shownItems);
            }
            // rememberUpdated wraps values so that long-running effects read the latest layout,
            // items, cell size, current item, locked count and sizing without being restarted.
            ValueState layoutState = StateOps.rememberUpdated(layout, composer);
            ValueState itemsState = StateOps.rememberUpdated(state.items(), composer);
            ValueState cellWidthState = StateOps.rememberUpdated(cellWidthPx, composer);
            ValueState cellHeightState = StateOps.rememberUpdated(cellHeightPx, composer);
            ValueState currentItemState = StateOps.rememberUpdated(reorder.currentItem(), composer);
            int trailingLocked = config.trailingLockedCount;
            // A negative trailing locked count is treated as 0.
            ValueState trailingLockedState = StateOps.rememberUpdated(trailingLocked < 0 ? 0 : trailingLocked, composer);
            ValueState sizingState = StateOps.rememberUpdated(currentSizing, composer);
            List setupItems = state.items();
            Boolean dragging = reorder.isDragging();
            // Drag setup is rebuilt when any of its captured inputs changes: the reorder state,
            // owner token, layout, the updated-value holders, config (its slot equal to 256),
            // sizing or scroll.
            boolean setupChanged = composer.changed(reorder) | stateFlag == 4 | composer.changedInstance(layout)
                    | composer.changedInstance(ownerToken) | composer.changed(itemsState) | composer.changed(trailingLockedState)
                    | composer.changed(layoutState) | composer.changed(cellWidthState) | composer.changed(cellHeightState);
            int configFlag = dirty3 & 0x380;
            boolean setupKeysChanged = setupChanged | configFlag == 256 | composer.changed(sizingState) | composer.changed(activeScroll);
            Object dragSetup = composer.rememberedValue();
            if (setupKeysChanged || dragSetup == empty) {
                dragSetup = new DragSetupEffect(reorder, state, layout, ownerToken, previewItems, activeScroll, sizingState, config,
                        containerX, pointerX, containerY, pointerY, contentX, contentY, itemsState, trailingLockedState,
                        layoutState, cellWidthState, cellHeightState, lastFeedbackTime, content, null);
                composer.updateRememberedValue(dragSetup);
            }
            CoroutineUtils.launchedEffect2(setupItems, dragging, (Callback2) dragSetup, composer);
            // Two fixed dp distances are converted to pixels and handed to the drag-tracking
            // effect; both are also part of its key.
            float largeOffsetPx = density.toPx(56.0F);
            float smallOffsetPx = density.toPx(24.0F);
            Boolean ownsValue = owns;
            boolean trackChanged = configFlag == 256 | (composer.changedBoolean(owns) | (dirty3 & 0x380000) == 1048576
                    | composer.changed(reorder) | composer.changedInstance(ownerToken) | composer.changed(activeScroll)
                    | composer.changedFloat(largeOffsetPx) | composer.changedFloat(smallOffsetPx) | composer.changed(itemsState)
                    | composer.changed(trailingLockedState) | composer.changed(layoutState) | composer.changed(cellWidthState)
                    | composer.changed(cellHeightState));
            Object dragTrack = composer.rememberedValue();
            if (trackChanged || dragTrack == empty) {
                dragTrack = new DragTrackEffect(owns, currentSizing, reorder, ownerToken, activeScroll, largeOffsetPx,
                        smallOffsetPx, containerHeight, containerWidth, pointerY, pointerX, containerX, containerY, config,
                        contentX, contentY, itemsState, trailingLockedState, layoutState, cellWidthState, cellHeightState,
                        lastFeedbackTime, null);
                composer.updateRememberedValue(dragTrack);
            }
            // The tracking effect is keyed on ownership and sizing, so it restarts when this grid
            // gains or loses the drag or when the sizing changes.
            resolvedSizing = currentSizing;
            CoroutineUtils.launchedEffect2(ownsValue, resolvedSizing, (Callback2) dragTrack, composer);
            Object sizeTracker = composer.rememberedValue();
            if (sizeTracker == empty) {
                // The size tracker is given the container position and size states and is attached
                // with onSized on the caller's modifier.
                sizeTracker = new SizeTracker(containerX, containerY, containerWidth, containerHeight, 6);
                composer.updateRememberedValue(sizeTracker);
            }
            ActionChain trackedModifier = ModifierOps.onSized(modifier, (Callback1) sizeTracker);
            // A reusable box node with a top-start policy wraps everything. After it is created or
            // reused, its policy, locals, key hash and modifier are set.
            LayoutPolicy boxPolicy = BoxPolicies.create(Alignments.topStart, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            ActionChain materialized = ModifierMaterializer.materialize(composer, trackedModifier);
            NodeFactory factory = ComposeNodeSlots.factory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Errors2.set(ComposeNodeSlots.setPolicy, composer, boxPolicy);
            Errors2.set(ComposeNodeSlots.setLocals, composer, locals);
            Integer keyHash = hashCode;
            Errors2.set(ComposeNodeSlots.setKeyHash, composer, keyHash);
            Errors2.apply(ComposeNodeSlots.attach, composer);
            Errors2.set(ComposeNodeSlots.setModifier, composer, materialized);
            ActionChain fillModifier = SizeModifiers.fillMax(ModifierCompanion.instance, 1.0F);
            // The viewport tracker captures the start padding in pixels, so it is rebuilt when
            // that value changes. It also receives gridWidth and the content offsets.
            boolean paddingChanged = composer.changedFloat(startPaddingPx);
            Object viewportTracker = composer.rememberedValue();
            if (paddingChanged || viewportTracker == empty) {
                viewportTracker = new ViewportTracker(startPaddingPx, gridWidth, contentX, contentY);
                composer.updateRememberedValue(viewportTracker);
            }
            ActionChain gridModifier = ModifierOps.onSized(fillModifier, (Callback1) viewportTracker);
            // The overlay content lambda is remembered under a fixed key and captures the same
            // drag states as the effects above.
            ComposableLambda2 overlayContent = ComposableLambdas.remember(-1258124754,
                    new GridOverlayContent(owns, reorder, config, sizingState, activeScroll, layoutState, cellWidthState,
                            cellHeightState, itemsState, trailingLockedState, ownerToken, content, currentItemState, containerX,
                            pointerX, containerY, pointerY, contentX, contentY, previewItems, lastFeedbackTime), composer);
            // Shifting dirty3 right by 3 lines its slots up with renderGridRow's parameters:
            // cellHeight's slot 0xe000 becomes 0x1c00, aspectRatio's 0x70000 becomes 0xe000, and
            // sizing's 0x380000 becomes 0x70000. cells and both paddings already sit in matching
            // slots and pass unshifted, and 6 fills the state slot. Scrolling is disabled while
            // this grid owns a drag.
            int shifted = dirty3 >> 3;
            renderGridRow(displayedState, cells, gridModifier, cellHeight, aspect, resolvedSizing, activeScroll, !owns,
                    startPadding, endPadding, true, handler, overlayContent, composer,
                    cellsFlag | 6 | shifted & 0x1c00 | 0xe000 & shifted | shifted & 0x70000 | dirty3 & 0xe000000
                            | dirty3 & 0x70000000,
                    dirtyExtra << 3 & 0x70 | 0x186);
            // The dragged item is drawn as an overlay only while this grid owns the drag and
            // settleCount is not positive. Its size is span times cell size: a 2 by 1 item with 60
            // by 40 pixel cells gets a 120 by 40 overlay.
            if (owns && ((Number) reorder.settleCount.getValue()).intValue() <= 0) {
                composer.startReplaceGroup(363324917);
                GridItem dragged = (GridItem) reorder.draggedItem.getValue();
                if (dragged != null) {
                    composer.startReplaceGroup(363405331);
                    float overlayWidth = dragged.columnSpan * cellWidthPx;
                    float overlayHeight = dragged.rowSpan * cellHeightPx;
                    boolean reorderChanged = composer.changed(reorder);
                    Object positionUpdater = composer.rememberedValue();
                    // The position updater is rebuilt when the reorder state changes, and it is
                    // given the pointer position states.
                    if (reorderChanged || positionUpdater == empty) {
                        positionUpdater = new OverlayPositionUpdater(reorder, pointerX, pointerY, 21);
                        composer.updateRememberedValue(positionUpdater);
                    }
                    DragOverlay.render(overlayWidth, overlayHeight, (Callback0) positionUpdater,
                            ComposableLambdas.remember(366864715, new ItemContent(content, dragged, 1), composer), composer, 3072);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(363878143);
                    composer.end(false);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(363888063);
                composer.end(false);
            }
            // Closes the reusable box node opened before renderGridRow.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            resolvedSizing = sizing;
        }

        // The restart block runs this method again with the resolved aspect, sizing and paddings,
        // together with the original changed and defaults masks.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new GridRestart(state, cells, config, modifier, cellHeight, aspect, resolvedSizing, scroll,
                    startPadding, endPadding, handler, content, changed, defaults);
        }
    }

    /**
     * Draws the grid cells. It computes the layout from the items and cells, picks a scroll
     * modifier from sizing, and emits one node per laid-out item inside a row node that uses
     * GridRowPolicy. Each change slot is computed only when the caller left it empty in changed or
     * changed1, so masks forwarded by renderGrid are reused as given.
     */
    public static final void renderGridRow(GridItemsState state, GridCellSpec cells, ActionChain modifier, float cellHeight,
            Float aspectRatio, GridSizing sizing, GridScrollState scrollState, boolean scrollEnabled, float startPadding,
            float endPadding, boolean draggable, GridEventHandler handler, ComposableLambda2 content, ComposeContext composer,
            int changed, int changed1) {
        composer.startRestartGroup(914621585);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(cells) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedFloat(cellHeight) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(aspectRatio) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInt(sizing.ordinal()) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(scrollState) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedBoolean(scrollEnabled) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changedFloat(startPadding) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedFloat(endPadding) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedBoolean(draggable) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changedInstance(handler) ? 32 : 16;
        }
        int dirty2 = (changed1 & 0x180) == 0 ? dirty1 | (composer.changedInstance(content) ? 256 : 128) : dirty1;
        // The body runs unless the slots match their unchanged patterns and shouldExecute allows
        // skipping. dirty2's 0x93 test expects 146, which is 2, 16 and 128 for an unchanged
        // draggable, handler and content.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty2 & 0x93) != 146)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            boolean layoutChanged = composer.changed(state.items()) | (dirty & 0x70) == 32;
            Object layoutValue = composer.rememberedValue();
            EmptyMarker empty = DefaultHolder.empty;
            if (layoutChanged || layoutValue == empty) {
                layoutValue = GridLayouts.layout(state.items(), cells);
                composer.updateRememberedValue(layoutValue);
            }
            GridLayout layout = (GridLayout) layoutValue;
            // cellHeight is converted to whole pixels here; the value drives both cell measurement
            // and the drag input keys.
            int cellHeightPx = ((DensityScope) composer.consume(Locals.density)).roundToPx(cellHeight);
            GridScrollState activeScroll;
            if (scrollState == null) {
                composer.startReplaceGroup(-1516920058);
                activeScroll = Collections2.rememberScrollState(composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1516920523);
                composer.end(false);
                activeScroll = scrollState;
            }
            // Ordinal 0 adds no scrolling, 1 adds horizontal scrolling and 2 adds vertical
            // scrolling; any other ordinal fails through throwNoWhenBranch. scrollEnabled is
            // passed through, which lets renderGrid freeze scrolling during a drag.
            int ordinal = sizing.ordinal();
            ActionChain scrollModifier = ModifierCompanion.instance;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        CoroutineErrors.throwNoWhenBranch();
                        return;
                    }
                    scrollModifier = Collections2.verticalScroll(scrollModifier, activeScroll, scrollEnabled, 12);
                } else {
                    scrollModifier = Collections2.horizontalScroll(scrollModifier, activeScroll, scrollEnabled, 12);
                }
            }
            // The height recorded by HeightTracker after placement is passed to gridCellSpec as
            // its available size. Until that height is positive, columnCount times cellHeightPx is
            // used instead; for example 4 columns of 40 px give 160.
            Object heightValue = composer.rememberedValue();
            IntState heightState = (IntState) (heightValue == empty ? IdGenerator.intState(0, composer) : heightValue);
            int measuredHeight = ((IntStateImpl) heightState).getIntValue();
            Integer knownHeight = measuredHeight;
            if (measuredHeight <= 0) {
                knownHeight = null;
            }
            int cellWidth = gridCellSpec(cells, cellHeightPx, sizing,
                    knownHeight != null ? knownHeight.intValue() : cells.columnCount * cellHeightPx, aspectRatio).cellWidth;
            // Padding is appended after the scroll modifier in the chain, so it applies inside the
            // scrolling content.
            ActionChain paddedModifier = PaddingModifiers.padding(modifier.then(scrollModifier), startPadding, 0.0F, endPadding, 0.0F, 10);
            Object heightTracker = composer.rememberedValue();
            if (heightTracker == empty) {
                heightTracker = new HeightTracker(heightState, 2);
                composer.updateRememberedValue(heightTracker);
            }
            ActionChain rowModifier = LazyFactory.onPlaced(paddedModifier, (Callback1) heightTracker);
            GridRowPolicy policy = new GridRowPolicy(layout, cells, cellHeightPx, aspectRatio, sizing);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            ActionChain materialized = ModifierMaterializer.materialize(composer, rowModifier);
            NodeFactory factory = ComposeNodeSlots.factory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Errors2.set(ComposeNodeSlots.setPolicy, composer, policy);
            Errors2.set(ComposeNodeSlots.setLocals, composer, locals);
            Integer keyHash = hashCode;
            Errors2.set(ComposeNodeSlots.setKeyHash, composer, keyHash);
            Errors2.apply(ComposeNodeSlots.attach, composer);
            Errors2.set(ComposeNodeSlots.setModifier, composer, materialized);
            composer.startReplaceGroup(342484518);
            // Each item gets a movable group keyed by its entry key, so remembered state stays
            // with the item when the layout reorders the items.
            for (GridItem item : (List<GridItem>) layout.items) {
                composer.startMovableGroup(-1412445307, item.entry.key);
                int width;
                ActionChain itemModifier;
                // A draggable cell gets a remembered coroutine scope and a SwitchHandler keyed on
                // the item key and the handler. Its pointer input is rebuilt when the handler,
                // item or cell size changes. A non-draggable cell opens an empty group with a
                // different key, so the two cases keep separate group structures.
                if (draggable) {
                    composer.startReplaceGroup(-836067385);
                    Object scopeValue = composer.rememberedValue();
                    if (scopeValue == empty) {
                        scopeValue = CoroutineUtils.rememberScope(composer);
                        composer.updateRememberedValue(scopeValue);
                    }
                    ScopeHandle scopeHandle = (ScopeHandle) scopeValue;
                    boolean handlerChanged = composer.changed(item.entry.key) | composer.changed(handler);
                    Object switchValue = composer.rememberedValue();
                    if (handlerChanged || switchValue == empty) {
                        switchValue = new SwitchHandler(scopeHandle, handler);
                        composer.updateRememberedValue(switchValue);
                    }
                    SwitchHandler switchHandler = (SwitchHandler) switchValue;
                    GridItemModifier baseModifier = new GridItemModifier(item);
                    boolean inputChanged = composer.changed(switchHandler) | composer.changed(item)
                            | composer.changedInt(cellWidth) | composer.changedInt(cellHeightPx);
                    Object dragInput = composer.rememberedValue();
                    if (!inputChanged && dragInput != empty) {
                        width = cellWidth;
                    } else {
                        width = cellWidth;
                        dragInput = new ItemDragInput(width, cellHeightPx, 0, switchHandler, item);
                        composer.updateRememberedValue(dragInput);
                    }
                    itemModifier = MathUtils.withPointerInput(baseModifier, (Callback3) dragInput);
                    composer.end(false);
                } else {
                    width = cellWidth;
                    composer.startReplaceGroup(-833736898);
                    composer.end(false);
                    itemModifier = new GridItemModifier(item);
                }
                // The item layout policy is remembered once per item group and then reused.
                Object policyValue = composer.rememberedValue();
                if (policyValue == empty) {
                    policyValue = ItemPolicies.defaultPolicy;
                    composer.updateRememberedValue(policyValue);
                }
                LayoutPolicy itemPolicy = (LayoutPolicy) policyValue;
                int itemHashCode = Long.hashCode(composer.compoundKeyHash);
                LocalValues itemLocals = composer.currentLocals();
                ActionChain itemMaterialized = ModifierMaterializer.materialize(composer, itemModifier);
                NodeFactory itemFactory = ComposeNodeSlots.factory;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(itemFactory);
                } else {
                    composer.useNode();
                }
                Errors2.set(ComposeNodeSlots.setPolicy, composer, itemPolicy);
                Errors2.set(ComposeNodeSlots.setLocals, composer, itemLocals);
                Integer itemKeyHash = itemHashCode;
                Errors2.set(ComposeNodeSlots.setKeyHash, composer, itemKeyHash);
                Errors2.apply(ComposeNodeSlots.attach, composer);
                Errors2.set(ComposeNodeSlots.setModifier, composer, itemMaterialized);
                // content receives the item and this method's content-change bits, which the shift
                // moves from slot 0x380 down to 0x70.
                content.invoke(item, composer, Integer.valueOf(dirty2 >> 3 & 0x70));
                composer.end(true);
                composer.end(false);
                cellWidth = width;
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        // The restart block runs this method again with the same arguments and both change masks.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new GridRowRestart(state, cells, modifier, cellHeight, aspectRatio, sizing, scrollState,
                    scrollEnabled, startPadding, endPadding, draggable, handler, content, changed, changed1);
        }
    }

    /**
     * Prepares the reorder state for dragging the item. It installs a DragCallbacks built from all
     * the shared drag states, then publishes an OverlaySpec whose size is span times the current
     * cell size, read from the updated-value holders. With 60 by 40 pixel cells, an item spanning
     * 3 columns and 2 rows gets a 180 by 80 overlay whose content draws that item.
     */
    public static final void updateLayoutState(ReorderState reorder, GridScrollState scroll, ValueState previewItems, Object owner,
            GridReorderConfig config, ValueState sizingState, ValueState containerX, ValueState pointerX, ValueState containerY,
            ValueState pointerY, ValueState contentX, ValueState contentY, ValueState itemsState, ValueState trailingLockedState,
            ValueState cellWidthState, ValueState cellHeightState, ValueState layoutState, ValueState lastFeedbackTime,
            ComposableLambda2 content, GridItem item) {
        reorder.dragCallbacks = new DragCallbacks(scroll, previewItems, reorder, owner, config, sizingState, containerX, pointerX,
                containerY, pointerY, contentX, contentY, itemsState, trailingLockedState, cellWidthState, cellHeightState,
                layoutState, lastFeedbackTime);
        float columnSpan = item.columnSpan;
        float overlayWidth = ((Number) cellWidthState.getValue()).floatValue() * columnSpan;
        float rowSpan = item.rowSpan;
        float overlayHeight = ((Number) cellHeightState.getValue()).floatValue() * rowSpan;
        ItemContent itemContent = new ItemContent(content, item, 0);
        ComposableLambda2 overlayContent = new ComposableLambda2(itemContent, true, 125230371);
        OverlaySpec overlay = new OverlaySpec(overlayWidth, overlayHeight, overlayContent);
        reorder.overlay.setValue(overlay);
    }

    /**
     * Finishes a drag, but only for the grid whose token owns the reorder state; a missing target
     * counts as dropping in place. When the index changed, the reordered list is copied into
     * previewItems before reset(), so renderGrid, which shows previewItems when the reorder state
     * gives no list, keeps the new order. onMove runs after the state is cleared. draggedIndex
     * must be non-null here, because it is unboxed.
     */
    public static final void updateSelection(ReorderState reorder, Object owner, GridReorderConfig config, ValueState previewItems) {
        if (reorder.isOwner(owner)) {
            Integer from = (Integer) reorder.draggedIndex.getValue();
            int fromIndex = from;
            Integer target = (Integer) reorder.targetIndex.getValue();
            int toIndex;
            if (target != null) {
                toIndex = target;
            } else {
                toIndex = fromIndex;
            }
            if (fromIndex != toIndex) {
                previewItems.setValue((List) reorder.reorderedItems.getValue());
            }
            reorder.reset();
            if (fromIndex != toIndex) {
                config.onMove.invoke(from, toIndex);
            }
        }
    }

    /**
     * Returns the scroll offset only for Horizontal sizing and 0 for any other sizing, so callers
     * can add the result to an x coordinate unconditionally.
     */
    public static final float horizontalSpacing(GridScrollState scroll, ReadableState sizing) {
        if ((GridSizing) sizing.getValue() == GridSizing.Horizontal) {
            return scroll.scrollable.offset();
        }
        return 0.0F;
    }

    /**
     * Vertical counterpart of horizontalSpacing: the scroll offset for Vertical sizing, otherwise
     * 0.
     */
    public static final float verticalSpacing(GridScrollState scroll, ReadableState sizing) {
        if ((GridSizing) sizing.getValue() == GridSizing.Vertical) {
            return scroll.scrollable.offset();
        }
        return 0.0F;
    }

    /**
     * Moves the drag to the pointer at (x, y), for the owning grid only. It stores the deltas,
     * snaps the drag position into content coordinates, and hit-tests the layout. When the cell
     * under the pointer changes, it updates the target index and the previewed order and gives
     * rate-limited feedback.
     */
    public static final void updateScroll(ReorderState reorder, Object owner, GridReorderConfig config, ValueState startX,
            ValueState deltaX, ValueState startY, ValueState deltaY, ValueState originX, ValueState originY,
            ValueState itemsState, ValueState trailingLockedState, ValueState layoutState, ValueState cellWidthState,
            ValueState cellHeightState, ValueState lastFeedbackTime, float x, float y, float scrollX, float scrollY) {
        IndexState target = reorder.targetIndex;
        if (reorder.isOwner(owner)) {
            deltaX.setValue(x - ((Number) startX.getValue()).floatValue());
            deltaY.setValue(y - ((Number) startY.getValue()).floatValue());
            // baseX plus moveX equals x, so the point works out to x minus originX plus scrollX:
            // for x = 150, an origin of 20 and a scroll of 30 it is 160.
            float moveX = x - ((Number) startX.getValue()).floatValue();
            float moveY = y - ((Number) startY.getValue()).floatValue();
            float baseX = ((Number) startX.getValue()).floatValue();
            float baseY = ((Number) startY.getValue()).floatValue();
            float offsetX = ((Number) originX.getValue()).floatValue();
            float offsetY = ((Number) originY.getValue()).floatValue();
            Float boxedX = baseX + moveX - offsetX + scrollX;
            Float boxedY = baseY + moveY - offsetY + scrollY;
            float pointX = ((Number) boxedX).floatValue();
            float pointY = ((Number) boxedY).floatValue();
            reorder.dragX.snapTo(pointX);
            reorder.dragY.snapTo(pointY);
            // Items after lastMovable are locked at the end; with 10 items and 2 locked,
            // lastMovable is 7.
            int lastMovable = ((List) itemsState.getValue()).size() - 1 - ((Number) trailingLockedState.getValue()).intValue();
            GridLayout layout = (GridLayout) layoutState.getValue();
            float cellWidth = ((Number) cellWidthState.getValue()).floatValue();
            float cellHeight = ((Number) cellHeightState.getValue()).floatValue();
            List items = layout.items;
            int index = items.size() - 1;
            Integer hit = null;
            Integer found;
            // Search from the last item so the topmost cell under the point wins.
            search: {
                if (index >= 0) {
                    while (true) {
                        int next = index - 1;
                        GridItem item = (GridItem) items.get(index);
                        // Cells are half-open rectangles, so a point on a shared edge belongs to
                        // the cell on its right or below. Column 2, row 1 with 60 by 40 cells
                        // covers x from 120 up to 180 and y from 40 up to 80.
                        float left = item.column * cellWidth;
                        float top = item.row * cellHeight;
                        float right = item.columnSpan * cellWidth + left;
                        float bottom = item.rowSpan * cellHeight + top;
                        if (pointX >= left && pointX < right && pointY >= top && pointY < bottom) {
                            found = index;
                            break search;
                        }
                        if (next < 0) {
                            break;
                        }
                        index = next;
                    }
                }
                found = null;
            }
            if (found != null) {
                int foundIndex = found;
                // A hit on a locked trailing cell is clamped to lastMovable, so no item can be
                // moved among the locked ones. If every item is locked, lastMovable is negative
                // and the check below drops the hit.
                hit = foundIndex <= lastMovable ? foundIndex : lastMovable;
            }
            if (hit != null && hit.intValue() >= 0) {
                int hitIndex = hit;
                Integer current = (Integer) target.getValue();
                if (current == null || hitIndex != current.intValue()) {
                    int newIndex = hit;
                    List currentItems = (List) itemsState.getValue();
                    Integer dragged = (Integer) reorder.draggedIndex.getValue();
                    if (dragged != null) {
                        int draggedIndex = dragged;
                        Integer latest = (Integer) target.getValue();
                        if (latest == null || newIndex != latest.intValue()) {
                            target.setValue(hit);
                            reorder.setPreview(CollectionOps.moved(draggedIndex, newIndex, currentItems));
                        }
                    }
                    // Feedback uses wall-clock milliseconds and fires only after
                    // feedbackIntervalMs has passed since the last feedback. It runs on every new
                    // target, even when no dragged index is set.
                    long now = System.currentTimeMillis();
                    if (now - ((Number) lastFeedbackTime.getValue()).longValue() >= config.feedbackIntervalMs) {
                        lastFeedbackTime.setValue(now);
                        config.onFeedback.invoke();
                    }
                }
            }
        }
    }

    /**
     * Places value in the upper 32 bits and leaves the lower 32 bits zero. The value is
     * sign-extended first, so 3 gives 0x0000000300000000 and -1 gives 0xFFFFFFFF00000000.
     */
    public static final long shiftLeft32(int value) {
        int unspecified = PackedValues.unspecified;
        return (long) value << 32;
    }

    public static final ListWrapperSerializer toListSerializer(Serializer serializer) {
        return new ListWrapperSerializer(serializer, 0);
    }

    /**
     * Adds x and y into zDst. A carry out of the seven words, or a sum whose top word is all ones
     * and that is at least the modulus, triggers one incrementModP.
     */
    public static void addModPChecked(int[] x, int[] y, int[] zDst) {
        if (FileTree.add(x, y, zDst) == 0 && (zDst[6] != -1 || !FileTree.gte(zDst, offsetsA))) {
            return;
        }
        incrementModP(zDst);
    }

    /**
     * Subtracts 1 at word 0 and adds 1 at word 3. It carries through words 1 and 2 only when word
     * 0 borrowed, and into words 4 to 6 through incrementAt when word 3 overflows. Callers apply
     * it once when a value has reached or passed the modulus, and any carry out of word 6 is
     * dropped.
     */
    public static void incrementModP(int[] z) {
        long c0 = (z[0] & 0xffffffffL) - 1L;
        z[0] = (int) c0;
        long c = c0 >> 32;
        if (c != 0L) {
            long c1 = c + (z[1] & 0xffffffffL);
            z[1] = (int) c1;
            long c2 = (c1 >> 32) + (z[2] & 0xffffffffL);
            z[2] = (int) c2;
            c = c2 >> 32;
        }
        long c3 = (0xffffffffL & z[3]) + 1L + c;
        z[3] = (int) c3;
        if (c3 >> 32 != 0L) {
            NatOps.incrementAt(7, 4, z);
        }
    }

    /**
     * Appends a ClipElement built from the two arguments to the modifier chain.
     */
    public static final ActionChain applyClip(ActionChain modifier, float shape, boolean has0Percent) {
        return modifier.then(new ClipElement(shape, has0Percent));
    }

    /**
     * Converts a platform Icon according to its type. A resource icon (type 2) is recreated from
     * its package and id with no Resources object. URI types 4 and 6 keep the Uri as a string in
     * mObj1. Every other type, including the -1 reported when reflection fails, is wrapped
     * unchanged in an IconCompat of type -1.
     */
    public static IconCompat toIconCompat(Icon icon) {
        int iconType = getIconType(icon);
        if (iconType != 2) {
            if (iconType != 4) {
                if (iconType != 6) {
                    IconCompat iconCompat = new IconCompat(-1);
                    iconCompat.mObj1 = icon;
                    return iconCompat;
                }
                Uri iconUri = getIconUri(icon);
                PorterDuff.Mode mode = IconCompat.DEFAULT_TINT_MODE;
                String uri = iconUri.toString();
                IconCompat iconCompat = new IconCompat(6);
                iconCompat.mObj1 = uri;
                return iconCompat;
            } else {
                Uri iconUri = getIconUri(icon);
                PorterDuff.Mode mode = IconCompat.DEFAULT_TINT_MODE;
                String uri = iconUri.toString();
                IconCompat iconCompat = new IconCompat(4);
                iconCompat.mObj1 = uri;
                return iconCompat;
            }
        }
        return IconCompat.createWithResource(null, getIconResPackage(icon), getIconResId(icon));
    }

    /**
     * Checks a component list for duplicate providers and dependency cycles. Each component
     * becomes one node, grouped by each provided type together with whether its type is nonzero; a
     * second type-0 provider of the same type fails with "Multiple components provide". Edges link
     * components to the providers of their dependencies whose injection is 0. Nodes without
     * dependents are then removed Kahn-style; if fewer than list.size() nodes get removed, a
     * DependencyException reports the ones still linked both ways.
     */
    public static void resolveDependencies(ArrayList list) {
        HashMap<Entry, Set<ListenerRegistry>> hashMap = new HashMap<>(list.size());
        for (Component component : (List<Component>) list) {
            ListenerRegistry componentNode = new ListenerRegistry(component);
            for (ComponentType type : (Set<ComponentType>) component.providedTypes) {
                boolean isValue = component.type == 0;
                Entry entry = new Entry(type, !isValue);
                if (!hashMap.containsKey(entry)) {
                    hashMap.put(entry, new HashSet<>());
                }
                Set<ListenerRegistry> hashSet = hashMap.get(entry);
                if (!hashSet.isEmpty() && isValue) {
                    ErrorReporter.fail("Multiple components provide ", type, ".");
                    return;
                }
                hashSet.add(componentNode);
            }
        }
        for (Set<ListenerRegistry> hashSet2 : hashMap.values()) {
            for (ListenerRegistry componentNode2 : hashSet2) {
                for (Dependency dependency : (Set<Dependency>) componentNode2.component.dependencies) {
                    if (dependency.injection == 0) {
                        // kind 2 selects the group keyed true, which holds providers with a
                        // nonzero component type. A dependency with no provider is skipped here
                        // rather than reported.
                        Set<ListenerRegistry> set = hashMap.get(new Entry(dependency.type, dependency.kind == 2));
                        if (set == null) {
                            continue;
                        }
                        for (ListenerRegistry componentNode3 : set) {
                            componentNode2.dependencyNodes.add(componentNode3);
                            componentNode3.dependentNodes.add(componentNode2);
                        }
                    }
                }
            }
        }

        // A component that provides several types appears in several groups, so the groups are
        // merged into a set to count each node once.
        Set<ListenerRegistry> hashSet3 = new HashSet<>();
        for (Set<ListenerRegistry> hashSet2 : hashMap.values()) {
            hashSet3.addAll(hashSet2);
        }

        Set<ListenerRegistry> hashSet4 = new HashSet<>();
        for (ListenerRegistry componentNode : hashSet3) {
            if (componentNode.dependentNodes.isEmpty()) {
                hashSet4.add(componentNode);
            }
        }
        // Worked case: A depends on B. A has no dependents, so A is removed first; that empties
        // B's dependents, so B is removed next, i reaches 2 and nothing is thrown. If B also
        // depended on A, neither node starts out without dependents, and i stays 0.
        int i = 0;
        while (!hashSet4.isEmpty()) {
            ListenerRegistry componentNode = hashSet4.iterator().next();
            hashSet4.remove(componentNode);
            i++;
            for (ListenerRegistry componentNode4 : (Set<ListenerRegistry>) componentNode.dependencyNodes) {
                componentNode4.dependentNodes.remove(componentNode);
                if (componentNode4.dependentNodes.isEmpty()) {
                    hashSet4.add(componentNode4);
                }
            }
        }
        if (i == list.size()) {
            return;
        }
        List arrayList = new ArrayList();
        for (ListenerRegistry componentNode5 : hashSet3) {
            // Only nodes that still have both dependents and dependencies are listed, so a node
            // that the cycle depends on but that has no dependencies of its own is left out.
            if (!componentNode5.dependentNodes.isEmpty() && !componentNode5.dependencyNodes.isEmpty()) {
                arrayList.add(componentNode5.component);
            }
        }
        throw new DependencyException("Dependency cycle detected: " + Arrays.toString(arrayList.toArray()));
    }

    /**
     * Unwraps a DispatchException to the error it carries, resumes step with that failure, then
     * rethrows the same error unchecked; the method never returns normally.
     */
    public static final void resumeWithException(CoroutineStep step, Throwable error) {
        if (error instanceof DispatchException) {
            error = ((DispatchException) error).wrapped;
        }
        step.resumeWith(ResultOps.createFailure(error));
        throw sneakyThrow(error);
    }

    /**
     * Counts how many source elements share each key, keeping the order in which keys first
     * appear. One MutableCount per key is incremented in place, then the second loop replaces
     * every counter with its final number, so the result holds plain counts: the keys a, b, a give
     * {a=2, b=1}.
     */
    public static Map eachCount(KeyedSource source) {
        LinkedHashMap map = new LinkedHashMap<>();
        Iterator iterator = source.sourceIterator();
        while (iterator.hasNext()) {
            Object key = source.keyOf(iterator.next());
            Object existing = map.get(key);
            if (existing == null && !map.containsKey(key)) {
                existing = new MutableCount(0);
            }
            MutableCount counter = (MutableCount) existing;
            counter.count++;
            map.put(key, counter);
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            entry.setValue(((MutableCount) entry.getValue()).count);
        }
        return CollectionOps.asMutableMap(map);
    }

    /**
     * Returns index unchanged when the key already sits there, when key is null, when keys is
     * empty, or when the key is not found; otherwise returns the key's current position. If key
     * "b" was at index 1 but keys now read a, c, b, indexOf gives 2.
     */
    public static final int findItemIndex(int index, KeyIndexMap keys, Object key) {
        if (key != null && keys.size() != 0 && (index >= keys.size() || !key.equals(keys.keyAt(index)))) {
            int found = keys.indexOf(key);
            if (found != -1) {
                return found;
            }
        }
        return index;
    }

    /**
     * Converts epoch milliseconds to seconds plus nanoseconds using floor division, so the
     * nanosecond part is never negative. Results outside TimePoint's range clamp to MIN or MAX.
     * For -1500 ms the seconds become -2 and the nanoseconds 500,000,000.
     */
    public static TimePoint fromEpochMilliseconds(long millis) {
        long seconds = millis / 1000L;
        // XOR with the positive 1000 is negative exactly when millis is negative; together with an
        // inexact division, this lowers the truncated quotient by one.
        if ((millis ^ 0x3e8L) < 0L && seconds * 1000L != millis) {
            seconds += -1L;
        }
        long remainder = millis % 1000L;
        // The masked term adds 1000 only when the remainder is negative and nonzero, so -500
        // becomes 500 before it is scaled to nanoseconds.
        int nanos = (int) ((remainder + (0x3e8L & ((remainder ^ 0x3e8L) & (-remainder | remainder)) >> 63)) * 1000000L);
        if (seconds < -31557014167219200L) {
            return TimePoint.MIN;
        }
        if (seconds > 31556889864403199L) {
            return TimePoint.MAX;
        }
        return fromEpochSeconds(nanos, seconds);
    }

    /**
     * Normalizes nanos into the range from 0 up to 1,000,000,000 by floor division and moves the
     * whole seconds into seconds: 5 seconds with -1 nanos gives 4 seconds and 999,999,999 nanos.
     * If the long sum overflows, the result clamps to MAX or MIN by the sign of seconds, and
     * totals outside TimePoint's range clamp the same way.
     */
    public static TimePoint fromEpochSeconds(int nanos, long seconds) {
        long nanosLong = nanos;
        long extraSeconds = nanosLong / 1000000000L;
        if ((nanosLong ^ 0x3b9aca00L) < 0L && extraSeconds * 1000000000L != nanosLong) {
            extraSeconds += -1L;
        }
        long total = seconds + extraSeconds;
        // The sum overflowed when seconds and extraSeconds have the same sign but total has the
        // opposite one.
        if ((seconds ^ total) < 0L && (extraSeconds ^ seconds) >= 0L) {
            if (seconds > 0L) {
                return TimePoint.MAX;
            }
            return TimePoint.MIN;
        }
        if (total < -31557014167219200L) {
            return TimePoint.MIN;
        }
        if (total > 31556889864403199L) {
            return TimePoint.MAX;
        }
        long nanoRemainder = nanosLong % 1000000000L;
        return new TimePoint(total, (int) (nanoRemainder + (((nanoRemainder ^ 0x3b9aca00L) & (-nanoRemainder | nanoRemainder)) >> 63 & 0x3b9aca00L)));
    }

    /**
     * Same lazy pattern as createForumIcon, caching "Rounded.BatterySaver" in batterySaverIcon.
     */
    public static final FontSpec createBatterySaverIcon() {
        FontSpec icon = batterySaverIcon;
        if (icon != null) {
            return icon;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.BatterySaver", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);

        int fillType = Constants.defaultFillType;
        SolidColor fill = new SolidColor(ColorOps.defaultColor);

        PathBuilder2 path = new PathBuilder2();

        path.moveTo(16.0F, 4.0F);
        path.horizontalLineToRelative(-2.0F);
        path.verticalLineTo(3.0F);
        path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
        path.horizontalLineToRelative(-2.0F);
        path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
        path.verticalLineToRelative(1.0F);
        path.horizontalLineTo(8.0F);
        path.curveTo(7.45F, 4.0F, 7.0F, 4.45F, 7.0F, 5.0F);
        path.verticalLineToRelative(16.0F);
        path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
        path.horizontalLineToRelative(8.0F);
        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
        path.verticalLineTo(5.0F);
        path.curveTo(17.0F, 4.45F, 16.55F, 4.0F, 16.0F, 4.0F);
        path.close();
        // Second subpath: traced from (14,14), it outlines a plus sign with rounded arm ends,
        // spanning x from 9 to 15 and y from 10 to 16 and centred at (12,13).
        path.moveTo(14.0F, 14.0F);
        path.horizontalLineToRelative(-1.0F);
        path.verticalLineToRelative(1.0F);
        path.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
        path.horizontalLineToRelative(0.0F);
        path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
        path.verticalLineToRelative(-1.0F);
        path.horizontalLineToRelative(-1.0F);
        path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
        path.verticalLineToRelative(0.0F);
        path.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
        path.horizontalLineToRelative(1.0F);
        path.verticalLineToRelative(-1.0F);
        path.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
        path.horizontalLineToRelative(0.0F);
        path.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
        path.verticalLineToRelative(1.0F);
        path.horizontalLineToRelative(1.0F);
        path.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
        path.verticalLineToRelative(0.0F);
        path.curveTo(15.0F, 13.55F, 14.55F, 14.0F, 14.0F, 14.0F);
        path.close();

        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill, null, 1.0F, 0, 2, 1.0F, 14336);
        icon = builder.build();
        batterySaverIcon = icon;

        return icon;
    }

    /**
     * Same lazy pattern, caching "Rounded.ChevronRight" in chevronRightIcon; the path starts at
     * the point given to IdGenerator.pathAt instead of at an explicit moveTo.
     */
    public static final FontSpec createChevronRightIcon() {
        FontSpec icon = chevronRightIcon;
        if (icon != null) {
            return icon;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.ChevronRight", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);

        int fillType = Constants.defaultFillType;
        SolidColor fill = new SolidColor(ColorOps.defaultColor);

        PathBuilder2 path = IdGenerator.pathAt(9.29F, 6.71F);
        path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
        path.lineTo(13.17F, 12.0F);
        path.lineToRelative(-3.88F, 3.88F);
        path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
        path.curveToRelative(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
        path.lineToRelative(4.59F, -4.59F);
        path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
        path.lineTo(10.7F, 6.7F);
        path.curveToRelative(-0.38F, -0.38F, -1.02F, -0.38F, -1.41F, 0.01F);
        path.close();

        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill, null, 1.0F, 0, 2, 1.0F, 14336);
        icon = builder.build();
        chevronRightIcon = icon;

        return icon;
    }

    /**
     * The default returns null, so callers of the base type must accept a null result.
     */
    public CustomResult loadIconDrawable(Context context, Object ref) {
        return null;
    }

    public abstract void onEventReceived(HostComponent host);

    public abstract Object parseResult(Intent intent, int i);

    public abstract void onAttachView(HostComponent host);

    public abstract void onDetachView(HostComponent host);

    public abstract Intent buildIntent(Context context, Object ref);

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked at run time, so the original throwable leaves
        // unchanged. Callers write throw sneakyThrow(e) so the compiler treats that path as
        // ending.
        throw (T) thrown;
    }
}
