/*
 * Single-argument callback whose behavior is picked by a kind code fixed at construction. It
 * either wraps the stored value in one of two dispose handlers or returns the value unchanged.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.InfoScreenPartsKt$InfoStatusStrip$lambda$1$0$$inlined$onDispose$1;
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopBarKt;
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopBarKt$M3StatusPill$lambda$2$0$$inlined$onDispose$1;

public final class LambdaAdapter implements UnaryCallback {
   public final int kind;
   public final Object value;

   public LambdaAdapter(Object value, int kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object invoke(Object obj) {
      int kind = this.kind;
      Object value = this.value;
      // Kind 0 builds the info status strip disposer, kind 1 returns the stored value itself, and
      // every other kind builds the top bar status pill disposer.
      switch (kind) {
         case 0:
            return new InfoScreenPartsKt$InfoStatusStrip$lambda$1$0$$inlined$onDispose$1(value);
         case 1:
            return value;
         default:
            // Reading the field makes sure M3TopBarKt is initialized.
            TopBarLocal topBarLocal = M3TopBarKt.LocalTopBarEnabled;
            return new M3TopBarKt$M3StatusPill$lambda$2$0$$inlined$onDispose$1(value);
      }
   }
}
