/*
 * Callable that loads a font through FontLoader for a path and context. Kind 0 wraps a single
 * FontQuery payload in a one-element unmodifiable list and lets any failure propagate. Any other
 * kind passes the payload as an ArrayList and turns any Throwable into FontResult(-3).
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class LoadTask implements Callable {
   public final int kind;
   public final String path;
   public final Context context;
   public final Object payload;
   public final int flags;

   public LoadTask(String path, Context context, Object payload, int flags, int kind) {
      this.kind = kind;
      this.path = path;
      this.context = context;
      this.payload = payload;
      this.flags = flags;
   }

   @Override
   public final Object call() {
      int kind = this.kind;
      FontResult result;
      if (kind != 0) {
         try {
            result = FontLoader.loadFont(this.path, this.context, (ArrayList)this.payload, this.flags);
         } catch (Throwable e) {
            // Every Throwable, Errors included, becomes a result with code -3 instead of
            // propagating from call().
            result = new FontResult(-3);
         }

         return result;
      } else {
         Object[] queries = {(FontQuery)this.payload};
         ArrayList list = new ArrayList(1);
         Object query = queries[0];
         // A null query throws NullPointerException here, before any load, and this branch has no
         // catch.
         Objects.requireNonNull(query);
         list.add(query);
         return FontLoader.loadFont(this.path, this.context, Collections.unmodifiableList(list), this.flags);
      }
   }
}
