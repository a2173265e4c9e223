/*
 * Composable three-argument lambda with two bodies chosen by variant. Variant 0 draws a logo
 * bitmap inside a constraints scope. It computes a pixel size that fits the bitmap into the scaled
 * constraints, caches it in the composer slot and reuses it, then picks one of four logo
 * composables by the LogoRender ordinal. Any other variant lays out a settings row holding a
 * ClSlider with the given title, spec and state, followed by a value label. Both bodies skip their
 * work and call V when the composer reports nothing changed.
 */
package unnamed;

import android.graphics.Bitmap;

import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.core.presentation.components.ClSliderKt;
import com.k2.consolelauncher.core.presentation.components.ClSliderSpec;
import com.k2.consolelauncher.core.presentation.components.ClSliderState;
import com.k2.consolelauncher.core.presentation.components.SettingsListItemsKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LogoArt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LogoFxKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LogoRender;

public final class LogoFxLambda implements q83 {
   /**
    * The fields are typed Object because each variant casts them differently. subject is the
    * bitmap or the slider state, handler the LogoRender or the value callback, tag the ShortcutId
    * or the title, and spec the LogoArt or the slider spec.
    */
   public final Object subject;
   /**
    * amount scales the constraints in variant 0 and is the slider value in the other variant.
    */
   public final float amount;
   public final Object handler;
   public final Object tag;
   public final Object spec;
   public final int variant;

   public LogoFxLambda(Object subject, float amount, Object handler, Object tag, Object spec, int variant) {
      this.variant = variant;
      this.subject = subject;
      this.amount = amount;
      this.handler = handler;
      this.tag = tag;
      this.spec = spec;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      int variant = this.variant;
      cx8 unit = cx8.a;
      c85 baseModifier = c85.b;
      Object spec = this.spec;
      Object tag = this.tag;
      Object handler = this.handler;
      Object subject = this.subject;
      switch(variant) {
      case 0: {
         Bitmap bitmap = (Bitmap)subject;
         LogoRender render = (LogoRender)handler;
         ShortcutId id = (ShortcutId)tag;
         LogoArt art = (LogoArt)spec;
         ki0 constraintsScope = (ki0)scope;
         tc3 composerImpl = (tc3)composer;
         int flags = (Integer)changed;
         constraintsScope.getClass();
         // When the caller left the scope's change bits unset, f decides them: 4 when changed, 2
         // when unchanged.
         if ((flags & 6) == 0) {
            flags |= composerImpl.f(constraintsScope) ? 4 : 2;
         }

         // S gets the force bit and whether the flags differ from the all-unchanged pattern 18; a
         // false result skips the body.
         if (composerImpl.S(flags & 1, (flags & 0x13) != 18)) {
            n32 density = (n32)composerImpl.j(nb1.h);
            long constraints = constraintsScope.b;
            // The non-short-circuit | makes every comparison call run. A change in bitmap,
            // constraints or scale, or an empty slot, recomputes the size.
            boolean inputsChanged = composerImpl.f(bitmap) | composerImpl.e(constraints);
            float scale = this.amount;
            boolean invalid = inputsChanged | composerImpl.c(scale);
            Object size = composerImpl.N();
            if (invalid || size == ha1.a) {
               int bitmapWidth = bitmap.getWidth();
               // The bitmap height goes in the low 32 bits and its width in the high 32 bits.
               long bitmapSize = bitmap.getHeight() & 0xffffffffL | (long)bitmapWidth << 32;
               // The bounds are the constraint values scaled by amount and truncated to int; for
               // example 400 and 300 at amount 0.5 give 200 and 150.
               int maxWidth = (int)(je1.i(constraints) * scale);
               int maxHeight = (int)(je1.h(constraints) * scale);
               int sourceWidth = (int)(bitmapSize >> 32);
               int sourceHeight;
               long width;
               // fit the bitmap into the scaled bounds, enlarging it at most twice
               if (sourceWidth > 0 && (sourceHeight = (int)(bitmapSize & 0xffffffffL)) > 0) {
                  float widthF = sourceWidth;
                  float heightF = sourceHeight;
                  // The ratio is the smallest of the two fit ratios and 2. A 100x50 bitmap in
                  // 200x150 gives min(2, 3, 2) = 2, so 200x100; in 150x150 it gives 1.5, so
                  // 150x75.
                  float ratio = Math.min(maxWidth / widthF, Math.min(maxHeight / heightF, 2.0F));
                  int scaledWidth = vz4.R(widthF * ratio);
                  maxHeight = vz4.R(heightF * ratio);
                  width = scaledWidth;
               } else {
                  // A bitmap with a non-positive side falls back to the full scaled bounds,
                  // leaving maxHeight as computed.
                  width = maxWidth;
               }

               // The size is packed with width high and height low, then stored in the composer
               // slot so later passes reuse it while the inputs stay equal.
               size = new b34(width << 32 | maxHeight & 0xffffffffL);
               composerImpl.m0(size);
            }

            long packedSize = ((b34)size).a;
            // The packed pixel values go through density.K to set the modifier's two dimensions,
            // and the result is tagged logo-fx-drawn.
            f85 modifier = ul6.Y(vs7.n(baseModifier, density.K((int)(packedSize >> 32)), density.K((int)(packedSize & 0xffffffffL))), "logo-fx-drawn");
            // Ordinal 0 draws PlainLogo, 1 ShortcutLogo, 2 ArtLogo without an overlay and 3
            // ArtLogo with the art's overlay; any other ordinal throws through dc8.m.
            int ordinal = render.ordinal();
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     if (ordinal != 3) {
                        throw dc8.m(-917114997, composerImpl, false);
                     }

                     // Each branch wraps its call in c0 with its own key and a matching q(false),
                     // so every group opened is closed.
                     composerImpl.c0(-917107040);
                     LogoFxKt.ArtLogo(bitmap, art.artwork, art.overlay, id, modifier, composerImpl, 0);
                     composerImpl.q(false);
                  } else {
                     composerImpl.c0(-917109833);
                     LogoFxKt.ArtLogo(bitmap, art.artwork, null, id, modifier, composerImpl, 384);
                     composerImpl.q(false);
                  }
               } else {
                  composerImpl.c0(-917112027);
                  LogoFxKt.ShortcutLogo(bitmap, id, modifier, composerImpl, 0);
                  composerImpl.q(false);
               }
            } else {
               composerImpl.c0(-917113797);
               LogoFxKt.PlainLogo(bitmap, modifier, composerImpl, 0);
               composerImpl.q(false);
            }
         } else {
            // V runs in place of the body when the skip test fails.
            composerImpl.V();
         }

         return unit;
      }
      default: {
         ClSliderState state = (ClSliderState)subject;
         e83 onValueChange = (e83)handler;
         String title = (String)tag;
         ClSliderSpec sliderSpec = (ClSliderSpec)spec;
         s51 columnScope = (s51)scope;
         tc3 composerImpl = (tc3)composer;
         int flags = (Integer)changed;
         qb1 itemDefaults = SettingsListItemsKt.itemDefaults;
         columnScope.getClass();
         // This is the same skip test as variant 0, but with mask 0x11 and the unchanged pattern
         // 16.
         if (composerImpl.S(flags & 1, (flags & 0x11) != 16)) {
            pd0 alignment = ag2.k0;
            py6 rowPolicy = oy6.a(xx5.a, alignment, composerImpl, 48);
            int compositeKey = Long.hashCode(composerImpl.T);
            k46 locals = composerImpl.l();
            f85 rowModifier = jy.M(composerImpl, baseModifier);
            ba1.d.getClass();
            jb1 factory = aa1.b;
            // From g0 to the aa1 setters a layout node is emitted. It is created with factory when
            // the composer's S flag is set and reused through p0 otherwise; then the policy,
            // locals and composite key are applied through yz4.v.
            composerImpl.g0();
            if (composerImpl.S) {
               composerImpl.k(factory);
            } else {
               composerImpl.p0();
            }

            yz4.v(aa1.f, composerImpl, rowPolicy);
            yz4.v(aa1.e, composerImpl, locals);
            Integer key = compositeKey;
            yz4.v(aa1.g, composerImpl, key);
            yz4.u(aa1.h, composerImpl);
            // The slider's modifier is derived from the row modifier through xl5.e and tagged
            // settings-slider-track.
            f85 trackModifier = ul6.Y(xl5.e(composerImpl, rowModifier, aa1.d, 1.0F, true), "settings-slider-track");
            ClSliderKt.ClSlider(this.amount, onValueChange, trackModifier, title, sliderSpec, false, state, null, 0.0F, null, composerImpl, 0, 928);
            // An empty group keyed 1363320316 is opened and closed right away, before q(true) ends
            // the group begun by g0.
            composerImpl.c0(1363320316);
            composerImpl.q(false);
            composerImpl.q(true);
            // The label shows state.currentValue(), not amount, so it follows the slider state.
            ClSliderKt.ClSliderValueLabel(state.currentValue(), null, composerImpl, 0);
         } else {
            composerImpl.V();
         }

         return unit;
      }
      }
   }
}
