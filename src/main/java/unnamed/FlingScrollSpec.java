/*
 * Nested scroll handler for a paging holder. In pre-scroll, drags from source 1 are clamped so
 * that horizontal movement stays within one page while the pager is off a page boundary. In
 * post-scroll, leftover x from source 2 cancels the scroll. onPostFling returns a packed value
 * built from the available amount.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FlingScrollSpec implements NestedScrollHandler {
   public final ViewModelHolder holder;

   public FlingScrollSpec(ViewModelHolder holder) {
      this.holder = holder;
   }

   @Override
   public final Object onPostFling(long consumed, long available, Continuation continuation) {
      long velocity = PackedValueKt.copyWithDefaults(available, 0.0F, 0.0F, 1);
      return new PackedValueKt(velocity);
   }

   @Override
   public final long onPreScroll(int source, long available) {
      if (source == 1) {
         ViewModelHolder holder = this.holder;
         Key2 key = holder.key;
         // Acts only when the page offset is not effectively zero, so a settled pager lets drags
         // pass through untouched.
         if (Math.abs(((ScrollValue)key.value).getFloatValue()) > 1e-06) {
            // Both offsets are packed as two floats, with x in the high 32 bits and y in the low
            // 32 bits.
            int xBits = (int)(available >> 32);
            if (Math.abs(Float.intBitsToFloat(xBits)) > 0.0F) {
               PageLayoutInfo layout = holder.layoutInfo();
               // start is the current offset in pixels. end lies one page plus spacing away, on
               // the side opposite the offset's sign. Example: offset 0.25, stride 100 and page
               // plus spacing 100 give start 25 and end -75.
               float start = ((ScrollValue)key.value).getFloatValue() * holder.pageStride();
               float end = (layout.pageSize + layout.pageSpacing) * -Math.signum(((ScrollValue)key.value).getFloatValue()) + start;
               // For a positive offset the bounds are swapped so the clamp gets its lower bound
               // first. In the example, x is then clamped to the range -75 to 25.
               if (((ScrollValue)key.value).getFloatValue() > 0.0F) {
                  float swap = start;
                  start = end;
                  end = swap;
               }

               // The delta is negated before dispatch and the consumed amount is negated back, so
               // the returned x uses the caller's sign.
               float delta = -MathUtils.clamp(Float.intBitsToFloat(xBits), start, end);
               float consumedX = -holder.scrollableState.dispatchRawDelta(delta);
               float y = Float.intBitsToFloat((int)(available & 4294967295L));
               // Returns the consumed x packed together with the original, unchanged y.
               return (long)Float.floatToRawIntBits(consumedX) << 32 | (long)Float.floatToRawIntBits(y) & 4294967295L;
            }
         }
      }

      return 0L;
   }

   @Override
   public final long onPostScroll(int source, long consumed, long available) {
      // A leftover horizontal amount after a source 2 scroll throws CancellationException to abort
      // the caller.
      if (source == 2 && Float.intBitsToFloat((int)(available >> 32)) != 0.0F) {
         throw new CancellationException("Scroll cancelled");
      } else {
         return 0L;
      }
   }
}
