/*
 * Keeps the text, style and options of one text element and caches what is costly to rebuild: a
 * paragraph per layout direction, the last GridBounds result, a width-to-height memo and a
 * font-size search helper. getParagraph feeds layoutParagraph, which feeds createLayoutResult.
 * updateCache either reuses the stored result or builds a new one. setDensity and setStyle drop
 * caches when a change can alter layout. A density must be set before any layout call, because the
 * builders require it to be non-null.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class MultiParagraphLayoutCache {

  public ContactRecord text;
  public TextStyle style;
  public ParagraphOptions paragraphOptions;
  public int overflow;
  public boolean softWrap;
  public int maxLines;
  public int minLines;
  /**
   * A cachedWidth of -1 means getLineEnd has nothing memoized.
   */
  public int cachedWidth;
  public int cachedLineEnd;
  public GridBounds textLayoutResult;
  public DensityScope density;
  public LayoutDirection layoutDirection;
  public List placeholders;
  public DiagnosticSession paragraph;
  /**
   * history gains two bits per event: 11 from updateCache, 01 from a density change and 00 from a
   * layout-changing style.
   */
  public long history;
  public long lastDensity;
  public AutoSizeSpec autoSize;
  public TextIntrinsics intrinsics;
  public LineSearcher lineSearcher;

  public MultiParagraphLayoutCache(
      final ContactRecord text,
      final TextStyle style,
      final ParagraphOptions fontFamilyResolver,
      final int overflow,
      final boolean softWrap,
      final int maxLines,
      final int minLines,
      final EmptyList placeholders,
      final AutoSizeSpec density) {
    this.text = text;
    this.paragraphOptions = fontFamilyResolver;
    this.overflow = overflow;
    this.softWrap = softWrap;
    this.minLines = maxLines;
    this.maxLines = minLines;
    this.placeholders = placeholders;
    this.autoSize = density;
    this.lastDensity = InlineDensity.UNSPECIFIED;
    this.style = style;
    this.cachedWidth = -1;
    this.cachedLineEnd = -1;
  }

  public final int getLineEnd(final int maxWidth, final LayoutDirection layoutDirection) {
    // A memo hit needs the same width and a real one; a width of -1 is always recomputed.
    if (maxWidth == this.cachedWidth && maxWidth != -1) {
      return this.cachedLineEnd;
    }
    final long constraints = ConstraintsFactory.create(0, maxWidth, 0, Integer.MAX_VALUE);
    long offset = constraints;
    if (this.maxLines > 1) {
      offset = this.computeOffset(constraints, layoutDirection);
    }
    final int height = PatternUtils.ceilToInt(this.layoutParagraph(offset, layoutDirection).height);
    final int minHeight = Dimensions.getMinHeight(offset);
    int lineEnd = height;
    // The result is the ceiled paragraph height, raised to at least the minimum height of the
    // constraints; for example 17.2 ceils to 18, and a minimum of 20 gives 20.
    if (height < minHeight) {
      lineEnd = minHeight;
    }
    this.cachedWidth = maxWidth;
    this.cachedLineEnd = lineEnd;
    return lineEnd;
  }

  public final ParagraphLayoutInfo layoutParagraph(
      final long constraints,
      final LayoutDirection layoutDirection) {
    final DiagnosticSession paragraph = this.getParagraph(layoutDirection);
    final long clampLayoutSize = CoreUtils.clampLayoutSize(constraints,
        this.softWrap, this.overflow, paragraph.getWidth());
    final boolean softWrap = this.softWrap;
    final int overflow = this.overflow;
    final int minLines = this.minLines;
    int effectiveMinLines = minLines;
    // minLines becomes 1 when it is below 1, or when softWrap is off and overflow is 2, 4 or 5;
    // minLines 3 with softWrap on stays 3.
    if (!softWrap && (overflow == 2 || overflow == 4 || overflow == 5)
        || minLines < 1) {
      effectiveMinLines = 1;
    }
    return new ParagraphLayoutInfo(paragraph, clampLayoutSize,
        effectiveMinLines, overflow);
  }

  public final boolean updateCache(
      long constraints,
      final LayoutDirection layoutDirection) {
    // Every call records 11 in history, whether or not anything is rebuilt.
    this.history = this.history << 2 | 3L;

    final long offset;
    if (this.maxLines > 1) {
      offset = this.computeOffset(constraints, layoutDirection);
    } else {
      offset = constraints;
    }
    if (this.textLayoutResult != null) {
      final ParagraphLayoutInfo paragraphLayoutInfo = this.textLayoutResult.info;
      final LayoutInput gridBounds = this.textLayoutResult.input;
      // Reuse needs a paragraph that is not stale, the same direction, and either identical
      // constraints or equal max width and height with a minimum width not below the laid-out
      // height and no overflow.
      if (!paragraphLayoutInfo.paragraph.isStale()
          && layoutDirection == gridBounds.layoutDirection
          && (Dimensions.isSameConstraints(offset, gridBounds.constraints)
          || (Dimensions.getMaxWidth(offset) == Dimensions.getMaxWidth(gridBounds.constraints)
          && Dimensions.getMaxHeight(offset) == Dimensions.getMaxHeight(gridBounds.constraints))
          && !(Dimensions.getMinWidth(offset) < paragraphLayoutInfo.height)
          && !paragraphLayoutInfo.isOverflow)) {
        constraints = this.textLayoutResult.input.constraints;
        // Identical constraints mean nothing changed, so false is returned; otherwise the old
        // layout info is rewrapped with the new constraints and true is returned.
        if (Dimensions.isSameConstraints(offset, constraints)) {
          return false;
        }
        this.textLayoutResult = this.createLayoutResult(layoutDirection,
            offset, this.textLayoutResult.info);
        return true;
      }
    }
    final AutoSizeSpec autoSize = this.autoSize;
    if (autoSize != null) {
      if (layoutDirection != this.layoutDirection) {
        this.paragraph = null;
      }
      this.layoutDirection = layoutDirection;
      final long sp = this.style.spanStyle.fontSize;
      if (this.lineSearcher == null) {
        this.lineSearcher = new LineSearcher(this);
      }
      final LineSearcher searcher = this.lineSearcher;
      final float step = searcher.toPx(autoSize.stepSize);
      final float smallest = searcher.toPx(autoSize.minFontSize);
      final float largest = searcher.toPx(autoSize.maxFontSize);
      float current = (smallest + largest) / 2.0F;
      float max = largest;
      float min = smallest;
      // Binary search for the largest font size whose layout does not overflow.
      while (max - min >= step) {
        if (AutoSizeSpec.didOverflow(searcher.performLayout(constraints, searcher.toSp(current)))) {
          max = current;
        } else {
          min = current;
        }
        current = (min + max) / 2.0F;
      }
      // min snaps down onto the step grid counted from smallest, and then one step higher is
      // tried; with smallest 10, step 2 and min 15.3, snapped is 14, and 16 is kept if it is
      // within largest and fits.
      final float snapped = (float) Math.floor((min - smallest) / step) * step + smallest;
      final float next = step + snapped;
      final long bestFontSize = searcher.toSp(next <= largest
          && !AutoSizeSpec.didOverflow(searcher.performLayout(constraints, searcher.toSp(next)))
          ? next : snapped);
      final long finalFontSize;
      // An em result is converted to sp against the current font size of the style.
      if (TextUnit.isEm(bestFontSize)) {
        finalFontSize = EmConversions.emToSp(sp, bestFontSize);
      } else {
        finalFontSize = bestFontSize;
      }
      if (this.lineSearcher == null) {
        this.lineSearcher = new LineSearcher(this);
      }
      final GridBounds cachedResult = this.lineSearcher.cachedResult;
      if (cachedResult != null) {
        final LayoutInput input = cachedResult.input;
        // If the search helper already holds a layout at this exact font size and overflow, that
        // layout becomes the result without a new layout pass.
        if (TextUnit.isEqualRaw(finalFontSize, input.style.spanStyle.fontSize)
            && input.overflow == this.overflow) {
          this.textLayoutResult = cachedResult;
          return true;
        }
      }
      // Otherwise the style takes the new font size, and setStyle clears the caches if that
      // changes layout.
      this.setStyle(TextStyle.copy(this.style, 0L, finalFontSize, null, null, 0L, null,
          0L, null, 0, 16777213));
    }
    // Reached when no stored result could be reused, including after an auto-size pass that found
    // no matching cached layout.
    this.textLayoutResult = this.createLayoutResult(layoutDirection,
        offset,
        this.layoutParagraph(offset, layoutDirection));
    return true;
  }

  public final void setDensity(final DensityScope density) {
    final DensityScope previousDensity = this.density;
    final long newDensity;
    long packed;
    // Font scale and density are packed into one long, so one comparison catches a change in
    // either.
    if (density != null) {
      final int initialState = InlineDensity.INITIAL_STATE;
      packed = InlineDensity.pack(density.getFontScale(), density.getDensity());
    } else {
      packed = InlineDensity.UNSPECIFIED;
    }
    newDensity = packed;
    // The first density is stored without clearing anything, because every builder here requires a
    // density.
    if (previousDensity == null) {
      this.density = density;
      this.lastDensity = newDensity;
    } else if ((density == null || this.lastDensity != newDensity)) {
      this.density = density;
      this.lastDensity = newDensity;
      this.history = (history << 2) | 1;
      this.paragraph = null;
      this.textLayoutResult = null;
      this.cachedLineEnd = -1;
      this.cachedWidth = -1;
      this.lineSearcher = null;
    }
  }

  public final GridBounds createLayoutResult(
      final LayoutDirection layoutDirection,
      final long constraints,
      final ParagraphLayoutInfo layoutInfo) {
    // The LayoutInput snapshot is what updateCache later compares direction and constraints
    // against. The size packs the ceiled width into the high 32 bits and the ceiled height into
    // the low 32, masked so the sign bits of the height cannot spill into the width; width 120.4
    // and height 40.2 give 121 << 32 | 41.
    return new GridBounds(
        new LayoutInput(
            this.text,
            this.style,
            this.placeholders == null ? EmptyList.INSTANCE : this.placeholders,
            this.minLines,
            this.softWrap,
            this.overflow,
            Objects.requireNonNull(this.density),
            layoutDirection,
            this.paragraphOptions,
            constraints),
        layoutInfo,
        ConstraintsFactory.withSize(constraints,
            (long) PatternUtils.ceilToInt
                (Math.min(layoutInfo.paragraph.getWidth(), layoutInfo.minWidth)) << 32
                | (PatternUtils.ceilToInt(layoutInfo.height) & 0xffffffffL))
    );
  }

  public final long computeOffset(
      final long maxWidth,
      final LayoutDirection layoutDirection) {
    // The previous intrinsics go to ComposeHelpers.cachedTextStyle together with the direction,
    // style, density and options, and the return value replaces the field.
    this.intrinsics = ComposeHelpers.cachedTextStyle(
        this.intrinsics, layoutDirection, this.style,
        Objects.requireNonNull(this.density), this.paragraphOptions);
    return this.intrinsics.offsetFor(this.maxLines, maxWidth);
  }

  public final DiagnosticSession getParagraph(final LayoutDirection layoutDirection) {
    DiagnosticSession diagnosticSession = this.paragraph;
    // A new paragraph is built when none exists, when the direction changed or when the old one is
    // stale, and the style is resolved for the direction first.
    if (diagnosticSession == null || layoutDirection != this.layoutDirection
        || diagnosticSession.isStale()) {
      this.layoutDirection = layoutDirection;

      diagnosticSession = new DiagnosticSession(this.text,
          AtomicHelper.resolveStyle(this.style, layoutDirection),
          this.placeholders == null ? EmptyList.INSTANCE : this.placeholders,
          Objects.requireNonNull(this.density), this.paragraphOptions);
    }

    this.paragraph = diagnosticSession;
    return diagnosticSession;
  }

  public final void setStyle(final TextStyle style) {
    // The style is always replaced, but caches are cleared only when the new style changes layout;
    // the font-size searcher and intrinsics are kept.
    final boolean sameLayout = style.hasSameLayoutAs(this.style);
    this.style = style;
    if (!sameLayout) {
      this.history <<= 2;
      this.paragraph = null;
      this.textLayoutResult = null;
      this.cachedLineEnd = -1;
      this.cachedWidth = -1;
    }
  }

  @Override
  public final String toString() {
    return "MultiParagraphLayoutCache(textLayoutResult="
        + (this.textLayoutResult != null ? "<TextLayoutResult>" : "null")
        + ", lastDensity=" + InlineDensity.describe(this.lastDensity)
        + ", history=" + this.history
        + ", constraints=" + (this.textLayoutResult != null && this.textLayoutResult.input != null
        ? new Dimensions(this.textLayoutResult.input.constraints) : "null")
        + ')';
  }
}
