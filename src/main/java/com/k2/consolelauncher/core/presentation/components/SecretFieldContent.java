/*
 * Composable body that builds the visibility-toggle icon button of a secret field. The button's
 * click action is a remembered action over the password-visible state. Its modifier chain attaches
 * the label requester, adds a key handler over the trailing state, sets a test tag of the field
 * text, and then applies a remembered callback built from the leading switch. The icon content is
 * a composable lambda over the password-visible state.
 */
package com.k2.consolelauncher.core.presentation.components;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import java.lang.Object;
import unnamed.ArrayUtils;
import kotlin.jvm.functions.Function2;
import unnamed.ComposeLambdaSwitch;
import androidx.compose.runtime.Composer;
import unnamed.CoreUtils;
import unnamed.DrawContextHelper;
import kotlin.jvm.functions.Function0;
import unnamed.KeyModifiers;
import androidx.compose.ui.Modifier;
import unnamed.ModifierTag;
import androidx.compose.runtime.MutableState;
import unnamed.RequesterModifiers;
import unnamed.StateActions;
import unnamed.StateCallback;
import kotlin.Unit;
import unnamed.VisibilityToggleContent;

public final class SecretFieldContent implements Function2 {
    public final ComposeLambdaSwitch $label;
    public final ComposeLambdaSwitch $leading;
    public final MutableState $passwordVisible;
    public final String $text;
    public final MutableState $trailing;

    public SecretFieldContent(ComposeLambdaSwitch label, String text, MutableState passwordVisible, MutableState trailing, ComposeLambdaSwitch leading) {
        this.$label = label;
        this.$text = text;
        this.$passwordVisible = passwordVisible;
        this.$trailing = trailing;
        this.$leading = leading;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        Set set = ClSecretFieldKt.secretKeys;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Object c = composer.rememberedValue();
            MutableState passwordVisible = this.$passwordVisible;
            Object empty = Composer.Companion.getEmpty();
            // Each remembered object here is created only when its slot is empty. After first
            // composition, the objects keep the state instances captured at that time.
            if (c == empty) {
                c = new StateActions(passwordVisible, 19);
                composer.updateRememberedValue(c);
            }
            Function0 onToggle = (Function0) c;
            Modifier labelled = RequesterModifiers.attach(Modifier.Companion, this.$label);
            Object c2 = composer.rememberedValue();
            if (c2 == empty) {
                c2 = new StateCallback(this.$trailing, 27);
                composer.updateRememberedValue(c2);
            }
            // The test tag is the current $text value, and it is applied after the key handler.
            Modifier modifier = ModifierTag.testTag(KeyModifiers.onKey(labelled, (Function1) c2), this.$text);
            Object c3 = composer.rememberedValue();
            if (c3 == empty) {
                c3 = new ClSecretFieldKt$ClSecretField$4$3$1(this.$leading);
                composer.updateRememberedValue(c3);
            }
            // The icon content is wrapped with a fixed key, so it keeps its identity across
            // recompositions.
            DrawContextHelper.iconButton(onToggle, ArrayUtils.applyCallback(modifier, (Function1) c3), false, null, null, CoreUtils.composableLambda(848459861, new VisibilityToggleContent(passwordVisible, 1), composer), composer, 1572870, 60);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
