/*
 * Three-argument composable lambda whose slotIndex picks one of eight small layouts, all built
 * around the same text. They are: two plain tooltips, a labelled row with leading and trailing
 * icons, a close icon with a B button prompt, a capitalized label with a dropdown icon, an
 * animated notice, a badge caption and a tagged group heading. Each case casts the second argument
 * to the composer and the third to the changed bits, and tests them with shouldRender. It then
 * either emits its content or calls skipGroup. The first argument is used only where a scope is
 * needed.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.ButtonPromptConfig;
import com.k2.consolelauncher.core.presentation.UiAmbientsKt;
import com.k2.consolelauncher.core.presentation.components.ButtonPromptKt;
import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;
import com.k2.consolelauncher.shortcuts.presentation.web_image_retriever.MediaResultsKt;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClLayoutKt;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIconSetKt;

public final class TextSlotLambda implements ComposeLambda32 {
    public final int slotIndex;
    public final String text;

    public TextSlotLambda(String text, int slotIndex) {
        this.slotIndex = slotIndex;
        this.text = text;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.slotIndex) {
            case 0: {
                TooltipScope scope = (TooltipScope) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                // When no bit under mask 6 is set, the caller has not settled the scope, so the
                // composer is asked: changedInstance when bit 8 is set, changed otherwise. The
                // answer adds 4 if the scope changed and 2 if it did not.
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
                }
                // The second argument is false only when the bits under mask 0x13 equal exactly
                // 18. So 0x12 gives false, while 0x14 or 0x13 give true.
                if (composer.shouldRender(changed & 1, (changed & 0x13) != 18)) {
                    // The tooltip content is a TextLambda over text, remembered under a fixed key.
                    // The flags passed keep the bits of changed under mask 0xe and add 0x30000000.
                    Tooltips.plainTooltip(scope, null, 0.0F, null, 0L, 0L,
                            LambdaMemo.remember(1905952188, new TextLambda(text, 13), composer), composer,
                            changed & 0xe | 0x30000000);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 1: {
                LayoutScope layoutScope = (LayoutScope) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                if ((changed & 6) == 0) {
                    // The layout scope is checked with changed only, adding 4 when it changed and
                    // 2 when it did not.
                    changed |= composer.changed(layoutScope) ? 4 : 2;
                }
                if (composer.shouldRender(changed & 1, (changed & 0x13) != 18)) {
                    FontSpec fontSpec = ComposableFactory.leadingIcon();
                    LocalKey themeKey = LocalThemeTokens.current;
                    long mutedColor = ((ThemeTokens) composer.readLocal(themeKey)).colors.mutedColor;
                    // The leading and trailing icons share size 22 and the muted theme color,
                    // framing the text between them.
                    IconComposables.icon(fontSpec, null, SizeModifier.size(modifierCompanion, 22.0F), mutedColor, composer, 432, 0);
                    composer.startGroup(-1325094125);
                    // A blank text falls back to a string resource. The color test below uses the
                    // same blank check, so the placeholder label always comes with the muted
                    // color.
                    String label = StringUtils.isBlank(text) ? StringResources.get(2131886829, composer) : text;
                    composer.endGroup(false);
                    TextStyling style = ((ThemeTokens) composer.readLocal(themeKey)).typography.bodyStyle;
                    long textColor;
                    if (StringUtils.isBlank(text)) {
                        // Each branch opens a group under its own key, and the single endGroup
                        // after the if closes whichever group was opened.
                        composer.startGroup(-1325088404);
                        textColor = ((ThemeTokens) composer.readLocal(themeKey)).colors.mutedColor;
                    } else {
                        composer.startGroup(-1325086875);
                        textColor = ((ThemeTokens) composer.readLocal(themeKey)).colors.textColor;
                    }
                    composer.endGroup(false);
                    // The text is sized through layoutScope.weight with weight 1.0, which places
                    // it between the two icons.
                    TextComposables.text(label, layoutScope.weight(modifierCompanion, 1.0F, true), textColor, null, 0L, null, null, null, 0L,
                            null, 0L, 2, false, 1, 0, null, style, composer, 0, 24960, 110584);
                    FontSpec fontSpec2 = IconProvider.trailingIcon();
                    long trailingColor = ((ThemeTokens) composer.readLocal(themeKey)).colors.mutedColor;
                    IconComposables.icon(fontSpec2, null, SizeModifier.size(modifierCompanion, 22.0F), trailingColor, composer, 432, 0);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 2: {
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                // Cases from here on test mask 0x11 instead. Only 16 under that mask (0x10 set,
                // 0x1 clear) makes the second argument false; 17 makes it true.
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    VerticalAlignment centerVertically = HorizontalArrangement.centerVertically;
                    // Children are laid out in a row with spacing 8, centered vertically.
                    RowLayoutPolicy rowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(8.0F, true, new SharedFunction(12)),
                            centerVertically, composer, 54);
                    int keyHash = Long.hashCode(composer.compositeKeyHash);
                    LocalValueMap locals = composer.currentLocals();
                    UiModifier modifier = DrawContextHelper.materialize(composer, modifierCompanion);
                    ComposeNodeFactory composeNodeFactory = ComposeNodeSlots.constructor;
                    composer.startNode();
                    // Inserting decides between creating a node with the factory and reusing the
                    // current one. The updates that follow set the row policy, locals, key hash
                    // and modifier on that node.
                    if (composer.inserting) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.reuseNode();
                    }
                    ComposeUtils.update(ComposeNodeSlots.setPolicy, composer, rowPolicy);
                    ComposeUtils.update(ComposeNodeSlots.setLocals, composer, locals);
                    ComposeUtils.update(ComposeNodeSlots.setKeyHash, composer, keyHash);
                    ComposeUtils.reconcile(ComposeNodeSlots.applyKeyHash, composer);
                    ComposeUtils.update(ComposeNodeSlots.setModifier, composer, modifier);
                    UiModifier iconModifier = SizeModifier.size(modifierCompanion, 20.0F);
                    // The close icon receives text as its second argument, unlike the dropdown
                    // icon in case 3, which receives null.
                    ClIconSetKt.clIcon(ClIcon.CloseAlt, text, iconModifier, 0L, composer, 390, 8);
                    // The prompt shows button B in the style from the local button prompt config,
                    // sized by promptIconSize from the local layout.
                    ButtonPromptKt.buttonPrompt(ButtonPromptKt.promptFor(ButtonType.BUTTON_B, composer),
                            ((ButtonPromptConfig) composer.readLocal(UiAmbientsKt.localButtonPromptConfig)).promptStyle,
                            SizeModifier.size(modifierCompanion, ((ClLayout) composer.readLocal(ClLayoutKt.localClLayout)).promptIconSize),
                            0L, false, composer, 0, 24);
                    // Closes the row node opened by startNode.
                    composer.endGroup(true);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 3: {
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    String capitalized;
                    // A null text becomes an empty label; a non-null text is shown after
                    // MediaResultsKt.capitalize.
                    if (text != null) {
                        capitalized = MediaResultsKt.capitalize(text);
                    } else {
                        capitalized = null;
                    }
                    String label = capitalized == null ? "" : capitalized;
                    TextComposables.text(label, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null,
                            ((ThemeTokens) composer.readLocal(LocalThemeTokens.current)).typography.labelStyle, composer, 0, 24576, 114686);
                    UiModifier iconModifier = SizeModifier.size(modifierCompanion, 24.0F);
                    ClIconSetKt.clIcon(ClIcon.DropDown, null, iconModifier, 0L, composer, 438, 8);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 4: {
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    // Case 4 hands text straight to animatedNotice and adds nothing else.
                    SettingsRowsKt.animatedNotice(text, composer, 0);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 5: {
                TooltipScope scope = (TooltipScope) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
                }
                if (composer.shouldRender(changed & 1, (changed & 0x13) != 18)) {
                    // Same tooltip as case 0, except the content is a LabelLambda remembered under
                    // its own key.
                    Tooltips.plainTooltip(scope, null, 0.0F, null, 0L, 0L,
                            LambdaMemo.remember(435848468, new LabelLambda(text, 25), composer), composer,
                            changed & 0xe | 0x30000000);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 6: {
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    // A badge icon of size 18 in the accent color comes before the caption-style
                    // text, which gets padding 6 and the normal text color.
                    FontSpec fontSpec3 = IconFactory.badgeIcon();
                    LocalKey themeKey = LocalThemeTokens.current;
                    long accentColor = ((ThemeTokens) composer.readLocal(themeKey)).colors.accentColor;
                    IconComposables.icon(fontSpec3, null, SizeModifier.size(modifierCompanion, 18.0F), accentColor, composer, 432, 0);
                    TextStyling style = ((ThemeTokens) composer.readLocal(themeKey)).typography.captionStyle;
                    long textColor = ((ThemeTokens) composer.readLocal(themeKey)).colors.textColor;
                    UiModifier padding = LazyFactory.padding(modifierCompanion, 6.0F, 0.0F, 0.0F, 0.0F, 14);
                    TextComposables.text(text, padding, textColor, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style,
                            composer, 48, 0, 131064);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            default: {
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    LocalKey themeKey = LocalThemeTokens.current;
                    TextStyling style = ((ThemeTokens) composer.readLocal(themeKey)).typography.labelStyle;
                    long accentColor = ((ThemeTokens) composer.readLocal(themeKey)).colors.accentColor;
                    // The heading is padded with 12 and 8 and tagged widget_picker_group, then
                    // drawn in label style and the accent color.
                    UiModifier modifier6 = ModifierTag.tag(LazyFactory.padding(modifierCompanion, 12.0F, 8.0F, 0.0F, 0.0F, 12),
                            "widget_picker_group");
                    TextComposables.text(text, modifier6, accentColor, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            style, composer, 48, 0, 131064);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
        }
    }
}
