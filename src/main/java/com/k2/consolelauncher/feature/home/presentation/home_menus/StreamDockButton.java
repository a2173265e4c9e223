/*
 * Composable content for one dock button inside a StreamTextButton scope. It animates a drag
 * scale, resolves the button's display name and color, and chains the scope, scale and shake
 * modifiers. It also remembers a click handler keyed on the dock state and id. Everything is
 * handed to StreamBarKt.streamButton together with a cached icon content lambda.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import com.k2.consolelauncher.core.model.DockId;
import com.k2.consolelauncher.core.presentation.components.ShakeEffectKt;
import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.ui.theme.ClMotion;
import com.k2.consolelauncher.ui.theme.ClMotionSpeed;

import java.util.Map;

import unnamed.ActionChain;
import unnamed.ButtonScope;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import unnamed.CoreUtils;
import unnamed.CursorUtil;
import unnamed.FloatAnimations;
import kotlin.jvm.functions.Function0;
import unnamed.LocalThemeTokens;
import unnamed.ScaleModifiers;
import unnamed.ShortcutClickHandler;
import unnamed.StringResources;
import unnamed.ThemeTokens2;
import kotlin.Unit;
import androidx.compose.runtime.State;

/**
 * Content of a single dock button: label, color, drag scale with shake, and click handling.
 */
public final class StreamDockButton implements Function3 {
    public final boolean dragging;

    public final ClMotion motion;

    public final DockState state;

    public final DockId id;

    public final long extraSpacing;

    public StreamDockButton(boolean dragging, ClMotion motion, DockState state, DockId id, long extraSpacing) {
        this.dragging = dragging;
        this.motion = motion;
        this.state = state;
        this.id = id;
        this.extraSpacing = extraSpacing;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        ButtonScope $this$StreamTextButton = (ButtonScope) arg0;
        Composer $composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        float iconSize = StreamBarKt.streamIconSize;
        $this$StreamTextButton.getClass();
        // The target scale is 1.3 while dragging and 1.0 otherwise. animateFloat with the fast
        // motion spec moves the current value toward the target, so the button grows and shrinks
        // smoothly.
        float scale = this.dragging ? 1.3f : 1.0f;
        ClMotionSpeed speed = ClMotionSpeed.Fast;
        State scaleState = FloatAnimations.animateFloat(scale, this.motion.effectsSpec(speed), "streamDockDrag", $composer, 3072, 20);
        // The display name comes from the dock state's name map. When the id has no entry, the
        // enum constant's name is used instead, for example APP_DRAWER.
        String name = (String) ((Map) this.state.buttonNames.getValue()).get(this.id);
        if (name == null) {
            name = this.id.name();
        }
        String content = StringResources.stringResource(2131886671, new Object[]{name}, $composer);
        String accessibilityLabel = content;
        this.id.getClass();
        int ordinal = this.id.ordinal();
        long contentColor;
        // Four specific id ordinals use the secondary text color and all others use the accent
        // color. Each branch opens its own group, and both are closed by the single endGroup
        // below.
        if (ordinal == 4 || ordinal == 19 || ordinal == 16 || ordinal == 17) {
            $composer.startGroup(-750334326);
            contentColor = ((ThemeTokens2) $composer.consume(LocalThemeTokens.LOCAL)).colors.secondaryText;
        } else {
            $composer.startGroup(-750332799);
            contentColor = ((ThemeTokens2) $composer.consume(LocalThemeTokens.LOCAL)).colors.accent;
        }

        $composer.endGroup(false);
        boolean usePackIcon = this.state.usesPackGlyph(this.id);
        // The scale is applied to the button scope's modifier before the shake effect, which
        // receives the dragging flag.
        ActionChain modifier = ShakeEffectKt.shakeEffect(ScaleModifiers.scale(CursorUtil.modifierOf($this$StreamTextButton), ((Number) scaleState.getValue()).floatValue()), this.dragging, $composer);
        // The handler is rebuilt when the dock state or the id's ordinal changes, or when the slot
        // is empty; otherwise the stored instance is reused.
        boolean invalidInput$iv = $composer.changed(this.state) | $composer.changed(this.id.ordinal());
        Object value$iv = $composer.rememberedValue();
        if (invalidInput$iv || value$iv == Composer.Companion.getEmpty()) {
            value$iv = new ShortcutClickHandler(19, this.state, this.id);
            $composer.updateRememberedValue(value$iv);
        }
        Function0 onClick = (Function0) value$iv;
        ComposableLambda content$iv = CoreUtils.rememberCachedState(1366975855, new StreamBarKt$StreamDockButtons$2$1$2(this.state, this.id), $composer);

        StreamBarKt.streamButton(accessibilityLabel, contentColor, onClick, modifier, this.extraSpacing, null, 0L, false, usePackIcon, content$iv, $composer, 817889280, 96);
        return Unit.INSTANCE;
    }
}
