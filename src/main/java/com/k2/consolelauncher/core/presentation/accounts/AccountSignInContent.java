/*
 * Composable body of a sign-in form, laid out as one column node: an optional username text field,
 * a secret password field with a visibility toggle and optional error text, and an optional extra
 * slot. Both fields are disabled while isLoading is true. After the column is closed, the body
 * picks an initial focus target once, remembers it and requests focus on it at start. It also
 * launches an effect keyed on the error message and given the password focus requester. Every
 * value comes from fields captured at construction, and invoke receives only the Composer and a
 * change bitmask.
 */
package com.k2.consolelauncher.core.presentation.accounts;

import com.k2.consolelauncher.core.presentation.components.ClKeysKt;
import com.k2.consolelauncher.core.presentation.components.ClSecretFieldKt;
import com.k2.consolelauncher.core.presentation.components.ClTextEntry;

import kotlin.jvm.functions.Function1;
import unnamed.CardSize;
import kotlin.jvm.functions.Function0;
import unnamed.ColorTokens;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambda;
import unnamed.ComposableLambdas;
import unnamed.ComposeContentLambda8;
import unnamed.ComposeNodeDefaults;
import unnamed.ComposeNodeSlots;
import unnamed.ComposeUtils;
import unnamed.ComposedModifier;
import androidx.compose.runtime.Composer;
import unnamed.CompositionLocals;
import unnamed.CoroutineUtils;
import unnamed.ErrorThrower;
import unnamed.FieldDefaults;
import unnamed.FieldStyle;
import unnamed.FieldStyles;
import unnamed.FocusController;
import androidx.compose.ui.focus.FocusRequester;
import unnamed.FocusModifiers;
import unnamed.HorizontalArrangement;
import unnamed.InputActions;
import unnamed.InputOptions;
import unnamed.LocalDensity;
import unnamed.LocalThemeTokens;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.ModifierTag;
import unnamed.Painter2;
import unnamed.RowColumnLayout;
import unnamed.SemanticsModifiers;
import unnamed.SizeModifier;
import unnamed.StringUtils;
import unnamed.ThemeTokens2;
import kotlin.Unit;
import unnamed.VisibilityToggleLambda;

public final class AccountSignInContent implements Function2 {
    public final String username;
    public final FocusRequester defaultFocus;
    public final boolean showUsername;
    public final FocusRequester usernameFocus;
    public final String password;
    public final FocusRequester passwordFocus;
    public final String passwordLabel;
    public final Function1 onUsernameChange;
    public final Function1 onPasswordChange;
    public final String errorMessage;
    public final boolean isLoading;
    public final Function3 extraContent;
    public final boolean passwordVisible;
    public final Function0 onPasswordVisibilityToggle;

    @Override
    public final Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        final int changed = (Integer) p2;
        // The first argument is false only when the low two bits of changed are exactly 2; for
        // example, changed = 6 gives 6 & 3 = 2. The composer then decides whether to run the body
        // or jump to skipToGroupEnd.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            final FocusController focusHandler = (FocusController) composer.consume(LocalDensity.focusController);
            // Each field gets its own entry object, and each one is passed only to its own field's
            // attachTextEntry and isEntryActive calls.
            final ClTextEntry usernameScroll = ClKeysKt.rememberTextEntry(composer);
            final ClTextEntry passwordScroll = ClKeysKt.rememberTextEntry(composer);
            final CardSize cardSize = new CardSize(12.0F, true, new ErrorThrower(12));
            final MeasurePolicy cardPolicy = RowColumnLayout.columnPolicy(cardSize, HorizontalArrangement.start, composer, 6);
            // The composer's compound key hash is folded to an int and stored on the column node
            // as its key hash.
            final int density12 = Long.hashCode(composer.compoundKeyHash);
            final CompositionLocals cardComposition = composer.currentLocals();
            final Modifier cardModifier = Modifier.Companion;
            final Modifier modifier = ComposedModifier.materialize(composer, cardModifier);
            ComposeNodeDefaults.Companion.getClass();
            final Function0 factory = ComposeNodeSlots.nodeFactory;
            // Opens the column node, creating it with the factory only while the composer is
            // inserting and otherwise reusing the existing one. The setNodeValue calls that follow
            // apply the measure policy, locals, key hash and modifier, and the node is closed by
            // the end(true) after the extra content slot.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUtils.setNodeValue(ComposeNodeSlots.setMeasurePolicy, composer, cardPolicy);
            ComposeUtils.setNodeValue(ComposeNodeSlots.setCompositionLocals, composer, cardComposition);
            final Integer factoryRef = Integer.valueOf(density12);
            ComposeUtils.setNodeValue(ComposeNodeSlots.setKeyHash, composer, factoryRef);
            ComposeUtils.applyToNode(ComposeNodeSlots.applyOnReuse, composer);
            ComposeUtils.setNodeValue(ComposeNodeSlots.setModifier, composer, modifier);
            final boolean showUsername = this.showUsername;
            final boolean isLoading = this.isLoading;
            final FocusRequester usernameFocusTarget = this.usernameFocus;
            final String label = this.username;
            final Function1 colorsSchemeRef = this.onUsernameChange;
            // Every rememberedValue lookup below compares against this empty sentinel to tell
            // whether its slot has stored anything yet.
            final ColorTokens usernameModifier = Composer.Companion.getEmpty();
            if (showUsername) {
                // Each branch of a conditional uses its own replace-group key, so the composer can
                // tell the shown and hidden layouts apart.
                composer.startReplaceGroup(1414090279);
                final boolean enabled = !isLoading;
                final boolean runtimeOpacity = ClKeysKt.isEntryActive(usernameScroll, composer);
                final Painter2 color = ((ThemeTokens2) composer.consume(LocalThemeTokens.tokens)).typography.body;
                final InputOptions unit = new InputOptions(0, 6, 119);
                final Modifier modifier1 = FocusModifiers.withFocus(ClKeysKt.attachFocusController(ClKeysKt.attachTextEntry(SizeModifier.fillWidth(cardModifier, 1.0F), usernameScroll, composer, 6), focusHandler), usernameFocusTarget);
                // The semantics lambda has no keys, so it is created on first composition and then
                // reused on every recomposition.
                Object passwordModifier = composer.rememberedValue();
                if (passwordModifier == usernameModifier) {
                    final ComposableLambda composeSlot = new ComposableLambda(3);
                    composer.updateRememberedValue(composeSlot);
                    passwordModifier = composeSlot;
                }
                final Modifier modifier2 = ModifierTag.tag(SemanticsModifiers.semantics(modifier1, false, (Function1) passwordModifier), "sign-in-username");
                ComposeUtils.textField(label, colorsSchemeRef, modifier2, enabled, runtimeOpacity, null, ComposableSingletons$AccountSignInDialogKt.signInContent, null, null, null, null, false, null, unit, null, true, 0, 0, color, null, composer, 1572864, 12779520, 0, 6127520);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1414989372);
                composer.end(false);
            }
            final boolean fieldsEnabled = !isLoading;
            // The password field follows the same rule as the username field: it is enabled only
            // when not loading.
            final boolean runtimeOpacity = ClKeysKt.isEntryActive(passwordScroll, composer);
            final String error = this.errorMessage;
            // A non-null error turns on the field's error state and adds a description built from
            // the message text; a null error passes no description.
            final boolean hasError = error != null;
            final ComposableLambda errorDescription;
            if (error == null) {
                composer.startReplaceGroup(1415400927);
                composer.end(false);
                errorDescription = null;
            } else {
                composer.startReplaceGroup(1415400928);
                errorDescription = ComposableLambdas.rememberCachedState(-1763827072, new ComposeContentLambda8(error, 0), composer);
                composer.end(false);
            }
            final boolean oldState = this.passwordVisible;
            final boolean stateChanged = composer.changedFlag(oldState);
            final Function0 togglePassword = this.onPasswordVisibilityToggle;
            // The toggle action is rebuilt when passwordVisible or the toggle callback changes, or
            // when nothing is stored yet. The lambda captures the current visibility value, so
            // reusing an old one after a visibility change would carry the stale value.
            final boolean actionChanged = stateChanged | composer.changed(togglePassword);
            final Object existingAction = composer.rememberedValue();
            final Function1 action;
            if (!actionChanged && existingAction != usernameModifier) {
                action = (Function1) existingAction;
            } else {
                final VisibilityToggleLambda toggleAction = new VisibilityToggleLambda(0, togglePassword, oldState);
                composer.updateRememberedValue(toggleAction);
                action = (Function1) toggleAction;
            }
            final InputActions passwordActions = new InputActions(action, null, null, null, 62);
            FieldDefaults.Companion.getClass();
            final FieldStyle extraSlot = FieldStyles.DEFAULT;
            final Modifier modifier3 = ClKeysKt.attachFocusController(ClKeysKt.attachTextEntry(SizeModifier.fillWidth(cardModifier, 1.0F), passwordScroll, composer, 6), focusHandler);
            final FocusRequester passwordFocusTarget = this.passwordFocus;
            final Modifier modifier4 = ModifierTag.tag(FocusModifiers.withFocus(modifier3, passwordFocusTarget), "sign-in-secret");
            final ComposableLambda rememberCachedState = ComposableLambdas.rememberCachedState(242071162, new ComposeContentLambda8(this.passwordLabel, 1), composer);
            final String inputText = this.password;
            ClSecretFieldKt.secretField(inputText, this.onPasswordChange, rememberCachedState, "sign-in-secret-reveal", modifier4, fieldsEnabled, runtimeOpacity, hasError, errorDescription, 0, 0, passwordActions, null, extraSlot, composer, 3456, 5632);
            final Function3 extraContent = this.extraContent;
            // Both branches open a replace group that is closed by the single end(false) below.
            // When extraContent is present, it receives fieldsEnabled, so it is disabled during
            // loading like the fields.
            if (extraContent == null) {
                composer.startReplaceGroup(1415917449);
            } else {
                composer.startReplaceGroup(-369967240);
                extraContent.invoke(fieldsEnabled, composer, 0);
            }
            composer.end(false);
            // Closes the column node opened by startReusableNode.
            composer.end(true);
            Object existingFocus = composer.rememberedValue();
            // The initial focus is chosen only on first composition and then stays fixed, so later
            // typing does not move it. If showUsername is true and the username is blank, focus
            // goes to the username field; otherwise a blank password picks the password field, and
            // anything else picks defaultFocus. Examples: username "" goes to usernameFocus;
            // showUsername false with password "" goes to passwordFocus; username "bob" with
            // password "x" goes to defaultFocus.
            if (existingFocus == usernameModifier) {
                FocusRequester preferredFocus = usernameFocusTarget;
                if (!showUsername || !StringUtils.isBlank(label)) {
                    if (StringUtils.isBlank(inputText)) {
                        preferredFocus = passwordFocusTarget;
                    } else {
                        preferredFocus = this.defaultFocus;
                    }
                }
                composer.updateRememberedValue(preferredFocus);
                existingFocus = preferredFocus;
            }
            ClKeysKt.requestFocusOnStart((FocusRequester) existingFocus, composer, 6);
            // The effect object is recreated when the error changes, and launchedEffect is keyed
            // on the same error. Each new message therefore restarts it with that message and the
            // password focus requester.
            final boolean effectEffect = composer.changed(error);
            final Object existingEffect = composer.rememberedValue();
            final Object effect;
            if (!effectEffect && existingEffect != usernameModifier) {
                effect = existingEffect;
            } else {
                final AccountSignInDialogKt$AccountSignInContent$5$3$1 focusEffect = new AccountSignInDialogKt$AccountSignInContent$5$3$1(error, passwordFocusTarget, null);
                composer.updateRememberedValue(focusEffect);
                effect = focusEffect;
            }
            CoroutineUtils.launchedEffect((Function2) effect, composer, error);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public AccountSignInContent(String errorMessage, boolean showUsername, boolean isLoading, FocusRequester usernameFocus, String username, Function1 onUsernameChange, boolean passwordVisible, Function0 onPasswordVisibilityToggle, FocusRequester passwordFocus, String password, Function1 onPasswordChange, Function3 extraContent, String passwordLabel, FocusRequester defaultFocus) {
        this.errorMessage = errorMessage;
        this.showUsername = showUsername;
        this.isLoading = isLoading;
        this.usernameFocus = usernameFocus;
        this.username = username;
        this.onUsernameChange = onUsernameChange;
        this.passwordVisible = passwordVisible;
        this.onPasswordVisibilityToggle = onPasswordVisibilityToggle;
        this.passwordFocus = passwordFocus;
        this.password = password;
        this.onPasswordChange = onPasswordChange;
        this.extraContent = extraContent;
        this.passwordLabel = passwordLabel;
        this.defaultFocus = defaultFocus;
    }
}
