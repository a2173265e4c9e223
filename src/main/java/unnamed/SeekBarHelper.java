/*
 * Adds tick-mark support on top of w32 to a seek bar view. J reads the styled attributes: it
 * installs a thumb if one is given, swaps in the new tick-mark drawable, then records the tint
 * list and tint mode and applies them. applyTickMarkTint mutates the drawable before tinting it.
 * drawTickMarks draws the mark max+1 times, spaced evenly across the padded width at mid-height.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public final class SeekBarHelper extends w32 {
   /**
    * The two has flags are kept apart from the tint values, so a provided null tint list is still
    * applied.
    */
   public boolean hasTickMarkTint;
   public boolean hasTickMarkTintMode;
   public Drawable tickMark;
   public ColorStateList tickMarkTintList;
   public PorterDuff.Mode tickMarkTintMode;
   public final vq view;

   public SeekBarHelper(vq view) {
      super(view);
      this.tickMarkTintList = null;
      this.tickMarkTintMode = null;
      this.hasTickMarkTint = false;
      this.hasTickMarkTintMode = false;
      this.view = view;
   }

   public final void applyTickMarkTint() {
      Drawable current = this.tickMark;
      // Nothing happens without a drawable or without at least one explicitly provided tint.
      if (current != null && (this.hasTickMarkTint || this.hasTickMarkTintMode)) {
         // mutate gives the drawable its own state, so tinting it leaves other drawables from the
         // same resource unchanged.
         Drawable mutated = current.mutate();
         this.tickMark = mutated;
         if (this.hasTickMarkTint) {
            mutated.setTintList(this.tickMarkTintList);
         }

         if (this.hasTickMarkTintMode) {
            Drawable drawable = this.tickMark;
            drawable.setTintMode(this.tickMarkTintMode);
         }

         // A stateful drawable is synced again to the view's current drawable state after tinting.
         if (this.tickMark.isStateful()) {
            vq seekBar = this.view;
            this.tickMark.setState(seekBar.getDrawableState());
         }

      }
   }

   public final void drawTickMarks(Canvas canvas) {
      Drawable mark = this.tickMark;
      if (mark != null) {
         vq seekBar = this.view;
         int max = seekBar.getMax();
         // With max 0 or 1, no marks are drawn.
         if (max > 1) {
            int intrinsicWidth = mark.getIntrinsicWidth();
            int intrinsicHeight = mark.getIntrinsicHeight();
            int halfWidth;
            // A negative intrinsic size falls back to a half-extent of 1, which gives a 2-pixel
            // box.
            if (intrinsicWidth >= 0) {
               halfWidth = intrinsicWidth / 2;
            } else {
               halfWidth = 1;
            }

            int halfHeight;
            if (intrinsicHeight >= 0) {
               halfHeight = intrinsicHeight / 2;
            } else {
               halfHeight = 1;
            }

            // The bounds are centred on the origin, so each translate places the centre of the
            // next mark.
            mark.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
            // For width 220, padding 10 on each side and max 4, spacing is 50; the loop runs max+1
            // times and centres five marks at 10, 60, 110, 160 and 210.
            float spacing = (float)(seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) / (float)max;
            int saveCount = canvas.save();
            canvas.translate((float)seekBar.getPaddingLeft(), (float)(seekBar.getHeight() / 2));

            for(int index = 0; index <= max; ++index) {
               mark.draw(canvas);
               canvas.translate(spacing, 0.0F);
            }

            // restoreToCount undoes every translation, so later drawing is unaffected.
            canvas.restoreToCount(saveCount);
         }

      }
   }

   @Override
   public final void J(AttributeSet attrs, int defStyleAttr) {
      // The defStyleAttr argument is not used; one fixed attribute serves both the superclass call
      // and the local read.
      super.J(attrs, 2130969607);
      vq seekBar = this.view;
      Context context = seekBar.getContext();
      int[] styleable = ek6.g;
      m21 tintArray = m21.U(context, attrs, styleable, 2130969607);
      TypedArray array = (TypedArray)tintArray.Y;
      z49.h(seekBar, seekBar.getContext(), styleable, attrs, (TypedArray)tintArray.Y, 2130969607);
      Drawable thumb = tintArray.F(0);
      if (thumb != null) {
         seekBar.setThumb(thumb);
      }

      Drawable newTickMark = tintArray.E(1);
      Drawable oldTickMark = this.tickMark;
      // The old mark's callback is cleared; the new mark gets the seek bar as its callback and the
      // bar's layout direction.
      if (oldTickMark != null) {
         oldTickMark.setCallback(null);
      }

      this.tickMark = newTickMark;
      if (newTickMark != null) {
         newTickMark.setCallback(seekBar);
         Drawable drawable = this.tickMark;
         drawable.setLayoutDirection(seekBar.getLayoutDirection());
         if (this.tickMark.isStateful()) {
            Drawable stateful = this.tickMark;
            stateful.setState(seekBar.getDrawableState());
         }

         // This tint pass uses the tint values held before this call; the later applyTickMarkTint
         // applies those read from indices 2 and 3.
         this.applyTickMarkTint();
      }

      seekBar.invalidate();
      if (array.hasValue(3)) {
         // The int at index 3 goes to uc2.b with the current mode as the second argument.
         this.tickMarkTintMode = uc2.b(array.getInt(3, -1), this.tickMarkTintMode);
         this.hasTickMarkTintMode = true;
      }

      if (array.hasValue(2)) {
         this.tickMarkTintList = tintArray.C(2);
         this.hasTickMarkTint = true;
      }

      // All reads from tintArray and its array finish before Z is called.
      tintArray.Z();
      this.applyTickMarkTint();
   }
}
