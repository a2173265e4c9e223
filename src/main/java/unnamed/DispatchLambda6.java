/*
 * One-argument function that adapts a wrapped callback in seven ways chosen by variant. Variants
 * 0, 5 and 6 call the callback for its side effect and return the unit value. Variants 1 to 4 pass
 * the callback one 32-bit half of a packed long taken from a b34. They then pack the returned int
 * back into the same half of a t24, leaving the other half zero.
 */
package unnamed;

import android.webkit.WebView;

public final class DispatchLambda6 extends tb4 implements e83 {
   public final int variant;
   public final e83 callback;

   public DispatchLambda6(e83 callback, int variant) {
      super(1);
      this.variant = variant;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object arg) {
      int variant = this.variant;
      cx8 unit = cx8.a;
      e83 callback = this.callback;
      switch(variant) {
      case 0: {
         ud4 scope = (ud4)arg;
         callback.invoke(scope);
         // After the callback runs, a() is called on the same scope.
         scope.a();
         return unit;
      }
      case 1: {
         // For example, a packed value 0x0000000500000007 passes 5; if the callback returns 9, the
         // result holds 0x0000000900000000.
         long packed = (long)((Number)callback.invoke((int)(((b34)arg).a >> 32))).intValue() << 32;
         return new t24(packed);
      }
      case 2: {
         // Masking with 0xffffffffL keeps a negative result from filling the high half with sign
         // bits.
         long packed = ((Number)callback.invoke((int)(((b34)arg).a & 0xffffffffL))).intValue() & 0xffffffffL;
         return new t24(packed);
      }
      case 3: {
         long packed = (long)((Number)callback.invoke((int)(((b34)arg).a >> 32))).intValue() << 32;
         return new t24(packed);
      }
      case 4: {
         long packed = ((Number)callback.invoke((int)(((b34)arg).a & 0xffffffffL))).intValue() & 0xffffffffL;
         return new t24(packed);
      }
      case 5: {
         ts0 request = (ts0)arg;
         int direction = request.a;
         b23 result = (b23)callback.invoke(new d13(direction));
         // b23.c sets the request's flag b, and b23.b leaves the request untouched; any other
         // result goes to b23.a.
         if (result == b23.c) {
            request.b = true;
         } else if (result != b23.b) {
            b23.a(result);
         }

         return unit;
      }
      default: {
         // Default covers every variant above 5, and getClass fails fast on a null WebView.
         WebView webView = (WebView)arg;
         webView.getClass();
         callback.invoke(webView);
         return unit;
      }
      }
   }
}
