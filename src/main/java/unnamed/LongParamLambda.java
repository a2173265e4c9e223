/*
 * Single-argument callback that carries one long and a case index fixed at construction. invoke
 * casts its argument to the type that case expects and uses the long as a colour, a row id, a
 * completed_at value, a stored number or a field in a copied object. Cases 0–14 are explicit, and
 * every other index falls to the settings-copy branch. An argument of the wrong type fails with
 * ClassCastException, and any throwable from a branch is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import com.k2.consolelauncher.core.model.LibrarySettings;
import com.k2.consolelauncher.core.model.SystemSettings;
import com.k2.consolelauncher.shortcuts.domain.CommonMetadata;
import com.k2.consolelauncher.shortcuts.domain.RetroMetadata;
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata;
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadataKt;

public final class LongParamLambda implements UnaryCallback {
    public final int caseIndex;
    public final long value;

    public LongParamLambda(long value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            switch (this.caseIndex) {
                case 0:
                    DrawCacheScope drawScope = (DrawCacheScope) arg;
                    // The upper 32 bits of the size hold the width as float bits, so a width of
                    // 200 gives halfWidth 100.
                    float halfWidth = Float.intBitsToFloat((int) (drawScope.drawParams.getSize() >> 32)) / 2.0f;
                    return drawScope.drawWith(new OutlineDrawLambda(halfWidth, LazyFactory.createShape(drawScope, halfWidth), new ColorLambda(this.value, 5), 0));
                case 1:
                    DrawCacheScope scope = (DrawCacheScope) arg;
                    // The getClass() calls in this switch only force a NullPointerException when
                    // the argument is null.
                    scope.getClass();
                    ClassBinding[] stops = new ClassBinding[2];
                    // The gradient runs from the colour at 45% alpha at stop 0 to fully
                    // transparent at stop 1.
                    stops[0] = new ClassBinding(Float.valueOf(0.0f), new ColorOps(ColorOps.withAlpha(0.45f, this.value)));
                    stops[1] = new ClassBinding(Float.valueOf(1.0f), new ColorOps(ColorOps.TRANSPARENT));
                    // The centre puts the width in the high half and 0f in the low half, which is
                    // the point (width, 0).
                    long widthBits = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.drawParams.getSize() >> 32)));
                    long size = scope.drawParams.getSize();
                    // The radius is the larger of width and height, and masking with 0x7fffffff
                    // clears each float's sign bit. For example, a 300×120 size gives centre (300,
                    // 0) and radius 300.
                    return scope.drawWith(new CacheDrawLambda(new ActionDispatcher4(FlushPolicy.radialGradient(stops, (widthBits << 32) | (4294967295L & ((long) Float.floatToRawIntBits(0.0f))), Math.max(Float.intBitsToFloat((int) ((size >> 32) & 0x7fffffffL)), Float.intBitsToFloat((int) (size & 0x7fffffffL)))), 14), 0));
                case 2:
                    FrameAwaiter awaiter = (FrameAwaiter) arg;
                    UnaryCallback onFrame = awaiter.onFrame;
                    // Nothing happens unless both the frame callback and the continuation are set;
                    // if either is null, the branch just returns Unit.
                    if (onFrame != null) {
                        ResultContinuation2 continuation = awaiter.continuation;
                        if (continuation != null) {
                            Object result;
                            try {
                                // The long is boxed as the frame argument. Any throwable is
                                // delivered to the continuation as a ResultFailure instead of
                                // being thrown from here.
                                result = onFrame.invoke(this.value);
                            } catch (Throwable e) {
                                result = new ResultFailure(e);
                            }
                            continuation.resumeWith(result);
                        }
                    }
                    return UnitValue.INSTANCE;
                case 3:
                    ComposeState2 receiver = (ComposeState2) arg;
                    SelectionHandleAnchor anchor = SelectionHandleAnchor.Middle;
                    HandleType handleType = HandleType.Cursor;
                    Property handleInfoKey = SelectionSemantics.HANDLE_INFO;
                    // Sets the handle-info property to a cursor handle with a middle anchor that
                    // carries the long.
                    receiver.set(handleInfoKey, new SelectionHandleInfo(handleType, this.value, anchor, true));
                    return UnitValue.INSTANCE;
                // Overwrites the holder's long field and changes nothing else.
                case 4:
                    ((LongStateHolder) arg).longValue = this.value;
                    return UnitValue.INSTANCE;
                case 5:
                    // Returns the boxed long and does not read the argument.
                    return this.value;
                case 6:
                    ByteSink byteSink = (ByteSink) arg;
                    byteSink.getClass();
                    byteSink.writeLong(this.value);
                    return UnitValue.INSTANCE;
                // Unlike the neighbouring branches, this one returns null instead of Unit.
                case 7:
                    ((MutablePreferences) arg).set(PreferenceKeys.LONG_VALUE_KEY, this.value);
                    return null;
                case 8:
                    LibrarySettings librarySettings = (LibrarySettings) arg;
                    librarySettings.getClass();
                    // Returns a new settings object and leaves the original unchanged. In
                    // copy$default the final int is a bitmask whose set bits make those arguments
                    // fall back to the original's values.
                    return LibrarySettings.copy$default(librarySettings, null, false, false, false, false, false, false, null, null, false, null, false, false, false, null, false, this.value, 524287);
                case 9:
                    ListContentScope listScope = (ListContentScope) arg;
                    listScope.getClass();
                    // Adds one list item that renders LongItemContent for the long.
                    ListContentScope.addItem(listScope, 6, new ComposableLambda2(new LongItemContent(this.value), true, 1561933947));
                    return UnitValue.INSTANCE;
                case 10:
                    ShortcutMetadata shortcutMetadata = (ShortcutMetadata) arg;
                    // Only RetroMetadata is rewritten, with the long as a decimal string (42
                    // becomes "42"). Any other metadata is returned as is.
                    if (shortcutMetadata instanceof RetroMetadata) {
                        return RetroMetadata.copy$default((RetroMetadata) shortcutMetadata, null, null, String.valueOf(this.value), 3);
                    }
                    return shortcutMetadata;
                case 11:
                    StatementFactory statementFactory = (StatementFactory) arg;
                    statementFactory.getClass();
                    // Deletes the play_sessions row whose id equals the long; bind index 1 is the
                    // first placeholder.
                    SqlStatement statement = statementFactory.prepare("DELETE FROM play_sessions WHERE id = ?");
                    // The finally block closes the statement whether step succeeds or throws,
                    // before Unit is returned.
                    try {
                        statement.bindLong(1, this.value);
                        statement.step();
                        return UnitValue.INSTANCE;
                    } finally {
                        statement.close();
                    }
                case 12:
                    CanvasDrawScope canvasDrawScope = (CanvasDrawScope) arg;
                    // Thickness is 4 converted through toPx, capped at the height taken from the
                    // low 32 bits of the size.
                    float minDimension = Math.min(canvasDrawScope.toPx(4.0f), Float.intBitsToFloat((int) (canvasDrawScope.getSize() & 4294967295L)));
                    float offset = canvasDrawScope.toPx(6.0f);
                    float centeredOffset = (Float.intBitsToFloat((int) (canvasDrawScope.getSize() & 4294967295L)) - minDimension) / 2.0f;
                    // The offset becomes the smaller of 6 through toPx and the centring gap. For
                    // example, at 2 px per unit and height 20, thickness is 8, the gap is 6 and
                    // the offset is 6.
                    if (!(centeredOffset > offset)) {
                        offset = centeredOffset;
                    }
                    // In right-to-left layout the canvas is saved, mirrored about its centre and
                    // drawn on. resetAndSeek then runs with the previous size in finally, even if
                    // drawing throws.
                    if (canvasDrawScope.getLayoutDirection() == LayoutDirection.Rtl) {
                        long center = canvasDrawScope.getCenter();
                        DrawContext drawContext = canvasDrawScope.getDrawContext();
                        long previousSize = drawContext.getSize();
                        drawContext.getCanvas().save();
                        try {
                            // Mirror horizontally for right-to-left layouts
                            ((TypedHolder2) drawContext.transform).scaleAbout(center, -1.0f, 1.0f);
                            AndroidContexts.drawTrack(canvasDrawScope, this.value, minDimension, offset);
                        } finally {
                            SharedHelpers.resetAndSeek(drawContext, previousSize);
                        }
                    } else {
                        AndroidContexts.drawTrack(canvasDrawScope, this.value, minDimension, offset);
                    }
                    return UnitValue.INSTANCE;
                case 13:
                    StatementFactory markerFactory = (StatementFactory) arg;
                    markerFactory.getClass();
                    // OR IGNORE makes a repeat insert a no-op instead of an error when the row
                    // conflicts with a uniqueness constraint.
                    SqlStatement markerStatement = markerFactory.prepare("INSERT OR IGNORE INTO migration_markers (name, completed_at) VALUES (?, ?)");
                    try {
                        markerStatement.bindString(1, "retro_ids_v2");
                        // The long is stored as completed_at for the fixed marker name.
                        markerStatement.bindLong(2, this.value);
                        markerStatement.step();
                        return UnitValue.INSTANCE;
                    } finally {
                        markerStatement.close();
                    }
                case 14:
                    ShortcutMetadata metadataToUpdate = (ShortcutMetadata) arg;
                    metadataToUpdate.getClass();
                    // Only the common metadata is replaced, by a copy that carries the long;
                    // withCommonMetadata receives the rest of the metadata as it was.
                    return ShortcutMetadataKt.withCommonMetadata(metadataToUpdate, CommonMetadata.copy$default(metadataToUpdate.getCommonMetadata(), null, false, this.value, null, null, 27));
                default:
                    // Reached for case index 15 and any other value outside 0–14.
                    SystemSettings systemSettings = (SystemSettings) arg;
                    systemSettings.getClass();
                    return SystemSettings.copy$default(systemSettings, 0, null, false, false, null, this.value, false, false, false, null, false, 130815);
            }
        } catch (Throwable thrown) {
            // Every throwable, including unchecked ones, is caught and rethrown as the same object
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown unchanged while the
     * compiler treats it as unchecked. The RuntimeException return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
