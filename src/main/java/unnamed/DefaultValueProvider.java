/*
 * Returns a default value chosen by a fixed case number given at construction. The values are
 * theme and layout defaults, icon and tile defaults, serializers and codecs, an empty Bundle, or
 * an error. Most cases first read a static field and discard it, then produce their value. Some
 * cases return objects that are themselves providers, so the values come out in two steps. Indexes
 * 26, 27 and any index outside 0 to 28, including negative ones, throw IllegalStateException
 * instead of returning.
 */
package unnamed;

import android.os.Bundle;

import com.k2.consolelauncher.core.data.ColorThemeValue;
import com.k2.consolelauncher.core.model.ColorSchemeTokens;
import com.k2.consolelauncher.core.model.ThemeMode;
import com.k2.consolelauncher.core.model.ThemeTokens;
import com.k2.consolelauncher.core.presentation.components.ClHintBarKt;
import com.k2.consolelauncher.core.presentation.components.ClRailScreenKt;
import com.k2.consolelauncher.core.presentation.components.ClScreenBackgroundKt;
import com.k2.consolelauncher.core.presentation.components.ClSliderKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClSystemBarsKt;
import com.k2.consolelauncher.romm.api.ClientToken;
import com.k2.consolelauncher.romm.api.ClientTokenRequest;
import com.k2.consolelauncher.ui.theme.BasicTheme;
import com.k2.consolelauncher.ui.theme.ClFocusKt;
import com.k2.consolelauncher.ui.theme.ClFocusMotionKt;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClLayoutKt;
import com.k2.consolelauncher.ui.theme.ClMotionKt;
import com.k2.consolelauncher.ui.theme.ClThemeTokensKt;
import com.k2.consolelauncher.ui.theme.ClTileCorners;
import com.k2.consolelauncher.ui.theme.icons.ClIconSetKt;
import com.k2.consolelauncher.ui.theme.icons.DefaultClIconSet;

import kotlin.reflect.KProperty;

public final class DefaultValueProvider implements NullaryCallback {
   /**
    * Selects the branch in invoke; it is fixed once constructed.
    */
   public final int caseIndex;

   public DefaultValueProvider(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final Object invoke() {
      UnitValue unit = UnitValue.INSTANCE;
      // Cases 8, 10, 24 and 28 yield null. Case 25 builds a fresh Bundle on each call, and case 18
      // builds a fresh DefaultHolder on each call. Cases 12 and 23 yield the shared unit instance.
      Object result = switch (this.caseIndex) {
         // Cases 0 and 2 return new IndexedDefaultProvider instances for 27 and 28, which are not
         // values themselves.
         case 0 -> {
            KProperty[] properties = ClFocusKt.delegatedProperties;
            yield new IndexedDefaultProvider(27);
         }
         case 1 -> {
            KProperty[] properties = ClFocusKt.delegatedProperties;
            // This nested provider, when invoked, takes case 3 and yields Boolean.FALSE.
            yield new DefaultValueProvider(3);
         }
         case 2 -> {
            KProperty[] properties = ClFocusKt.delegatedProperties;
            yield new IndexedDefaultProvider(28);
         }
         case 3 -> {
            KProperty[] properties = ClFocusKt.delegatedProperties;
            yield Boolean.FALSE;
         }
         case 4 -> {
            StaticLocal local = ClFocusMotionKt.LocalTileCorners;
            yield ClTileCorners.DEFAULT;
         }
         case 5 -> {
            StaticLocal local = ClHintBarKt.LocalHintBarCache;
            yield Boolean.FALSE;
         }
         case 6 -> {
            StaticLocal local = ClIconSetKt.LocalClIconSet;
            yield DefaultClIconSet.INSTANCE;
         }
         case 7 -> {
            DynamicLocal local = ClLayoutKt.LocalClLayout;
            yield ClLayout.DEFAULT;
         }
         case 8 -> {
            DynamicLocal local = ClLayoutKt.LocalClLayout;
            yield null;
         }
         case 9 -> {
            StaticLocal local = ClMotionKt.LocalReducedMotion;
            yield Boolean.FALSE;
         }
         case 10 -> {
            int railIndex = ClRailScreenKt.LocalDefaultRailIndex;
            yield null;
         }
         case 11 -> {
            DynamicLocal local = ClScreenBackgroundKt.LocalSurfaceImages;
            yield new SurfaceImages(0);
         }
         case 12 -> {
            KProperty[] properties = ClSliderKt.delegatedProperties;
            yield unit;
         }
         // Cases 13 and 14 return the static field itself rather than a default built here.
         case 13 -> ClSystemBarsKt.localClSystemBarsController;
         case 14 -> ClSystemBarsKt.LocalSystemBarsInsetsPadding;
         case 15 -> {
            DynamicLocal local = ClThemeTokensKt.LocalClTokens;
            // Every token is passed as null, and the default theme is used, so the result comes
            // from resolveTokens alone.
            yield ClThemeTokensKt.resolveTokens(new ThemeTokens(null, null, null, null, null, null, null, null, null, null,
                  null, null, null, null, null, null, null, null, null, null, null, null, null, 8388607, null),
                  BasicTheme.DEFAULT, null, null);
         }
         case 16 -> {
            ClientToken.Companion companion = ClientToken.Companion;
            // Cases 16 and 17 build equal-looking contexts, and cases 20 and 21 build
            // equal-looking codecs. Each call returns a new instance.
            yield new RoomDispatchContext(StringCodec.INSTANCE, 0);
         }
         case 17 -> {
            ClientTokenRequest.Companion companion = ClientTokenRequest.Companion;
            yield new RoomDispatchContext(StringCodec.INSTANCE, 0);
         }
         case 18 -> new DefaultHolder();
         case 19 -> {
            DynamicLocal local = HighContrastLocals.LocalEnableHighContrastMode;
            yield Boolean.TRUE;
         }
         case 20 -> {
            ColorSchemeTokens.Companion companion = ColorSchemeTokens.Companion;
            yield new MapCodec(StringCodec.INSTANCE, StringCodec.INSTANCE, 1);
         }
         case 21 -> {
            ColorSchemeTokens.Companion companion = ColorSchemeTokens.Companion;
            yield new MapCodec(StringCodec.INSTANCE, StringCodec.INSTANCE, 1);
         }
         case 22 -> {
            ColorThemeValue.Companion companion = ColorThemeValue.Companion;
            yield ThemeMode.Companion.serializer();
         }
         case 23 -> unit;
         case 24 -> {
            DynamicLocal local = ChartGridLocals.LocalChartGridStyle;
            yield null;
         }
         case 25 -> new Bundle();
         case 26 -> throw new IllegalStateException("No default size".toString());
         case 27 -> throw new IllegalStateException("No default context".toString());
         case 28 -> {
            DynamicLocal local = ChartSeriesLocals.LocalChartSeriesStyle;
            yield null;
         }
         // Any caseIndex outside 0 to 28 ends here, so a bad index surfaces only when invoke is
         // called.
         default -> throw new IllegalStateException("No default glance id".toString());
      };
      return result;
   }
}
