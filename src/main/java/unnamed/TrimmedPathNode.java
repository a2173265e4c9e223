package unnamed;

import android.graphics.Path;

import java.util.List;

/**
 * A drawable node representing a trimmed path segment, drawn with an optional fill and an
 * optional stroke.
 */
public final class TrimmedPathNode
       extends CallbackRenderer {
   public float trimStart;
   public float trimOffset;
   public float trimEnd;
   public boolean trimDirty;
   public StrokeStyle strokeStyle;
   public List pathData;
   public int strokeJoin;  // angular corner
   public float fillAlpha;
   public float strokeAlpha;
   public int strokeCap;         // line end
   public FrameUpdater fillBrush;
   public FrameUpdater strokeBrush;
   public float strokeWidth;
   public float strokeMiter;
   public boolean pathDirty;
   public boolean strokeDirty;
   public final PathWrapper sourcePath;
   public PathWrapper renderPath;
   public PathWrapper trimmedPath;
   public final LazyValue pathMeasure;

   public TrimmedPathNode() {
      super();
      int unused = Constants.ZERO;
      this.pathData = PolymorphicKind.EMPTY;
      this.fillAlpha = 1.0F;
      this.strokeAlpha = 1.0F;
      this.strokeJoin = 0;
      this.strokeCap = 0;
      this.strokeMiter = 4.0F;
      // With trimStart 0 and trimEnd 1 the path is untrimmed, and renderPath is the same object as
      // sourcePath.
      this.trimEnd = 1.0F;
      // Both dirty flags start true, so the first draw builds the path and the stroke style.
      this.pathDirty = true;
      this.strokeDirty = true;
      this.sourcePath = PathFactory.create();
      // renderPath aliases sourcePath until a trim needs a separate path.
      this.renderPath = this.sourcePath;
      this.pathMeasure = PaddingModifier.lazy(LazyMode.NONE, NodeFactory.INITIAL);
   }

   /**
    * Draws the trimmed path with appropriate styling.
    *
    * This method updates path data only when necessary and applies both fill
    * and stroke styles if brushes are available.
    *
    * @param scope The draw scope
    */
   @Override
   public final void draw(CanvasDrawScope scope) {
      // Update path data or trimmed segment if shapes changed
      if (this.pathDirty) {
         DispatcherHolder2.buildPath(this.pathData, this.sourcePath);
         this.updateTrimmedPath();
      } else if (this.trimDirty) {
         this.updateTrimmedPath();
      }

      // Flags are cleared only after rebuilding. pathDirty also rebuilds the trim, which covers
      // trimDirty.
      this.pathDirty = false;
      this.trimDirty = false;

      // Draw fill if brush is available
      FrameUpdater fillBrush = this.fillBrush;
      if (fillBrush != null) {
         CanvasDrawScope.drawPath(scope, this.renderPath, fillBrush, this.fillAlpha,
               null, null, 56);
      }

      // Draw stroke if brush is available
      FrameUpdater strokeBrush = this.strokeBrush;
      if (strokeBrush != null) {
         StrokeStyle strokeStyle;
         // Create or update stroke style if needed
         if (this.strokeDirty || (strokeStyle = this.strokeStyle) == null) {
            // The stroke style is cached and rebuilt only when stroke settings change or none
            // exists yet.
            strokeStyle = this.strokeStyle = new StrokeStyle(
                  this.strokeWidth, this.strokeMiter, this.strokeCap, this.strokeJoin, null, 16);
            this.strokeDirty = false;
         }

         CanvasDrawScope.drawPath(scope, this.renderPath, strokeBrush,
               this.strokeAlpha, strokeStyle, null, 48);
      }
   }

   /**
    * Updates the trimmed path when trim parameters change.
    *
    * Keeps the fill type when resetting a separate render path.
    */
   public final void updateTrimmedPath() {
      float trimStart = this.trimStart;

      // If not trimming at all, use source path directly
      PathWrapper sourcePath = this.sourcePath;
      // Exact float comparison: only the precise values 0 and 1 skip trimming.
      if (trimStart == 0.0F && this.trimEnd == 1.0F) {
         this.renderPath = sourcePath;
      } else {
         // Reinitialize render path if it's the same as source
         if (ObjectUtils.areEqual(this.renderPath, sourcePath)) {
            // A new path is allocated so segment extraction never writes into sourcePath.
            this.renderPath = PathFactory.create();
         } else {
            // Reset path while preserving fill type
            int fillTypeValue = this.renderPath.path.getFillType() == Path.FillType.EVEN_ODD ? 1 : 0;
            this.renderPath.reset();
            this.renderPath.setFillType(fillTypeValue);
         }

         // Set up path measurement for segment extraction
         LazyValue lazyPathMeasure = this.pathMeasure;
         PathMeasureWrapper pathMeasure = (PathMeasureWrapper) lazyPathMeasure.getValue();
         // The path is set on every update because sourcePath may have been rebuilt since the last
         // measure.
         pathMeasure.setPath(this.sourcePath);
         float pathLength = ((PathMeasureWrapper) lazyPathMeasure.getValue()).measure.getLength();
         float offset = this.trimOffset;
         // Calculate actual trim points with offset
         trimStart = (float) (trimStart + offset) % 1.0F * pathLength;
         float trimEnd = (float) (this.trimEnd + offset) % 1.0F * pathLength;

         if (trimStart > trimEnd) {
            // Handle wrap-around case (trim crosses the start/end boundary)

            // Extract first segment (from trimStart to end)
            PathWrapper trimmedPath = this.trimmedPath;
            if (trimmedPath == null) {
               trimmedPath = PathFactory.create();
               this.trimmedPath = trimmedPath;
            }

            // trimmedPath is a reused scratch path. Rewinding before each segment keeps only that
            // segment in it before it is appended.
            trimmedPath.rewind();
            ((PathMeasureWrapper) lazyPathMeasure.getValue()).getSegment(trimStart, pathLength, trimmedPath);
            PathOps.append(this.renderPath, trimmedPath);

            // Extract second segment (from start to trimEnd)
            trimmedPath.rewind();
            ((PathMeasureWrapper) lazyPathMeasure.getValue()).getSegment(0.0F, trimEnd, trimmedPath);
            PathOps.append(this.renderPath, trimmedPath);
         } else {
            // Normal case - extract contiguous segment
            ((PathMeasureWrapper) lazyPathMeasure.getValue()).getSegment(trimStart, trimEnd, this.renderPath);
         }
      }
   }

   /**
    * Returns the string representation of this node's source path.
    */
   @Override
   public String toString() {
      return this.sourcePath.toString();
   }
}
