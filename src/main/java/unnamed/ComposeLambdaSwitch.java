/*
 * Bundles thirteen two-argument functions into one class. The selector fixed at construction picks
 * the branch, and every branch uses the same MutableState. Most branches are composable content:
 * they take a Composer and an Integer flag word, skip their group when the composer allows it, and
 * otherwise emit content. The others are callbacks. Case 0 turns two IntRects into a stored pivot
 * offset, case 2 returns a rebuilt colour scheme, and cases 8 and 10 update the state from a
 * String key and a Boolean. Selectors outside 0 to 11 fall to the default button branch.
 */
package unnamed;

import com.k2.consolelauncher.core.github.GitHubViewsKt;
import com.k2.consolelauncher.core.model.CustomThemeColors;
import com.k2.consolelauncher.core.presentation.components.ClSecretFieldKt;
import com.k2.consolelauncher.core.presentation.notifications.NotificationStacksUi;
import com.k2.consolelauncher.core.presentation.slots.PortraitTopStackSlotKt;
import com.k2.consolelauncher.settings.presentation.SettingsKt;
import com.k2.consolelauncher.settings.presentation.SettingsSearchKt;
import com.k2.consolelauncher.settings.presentation.customize.CustomThemeToken;
import com.k2.consolelauncher.ui.theme.CustomThemeBuilderKt;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

import java.util.Set;

public final class ComposeLambdaSwitch implements Function2 {
    /**
     * Set once in the constructor and switched on by every invoke, so a given instance always runs
     * the same branch.
     */
    public final int selector;
    public final MutableState state;

    public ComposeLambdaSwitch(MutableState stateStore, int sel) {
        this.selector = sel;
        this.state = stateStore;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.selector;
        // f doubles as case 0's vertical pivot. It keeps this 1.0 when secondBottom <= firstTop.
        float f = 1.0f;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // rememberedValue returns this marker for a slot that holds nothing yet. Case 7, case 11
        // and the default branch compare against it so that each creates its remembered object
        // only once.
        EmptyMarker iKey = DefaultHolder.DEFAULT;
        // Only case 2 assigns this, and only case 2 returns it.
        ThemePalette palette = null;
        boolean z = false;
        UnitValue unitValue = UnitValue.INSTANCE;
        MutableState mutableState = state;
        switch (i) {
            case 0: {
                IntRect first = (IntRect) obj;
                IntRect second = (IntRect) obj2;
                float fraction = PivotDefaults.FRACTION;
                int secondLeft = second.left;
                int secondBottom = second.bottom;
                int secondRight = second.right;
                int secondTop = second.top;
                int firstRight = first.right;
                int firstTop = first.top;
                int firstBottom = first.bottom;
                int firstLeft = first.left;
                // Centre of the overlap, as a fraction of the second rectangle's size on each axis.
                float pivotX;
                // If the second rectangle starts at or past first.right, the result is 0; if it
                // ends at or before first.left, the result is 1; if it has zero width, the result
                // is 0. Otherwise, with first = (0,0,100,100) and second = (50,50,150,150): start
                // is 50, end is 100, the midpoint is (100+50)/2 = 75, and (75 - 50) / 100 = 0.25.
                if (secondLeft < firstRight) {
                    if (secondRight <= firstLeft) {
                        pivotX = 1.0f;
                    } else if (second.getWidth() != 0) {
                        int start = Math.max(firstLeft, secondLeft);
                        // The midpoint uses integer division before the float conversion, so an
                        // odd sum such as 151 truncates to 75.
                        pivotX = (float) ((Math.min(first.right, secondRight) + start) / 2 - secondLeft) / second.getWidth();
                    } else {
                        pivotX = 0.0f;
                    }
                } else {
                    pivotX = 0.0f;
                }
                // The vertical cases mirror the horizontal ones, except that a rectangle with
                // secondBottom <= firstTop keeps f at its initial 1.0 instead of setting it to 0.
                if (secondTop < firstBottom) {
                    if (secondBottom > firstTop) {
                        if (second.getHeight() != 0) {
                            int start = Math.max(firstTop, secondTop);
                            f = (float) ((Math.min(firstBottom, secondBottom) + start) / 2 - secondTop) / second.getHeight();
                        } else {
                            f = 0.0f;
                        }
                    }
                } else {
                    f = 0.0f;
                }
                // Both fractions are packed into one long and stored, replacing the previous
                // OffsetValue each time this callback runs.
                long e = ComposeUtils.packOffset(pivotX, f);
                mutableState.setValue(new OffsetValue(e));
                return unitValue;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                Set set = ClSecretFieldKt.secretKeys;
                // The first shouldExecute argument is true unless the low two bits of the flag
                // word equal 2. When shouldExecute returns false, skipToGroupEnd skips the group
                // and nothing is emitted. Every composable branch below uses the same test.
                if (composer.shouldExecute((intValue & 3) != 2 ? true : z, intValue & 1)) {
                    // One Boolean read picks both the icon and its string resource, so the icon
                    // and its description always switch together.
                    IconComposables.icon(ClIcons.toImageVector(((Boolean) mutableState.getValue()).booleanValue() ? ClIcon.HiddenAlt2 : ClIcon.Visible), StringResources.stringResource(((Boolean) mutableState.getValue()).booleanValue() ? 2131888393 : 2131888394, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 2: {
                CustomThemeToken token = (CustomThemeToken) obj;
                Integer colorValue = (Integer) obj2;
                // Unboxing throws a NullPointerException for a null colour, before any branch
                // runs.
                int colorArgb = colorValue;
                token.getClass();
                // The token's ordinal selects which colour slot of the custom theme is replaced.
                int ordinal = token.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal == 4) {
                                    palette = CustomThemeBuilderKt.buildColorScheme(CustomThemeColors.copy((CustomThemeColors) mutableState.getValue(), 0, 0, 0, 0.0f, null, colorValue, 31));
                                } else {
                                    // Any ordinal above 4 reaches noWhenBranchMatched and no
                                    // scheme is built.
                                    CoroutineErrors.noWhenBranchMatched();
                                }
                            } else {
                                palette = CustomThemeBuilderKt.buildColorScheme(CustomThemeColors.copy((CustomThemeColors) mutableState.getValue(), 0, 0, 0, 0.0f, colorValue, null, 47));
                            }
                        } else {
                            palette = CustomThemeBuilderKt.buildColorScheme(CustomThemeColors.copy((CustomThemeColors) mutableState.getValue(), 0, 0, colorArgb, 0.0f, null, null, 59));
                        }
                    } else {
                        palette = CustomThemeBuilderKt.buildColorScheme(CustomThemeColors.copy((CustomThemeColors) mutableState.getValue(), 0, colorArgb, 0, 0.0f, null, null, 61));
                    }
                } else {
                    palette = CustomThemeBuilderKt.buildColorScheme(CustomThemeColors.copy((CustomThemeColors) mutableState.getValue(), colorArgb, 0, 0, 0.0f, null, null, 62));
                }
                // Unlike the composable branches, this branch returns the built palette rather
                // than UnitValue.
                return palette;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Both paths open a replace group, each with its own key, and the shared
                    // end(false) closes whichever one was opened. A blank string gets an empty
                    // group, so text appears only when the state is not blank.
                    if (!StringUtils.isBlank((CharSequence) mutableState.getValue())) {
                        composer.startReplaceGroup(-327061465);
                        TextComposables.text((String) mutableState.getValue(), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.startReplaceGroup(-1548950640);
                    }
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2 ? true : z, intValue & 1)) {
                    // The Boolean state is passed straight to the indicator as its first argument.
                    ToggleIndicators.indicator((Boolean) mutableState.getValue(), null, null, null, false, null, composer, 48, 124);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 5: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                PatternHolder headingPattern = GitHubViewsKt.headingPattern;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String body = (String) mutableState.getValue();
                    // A null body shows an indicator inside a full-width box instead of the
                    // changelog. The two paths use separate replace-group keys.
                    if (body == null) {
                        composer.startReplaceGroup(-571663272);
                        Modifier fillModifier = SizeModifier.fillWithFraction(modifierCompanion, 1.0f);
                        MeasurePolicy measurePolicy = StateFactory.boxMeasurePolicy(HorizontalArrangement.loadingAlignment, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionContext locals = composer.currentCompositionLocalMap();
                        Modifier materialized = DrawContextHelper.materializeModifier(composer, fillModifier);
                        ComposeNodeDefaults.Companion.getClass();
                        ComposeNodeFactory composeNodeFactory = ComposeNodeSlots.constructor;
                        // The box is emitted as a layout node by hand. composer.inserting decides
                        // whether a new node is built from the factory or the node already at this
                        // position is reused. The measure policy, composition locals, key hash and
                        // materialized modifier are then set on it.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(composeNodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeUtils.setNodeProperty(ComposeNodeSlots.setMeasurePolicy, composer, measurePolicy);
                        ComposeUtils.setNodeProperty(ComposeNodeSlots.setLocals, composer, locals);
                        Integer num = keyHash;
                        ComposeUtils.setNodeProperty(ComposeNodeSlots.setKeyHash, composer, num);
                        ComposeUtils.applyNodeUpdate(ComposeNodeSlots.applyNode, composer);
                        ComposeUtils.setNodeProperty(ComposeNodeSlots.setModifier, composer, materialized);
                        ComposeUtilsKt.drawIndicatorWithDefaults(null, 0L, null, composer, 0, 7);
                        // end(true) closes the node opened by startReusableNode, and end(false)
                        // then closes the replace group opened at the start of this path.
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-571539427);
                        GitHubViewsKt.changelogBody(body, null, null, composer, 48);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 6: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2 ? true : z, intValue & 1)) {
                    String value = (String) mutableState.getValue();
                    // A null state is shown as empty text rather than causing a failure.
                    String text = value == null ? "" : value;
                    TextStyleValue style = ((ThemeTokens) composer.consume(LocalThemeTokens.tokensLocal)).typography.smallText;
                    // The text uses the theme's smallText style, with paddingSymmetric values of 8
                    // and 2.
                    TextComposables.text(text, LazyFactory.paddingSymmetric(modifierCompanion, 8.0f, 2.0f), 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131068);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 7: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The semantics callback takes nothing from the state, so it is created once
                    // for this slot and reused on every recomposition.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == iKey) {
                        rememberedValue = new MultiCaseMapper(28);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Modifier modifier = SemanticsModifiers.semantics(modifierCompanion, false, (UnaryCallback) rememberedValue);
                    MeasurePolicy measurePolicy = StateFactory.boxMeasurePolicy(HorizontalArrangement.contentAlignment, false);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext locals = composer.currentCompositionLocalMap();
                    Modifier materialized = DrawContextHelper.materializeModifier(composer, modifier);
                    ComposeNodeDefaults.Companion.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeNodeSlots.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.setNodeProperty(ComposeNodeSlots.setMeasurePolicy, composer, measurePolicy);
                    ComposeUtils.setNodeProperty(ComposeNodeSlots.setLocals, composer, locals);
                    Integer num = keyHash;
                    ComposeUtils.setNodeProperty(ComposeNodeSlots.setKeyHash, composer, num);
                    ComposeUtils.applyNodeUpdate(ComposeNodeSlots.applyNode, composer);
                    ComposeUtils.setNodeProperty(ComposeNodeSlots.setModifier, composer, materialized);
                    // The state's Function2 is rendered as the box's content, so the state must
                    // hold a composable of that type.
                    ContentHosts.invokeContent(0, (Function2) mutableState.getValue(), composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 8: {
                String key = (String) obj;
                boolean booleanValue = (Boolean) obj2;
                key.getClass();
                // A new NotificationStacksUi is built only when the key's membership differs from
                // the requested value; otherwise the same object is written back. For example,
                // expanded {a} with (a, false) gives a new object with an empty set, while (a,
                // true) keeps the original.
                NotificationStacksUi before = (NotificationStacksUi) mutableState.getValue();
                before.getClass();
                Set expandedKeys = before.expanded;
                if (expandedKeys.contains(key) != booleanValue) {
                    if (booleanValue) {
                        expandedKeys = InterpolationUtils.plus(expandedKeys, key);
                    } else {
                        expandedKeys = InterpolationUtils.minus(expandedKeys, key);
                    }
                    before = new NotificationStacksUi(expandedKeys);
                }
                mutableState.setValue(before);
                return unitValue;
            }
            case 9: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                SlotLocal visibilityLocal = PortraitTopStackSlotKt.visibilityLocal;
                // The stored composable is invoked directly with flags 0, so this branch adds no
                // node of its own.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ((Function2) mutableState.getValue()).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 10: {
                String key = (String) obj;
                boolean booleanValue = (Boolean) obj2;
                SettingsKey navStateSaver = SettingsKt.navStateSaver;
                key.getClass();
                // true selects the key. false clears the state only while it still holds that key,
                // so collapsing "b" while "a" is selected leaves "a" in place.
                if (booleanValue) {
                    mutableState.setValue(key);
                } else if (Objects2.areEqual((String) mutableState.getValue(), key)) {
                    mutableState.setValue(null);
                }
                return unitValue;
            }
            case 11: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                SettingsKey navStateSaver = SettingsKt.navStateSaver;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String query = (String) mutableState.getValue();
                    boolean changed = composer.changed(mutableState);
                    Object rememberedValue = composer.rememberedValue();
                    // The change callback is rebuilt when composer.changed reports a different
                    // state object, or when nothing is remembered yet. This keeps the callback
                    // writing to the current state.
                    if (changed || rememberedValue == iKey) {
                        rememberedValue = new StateUnaryLambda(mutableState, 12);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    SettingsSearchKt.SearchField(query, (UnaryCallback) rememberedValue, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2 ? true : z, intValue & 1)) {
                    boolean changed = composer.changed(mutableState);
                    Object onClick = composer.rememberedValue();
                    // The click action is remembered the same way as in case 11. The button
                    // content comes from rememberCachedState under a fixed key and wraps a
                    // StateContentLambda over the same state.
                    if (changed || onClick == iKey) {
                        onClick = new StateActionLambda(mutableState, 4);
                        composer.updateRememberedValue(onClick);
                    }
                    ClickableViews.button((Function0) onClick, null, false, null, null, null, null, CoreUtils.rememberCachedState(-183416011, new StateContentLambda(mutableState, 4), composer), composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
        }
    }
}
