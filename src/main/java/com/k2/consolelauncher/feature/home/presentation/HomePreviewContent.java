/*
 * Lays out the home preview inside BoxWithConstraints. It derives a reference size from the
 * preview slot's size and the aspect scale, then remembers a copy of the ambient Configuration
 * rewritten to that size and orientation. It computes a scale that shrinks the full-size window to
 * the available maximum width and emits one layout node tagged homePreviewWindow. Inside that node
 * it provides the rewritten configuration, the inert-preview flag, NoSoundEffects, a remembered
 * AppNavigator and a remembered InsetsHold, then composes the surface content. Remembered values
 * sit in the composer's slots by position, so the order of the rememberedValue calls must stay as
 * it is.
 */
package com.k2.consolelauncher.feature.home.presentation;

import android.content.res.Configuration;

import com.k2.consolelauncher.core.domain.HeldInsets;
import com.k2.consolelauncher.core.domain.InsetsHold;
import com.k2.consolelauncher.core.domain.NoSoundEffects;
import com.k2.consolelauncher.core.domain.StableInsetsKt;
import com.k2.consolelauncher.core.presentation.LocalFeedbackKt;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigatorKt;
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen;
import com.k2.consolelauncher.core.presentation.slots.HomePreviewSlotKt;
import com.k2.consolelauncher.core.presentation.slots.HomePreviewSurface;
import com.k2.consolelauncher.shortcuts.presentation.LaunchableViewKt;

import kotlin.jvm.functions.Function1;
import unnamed.BackgroundModifier;
import unnamed.BaseMessage;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.ui.graphics.Color;
import unnamed.ColorTokens;
import kotlin.jvm.functions.Function3;
import unnamed.ComposableLambdas;
import unnamed.ComposeErrors;
import unnamed.ComposeNodeDefaults;
import unnamed.ComposeNodeSlots;
import unnamed.ComposeUtils;
import unnamed.ComposedModifier;
import androidx.compose.runtime.Composer;
import unnamed.CompositionLocals;
import unnamed.ConstraintsOps;
import unnamed.ContentAlignment;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import unnamed.FloatAction;
import unnamed.HorizontalArrangement;
import unnamed.LaunchableKey;
import unnamed.LayoutPolicy;
import unnamed.LocalDensity;
import unnamed.LocalThemeTokens;
import unnamed.LocalValueMap;
import androidx.compose.ui.Modifier;
import unnamed.ModifierExtensions;
import unnamed.ModifierTag;
import kotlin.jvm.functions.Function0;
import unnamed.ObjectUtils;
import unnamed.PackedDpSize;
import unnamed.PreviewSurfaceContent;
import unnamed.ProvidedValue;
import unnamed.SizeModifier;
import unnamed.StateFactory;
import unnamed.StateUtils;
import unnamed.ThemeColors;
import unnamed.ThemeTokens2;
import kotlin.Unit;

/**
 * Renders the chosen preview [surface] as a full-size emulated device whose
 * aspect follows [scale], scaled down as a whole to fit the available width.
 * The subtree gets its own configuration, no sound effects, an isolated
 * [AppNavigator] so in-preview navigation can't reach the launcher's router,
 * and held insets.
 */
public final class HomePreviewContent implements Function3 {
    /**
     * Aspect factor. At or above 1 it divides the side, below 1 it multiplies it, and it is also
     * passed on to the surface content.
     */
    public final /* synthetic */ float $scale;
    public final /* synthetic */ HomePreviewSurface $surface;

    public HomePreviewContent(float scale, HomePreviewSurface surface) {
        this.$scale = scale;
        this.$surface = surface;
    }

    @Override // unnamed.ComposableFunction3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int dirty;
        BoxWithConstraintsScope boxWithConstraintsScopeImpl = (BoxWithConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Fails fast with a NullPointerException if the scope is null.
        boxWithConstraintsScopeImpl.getClass();
        // Unless the incoming mask already settles the scope, its change state is queried and
        // merged in, so the skip check below sees it.
        if ((intValue & 6) == 0) {
            dirty = (composer.changed(boxWithConstraintsScopeImpl) ? 4 : 2) | intValue;
        } else {
            dirty = intValue;
        }
        // When nothing relevant changed and skipping is allowed, the whole body is skipped to the
        // group end.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            HeldInsets heldInsets = HomePreviewHostKt.zeroInsets;
            long previewSize = HomePreviewSlotKt.computePreviewSize(composer);
            Dp previewHeight = new Dp(PackedDpSize.heightOf(previewSize));
            // Shorter side of the preview, at least 1dp.
            Comparable shortestSide = ComposeErrors.minOf(PackedDpSize.widthOf(previewSize), previewHeight);
            Comparable minimumSide = new Dp(1.0f);
            // The floor keeps side positive, so for a positive scale neither reference dimension
            // is zero and the scale divisor below is non-zero.
            float side = ((Dp) (shortestSide.compareTo(minimumSide) < 0 ? minimumSide : shortestSide)).value;
            float scale = this.$scale;
            // The side is always the larger reference dimension: with side 300, scale 2 gives the
            // pair (300, 150) and scale 0.5 gives (150, 300).
            ReferenceSize referenceSize = scale >= 1.0f ? new ReferenceSize(side, side / scale, null) : new ReferenceSize(side * scale, side, null);
            LaunchableKey configurationKey = CompositionLocals.localConfiguration;
            Configuration configuration = (Configuration) composer.consume(configurationKey);
            // The non-short-circuit | makes both changed calls run on every pass, so the composer
            // slots they use stay in step.
            boolean configurationChanged = composer.changed(configuration) | composer.changed(referenceSize);
            Object rememberedConfiguration = composer.rememberedValue();
            ColorTokens colorTokens = Composer.Companion.getEmpty();
            float height = referenceSize.height;
            float width = referenceSize.width;
            // The copy is rebuilt when the ambient configuration or the reference size changes, or
            // on first composition when the slot still holds the empty marker.
            if (configurationChanged || rememberedConfiguration == colorTokens) {
                // Copying leaves the ambient Configuration object untouched while the preview gets
                // its own screen size.
                Configuration configuration2 = new Configuration(configuration);
                rememberedConfiguration = configuration2;
                // The casts truncate, so a width of 150.7 becomes 150 dp.
                configuration2.screenWidthDp = (int) width;
                configuration2.screenHeightDp = (int) height;
                // Uses Android's orientation constants: 1 (portrait) when narrower than tall, 2
                // (landscape) otherwise, including when width equals height.
                configuration2.orientation = Dp.compare(width, height) < 0 ? 1 : 2;
                composer.updateRememberedValue(configuration2);
            }
            Configuration previewConfiguration = (Configuration) rememberedConfiguration;
            // Available width in pixels divided by the reference width in pixels. A 600 px maximum
            // and a 300 dp width at density 2 give 1.0; a 300 px maximum gives 0.5.
            float previewScale = ConstraintsOps.maxWidth(boxWithConstraintsScopeImpl.constraints) / ((Density) composer.consume(LocalDensity.densityLocal)).toPx(width);
            ContentAlignment alignment = HorizontalArrangement.defaultAlignment;
            // The window is sized to the full reference width and height before the remembered
            // scale action is applied on top of it.
            Modifier windowModifier = ModifierTag.tag(SizeModifier.size(SizeModifier.wrapContent(Modifier.Companion, alignment, true), width, height), "homePreviewWindow");
            boolean scaleChanged = composer.changedFloat(previewScale);
            Object rememberedLayer = composer.rememberedValue();
            // The scale action is recreated only when the computed scale changes.
            if (scaleChanged || rememberedLayer == colorTokens) {
                rememberedLayer = new FloatAction(previewScale, 8);
                composer.updateRememberedValue(rememberedLayer);
            }
            Modifier inertPreview = HomePreviewSlotKt.inertPreview(ModifierExtensions.withCustomModifier(windowModifier, (Function1) rememberedLayer));
            ThemeColors themeColors = ((ThemeTokens2) composer.consume(LocalThemeTokens.tokens)).colors;
            themeColors.getClass();
            long surfaceColor = themeColors.surfaceColor;
            long altSurfaceColor = themeColors.altSurfaceColor;
            LaunchableKey launchableKey = LaunchableViewKt.launchableKey;
            Modifier backgroundModifier = BackgroundModifier.background(inertPreview, Color.same(ObjectUtils.luminance(themeColors.backgroundColor) < 0.5f ? altSurfaceColor : surfaceColor, surfaceColor) ? altSurfaceColor : (ObjectUtils.luminance(themeColors.backgroundColor) < 0.5f ? altSurfaceColor : surfaceColor), BaseMessage.shape);
            LayoutPolicy layoutPolicy = StateFactory.measurePolicy(alignment, false);
            // The compound key hash, the current composition locals and the materialized modifier
            // are captured before the node starts, so they can be written into it below.
            int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localValueMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposedModifier.materialize(composer, backgroundModifier);
            ComposeNodeDefaults.instance.getClass();
            Function0 nodeFactory = ComposeNodeSlots.constructor;
            composer.startReusableNode();
            // A new node is created while inserting; on recomposition the existing node is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, layoutPolicy);
            ComposeUtils.set(ComposeNodeSlots.setLocalMap, composer, localValueMap);
            ComposeUtils.set(ComposeNodeSlots.setCompositeKeyHash, composer, Integer.valueOf(compoundKeyHash));
            ComposeUtils.update(ComposeNodeSlots.nodeInit, composer);
            ComposeUtils.set(ComposeNodeSlots.setModifier, composer, materialized);
            Object rememberedNavigator = composer.rememberedValue();
            // Created only on first composition with no change key, so the preview keeps one
            // navigator, rooted at SharedScreen.Main, for as long as it stays composed.
            if (rememberedNavigator == colorTokens) {
                rememberedNavigator = new AppNavigator(SharedScreen.Main.INSTANCE);
                composer.updateRememberedValue(rememberedNavigator);
            }
            AppNavigator appNavigator = (AppNavigator) rememberedNavigator;
            Object rememberedHold = composer.rememberedValue();
            if (rememberedHold == colorTokens) {
                InsetsHold insetsHold = new InsetsHold();
                rememberedHold = insetsHold;
                // The hold acquires zeroInsets once, at creation, and is not re-acquired on later
                // passes.
                insetsHold.acquire(HomePreviewHostKt.zeroInsets);
                composer.updateRememberedValue(rememberedHold);
            }
            InsetsHold hold = (InsetsHold) rememberedHold;
            // The five locals cover only the surface content lambda, which receives the surface
            // and the aspect scale.
            StateUtils.provide(new ProvidedValue[]{configurationKey.provides(previewConfiguration), HomePreviewSlotKt.inertPreviewModifier.provides(Boolean.TRUE), LocalFeedbackKt.getLocalSoundEffects().provides(NoSoundEffects.INSTANCE), AppNavigatorKt.LocalAppNavigator.provides(appNavigator), StableInsetsKt.holdCache.provides(hold)}, ComposableLambdas.composableLambda(-1924683988, new PreviewSurfaceContent(this.$surface, scale, 0), composer), composer, 56);
            // Closes the node started above; the provided content must be emitted before this
            // call.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
