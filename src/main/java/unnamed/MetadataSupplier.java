/*
 * One shared supplier class whose index, fixed at construction, picks the value that invoke builds
 * and returns. Some indices build enum serializers or a FeatureSource from an enum's qualified
 * name and constants, two build logo vectors from path data, and others return defaults such as
 * false, zero Dp, null or Unit, holder objects, dispatcher contexts or a key-to-kind map. Several
 * branches read a static field of another class before returning a value that does not use it. An
 * index outside 0 to 28 falls to the default branch.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.SoundEffectsPlayer;
import com.k2.consolelauncher.core.domain.StableInsetsKt;
import com.k2.consolelauncher.core.domain.games.DeviceKind;
import com.k2.consolelauncher.core.domain.games.SourceBadge;
import com.k2.consolelauncher.core.domain.sounds.SoundPackManifest;
import com.k2.consolelauncher.core.model.DisplayType;
import com.k2.consolelauncher.core.model.SortType;
import com.k2.consolelauncher.core.model.StableDisplayId;
import com.k2.consolelauncher.core.model.StartupAnimationMode;
import com.k2.consolelauncher.core.model.SurfaceKind;
import com.k2.consolelauncher.core.model.smart.SmartGenre;
import com.k2.consolelauncher.core.model.smart.SmartHistory;
import com.k2.consolelauncher.core.model.smart.SmartPlayMode;
import com.k2.consolelauncher.core.presentation.components.SourceLogoVectorsKt;
import com.k2.consolelauncher.core.presentation.components.SurfaceNinePatchKt;
import com.k2.consolelauncher.feature.home.presentation.StackedStreamHomeKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMenuKt;
import com.k2.consolelauncher.ui.theme.ClUserTint;
import com.k2.consolelauncher.ui.theme.SurfaceTintKt;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Supplies the lazily created value selected by index: serializers, defaults and logo vectors.
public final class MetadataSupplier implements Function0 {
   /**
    * Chosen once per instance, so every invoke on the same instance takes the same branch.
    */
   public final int index;
   public MetadataSupplier(int var1) {
      this.index = var1;
   }

   /**
    * Branches that use new return a fresh object on each call, and the class keeps no state
    * besides the index, so callers that need one shared value must hold on to the result
    * themselves.
    */
   @Override
   public final Object invoke() {
      switch(this.index) {
      case 0:
         // Each serial name pairs by position with SmartGenre.values(), so the 13 names and 13
         // null annotation rows must follow the enum's constant order.
         return IconFactoryDefault.createEnumSerializer("com.k2.consolelauncher.core.model.smart.SmartGenre", SmartGenre.values(), new String[]{"action", "adventure", "fighting", "platformer", "puzzle", "racing", "rpg", "shooter", "simulation", "sports", "strategy", "party", "music"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null});
      case 1:
         // Same positional rule for SmartHistory, with five names and five null annotation rows.
         return IconFactoryDefault.createEnumSerializer("com.k2.consolelauncher.core.model.smart.SmartHistory", SmartHistory.values(), new String[]{"never_played", "played_recently", "favorites", "most_played", "recent_games"}, new Annotation[][]{null, null, null, null, null});
      case 2:
         // SmartPlayMode has two positional names, each with a null annotation row.
         return IconFactoryDefault.createEnumSerializer("com.k2.consolelauncher.core.model.smart.SmartPlayMode", SmartPlayMode.values(), new String[]{"coop", "versus"}, new Annotation[][]{null, null});
      case 3: {
         // Wraps the SortType constants and their fully qualified name in a FeatureSource; cases
         // 6, 9 and 16 repeat this pattern for DeviceKind, DisplayType and StartupAnimationMode.
         SortType[] sortTypes = SortType.values();
         sortTypes.getClass();
         return new FeatureSource("com.k2.consolelauncher.core.model.SortType", sortTypes);
      }
      case 4: {
         List cues = SoundEffectsPlayer.preloadCues;
         // Returns a millisecond reading from the monotonic nanosecond clock, truncated by long
         // division: 2,500,999,999 ns gives 2500. It is not wall-clock time and only fits
         // measuring elapsed intervals.
         return System.nanoTime() / 1000000L;
      }
      case 5: {
         SoundPackManifest.Companion companion = SoundPackManifest.Companion;
         DispatcherProvider2 dispatcher = DispatcherProvider2.INSTANCE;
         // Builds a ContextPair with the same dispatcher instance in both positions.
         return new ContextPair(dispatcher, dispatcher, 1);
      }
      case 6: {
         SourceBadge.Device.Companion companion = SourceBadge.Device.Companion;
         DeviceKind[] kinds = DeviceKind.values();
         kinds.getClass();
         return new FeatureSource("com.k2.consolelauncher.core.domain.games.DeviceKind", kinds);
      }
      case 7:
         // The label and the path-data string go to buildLogoVector as given, so editing the
         // string changes the drawn shape; case 8 does the same for a second logo.
         return SourceLogoVectorsKt.buildLogoVector("Steam", "M11.979 0C5.678 0 .511 4.86.022 11.037l6.432 2.658c.545-.371 1.203-.59 1.912-.59.063 0 .125.004.188.006l2.861-4.142V8.91c0-2.495 2.028-4.524 4.524-4.524 2.494 0 4.524 2.031 4.524 4.527s-2.03 4.525-4.524 4.525h-.105l-4.076 2.911c0 .052.004.105.004.159 0 1.875-1.515 3.396-3.39 3.396-1.635 0-3.016-1.173-3.331-2.727L.436 15.27C1.862 20.307 6.486 24 11.979 24c6.627 0 11.999-5.373 11.999-12S18.605 0 11.979 0zM7.54 18.21l-1.473-.61c.262.543.714.999 1.314 1.25 1.297.539 2.793-.076 3.332-1.375.263-.63.264-1.319.005-1.949s-.75-1.121-1.377-1.383c-.624-.26-1.29-.249-1.878-.03l1.523.63c.956.4 1.409 1.5 1.009 2.455-.397.957-1.497 1.41-2.454 1.012H7.54zm11.415-9.303c0-1.662-1.353-3.015-3.015-3.015-1.665 0-3.015 1.353-3.015 3.015 0 1.665 1.35 3.015 3.015 3.015 1.663 0 3.015-1.35 3.015-3.015zm-5.273-.005c0-1.252 1.013-2.266 2.265-2.266 1.249 0 2.266 1.014 2.266 2.266 0 1.251-1.017 2.265-2.266 2.265-1.253 0-2.265-1.014-2.265-2.265z");
      case 8:
         return SourceLogoVectorsKt.buildLogoVector("RetroAchievements", "M0 5.389V7.22h4.617l.74-.014a1.6 1.6 0 0 1 .262.008c.061.008.146.024.201.035s.082.015.135.031a2.4 2.4 0 0 1 .44.182 3 3 0 0 1 .312.191 2 2 0 0 1 .25.213c.047.046.1.1.143.147s.076.086.113.138.08.118.111.176q.048.087.08.154c.022.046.043.088.069.153a3 3 0 0 1 .181.672 3 3 0 0 1 .03.453 4 4 0 0 1-.026.357 3 3 0 0 1-.037.225c-.015.066-.03.114-.045.168l-.049.18a2 2 0 0 1-.168.392 2 2 0 0 1-.117.188 6 6 0 0 1-.185.24 2 2 0 0 1-.184.21 3.6 3.6 0 0 1-.43.32 2 2 0 0 1-.234.12 1 1 0 0 1-.182.07 1 1 0 0 1-.199.022l-.174.01.41.726 3.24 5.623 1.823-.007-3.06-5.5q.045-.031.099-.073a2 2 0 0 0 .125-.113c.049-.048.106-.107.158-.162a2 2 0 0 0 .143-.164c.044-.058.086-.123.127-.18.04-.058.08-.109.117-.166q.056-.084.111-.19a8 8 0 0 0 .244-.497 2.5 2.5 0 0 0 .16-.508c.02-.082.033-.157.05-.235q.023-.118.044-.255a4 4 0 0 0 .03-.3c.006-.105.007-.216.01-.316.002-.1.004-.189.003-.297a7 7 0 0 0-.013-.36 4 4 0 0 0-.041-.376 3 3 0 0 0-.075-.34 6 6 0 0 0-.095-.31 4 4 0 0 0-.112-.297 4 4 0 0 0-.164-.348 4 4 0 0 0-.181-.303 4 4 0 0 0-.19-.273A3 3 0 0 0 8.4 6.8a7 7 0 0 0-.25-.246 5 5 0 0 0-.304-.266 4 4 0 0 0-.272-.195 4 4 0 0 0-.271-.168 4 4 0 0 0-.729-.32 6 6 0 0 0-.424-.124 3 3 0 0 0-.345-.062 4 4 0 0 0-.272-.022H.217L.035 5.39zm17.54.01a3 3 0 0 0-.25.013 1 1 0 0 0-.19.035 2 2 0 0 0-.211.073q-.109.043-.221.095a1.5 1.5 0 0 0-.219.114 1.6 1.6 0 0 0-.207.167 3 3 0 0 0-.377.428q-.082.12-.14.233a3 3 0 0 0-.106.248 14 14 0 0 0-.121.334c-.036.107-.068.194-.746 2.101l-2.662 7.494c-.662 1.863-.661 1.864-.656 1.864h.002l.03.002h1.766l3.725-10.633.09-.252q.039-.12.082-.211a.4.4 0 0 1 .11-.14.6.6 0 0 1 .16-.098.8.8 0 0 1 .19-.053 1 1 0 0 1 .206-.006.7.7 0 0 1 .182.047 1 1 0 0 1 .193.092.5.5 0 0 1 .142.138 1 1 0 0 1 .094.198c.028.076.054.163.614 1.72a7065.411 7066 0 0 0 2.742 7.606l-5.578.002-.014 1.584 7.83-.01-4.1-11.613c-.042-.1-.08-.2-.12-.285a2.6 2.6 0 0 0-.264-.45 3 3 0 0 0-.2-.232 2 2 0 0 0-.171-.156 2 2 0 0 0-.207-.16 1 1 0 0 0-.215-.11 3 3 0 0 0-.51-.146 2 2 0 0 0-.283-.034 6 6 0 0 0-.39 0m.17 2.253a.3.3 0 0 0-.073.012.4.4 0 0 0-.102.043.4.4 0 0 0-.144.166 2 2 0 0 0-.055.147l-.066.205-3.407 9.88-.134.366-.047.127h1.681l.795-2.47v.41h4.979l-2.518-7.13c-.513-1.452-.535-1.518-.558-1.562a.24.24 0 0 0-.08-.092 1 1 0 0 0-.112-.065.4.4 0 0 0-.119-.037zM.013 7.678C0 7.676 0 7.674 0 9.494v9.104h1.813V9.506c1.12 0 2.241 0 2.816.002s.605.007.629.015a.1.1 0 0 1 .05.034.2.2 0 0 1 .03.056.4.4 0 0 1 .023.147.4.4 0 0 1-.01.084.2.2 0 0 1-.029.062.2.2 0 0 1-.06.055.3.3 0 0 1-.108.027 2 2 0 0 1-.183.006l-.264.002H2.26v8.6h1.826v-4.573l2.633 4.575h1.927l-3.814-6.711h.365a1 1 0 0 0 .164-.01 3 3 0 0 0 .29-.05 2 2 0 0 0 .265-.089q.125-.05.234-.103.105-.052.196-.115a1.8 1.8 0 0 0 .336-.31c.05-.06.1-.129.144-.189.043-.058.08-.107.113-.166a2 2 0 0 0 .098-.2 3 3 0 0 0 .078-.208 1.5 1.5 0 0 0 .078-.418 4 4 0 0 0-.002-.521 6 6 0 0 0-.02-.24 3 3 0 0 0-.025-.184 1 1 0 0 0-.044-.18 2 2 0 0 0-.086-.21 2 2 0 0 0-.106-.186 3 3 0 0 0-.137-.19 2 2 0 0 0-.136-.148 1 1 0 0 0-.143-.11 4 4 0 0 0-.205-.124 2 2 0 0 0-.207-.106 2 2 0 0 0-.24-.078 2 2 0 0 0-.207-.047l-.127-.018H.076zM17.72 11.59l1.148 3.336H16.7z");
      case 9: {
         StableDisplayId.Companion companion = StableDisplayId.Companion;
         DisplayType[] displayTypes = DisplayType.values();
         displayTypes.getClass();
         return new FeatureSource("com.k2.consolelauncher.core.model.DisplayType", displayTypes);
      }
      case 10: {
         // Returns null after reading the holdCache key.
         LocalKey holdCache = StableInsetsKt.holdCache;
         return null;
      }
      case 11: {
         LocalKey transition = StackedStreamHomeKt.screenEnterTransition;
         // Cases 11 to 15 all read screenEnterTransition and then return, in order, false, three
         // zero Dp values and null; only the index decides which.
         return Boolean.FALSE;
      }
      case 12: {
         LocalKey transition = StackedStreamHomeKt.screenEnterTransition;
         return new DpValue(0.0F);
      }
      case 13: {
         LocalKey transition = StackedStreamHomeKt.screenEnterTransition;
         return new DpValue(0.0F);
      }
      case 14: {
         LocalKey transition = StackedStreamHomeKt.screenEnterTransition;
         return new DpValue(0.0F);
      }
      case 15: {
         LocalKey transition = StackedStreamHomeKt.screenEnterTransition;
         return null;
      }
      case 16: {
         StartupAnimationMode[] modes = StartupAnimationMode.values();
         modes.getClass();
         return new FeatureSource("com.k2.consolelauncher.core.model.StartupAnimationMode", modes);
      }
      case 17: {
         DispatcherProvider2 dispatcher = DispatcherProvider2.INSTANCE;
         // Wraps the shared DispatcherProvider2 instance in a RoomDispatchContext, passing 0 as
         // the second argument.
         RoomDispatchContext context = new RoomDispatchContext(dispatcher, 0);
         return context;
      }
      case 18:
         // Cases 18 to 20 each return a holder started at the empty string, and case 21 returns
         // one started at false.
         return AtomicHelper.of("");
      case 19:
         return AtomicHelper.of("");
      case 20:
         return AtomicHelper.of("");
      case 21:
         return AtomicHelper.of(Boolean.FALSE);
      case 22: {
         // Case 22 returns Unit and case 23 returns null; reading focusInset affects neither
         // result.
         float focusInset = StreamMenuKt.focusInset;
         return UnitValue.INSTANCE;
      }
      case 23: {
         float focusInset = StreamMenuKt.focusInset;
         return null;
      }
      case 24: {
         // Index all surface kinds by their key
         AbstractListBase kinds = SurfaceKind.entries;
         // The size comes from the entries collection, with 10 assumed if no size is known, and is
         // turned into a map capacity.
         int capacity = ListUtils.mapCapacity(CollectionSizer.collectionSizeOrDefault(kinds, 10));
         // Capacity never goes below 16: a computed 8 becomes 16 and a computed 40 stays 40.
         int initialCapacity = capacity < 16 ? 16 : capacity;
         // LinkedHashMap keeps entries in SurfaceKind.entries order; if two kinds share a key, the
         // later kind replaces the value but the key keeps its first position.
         Map byKey = new LinkedHashMap<>(initialCapacity);
         for (Object item : kinds) {
            Object kind;
            Object value = kind = item;
            byKey.put(((SurfaceKind) kind).key, value);
         }
         return byKey;
      }
      case 25:
         return new DpValue(0.0F);
      case 26: {
         LocalKey surfaceImages = SurfaceNinePatchKt.LocalSurfaceImages;
         // Returns a SurfaceImageResolver built with the argument 1 after reading the
         // LocalSurfaceImages key.
         return new SurfaceImageResolver(1);
      }
      case 27: {
         LocalKey wallpaperColor = SurfaceTintKt.LocalWallpaperColor;
         // Returns a ClUserTint built with false, two nulls and the int 3; case 28 returns null
         // instead.
         return new ClUserTint(false, null, 3, null);
      }
      case 28: {
         LocalKey wallpaperColor = SurfaceTintKt.LocalWallpaperColor;
         return null;
      }
      default:
         // Reached for index 29 and any other value, including negatives, and returns a holder
         // started at false, the same as case 21.
         return AtomicHelper.of(Boolean.FALSE);
      }
   }
}
