@file:JvmName("CreatePlatformsSectionKt")

package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.onboarding.presentation.StepLayout
import com.k2.consolelauncher.feature.home.onboarding.presentation.navigationModifier
import com.k2.consolelauncher.ui.theme.clFocusable
import java.util.LinkedHashMap
import unnamed.ButtonComposables
import unnamed.ComposableLambdaFactory
import unnamed.ComposeSupport
import androidx.compose.runtime.Composer
import unnamed.CreatePlatformsActionsLambda
import unnamed.CreatePlatformsContentLambda
import unnamed.CreatePlatformsSectionRestart
import unnamed.EffectLambdas
import unnamed.FocusModifiers
import unnamed.FocusStateLambdas
import unnamed.FocusableButtonRestart
import unnamed.LocalThemeTokens
import androidx.compose.ui.Modifier
import unnamed.MutableValueState
import kotlin.jvm.functions.Function0
import unnamed.PaddingModifier
import unnamed.ShapeTokens
import unnamed.StateFactory
import unnamed.StringResources
import unnamed.TextComposables
import unnamed.TextLambdas
import unnamed.ThemeTokens
import kotlin.jvm.functions.Function1
import kotlin.Unit

/**
 * Onboarding step that lists platforms to create and skipped ones; the last two parameters carry
 * composer state for recomposition.
 */
fun CreatePlatformsSection(
    platforms: List<ShortcutId>,
    skipped: List<ShortcutId>,
    counts: LinkedHashMap<ShortcutId, *>,
    isBusy: Boolean,
    onBack: Function0,
    onSelect: Function1,
    onSelectAll: Function1,
    onNext: Function0,
    showSkip: Boolean,
    onSkip: Function0,
    onDone: Function0,
    isLoading: Boolean,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1673127131)
    // Each parameter takes a bit pair, three bits apart: the high bit means changed, the low bit
    // unchanged. For example platforms gives 4 or 2, and skipped gives 32 or 16.
    val dirty = changed or (if (composer.changedInstance(platforms)) 4 else 2) or
        (if (composer.changedInstance(skipped)) 32 else 16) or
        (if (composer.changedInstance(counts)) 256 else 128) or
        (if (composer.changedFlag(isBusy)) 2048 else 1024) or
        (if (composer.changedInstance(onBack)) 16384 else 8192) or
        (if (composer.changedInstance(onSelect)) 131072 else 65536) or
        (if (composer.changedInstance(onSelectAll)) 1048576 else 524288) or
        (if (composer.changedInstance(onNext)) 8388608 else 4194304) or
        (if (composer.changedFlag(showSkip)) 67108864 else 33554432) or
        (if (composer.changedInstance(onSkip)) 536870912 else 268435456)
    // Parameters past the tenth spill into a second mask, restarting at bit 1.
    val dirty1 = (if (composer.changedInstance(onDone)) 4 else 2) or
        (if (composer.changedFlag(isLoading)) 32 else 16)
    // Skips the body only when every parameter in both masks is marked unchanged. For example,
    // dirty1 and 0x13 equals 18 only when both its pairs read unchanged.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
        // The actions lambda needs this flag, so it is true when either the platform list or the
        // skipped list is non-empty.
        val hasAny = platforms.isNotEmpty() || skipped.isNotEmpty()
        if (showSkip) {
            composer.startReplaceGroup(1035610014)
            // Rebuild the effect only when onDone changed, so the resume effect keeps a stable
            // callback.
            val invalid = (dirty1 and 0xe) == 4
            var effect = composer.rememberedValue()
            if (invalid || effect === Composer.Empty) {
                effect = EffectLambdas(4, onDone)
                composer.updateRememberedValue(effect)
            }
            // With showSkip set, onDone is tied to lifecycle resume.
            ComposeSupport.lifecycleResumeEffect(Unit, null, effect as Function1, composer, 6)
            composer.endGroup(false)
        } else {
            // The empty group keeps group structure matched in both branches, so composer slots
            // stay aligned when showSkip flips.
            composer.startReplaceGroup(1035833927)
            composer.endGroup(false)
        }
        val title = StringResources.stringResource(2131887456, composer)
        val subtitle = StringResources.stringResource(2131887451, composer)
        // Binds navigation to onNext.
        val modifier = navigationModifier(2, onNext, null)
        // The actions slot gets only hasAny and onNext.
        val actions = ComposableLambdaFactory.rememberLambda(
            -1713975910,
            CreatePlatformsActionsLambda(hasAny, onNext, 0),
            composer,
        )
        // The content lambda captures every list and callback, so it updates whenever any of them
        // changes.
        val content = ComposableLambdaFactory.rememberLambda(
            443599296,
            CreatePlatformsContentLambda(
                isBusy, skipped, platforms, showSkip, isLoading, hasAny, counts, onSelectAll, onSelect, onSkip, onBack,
            ),
            composer,
        )
        // The trailing integers are change and default masks passed to StepLayout.
        StepLayout(
            title, modifier, subtitle, platformsLambda1, false, false, false, false, null, actions, content,
            composer, 805309440, 6, 496,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Re-invokes this section with the same arguments on recomposition.
        scope.updateBlock = CreatePlatformsSectionRestart(
            platforms, skipped, counts, isBusy, onBack, onSelect, onSelectAll, onNext, showSkip, onSkip, onDone,
            isLoading, changed,
        )
    }
}

/**
 * Button that tracks its own focus state so the focus styling can follow it.
 */
fun FocusableButton(text: String, onClick: Function0, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(-516322964)
    val dirty = changed or (if (composer.changed(text)) 4 else 2) or
        (if (composer.changedInstance(onClick)) 32 else 16) or
        (if (composer.changed(modifier)) 256 else 128)
    // Skips the body when text, onClick and modifier are all unchanged.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        var focusedState = composer.rememberedValue()
        val empty = Composer.Empty
        // The focus state is created once per composition slot; later passes reuse it.
        if (focusedState === empty) {
            focusedState = StateFactory.newState(false)
            composer.updateRememberedValue(focusedState)
        }
        val focused = focusedState as MutableValueState
        // The focus listener is remembered so the modifier chain stays equal across
        // recompositions.
        var onFocusChanged = composer.rememberedValue()
        if (onFocusChanged === empty) {
            onFocusChanged = FocusStateLambdas(focused, 2)
            composer.updateRememberedValue(onFocusChanged)
        }
        ButtonComposables.button(
            onClick,
            clFocusable(
                FocusModifiers.onFocusChanged(modifier, onFocusChanged as Function1),
                ShapeTokens.resolve(ComposeSupport.defaultShape, composer),
                focused.getValue() as Boolean,
                0L, 0L, 0L, 0.0f, false, true, null, composer, 905969664, 0, 1660,
            ),
            false,
            null,
            null,
            ComposableLambdaFactory.rememberLambda(-1615787382, TextLambdas(text, 11), composer),
            composer,
            (dirty shr 3) and 0xe or 0x180000,
            60,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = FocusableButtonRestart(text, onClick, modifier, changed, 0)
    }
}

/**
 * Heading text styled with theme typography and the secondary text colour.
 */
fun SectionHeading(text: String, composer: Composer, changed: Int) {
    composer.startRestartGroup(-802656914)
    val dirty = changed or (if (composer.changed(text)) 4 else 2)
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val themeKey = LocalThemeTokens.KEY
        // The theme is read twice from the same key, once for style and once for colour.
        val textStyle = (composer.consume(themeKey) as ThemeTokens).typography.headingStyle
        val color = (composer.consume(themeKey) as ThemeTokens).colors.secondaryText
        TextComposables.text(
            text,
            PaddingModifier.paddingDefault(Modifier, 4.0f, 14.0f, 0.0f, 8.0f, 4),
            color, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle,
            composer, dirty and 0xe or 0x30, 0, 131064,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TextLambdas(text, changed, 10)
    }
}
