/*
 * Renders one of two views, chosen by whether the String passed as the second argument is null.
 * With no string, it invokes the captured content lambda with a Function1 built around the
 * selected state. With a string, it builds a full-size box node that carries predictive back-pop
 * handling from $backPopState. Inside that box it invokes the platform achievements tab content
 * with the ShortcutId parsed from the string and a Function0 built around the same selected state.
 * The selected MutableState is the one piece of state both branches share.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu;

import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.core.presentation.PredictiveBackPopKt;
import com.k2.consolelauncher.core.presentation.PredictiveBackPopState;

import kotlin.jvm.functions.Function4;
import unnamed.ActionChain;
import unnamed.BoxPolicies;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import unnamed.ComposeNodeSlots;
import unnamed.ComposeUtils;
import androidx.compose.runtime.Composer;
import unnamed.DrawContextHelper;
import unnamed.HorizontalArrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.MeasurePolicyCompanion;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import unnamed.SizeModifier;
import unnamed.StateSetterLambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Four-argument function: the second argument is the nullable String key and the third is the
 * Composer. The first and fourth arguments are not read.
 */
public final class PlatformAchievementsSection implements Function4 {
    public final PredictiveBackPopState $backPopState;
    public final ComposableLambda $content;
    /**
     * Both branches wrap this state in a callback object, so whatever those callbacks change is
     * visible to either view.
     */
    public final MutableState $selectedState;

    public PlatformAchievementsSection(ComposableLambda composableLambda2, MutableState mutableState, PredictiveBackPopState predictiveBackPopState) {
        ComposableLambda tabContent = ComposableSingletons$ShortcutPlatformAchievementsTabKt.platformAchievementsTabContent;
        this.$content = composableLambda2;
        this.$selectedState = mutableState;
        this.$backPopState = predictiveBackPopState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ComposableLambda tabContent = ComposableSingletons$ShortcutPlatformAchievementsTabKt.platformAchievementsTabContent;
        Composer composer = (Composer) obj3;
        String str = (String) obj2;
        Integer zero = 0;
        MutableState selectedState = this.$selectedState;
        // A null key picks the captured content. Any non-null string is treated as a shortcut id
        // and gets the boxed achievements tab.
        if (str == null) {
            composer.c0(-1239279046);
            boolean changed = composer.f(selectedState);
            Object rememberedValue = composer.N();
            // The callback is rebuilt only when composer.f reports selectedState as changed or the
            // stored value is the empty sentinel. Otherwise rememberedValue is used as it is.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ShortcutPlatformAchievementsTabKt$PlatformAchievementsPages$2$1$1(selectedState);
                composer.m0(rememberedValue);
            }
            this.$content.invoke((Function1) rememberedValue, composer, zero);
            composer.q(false);
        } else {
            composer.c0(-1239218286);
            // The modifier fills the whole available size at fraction 1.0 and then adds predictive
            // back-pop handling tied to $backPopState.
            ActionChain modifier = PredictiveBackPopKt.predictiveBackPop(SizeModifier.fillMaxSize(Modifier.Companion, 1.0f), this.$backPopState);
            // Box policy with start alignment; the boolean argument is passed as false.
            MeasurePolicy measurePolicy = BoxPolicies.measurePolicy(HorizontalArrangement.START, false);
            // keyHash is the hash of a long read from the composer. It is written into the node
            // below together with the other slots.
            int keyHash = Long.hashCode(composer.T);
            MeasurePolicyCompanion locals = composer.l();
            ActionChain materialized = DrawContextHelper.materializeModifier(composer, modifier);
            Function0 composeNodeFactory = ComposeNodeSlots.CONSTRUCTOR;
            composer.g0();
            if (composer.S) {
                composer.k(composeNodeFactory);
            } else {
                composer.p0();
            }
            // The slots are applied in this order: measure policy, locals, key hash, node init,
            // and finally the materialized modifier.
            ComposeUtils.set(ComposeNodeSlots.SET_MEASURE_POLICY, composer, measurePolicy);
            ComposeUtils.set(ComposeNodeSlots.SET_LOCALS, composer, locals);
            ComposeUtils.set(ComposeNodeSlots.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
            ComposeUtils.init(ComposeNodeSlots.INIT_NODE, composer);
            ComposeUtils.set(ComposeNodeSlots.SET_MODIFIER, composer, materialized);
            // The string key is turned into a ShortcutId here, so any string the caller passes is
            // handed to ShortcutId.of unchanged.
            ShortcutId shortcutId = ShortcutId.of(str);
            // This uses the same rebuild rule as the null branch, but a StateSetterLambda with
            // variant 10 is the callback stored for the tab.
            boolean changed2 = composer.f(selectedState);
            Object rememberedValue2 = composer.N();
            if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new StateSetterLambda(selectedState, 10);
                composer.m0(rememberedValue2);
            }
            tabContent.invoke(shortcutId, (Function0) rememberedValue2, composer, zero);
            composer.q(true);
            composer.q(false);
        }
        return Unit.INSTANCE;
    }
}
