/*
 * Runs one of many unrelated single-argument actions, chosen by the kind fixed at construction, so
 * one class serves as many small callbacks. invoke casts its argument to the type that case
 * expects, then either acts on it or returns a value read or derived from it. The cases cover a
 * drawn edge fade, semantics tags, theme tokens, File properties, dependency registration and
 * AppearanceSettings copies. Cases that only act end by returning UnitValue.INSTANCE, and the
 * object keeps no state besides kind.
 */
package unnamed;

import com.k2.consolelauncher.ConsoleLauncherApplication;
import com.k2.consolelauncher.controls.GameRunningGateway;
import com.k2.consolelauncher.controls.PersonPlayHistory;
import com.k2.consolelauncher.controls.PinLockStore;
import com.k2.consolelauncher.controls.PinPolicy;
import com.k2.consolelauncher.controls.ProfileRepository;
import com.k2.consolelauncher.controls.ProfileStorage;
import com.k2.consolelauncher.controls.di.ControlsModuleKt;
import com.k2.consolelauncher.core.data.ColorThemeValue;
import com.k2.consolelauncher.core.model.AlphaTokens;
import com.k2.consolelauncher.core.model.AppearanceSettings;
import com.k2.consolelauncher.core.model.CustomThemeColors;
import com.k2.consolelauncher.core.model.WallpaperSlot;
import com.k2.consolelauncher.core.presentation.components.ClHintBarKt;
import com.k2.consolelauncher.core.presentation.components.ClSliderKt;
import com.k2.consolelauncher.settings.presentation.customize.BackgroundChoice;
import com.k2.consolelauncher.ui.theme.ClThemeTokensKt;
import com.k2.consolelauncher.ui.theme.CustomThemeBuilderKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

public final class ControlsInitializer implements UnaryCallback {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case, and any other value takes
     * the default branch.
     */
    public final int kind;

    public ControlsInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        TaskDispatcher taskDispatcher = null;
        UnitValue unitValue = UnitValue.INSTANCE;
        // Each case casts obj to its own type, so an argument of another type throws
        // ClassCastException. The getClass() calls throw NullPointerException on a null argument
        // before any work is done.
        switch (this.kind) {
            // Only disables the playback listener it is given.
            case 0:
                PlaybackListener playbackListener = (PlaybackListener) obj;
                LayoutMetricsLocal modifier = ClHintBarKt.hintCache;
                playbackListener.getClass();
                playbackListener.setEnabled(false);
                break;
            // Draws the content first and then paints a gradient over its right edge, so the fade
            // lies on top of the content.
            case 1:
                ScreenController drawScope = (ScreenController) obj;
                drawScope.getClass();
                drawScope.drawContent();
                // The fade is 16 converted by toPx and is never wider than the canvas. With width
                // 100 and 32 from toPx it spans x 68 to 100; with width 20 it is clamped to 20 and
                // covers the whole canvas.
                float fadeWidth = drawScope.toPx(16.0f);
                DrawingScope canvasScope = drawScope.drawScope;
                // getSize() packs width in the high 32 bits and height in the low 32 bits as float
                // bits, so shifting right by 32 recovers the width.
                float width = Float.intBitsToFloat((int) (canvasScope.getSize() >> 32));
                if (fadeWidth > width) {
                    fadeWidth = width;
                }
                long startColor = ColorOps.GRADIENT_START;
                long endColor = ColorOps.GRADIENT_END;
                // The gradient runs from the start colour at the fade's left edge to the end
                // colour at the canvas's right edge.
                GradientFill fade = FlushPolicy.horizontalGradient(new ClassBinding[]{new ClassBinding(0.0f, new ColorOps(startColor)), new ClassBinding(1.0f, new ColorOps(endColor))}, Float.intBitsToFloat((int) (canvasScope.getSize() >> 32)) - fadeWidth, Float.intBitsToFloat((int) (canvasScope.getSize() >> 32)), 8);
                // Offsets and sizes are packed as (x << 32) | y float bits.
                DrawingScope.drawRectDefault(drawScope, fade, ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvasScope.getSize() >> 32)) - fadeWidth) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L), ((long) Float.floatToRawIntBits(fadeWidth) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvasScope.getSize() & 4294967295L))) & 4294967295L), 0.0f, null, null, 6, 56);
                break;
            case 2:
                // Returns the same Integer; the intValue() call forces a NullPointerException for
                // null.
                Integer value = (Integer) obj;
                value.intValue();
                return value;
            case 3:
                PropertyReceiver onClick = (PropertyReceiver) obj;
                KProperty[] sliderProperties = ClSliderKt.properties;
                onClick.getClass();
                KProperty[] keyProperties = ActionHelper.PROPERTIES;
                PropertyKey tagKey = PropertyKeys.TAG_KEY;
                KProperty property = ActionHelper.PROPERTIES[15];
                // Stores the fixed tag string under TAG_KEY on the receiver.
                onClick.set(tagKey, "cl-slider-locked");
                break;
            // Cases 4 and 5 return one alpha value from the given tokens, chromePlate or
            // translucentList respectively.
            case 4:
                AlphaTokens tokens = (AlphaTokens) obj;
                ThemeLocal themeLocal = ClThemeTokensKt.defaultCache;
                tokens.getClass();
                return tokens.chromePlate;
            case 5:
                AlphaTokens tokens2 = (AlphaTokens) obj;
                ThemeLocal themeLocal2 = ClThemeTokensKt.defaultCache;
                tokens2.getClass();
                return tokens2.translucentList;
            case 6:
                ProbeState probeState = (ProbeState) obj;
                ColorThemeValue.Companion companion2 = ColorThemeValue.Companion;
                probeState.getClass();
                // Marks the probe state active; the caller receives UnitValue, not the state.
                probeState.active = true;
                return unitValue;
            // Cases 7, 16 and 17 to 22 only cast and null-check the argument, then return
            // UnitValue.
            case 7:
                PropertyReceiver onClick2 = (PropertyReceiver) obj;
                onClick2.getClass();
                return unitValue;
            case 8:
                ClassBinding classBinding = (ClassBinding) obj;
                classBinding.getClass();
                // Returns the length of the pair's second element as a boxed Integer, for example
                // 3 for "abc". A second element that is not a String throws ClassCastException.
                return ((String) classBinding.second).length();
            case 9:
                Runnable runnable = (Runnable) obj;
                int counter = ConsoleLauncherApplication.counter;
                runnable.getClass();
                // Each runnable gets a new thread named LogRecorder. It is marked daemon so it
                // does not keep the JVM alive at exit, and setDaemon must come before start or
                // Thread throws IllegalThreadStateException.
                Thread thread = new Thread(runnable, "LogRecorder");
                thread.setDaemon(true);
                thread.start();
                break;
            case 10:
                ScopeBuilder builder = (ScopeBuilder) obj;
                builder.getClass();
                ComposeScope composeScope = (ComposeScope) builder.scope;
                ArrayList arrayList = composeScope.items;
                Set set = composeScope.keys;
                // Both callbacks are given the same items list and keys set taken from the scope,
                // with null as their second argument.
                builder.register(FlushPolicy.KEY, new ScopeCallback(builder, null, arrayList, set));
                builder.register(SubtitleFormatHandler.KEY, new SecondaryScopeCallback(builder, null, arrayList, set));
                break;
            case 11:
                ValueHolder content = (ValueHolder) obj;
                content.getClass();
                return content.value.toString();
            case 12:
                // Declares six Singleton definitions in the root scope, one per controls type,
                // each with its own DefinitionFactory and no qualifier.
                ModuleGraph module = (ModuleGraph) obj;
                ModuleGraph controlsModule = ControlsModuleKt.controlsModule;
                module.getClass();
                DefinitionFactory storageFactory = new DefinitionFactory(23);
                KotlinClassFactory reflectionFactory = ReflectionAccess.factory;
                KClass storageClass = reflectionFactory.getOrCreateKotlinClass(ProfileStorage.class);
                StringValue stringValue = Dispatcher.rootScope;
                LifecycleKind lifecycleKind = LifecycleKind.Singleton;
                module.declare(new FactoryWrapper(new DefinitionEntry(stringValue, storageClass, null, storageFactory, lifecycleKind), 0));
                DefinitionFactory gatewayFactory = new DefinitionFactory(24);
                module.declare(new FactoryWrapper(new DefinitionEntry(stringValue, reflectionFactory.getOrCreateKotlinClass(GameRunningGateway.class), null, gatewayFactory, lifecycleKind), 0));
                DefinitionFactory repositoryFactory = new DefinitionFactory(25);
                module.declare(new FactoryWrapper(new DefinitionEntry(stringValue, reflectionFactory.getOrCreateKotlinClass(ProfileRepository.class), null, repositoryFactory, lifecycleKind), 0));
                DefinitionFactory historyFactory = new DefinitionFactory(26);
                module.declare(new FactoryWrapper(new DefinitionEntry(stringValue, reflectionFactory.getOrCreateKotlinClass(PersonPlayHistory.class), null, historyFactory, lifecycleKind), 0));
                DefinitionFactory pinLockFactory = new DefinitionFactory(27);
                module.declare(new FactoryWrapper(new DefinitionEntry(stringValue, reflectionFactory.getOrCreateKotlinClass(PinLockStore.class), null, pinLockFactory, lifecycleKind), 0));
                DefinitionFactory pinPolicyFactory = new DefinitionFactory(28);
                // The sixth definition, for PinPolicy, goes through Strings.declareSingleton with
                // the module instead of module.declare.
                Strings.declareSingleton(new DefinitionEntry(stringValue, reflectionFactory.getOrCreateKotlinClass(PinPolicy.class), null, pinPolicyFactory, lifecycleKind), module);
                break;
            case 13:
                KeyedEntry entry = (KeyedEntry) obj;
                // Returns the entry only when it is a TaskDispatcher; otherwise it returns null.
                return entry instanceof TaskDispatcher ? (TaskDispatcher) entry : taskDispatcher;
            case 14:
                // Cases 14, 15 and 27 return a File's lastModified time, name or usable space. The
                // two long results are boxed.
                return ((File) obj).lastModified();
            case 15:
                return ((File) obj).getName();
            case 16:
                PropertyReceiver onClick3 = (PropertyReceiver) obj;
                onClick3.getClass();
                return unitValue;
            case 17:
                ((String) obj).getClass();
                return unitValue;
            case 18:
                ((BackgroundChoice) obj).getClass();
                return unitValue;
            case 19:
                ((WallpaperSlot) obj).getClass();
                return unitValue;
            case 20:
                ((WallpaperSlot) obj).getClass();
                return unitValue;
            case 21:
                ((WallpaperSlot) obj).getClass();
                return unitValue;
            case 22:
                ((WallpaperSlot) obj).getClass();
                return unitValue;
            case 23:
                AppearanceSettings settings = (AppearanceSettings) obj;
                settings.getClass();
                // Derives dark and accent variants from the current primary colour.
                long primaryColor = ValueUtils.toColor(settings.customTheme.primary);
                // Mask 16777213 clears only bit 1, so only customTheme is replaced. In the nested
                // copy, mask 15 keeps the first four colour fields and applies the two derived
                // values as the fifth and sixth.
                return AppearanceSettings.copy$default(settings, null, CustomThemeColors.copy$default(settings.customTheme, 0, 0, 0, 0.0f, ValueUtils.toArgb(CustomThemeBuilderKt.deriveDarkVariant(primaryColor)), ValueUtils.toArgb(CustomThemeBuilderKt.deriveAccentVariant(primaryColor)), 15), false, null, false, null, null, null, null, false, false, false, null, null, null, null, null, null, null, false, null, null, 16777213);
            case 24:
                AppearanceSettings settings2 = (AppearanceSettings) obj;
                settings2.getClass();
                // Mask 63 sets all six low bits, so every colour field of the new
                // CustomThemeColors takes its default. The outer mask again replaces only
                // customTheme.
                return AppearanceSettings.copy$default(settings2, null, new CustomThemeColors(0, 0, 0, 0.0f, null, null, 63, null), false, null, false, null, null, null, null, false, false, false, null, null, null, null, null, null, null, false, null, null, 16777213);
            case 25:
                AppearanceSettings settings3 = (AppearanceSettings) obj;
                settings3.getClass();
                // Mask 16777151 clears only bit 6 (showDefaultBackground, the fifth value here:
                // false), so it is the only field replaced.
                return AppearanceSettings.copy$default(settings3, null, null, false, null, false, null, null, null, null, false, false, false, null, null, null, null, null, null, null, false, null, null, 16777151);
            case 26:
                AppearanceSettings settings4 = (AppearanceSettings) obj;
                settings4.getClass();
                // Same mask as the case above: only showDefaultBackground (the fifth value: true)
                // is applied. The other fields keep their current values.
                return AppearanceSettings.copy$default(settings4, null, null, false, null, true, null, null, null, null, false, false, false, null, null, null, null, null, null, null, false, null, null, 16777151);
            case 27:
                File file = (File) obj;
                file.getClass();
                return file.getUsableSpace();
            case 28:
                PropertyReceiver onClick4 = (PropertyReceiver) obj;
                Padding padding = PaddingDefaults.DEFAULT;
                break;
            // For any kind other than 0 to 28, sets FLAG_KEY to true on the receiver.
            default:
                PropertyReceiver onClick5 = (PropertyReceiver) obj;
                KProperty[] keyProperties2 = ActionHelper.PROPERTIES;
                PropertyKey flagKey = PropertyKeys.FLAG_KEY;
                KProperty property2 = ActionHelper.PROPERTIES[5];
                onClick5.set(flagKey, Boolean.TRUE);
                break;
        }
        return unitValue;
    }
}
