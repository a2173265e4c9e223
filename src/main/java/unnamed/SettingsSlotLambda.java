/*
 * A two-argument callback whose variant, cases 0 to 18 plus a default, picks one of twenty actions
 * that share the stored text. Most variants cast the arguments to Composer and Integer and render
 * the text, either through TextComposables.Text or through one of the imported screen functions
 * given fixed flags. Variants 3 and 4 instead take a SmartFolderSpec and a list of ShortcutId
 * values and return a ClassBinding of the updated spec and list.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.StaticAndroidKt;
import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.core.model.smart.SmartFolderSpec;
import com.k2.consolelauncher.core.presentation.components.ClSliderSpec;
import com.k2.consolelauncher.core.presentation.pause.PauseManualViewerKt;
import com.k2.consolelauncher.feature.home.presentation.TopScreenLayersKt;
import com.k2.consolelauncher.feature.widgets.ui.WidgetUiKt;
import com.k2.consolelauncher.settings.presentation.customize.ThemeApplyConfirmSheetKt;
import com.k2.consolelauncher.settings.presentation.customize.ThemeColorPickerDialogKt;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPackDetailPaneKt;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPackVariantsPaneKt;

import java.util.ArrayList;
import java.util.List;

public final class SettingsSlotLambda implements BinaryInvokable {
    /**
     * Selects the case in invoke, and any value outside 0..18 falls to the default branch.
     */
    public final int variant;
    public final String text;

    public SettingsSlotLambda(String str, int i) {
        this.variant = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue2 = (Integer) obj2;
                // S gets two values derived from the flags: bit 0, and whether the low two bits
                // differ from 2. Flags 2 give 0 and false, and flags 3 give 1 and true. When S
                // returns false, only V runs and PauseManualPage is skipped.
                if (composer.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    PauseManualViewerKt.PauseManualPage(0, composer, null, this.text);
                } else {
                    composer.V();
                }
                return UnitValue.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if (composer2.S(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Only the text and composer are real arguments, and every other optional slot
                    // takes zero or null. Variants 2 and 10 repeat this exact call shape.
                    TextComposables.Text(this.text, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.V();
                }
                return UnitValue.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                if (composer3.S(intValue4 & 1, (intValue4 & 3) != 2)) {
                    String str = this.text;
                    // With a null text the else branch still calls c0, with a different constant,
                    // and q(false) follows in both cases, so only the Text call is skipped.
                    if (str != null) {
                        composer3.c0(-701845225);
                        TextComposables.Text(str, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 262142);
                    } else {
                        composer3.c0(-282355883);
                    }
                    composer3.q(false);
                } else {
                    composer3.V();
                }
                return UnitValue.INSTANCE;
            case 3:
                // Applies CollectionUtils.withoutElement to spec.hidden.
                // CollectionUtils.withElement is applied to the list only when it lacks
                // ShortcutId.of(text); otherwise the same list instance goes into the
                // ClassBinding.
                SmartFolderSpec spec = (SmartFolderSpec) obj;
                List list = (List) obj2;
                spec.getClass();
                list.getClass();
                return new ClassBinding(SmartFolderSpec.copy$default(spec, null, CollectionUtils.withoutElement(spec.hidden, this.text), false, 5), !list.contains(ShortcutId.of(this.text)) ? CollectionUtils.withElement(list, ShortcutId.of(this.text)) : list);
            case 4:
                // Mirrors variant 3: the text goes into hidden through withElement, and the list
                // passes through withoutElement with ShortcutId.of(text).
                SmartFolderSpec spec2 = (SmartFolderSpec) obj;
                List list2 = (List) obj2;
                spec2.getClass();
                list2.getClass();
                List list3 = spec2.hidden;
                // When hidden already contains the text, list3 itself is reused, so repeating this
                // variant leaves hidden as it was.
                SmartFolderSpec updatedSpec = SmartFolderSpec.copy$default(spec2, null, !list3.contains(this.text) ? CollectionUtils.withElement(list3, this.text) : list3, false, 5);
                ArrayList arrayList = CollectionUtils.withoutElement(list2, ShortcutId.of(this.text));
                return new ClassBinding(updatedSpec, arrayList);
            case 5:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // This is the only variant that passes updateChangedFlags(7); variants 9, 13 to 18
                // and the default pass updateChangedFlags(1). The Integer is null-checked and
                // otherwise unused.
                StaticAndroidKt.logOnLaunch(this.text, composer4, ChangedFlags.updateChangedFlags(7));
                return UnitValue.INSTANCE;
            case 6:
                Composer composer5 = (Composer) obj;
                int intValue5 = (Integer) obj2;
                if (composer5.S(intValue5 & 1, (intValue5 & 3) != 2)) {
                    // The text is the single format argument of a string resource looked up with
                    // the composer. Variant 7 does the same with a different resource id.
                    TextComposables.Text(StringResources.stringResource(2131889105, new Object[]{this.text}, composer5), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 262142);
                } else {
                    composer5.V();
                }
                return UnitValue.INSTANCE;
            case 7:
                Composer composer6 = (Composer) obj;
                int intValue6 = (Integer) obj2;
                if (composer6.S(intValue6 & 1, (intValue6 & 3) != 2)) {
                    TextComposables.Text(StringResources.stringResource(2131889114, new Object[]{this.text}, composer6), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 262142);
                } else {
                    composer6.V();
                }
                return UnitValue.INSTANCE;
            case 8:
                Composer composer7 = (Composer) obj;
                int intValue7 = (Integer) obj2;
                if (composer7.S(intValue7 & 1, (intValue7 & 3) != 2)) {
                    // Both the colour and the text style come from the ThemeTokens2 that j returns
                    // for the same key.
                    ThemeLocalKey unit = LocalThemeTokens.themeTokens;
                    // Unlike variant 1, this call supplies padding of 12 by 6, a colour and a
                    // style, and the int arguments after the composer change to 48 and 131064.
                    TextComposables.Text(this.text, PaddingKt.N(ModifierCompanion.INSTANCE, 12.0F, 6.0F), ((ThemeTokens2) composer7.j(unit)).colors.onSurface, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeTokens2) composer7.j(unit)).typography.textStyle, composer7, 48, 0, 131064);
                } else {
                    composer7.V();
                }
                return UnitValue.INSTANCE;
            case 9:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                ThemeApplyConfirmSheetKt.ThemeApplyChip(this.text, composer8, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 10:
                Composer composer9 = (Composer) obj;
                int intValue8 = (Integer) obj2;
                ClSliderSpec clSliderSpec = ThemeColorPickerDialogKt.labeledSliderSpec;
                if (composer9.S(intValue8 & 1, (intValue8 & 3) != 2)) {
                    TextComposables.Text(this.text, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 262142);
                } else {
                    composer9.V();
                }
                return UnitValue.INSTANCE;
            case 11:
                Composer composer10 = (Composer) obj;
                int intValue9 = (Integer) obj2;
                if (composer10.S(intValue9 & 1, (intValue9 & 3) != 2)) {
                    // Same shape as variant 8, but with padding of 8 by 2, no explicit colour, and
                    // 131068 as the last int.
                    TextComposables.Text(this.text, PaddingKt.N(ModifierCompanion.INSTANCE, 8.0F, 2.0F), 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeTokens2) composer10.j(LocalThemeTokens.themeTokens)).typography.textStyle, composer10, 48, 0, 131068);
                } else {
                    composer10.V();
                }
                return UnitValue.INSTANCE;
            case 12:
                Composer composer11 = (Composer) obj;
                int intValue10 = (Integer) obj2;
                if (composer11.S(intValue10 & 1, (intValue10 & 3) != 2)) {
                    ThemeLocalKey unit2 = LocalThemeTokens.themeTokens;
                    // The only Text call here with nonzero values, 2 and 1, in the int slots
                    // around the boolean. It also uses labelStyle instead of textStyle.
                    TextComposables.Text(this.text, PaddingKt.N(ModifierCompanion.INSTANCE, 12.0F, 2.0F), ((ThemeTokens2) composer11.j(unit2)).colors.onSurface, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, ((ThemeTokens2) composer11.j(unit2)).typography.labelStyle, composer11, 48, 24960, 110584);
                } else {
                    composer11.V();
                }
                return UnitValue.INSTANCE;
            case 13:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).getClass();
                TopScreenLayersKt.TopNamePill(this.text, composer12, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 14:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Variants 14 and 15 make identical calls, as do 16 and 17, so either number gives
                // the same output.
                WallpaperPackDetailPaneKt.wallpaperPackDetailPane(this.text, composer13, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 15:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).getClass();
                WallpaperPackDetailPaneKt.wallpaperPackDetailPane(this.text, composer14, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 16:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).getClass();
                WallpaperPackVariantsPaneKt.showWallpaperPack(this.text, composer15, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 17:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).getClass();
                WallpaperPackVariantsPaneKt.showWallpaperPack(this.text, composer16, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 18:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).getClass();
                WidgetUiKt.WidgetCaption(this.text, composer17, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            default:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Negative variants and those above 18 reach this WidgetTitle call.
                WidgetUiKt.WidgetTitle(this.text, composer18, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Stores i2 as the variant and drops i, so (s, 9, 3) behaves like variant 3.
     */
    public SettingsSlotLambda(String str, int i, int i2) {
        this.variant = i2;
        this.text = str;
    }
}
