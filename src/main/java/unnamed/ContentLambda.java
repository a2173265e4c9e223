/*
 * Runs one of many small callbacks chosen by a fixed case index, so one class stands in for many
 * UI content blocks. Most cases read the arguments as a UiComposer and a changed bitmask. They run
 * their body only when shouldExecute allows it, and otherwise call skipToGroupEnd. Several cases
 * nest: a case wraps a remembered ContentLambda with another index around the same content, as in
 * the chains 0 → 3 → 4 and 7 → 14 → 16, and the last step calls content. Case 20 does something
 * else: it checks a list and copies it for saving.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.ConsoleLauncherThemeKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogsKt;
import com.k2.consolelauncher.core.presentation.focusplayer.FocusPlayerHostKt;
import com.k2.consolelauncher.core.presentation.overlay.ServiceComposeWindowKt;
import com.k2.consolelauncher.core.presentation.pause.PauseHostPagesKt;
import com.k2.consolelauncher.core.presentation.slots.PortraitTopStackSlotKt;
import com.k2.consolelauncher.settings.presentation.SettingsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KProperty;

/**
 * Each instance is bound to one case when it is built, and both fields are final, so the branch
 * chosen by caseIndex never changes afterwards.
 */
public final class ContentLambda implements TwoArgLambda {
    /**
     * Picks the switch branch in invoke. Values 0 to 26 have their own branch, and any other value
     * goes to the default, which builds a container node tagged "Container".
     */
    public final int caseIndex;
    /**
     * Callback that the chosen case runs, wraps or, in case 20, calls to get a list. Cases 16 and
     * 17 check it for null; the other cases call it or pass it on without a check.
     */
    public final TwoArgLambda content;

    public ContentLambda(int unused, int caseIndex, TwoArgLambda content) {
        this.caseIndex = caseIndex;
        this.content = content;
    }

    /**
     * Stores only the case index and the content, with the same effect as the three-argument
     * constructor.
     */
    public ContentLambda(int caseIndex, TwoArgLambda content) {
        this.caseIndex = caseIndex;
        this.content = content;
    }

    /**
     * Returns UnitValue.INSTANCE in every case except 20, which returns a copied list or null. The
     * casts of p1 and p2 are unchecked, so arguments of the wrong type for the chosen case cause a
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Most case bodies share one pattern: they test whether the low two bits of changed differ
        // from 2 and also pass the lowest bit. For example, changed = 2 gives (2 & 3) != 2, which
        // is false, while changed = 0 gives true. shouldExecute decides from these whether the
        // body runs or the group is skipped.
        switch (this.caseIndex) {
            case 0: {
                UiComposer composer = (UiComposer) p1;
                int changed = ((Integer) p2).intValue();
                // First step of the chain 0 → 3 → 4. The theme wraps a remembered
                // ContentLambda(3), which puts ContentLambda(4) inside FocusPlayerHost, so content
                // ends up inside the host, which sits inside the theme.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ConsoleLauncherThemeKt.ConsoleLauncherTheme(3072, CoreUtils.rememberCachedState(133236978, new ContentLambda(3, this.content), composer), composer, false, false);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                UiComposer composer = (UiComposer) p1;
                int changed = ((Integer) p2).intValue();
                // Chain 1 → 2 → 5 has the same theme, focus player host and content nesting as
                // case 0, but uses its own remember keys.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ConsoleLauncherThemeKt.ConsoleLauncherTheme(3072, CoreUtils.rememberCachedState(1634662441, new ContentLambda(2, this.content), composer), composer, false, false);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                UiComposer composer = (UiComposer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Middle step of the chain started by case 1: passes a remembered
                    // ContentLambda(5) to FocusPlayerHost.
                    FocusPlayerHostKt.FocusPlayerHost(CoreUtils.rememberCachedState(1433049331, new ContentLambda(5, this.content), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                UiComposer composer = (UiComposer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Middle step of the chain started by case 0: passes ContentLambda(4) to the
                    // host.
                    FocusPlayerHostKt.FocusPlayerHost(CoreUtils.rememberCachedState(-350274072, new ContentLambda(4, this.content), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                UiComposer composer = (UiComposer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Last step of the chain from cases 0 and 3: content is called with a changed
                    // value of 0.
                    this.content.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                UiComposer composer = (UiComposer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    this.content.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                UiComposer composer = (UiComposer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    this.content.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                UiComposer composer = (UiComposer) p1;
                int changed = ((Integer) p2).intValue();
                KProperty[] dialogProperties = ClDialogsKt.properties;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Provides the theme's surface color through ContentLocals.LOCAL to a
                    // remembered ContentLambda(14). That step applies the body text style and then
                    // reaches case 16, giving the chain 7 → 14 → 16.
                    LocalProviders.provide(ProvidedValues.of(((ThemeTokens) composer.consume(LocalThemeTokensKt.LocalThemeTokens)).colors.surface, ContentLocals.LOCAL), CoreUtils.rememberCachedState(-625607271, new ContentLambda(14, this.content), composer), composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                UiComposer composer = (UiComposer) p1;
                int changed = ((Integer) p2).intValue();
                KProperty[] dialogProperties = ClDialogsKt.properties;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Same provision as case 7, but the chain continues 8 → 12 → 15. Case 15 calls
                    // content without a null check, so content must be non-null here.
                    LocalProviders.provide(ProvidedValues.of(((ThemeTokens) composer.consume(LocalThemeTokensKt.LocalThemeTokens)).colors.surface, ContentLocals.LOCAL), CoreUtils.rememberCachedState(249544077, new ContentLambda(12, this.content), composer), composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                UiComposer composer = (UiComposer) p1;
                int changed = ((Integer) p2).intValue();
                KProperty[] dialogProperties = ClDialogsKt.properties;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Last step of the chain 13 → 9; content is called with changed 0.
                    this.content.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 10: {
                UiComposer composer = (UiComposer) p1;
                int changed = ((Integer) p2).intValue();
                KProperty[] dialogProperties = ClDialogsKt.properties;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    this.content.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 11: {
                UiComposer composer = (UiComposer) p1;
                int changed = ((Integer) p2).intValue();
                KProperty[] dialogProperties = ClDialogsKt.properties;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    this.content.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 12: {
                UiComposer composer = (UiComposer) p1;
                int changed = ((Integer) p2).intValue();
                KProperty[] dialogProperties = ClDialogsKt.properties;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Reads the body typography from the theme tokens the composer supplies, so
                    // the style follows the tokens provided higher up. The styled content is
                    // ContentLambda(15).
                    TextComponents.provideTextStyle(((ThemeTokens) composer.consume(LocalThemeTokensKt.LocalThemeTokens)).typography.body, CoreUtils.rememberCachedState(628236158, new ContentLambda(15, this.content), composer), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 13: {
                UiComposer composer = (UiComposer) p1;
                int changed = ((Integer) p2).intValue();
                KProperty[] dialogProperties = ClDialogsKt.properties;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Case 13 starts its own chain, 13 → 9. It applies the body style without the
                    // surface-color provision that cases 7 and 8 add.
                    TextComponents.provideTextStyle(((ThemeTokens) composer.consume(LocalThemeTokensKt.LocalThemeTokens)).typography.body, CoreUtils.rememberCachedState(-348683695, new ContentLambda(9, this.content), composer), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 14: {
                UiComposer composer = (UiComposer) p1;
                int changed = ((Integer) p2).intValue();
                KProperty[] dialogProperties = ClDialogsKt.properties;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComponents.provideTextStyle(((ThemeTokens) composer.consume(LocalThemeTokensKt.LocalThemeTokens)).typography.body, CoreUtils.rememberCachedState(216918154, new ContentLambda(16, this.content), composer), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 15: {
                UiComposer composer = (UiComposer) p1;
                int changed = ((Integer) p2).intValue();
                KProperty[] dialogProperties = ClDialogsKt.properties;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    this.content.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 16: {
                UiComposer composer = (UiComposer) p1;
                int changed = ((Integer) p2).intValue();
                KProperty[] dialogProperties = ClDialogsKt.properties;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Null content is allowed here. An empty replace group with its own key is
                    // started instead, so the two states give different group structures, and both
                    // paths close with the endGroup below.
                    if (this.content == null) {
                        composer.startReplaceGroup(-1717046481);
                    } else {
                        composer.startReplaceGroup(-1995051246);
                        this.content.invoke(composer, 0);
                    }
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 17: {
                UiComposer composer = (UiComposer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Records whether content ran; it stays null when content is null.
                    Object shown = null;
                    if (this.content == null) {
                        composer.startReplaceGroup(-358612675);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1258494140);
                        this.content.invoke(composer, 0);
                        composer.endGroup(false);
                        shown = UnitValue.INSTANCE;
                    }
                    // Without content, the default label text is shown instead
                    if (shown == null) {
                        // The fallback label text comes from a string resource, and every other
                        // text parameter is left at its default.
                        composer.startReplaceGroup(-1258493707);
                        TextComponents.text(StringResourcesKt.stringResource(2131888047, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        // When content ran, an empty group with a separate key keeps the group
                        // sequence balanced before the endGroup below.
                        composer.startReplaceGroup(-1258494296);
                    }
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 18: {
                UiComposer composer = (UiComposer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    float weight = 1.0F;
                    // With the fixed weight 1.0F, the positivity check passes and the clamp leaves
                    // 1.0F unchanged, so the weight modifier always gets 1.0 and the flag true.
                    if (!(1.0F > 0.0)) {
                        Checks.illegalArgument("invalid weight; must be greater than zero");
                    }
                    WeightModifier weightModifier = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
                    // Start-aligned box policy with the flag false. This policy, the current
                    // locals, the compound key hash and the materialized modifier are the values
                    // written into the node below.
                    BoxPolicy policy = StateFactory.boxPolicy(HorizontalArrangement.START, false);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    UiModifier modifier = ModifierMaterializer.materialize(composer, weightModifier);
                    ComposeNodeFactory factory = NodeSetters.CONSTRUCTOR;
                    // While the composer is inserting, a new node is made from the factory;
                    // otherwise the node already at this position is used. The setters then run in
                    // this fixed sequence before any children.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
                    ComposeUtils.set(NodeSetters.SET_LOCALS, composer, locals);
                    ComposeUtils.set(NodeSetters.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
                    ComposeUtils.init(NodeSetters.INIT, composer);
                    ComposeUtils.set(NodeSetters.SET_MODIFIER, composer, modifier);
                    // Runs content as the node's children and ends the node, with the same
                    // arguments in every case that builds a node.
                    NodeContent.invokeAndEnd(0, this.content, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 19: {
                UiComposer composer = (UiComposer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    BoxPolicy policy = StateFactory.boxPolicy(HorizontalArrangement.CENTER, false);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    // Same node sequence as case 18, but the policy is centred and the modifier is
                    // the bare root, so no weight is applied.
                    UiModifier modifier = ModifierMaterializer.materialize(composer, ModifierRoot.INSTANCE);
                    ComposeNodeFactory factory = NodeSetters.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
                    ComposeUtils.set(NodeSetters.SET_LOCALS, composer, locals);
                    ComposeUtils.set(NodeSetters.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
                    ComposeUtils.init(NodeSetters.INIT, composer);
                    ComposeUtils.set(NodeSetters.SET_MODIFIER, composer, modifier);
                    NodeContent.invokeAndEnd(0, this.content, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 20: {
                SaverScopeImpl scope = (SaverScopeImpl) p1;
                // Case 20 is a save function, not a composable: p1 is the saver scope, and content
                // maps it and p2 to the list that will be stored.
                List items = (List) this.content.invoke(scope, p2);
                int index = 0;
                int size = items.size();
                // Every non-null item has to be accepted by the registry
                while (index < size) {
                    Object item = items.get(index);
                    if (item != null) {
                        ScopeParams registry = scope.registry;
                        // A null registry accepts every item. Otherwise the first item it rejects
                        // throws with its index, for example index 2 when the third entry fails
                        // canBeSaved.
                        if (registry == null || registry.canBeSaved(item)) {
                            index++;
                        } else {
                            throw new IllegalArgumentException(("item at index " + index + " can't be saved: " + item).toString());
                        }
                    } else {
                        index++;
                    }
                }
                // An empty list saves as null. Any other list, null entries included, is returned
                // as a new ArrayList, so later changes to items do not change what was saved.
                return !items.isEmpty() ? new ArrayList(items) : null;
            }
            case 21: {
                UiComposer composer = (UiComposer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Limits the box size with Dimens.panelSize through sizeIn; case 22 is the
                    // same except that it uses Dimens.wideSize.
                    UiModifier sized = SizeModifier.sizeIn(ModifierRoot.INSTANCE, Dimens.panelSize, 0.0f, 2);
                    BoxPolicy policy = StateFactory.boxPolicy(HorizontalArrangement.START, false);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    UiModifier modifier = ModifierMaterializer.materialize(composer, sized);
                    ComposeNodeFactory factory = NodeSetters.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
                    ComposeUtils.set(NodeSetters.SET_LOCALS, composer, locals);
                    ComposeUtils.set(NodeSetters.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
                    ComposeUtils.init(NodeSetters.INIT, composer);
                    ComposeUtils.set(NodeSetters.SET_MODIFIER, composer, modifier);
                    NodeContent.invokeAndEnd(0, this.content, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 22: {
                UiComposer composer = (UiComposer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    UiModifier sized = SizeModifier.sizeIn(ModifierRoot.INSTANCE, Dimens.wideSize, 0.0f, 2);
                    BoxPolicy policy = StateFactory.boxPolicy(HorizontalArrangement.START, false);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    UiModifier modifier = ModifierMaterializer.materialize(composer, sized);
                    ComposeNodeFactory factory = NodeSetters.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
                    ComposeUtils.set(NodeSetters.SET_LOCALS, composer, locals);
                    ComposeUtils.set(NodeSetters.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
                    ComposeUtils.init(NodeSetters.INIT, composer);
                    ComposeUtils.set(NodeSetters.SET_MODIFIER, composer, modifier);
                    NodeContent.invokeAndEnd(0, this.content, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 23: {
                UiComposer composer = (UiComposer) p1;
                // Cases 23 and 25 ignore p2 and run no skip check. They call PauseProfilePanel or
                // ServiceDialogContent with content and the flags from updateChangedFlags(1).
                PauseHostPagesKt.PauseProfilePanel(this.content, composer, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 24: {
                UiComposer composer = (UiComposer) p1;
                int changed = ((Integer) p2).intValue();
                LocalProvider visibilityLocal = PortraitTopStackSlotKt.visibilityLocal;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Unlike the other content calls, this one passes a changed value of 6 rather
                    // than 0.
                    this.content.invoke(composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 25: {
                UiComposer composer = (UiComposer) p1;
                ServiceComposeWindowKt.ServiceDialogContent(this.content, composer, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 26: {
                UiComposer composer = (UiComposer) p1;
                int changed = ((Integer) p2).intValue();
                RadioButtonItem navStateSaver = SettingsKt.navStateSaver;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Case 26 only calls content with changed 0 when execution is allowed.
                    this.content.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                UiComposer composer = (UiComposer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The default branch tags the modifier root with "Container" and passes true
                    // to boxPolicy, unlike the other node-building cases. It then follows the same
                    // create-or-reuse sequence.
                    UiModifier tagged = TagModifiers.tag(ModifierRoot.INSTANCE, "Container");
                    BoxPolicy policy = StateFactory.boxPolicy(HorizontalArrangement.START, true);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    UiModifier modifier = ModifierMaterializer.materialize(composer, tagged);
                    ComposeNodeFactory factory = NodeSetters.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
                    ComposeUtils.set(NodeSetters.SET_LOCALS, composer, locals);
                    ComposeUtils.set(NodeSetters.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
                    ComposeUtils.init(NodeSetters.INIT, composer);
                    ComposeUtils.set(NodeSetters.SET_MODIFIER, composer, modifier);
                    NodeContent.invokeAndEnd(0, this.content, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
