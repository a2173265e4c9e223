/*
 * Builds a CursorAnchorInfo for the input method from the latest text field state and sends it
 * through InputMethodManager.updateCursorAnchorInfo. The fields hold that state: the text value,
 * offset mapper, layout, viewport and editor bounds. updateCursorAnchorInfo reads all of them and
 * fails with NullPointerException if any of them is missing. Four boolean flags choose which
 * optional parts go in: the insertion marker, composing-text character bounds, editor and
 * handwriting bounds, and visible line bounds. The builder, Matrix and float array are reused
 * across calls, so the builder is reset at the start of each update.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public final class CursorAnchorInfoUpdater {
    public final Object lock;
    /**
     * The first element is the View the input method is tied to, and the third is a lazy holder
     * whose value is the InputMethodManager.
     */
    public final ServiceHolder viewHost;
    public final ScreenMapper textInputService;
    /**
     * Invoked with a MatrixValues wrapping matrixValues before the screen mapping, so whatever it
     * writes into that array becomes the local part of the final transform.
     */
    public UnaryCallback transformProvider;
    public boolean requestPending;
    /**
     * Set back to false only after the info has been sent; when the input method is inactive, the
     * method returns early and leaves this flag unchanged.
     */
    public boolean updatePending;
    public TextValue textFieldValue;
    /**
     * Maps offsets in the text value to offsets in the laid-out text; every layout lookup below
     * goes through it first.
     */
    public OffsetMapper offsetMapper;
    public GridBounds textLayout;
    /**
     * Visible area in layout coordinates; it decides the visible and invisible flag bits and which
     * lines count as visible.
     */
    public Rect2 viewport;
    /**
     * Reported as both the editor bounds and the handwriting bounds on API 33 and up.
     */
    public Rect2 editorBounds;
    
    /**
     * Reused for every update, which is why it is reset before each build.
     */
    public final CursorAnchorInfo.Builder anchorInfoBuilder;

    public final Matrix transformMatrix;
    
    /**
     * Scratch array that transformProvider, localToScreen and MatrixConversions.setFrom all work
     * on in turn during one update.
     */
    public final float[] matrixValues;

    /**
     * Each flag enables one optional part of the report; none is set in the constructor, so only
     * the matrix and selection are sent until one is turned on.
     */
    public boolean showInsertionMarker;
    public boolean showComposingText;
    public boolean showHandwritingBounds;
    public boolean showCharacterBounds;

    public CursorAnchorInfoUpdater(final ScreenMapper textInputService, final ServiceHolder viewHost) {
        super();
        this.matrixValues = MatrixValues.create();
        this.lock = new Object();
        this.transformProvider = NodeSetter.emptyCallback;
        this.anchorInfoBuilder = new CursorAnchorInfo.Builder();
        this.transformMatrix = new Matrix();
        this.textInputService = textInputService;
        this.viewHost = viewHost;
    }

    /**
     * Collects the transform, the selection and the enabled optional parts into a fresh
     * CursorAnchorInfo and sends it for the view; it does nothing while the input method is not
     * active for that view.
     */
    public final void updateCursorAnchorInfo() {
        final ServiceHolder viewHost = this.viewHost;
        final LazyValue observerLazy = (LazyValue)viewHost.third;
        final InputMethodManager inputMethodManager = (InputMethodManager)observerLazy.getValue();
        final View first = (View)viewHost.first;
        if (!inputMethodManager.isActive(first)) {
            return;
        }
        // Order matters: the provider fills the array with the local transform, localToScreen
        // rewrites the same array in place, and only then is it copied into the Matrix the builder
        // receives.
        this.transformProvider.invoke(new MatrixValues(this.matrixValues));
        this.textInputService.localToScreen(this.matrixValues);
        final Matrix transformMatrix = this.transformMatrix;
        MatrixConversions.setFrom(transformMatrix, this.matrixValues);
        final TextValue textFieldValue = this.textFieldValue;
        // getClass() acts as a null check, so a missing text value fails here before any builder
        // state changes.
        textFieldValue.getClass();
        final long selection = textFieldValue.selection;
        final OffsetMapper offsetMapper = this.offsetMapper;
        offsetMapper.getClass();
        this.textLayout.getClass();
        final ParagraphStack paragraphs = this.textLayout.paragraphs;
        final Rect2 viewport = this.viewport;
        final float bottom = viewport.bottom;
        final float top = viewport.top;
        final Rect2 editorBounds = this.editorBounds;
        editorBounds.getClass();
        final boolean showInsertionMarker = this.showInsertionMarker;
        final boolean showComposingText = this.showComposingText;
        final boolean showHandwritingBounds = this.showHandwritingBounds;
        final boolean showCharacterBounds = this.showCharacterBounds;
        final CursorAnchorInfo.Builder anchorInfoBuilder = this.anchorInfoBuilder;
        // reset clears what the previous call added, including character bounds, which would
        // otherwise pile up across updates.
        anchorInfoBuilder.reset();
        anchorInfoBuilder.setMatrix(transformMatrix);
        final TextSpan composition = textFieldValue.composition;
        // The selection is one packed long; min and max give the ordered start and end, and a
        // negative start skips the insertion marker below.
        final int selectionStart = TextSpan.min(selection);
        anchorInfoBuilder.setSelectionRange(selectionStart, TextSpan.max(selection));
        final BidiDirection rtl = BidiDirection.Rtl;
        // Flag bits: 1 = has visible region, 2 = has invisible region, 4 = right-to-left
        if (showInsertionMarker && selectionStart >= 0) {
            final int cursorOffset = offsetMapper.toTransformed(selectionStart);
            final Rect2 cursorRect = this.textLayout.cursorRect(cursorOffset);
            // The cursor's left edge is clamped to the layout width, taken from the upper 32 bits
            // of size; with a width of 300, a left of 305 becomes 300 and -2 becomes 0.
            final float cursorX = MathUtils.clampFloat(cursorRect.left, 0.0f, (int)(this.textLayout.size >> 32));
            // Both ends of the cursor are tested at the clamped x against the viewport, with edges
            // counted as inside.
            final boolean topVisible = GeometryUtils.containsInclusive(viewport, cursorX, cursorRect.top);
            final boolean bottomVisible = GeometryUtils.containsInclusive(viewport, cursorX, cursorRect.bottom);
            final boolean isRtl = this.textLayout.paragraphDirection(cursorOffset) == rtl;
            int flags = 0;
            // A fully visible cursor gives 1, a partly visible one gives 3 and a fully hidden one
            // gives 2; right-to-left adds 4 to any of these.
            if (topVisible || bottomVisible) {
                flags |= 0x1;
            }
            if (!topVisible || !bottomVisible) {
                flags |= 0x2;
            }
            int markerFlags;
            if (isRtl) {
                markerFlags = (flags | 0x4);
            }
            else {
                markerFlags = flags;
            }
            anchorInfoBuilder.setInsertionMarkerLocation(cursorX, cursorRect.top, cursorRect.bottom, cursorRect.bottom, markerFlags);
        }
        // Stays -1 when composing text is off or there is no composition.
        int composingEnd = -1;
        if (showComposingText) {
            int composingStart;
            if (composition != null) {
                composingStart = TextSpan.min(composition.packed);
            }
            else {
                composingStart = -1;
            }
            if (composition == null) {
                composingEnd = -1;
            }
            else {
                composingEnd = TextSpan.max(composition.packed);
            }
            // Needs a non-empty range with a non-negative start; an empty or missing composition
            // sends no composing text and no character bounds.
            if (composingStart >= 0 && composingStart < composingEnd) {
                anchorInfoBuilder.setComposingText(composingStart, textFieldValue.annotated.text.subSequence(composingStart, composingEnd));
                final int transformedStart = offsetMapper.toTransformed(composingStart);
                final int transformedEnd = offsetMapper.toTransformed(composingEnd);
                // Holds four floats per transformed character (left, top, right, bottom); a
                // transformed range of 5 to 8 gives 12 floats, all filled in one call.
                final float[] bounds = new float[(transformedEnd - transformedStart) * 4];
                paragraphs.fillBoundingBoxes(bounds, RangePacking.pack(transformedStart, transformedEnd));
                // Walks the original offsets and maps each one into the transformed range to pick
                // its four floats, while addCharacterBounds still receives the original offset.
                while (composingStart < composingEnd) {
                    final int transformedOffset = offsetMapper.toTransformed(composingStart);
                    final float charLeft = bounds[(transformedOffset - transformedStart) * 4];
                    final float charTop = bounds[(transformedOffset - transformedStart) * 4 + 1];
                    final float charRight = bounds[(transformedOffset - transformedStart) * 4 + 2];
                    final float charBottom = bounds[(transformedOffset - transformedStart) * 4 + 3];
                    int overlapsLeft;
                    // The visible bit survives only when the character's box strictly overlaps the
                    // viewport on both axes; a box that merely touches an edge gets 0 here.
                    if (viewport.left < charRight) {
                        overlapsLeft = 1;
                    }
                    else {
                        overlapsLeft = 0;
                    }
                    int overlapsRight;
                    if (charLeft < viewport.right) {
                        overlapsRight = 1;
                    }
                    else {
                        overlapsRight = 0;
                    }
                    int overlapsHorizontally = overlapsLeft & overlapsRight;
                    int overlapsTop;
                    if (top < charBottom) {
                        overlapsTop = 1;
                    }
                    else {
                        overlapsTop = 0;
                    }
                    final int overlapsSoFar = overlapsHorizontally & overlapsTop;
                    int overlapsBottom;
                    if (charTop < bottom) {
                        overlapsBottom = 1;
                    }
                    else {
                        overlapsBottom = 0;
                    }
                    int charFlags = overlapsSoFar & overlapsBottom;
                    // The invisible bit is set when either the top-left or the bottom-right corner
                    // lies outside the viewport, so a box crossing the right edge gets 1 | 2 = 3
                    // and one fully outside gets 2.
                    if (!GeometryUtils.containsInclusive(viewport, charLeft, charTop) || !GeometryUtils.containsInclusive(viewport, charRight, charBottom)) {
                        charFlags |= 0x2;
                    }
                    int finalFlags = charFlags;
                    if (this.textLayout.paragraphDirection(transformedOffset) == rtl) {
                        finalFlags = (charFlags | 0x4);
                    }
                    anchorInfoBuilder.addCharacterBounds(composingStart, charLeft, charTop, charRight, charBottom, finalFlags);
                    ++composingStart;
                }
            }
        }
        // Needs API 33; the same editor rectangle is passed as both the editor bounds and the
        // handwriting bounds.
        if (Build.VERSION.SDK_INT >= 33 && showHandwritingBounds) {
            anchorInfoBuilder.setEditorBoundsInfo(EditorBoundsCompat.newBuilder().setEditorBounds(FileTree.toRectF(editorBounds)).setHandwritingBounds(FileTree.toRectF(editorBounds)).build());
        }
        // Needs API 34 and a non-empty viewport.
        if (Build.VERSION.SDK_INT >= 34 && showCharacterBounds && !viewport.isEmpty()) {
            final int lastLine = paragraphs.lineCount - 1;
            int maxLine;
            // With no lines lastLine is -1, so maxLine falls back to 0 and the clamps below still
            // get a valid range.
            if (lastLine < 0) {
                maxLine = 0;
            }
            else {
                maxLine = lastLine;
            }
            final int firstVisibleLine = MathUtils.clampInt(paragraphs.lineForVertical(top), 0, maxLine);
            final int lastVisibleLine = MathUtils.clampInt(paragraphs.lineForVertical(bottom), 0, maxLine);
            // Both end lines are included; comparing line to lastVisibleLine before incrementing
            // stops exactly on it.
            if (firstVisibleLine <= lastVisibleLine) {
                int line = firstVisibleLine;
                while (true) {
                    CursorAnchorCompat.addVisibleLineBounds(anchorInfoBuilder, this.textLayout.lineLeft(line), paragraphs.lineTop(line), this.textLayout.lineRight(line), paragraphs.lineBottom(line));
                    if (line == lastVisibleLine) {
                        break;
                    }
                    ++line;
                }
            }
        }
        final CursorAnchorInfo info = anchorInfoBuilder.build();
        ((InputMethodManager)((LazyValue)viewHost.third).getValue()).updateCursorAnchorInfo(first, info);
        this.updatePending = false;
    }
}
