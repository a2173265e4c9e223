/*
 * Supplies one of thirty objects, chosen by the index fixed at construction, each time invoke
 * runs. The choices are a started input-device thread, pair and wrapper serializers, enum sources
 * built from an enum's values, serializers from companion objects, plain values such as null,
 * false and constants, and a descriptor for a class with a single nanoseconds element. Nothing is
 * cached here, so most calls create a new object.
 */
package unnamed;

import android.os.HandlerThread;

import com.k2.consolelauncher.core.model.ArtEntrySpec;
import com.k2.consolelauncher.core.model.ArtScreen;
import com.k2.consolelauncher.core.model.FontSpec;
import com.k2.consolelauncher.core.model.OrientationSetting;
import com.k2.consolelauncher.core.model.PackMode;
import com.k2.consolelauncher.core.model.ProvidedSetting;
import com.k2.consolelauncher.core.model.StartupAnimationMode;
import com.k2.consolelauncher.core.model.StashedSetting;
import com.k2.consolelauncher.core.model.SystemSettings;
import com.k2.consolelauncher.core.model.ThemeApplyGroup;
import com.k2.consolelauncher.core.model.ThemeMode;
import com.k2.consolelauncher.core.model.ThemeState;
import com.k2.consolelauncher.core.model.ThemeTokens;
import com.k2.consolelauncher.core.model.ThemedField;
import com.k2.consolelauncher.core.model.ThemedKey;
import com.k2.consolelauncher.core.model.TopBackground;
import com.k2.consolelauncher.core.model.TopBackgroundTransition;
import com.k2.consolelauncher.core.model.WallpaperSlot;
import com.k2.consolelauncher.core.presentation.components.TabSubNavigatorKt;
import com.k2.consolelauncher.core.presentation.components.ThemeSlotTagKt;
import com.k2.consolelauncher.core.presentation.controller.CachedControllerCandidates;
import com.k2.consolelauncher.core.presentation.controller.SystemInputDevices;
import com.k2.consolelauncher.core.presentation.focus.ThemeDevFocusTargetKt;
import com.k2.consolelauncher.ui.theme.ThemeKt;

/**
 * Factories for serializers, default values and worker threads, selected by index.
 */
public final class SerializerFactory implements Function0 {
  public final int caseIndex;

  public SerializerFactory(final int caseIndex) {
    this.caseIndex = caseIndex;
  }

  @Override
  public final Object invoke() {
    switch (this.caseIndex) {
      case 0: {
        final CachedControllerCandidates candidates = SystemInputDevices.candidates;
        // Reading SystemInputDevices.candidates first makes that class initialize; the
        // HandlerThread is started before it is returned, so the caller can obtain its looper.
        final Thread thread = new HandlerThread("cl-input-devices");
        thread.start();
        return thread;
      }
      case 1: {
        final DispatcherProvider2 provider = DispatcherProvider2.INSTANCE;
        // Cases 1 and 2 build the same kind of pair serializer, with DispatcherProvider2 for both
        // parts and 1 as the third argument.
        return new PairSerializer(provider, provider, 1);
      }
      case 2: {
        final DispatcherProvider2 provider = DispatcherProvider2.INSTANCE;
        return new PairSerializer(provider, provider, 1);
      }
      case 3: {
        // Reading the companion field makes SystemSettings initialize before the serializer is
        // returned; cases 4, 5, 17 to 23, 25 and 26 do the same for their owning class.
        final SystemSettings.Companion companion = SystemSettings.Companion;
        return OrientationSetting.Companion.serializer();
      }
      case 4: {
        final SystemSettings.Companion companion = SystemSettings.Companion;
        return StartupAnimationMode.Companion.serializer();
      }
      case 5: {
        final SystemSettings.Companion companion = SystemSettings.Companion;
        return new RoomDispatchContext(DispatcherProvider2.INSTANCE, 2);
      }
      case 6: return new RoomDispatchContext(ValueProvider.INSTANCE, 0);

      case 7: {
        final int startIndex = TabSubNavigatorKt.startIndex;
        // Invoking index 7 always throws an IllegalStateException stating that a TabDetailScaffold
        // must sit inside a TabSubNavigator.
        throw new IllegalStateException(
            "TabDetailScaffold needs a TabSubNavigator around it");
      }
      case 8: {
        final MetricsLocal local = LayoutMetricsLocal.LOCAL;
        // Cases 8, 12 and 16 read a static field, which initializes its class, and then return
        // null.
        return null;
      }
      case 9: return ConstantHolder.VALUE;
      case 10: return FocusColors.focusColor;
      // Each FeatureSource case pairs an enum's fully qualified serial name with its values()
      // array, which Java copies on every call.
      case 11: return new FeatureSource("com.k2.consolelauncher.core.model.ThemeApplyGroup",
          ThemeApplyGroup.values());
      case 12: {
        final ProvidedLocal local = ThemeDevFocusTargetKt.LocalThemeDevFocusTargets;
        return null;
      }
      case 13: {
        final ProvidedLocal local = ThemeKt.themeSpec;
        // Case 13 returns Boolean.FALSE after the same kind of initializing read.
        return Boolean.FALSE;
      }
      case 14: return new FeatureSource("com.k2.consolelauncher.core.model.ThemeMode",
          ThemeMode.values());
      // Returns a one-element list holding WallpaperSlot.AllScreens.
      case 15: return AtomicHelper.singletonList(WallpaperSlot.AllScreens);
      case 16: {
        final ProvidedLocal local = ThemeSlotTagKt.LocalThemeSlotRegistry;
        return null;
      }
      case 17: {
        final ThemeState.Companion companion = ThemeState.Companion;
        return new RoomDispatchContext(
            ProvidedSetting.$serializer.INSTANCE, 0);
      }
      case 18: {
        final ThemeState.Companion companion = ThemeState.Companion;
        return new RoomDispatchContext(StashedSetting.$serializer.INSTANCE, 0);
      }
      case 19: {
        final ThemeState.Companion companion = ThemeState.Companion;
        // Cases 19 and 20 build the same wrapper around the WallpaperSlot serializer, with
        // argument 2.
        return new RoomDispatchContext(WallpaperSlot.Companion.serializer(),
            2);
      }
      case 20: {
        final ThemeState.Companion companion = ThemeState.Companion;
        return new RoomDispatchContext(WallpaperSlot.Companion.serializer(),
            2);
      }
      case 21: {
        final ThemeTokens.Companion companion = ThemeTokens.Companion;
        final DispatcherProvider2 provider = DispatcherProvider2.INSTANCE;
        // The pair serializers of cases 21 and 23 use DispatcherProvider2 for the first part and
        // FontSpec or ArtEntrySpec for the second.
        return new PairSerializer(
            provider, FontSpec.$serializer.INSTANCE, 1);
      }
      case 22: {
        final ThemeTokens.Companion companion = ThemeTokens.Companion;
        return new RoomDispatchContext(PackMode.Companion.serializer(),
            0);
      }
      case 23: {
        final ThemeTokens.Companion companion = ThemeTokens.Companion;
        final DispatcherProvider2 provider = DispatcherProvider2.INSTANCE;
        return new PairSerializer(provider,
            ArtEntrySpec.$serializer.INSTANCE, 1);
      }
      case 24: return new FeatureSource("com.k2.consolelauncher.core.model.ThemedField",
          ThemedField.values());
      case 25: {
        final ThemedKey.Companion companion = ThemedKey.Companion;
        return ThemedField.Companion.serializer();
      }
      case 26: {
        final ThemedKey.Companion companion = ThemedKey.Companion;
        return ArtScreen.Companion.serializer();
      }
      case 27: {
        final EnumDescriptor[] annotations = new EnumDescriptor[0];
        PluginDescriptor descriptor = null;
        // The serial name is checked for blankness before the descriptor is built, and a blank
        // name goes to throwIllegalArgument instead.
        if (!StringUtils.isBlank("kotlinx.datetime.TimeBased")) {
          final ElementRegistry registry =
              new ElementRegistry("kotlinx.datetime.TimeBased");
          final LongSerializer longSerializer = LongSerializer.INSTANCE;
          // The single element, nanoseconds, uses the descriptor of the long serializer, so the
          // element count passed below is 1.
          registry.registerElement("nanoseconds", LongSerializer.descriptor);
          descriptor = new PluginDescriptor("kotlinx.datetime.TimeBased",
              SerialKinds.CLASS, registry.names.size(),
              ArrayUtils.asList(annotations), registry);
        } else {
          CoroutineErrors.throwIllegalArgument("Blank serial names are prohibited");
        }
        return descriptor;
      }
      case 28: return new FeatureSource("com.k2.consolelauncher.core.model.TopBackground",
          TopBackground.values());
      // Every other index, including negatives and values above 28, returns the
      // TopBackgroundTransition enum source.
      default: return new FeatureSource(
          "com.k2.consolelauncher.core.model.TopBackgroundTransition",
          TopBackgroundTransition.values());
    }
  }
}
