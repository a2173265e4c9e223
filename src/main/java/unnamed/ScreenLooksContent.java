/*
 * Renders one of two groups of settings rows from a captured state and action set. The folder
 * group shows two toggles and the theme group three choice pickers. Each row takes its title,
 * optional description and search target from a SettingsCatalog definition. It reads its current
 * value from ScreenLooksState and reports changes through the matching ScreenLooksActions
 * callback. Rows are built only when the composer check on the changed flags returns true;
 * otherwise only composer.V() is called, and either way the Unit instance is returned unless an
 * enum ordinal has no label.
 */
package unnamed;

import com.k2.consolelauncher.core.model.AmbientMotionChoice;
import com.k2.consolelauncher.core.model.CursorStyle;
import com.k2.consolelauncher.core.model.CursorThickness;
import com.k2.consolelauncher.core.presentation.components.Choice;
import com.k2.consolelauncher.core.presentation.settings.SettingDef;
import com.k2.consolelauncher.core.presentation.settings.SettingTargetKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsSectionDef;
import com.k2.consolelauncher.settings.domain.SettingsCatalog;
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksActions;
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Variant 0 renders the folder rows, any other variant the theme rows
public final class ScreenLooksContent implements ComposeLambda32 {
    public final int variant;
    public final ScreenLooksState state;
    public final ScreenLooksActions actions;

    /**
     * The argument order differs from the field order: state and actions come first, with variant
     * last.
     */
    public ScreenLooksContent(ScreenLooksState state, ScreenLooksActions actions, int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                {
                    SettingsSectionDef section = SettingsCatalog.Theme.section;
                    break;
                }
            default:
                break;
        }
        this.state = state;
        this.actions = actions;
    }

    /**
     * Expects arg1 to be a LayoutScope, arg2 a Composer and arg3 the Integer changed flags. Other
     * types throw ClassCastException, and a null arg1 or arg3 throws NullPointerException.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        ScreenLooksActions actions = this.actions;
        ScreenLooksState state = this.state;
        Modifier modifier = Modifier.b;
        // Pre-set to null so that the second folder row gets no description when its setting has
        // none, since the null branch below never assigns it.
        String hideTitleDescription = null;
        switch (variant) {
            case 0:
                {
                    LayoutScope colscope = (LayoutScope) arg1;
                    Composer composer = (Composer) arg2;
                    // Unboxed here, so a null arg3 fails before any row is built.
                    int changed = (Integer) arg3;
                    colscope.getClass();
                    // The first argument is bit 0 of changed. The second is true unless the bits
                    // under mask 0x11 equal exactly 16; for example, changed 16 gives false, while
                    // 17 or 0 gives true.
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        SettingDef hideBottomBar = SettingsCatalog.Folders.hideBottomBar;
                        String hideBottomBarTitle = StringResources.stringRes(hideBottomBar.title, composer);
                        Integer hideBottomBarDescriptionRes = hideBottomBar.description;
                        String hideBottomBarDescription;
                        // With no description resource, this branch calls c0 and q with a key one
                        // below the key the other branch passes to stringInGroup, and the
                        // description stays null.
                        if (hideBottomBarDescriptionRes == null) {
                            composer.c0(-711851274);
                            composer.q(false);
                            hideBottomBarDescription = null;
                        } else {
                            hideBottomBarDescription = GroupedStrings.stringInGroup(composer, -711851273,
                                    hideBottomBarDescriptionRes, composer, false);
                        }
                        // Every toggle gets the same trailing arguments false, false, 0 and 96;
                        // only title, current value, callback, search target and description vary
                        // between rows.
                        SettingsRowsKt.settingToggle(hideBottomBarTitle, state.folderHideBottomBar,
                                actions.onFolderHideBottomBarChange,
                                SettingTargetKt.settingSearchTarget(modifier, hideBottomBar, composer, 6),
                                hideBottomBarDescription, false, false, composer, 0, 96);
                        // The second folder row repeats the same pattern for the hide-title
                        // setting, writing its description into the variable declared before the
                        // switch.
                        SettingDef hideTitle = SettingsCatalog.Folders.hideTitleWithoutLogo;
                        String hideTitleTitle = StringResources.stringRes(hideTitle.title, composer);
                        Integer hideTitleDescriptionRes = hideTitle.description;
                        if (hideTitleDescriptionRes == null) {
                            composer.c0(-711418762);
                            composer.q(false);
                        } else {
                            hideTitleDescription = GroupedStrings.stringInGroup(composer, -711418761,
                                    hideTitleDescriptionRes, composer, false);
                        }
                        SettingsRowsKt.settingToggle(hideTitleTitle, state.folderHideTitleWithoutLogo,
                                actions.onFolderHideTitleWithoutLogoChange,
                                SettingTargetKt.settingSearchTarget(modifier, hideTitle, composer, 6),
                                hideTitleDescription, false, false, composer, 0, 96);
                    } else {
                        // Reached only when the check above returns false; no row is built and the
                        // same Unit value is returned.
                        composer.V();
                    }
                    return unit;
                }
            default:
                {
                    SettingsSectionDef section = SettingsCatalog.Theme.section;
                    LayoutScope colscope = (LayoutScope) arg1;
                    Composer composer = (Composer) arg2;
                    int changed = (Integer) arg3;
                    colscope.getClass();
                    // This is the same gate as in the folder branch, with the same bit tests on
                    // changed.
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        SettingDef ambientMotion = SettingsCatalog.Theme.ambientMotion;
                        String ambientMotionTitle = StringResources.stringRes(ambientMotion.title, composer);
                        Integer ambientMotionDescriptionRes = ambientMotion.description;
                        String ambientMotionDescription;
                        if (ambientMotionDescriptionRes == null) {
                            composer.c0(-174851684);
                            composer.q(false);
                            ambientMotionDescription = null;
                        } else {
                            ambientMotionDescription = GroupedStrings.stringInGroup(composer, -174851683,
                                    ambientMotionDescriptionRes, composer, false);
                        }
                        // Building the choices for each picker is bracketed by a c0 call with its
                        // own key before the loop and a q(false) call after it.
                        composer.c0(2072572117);
                        AbstractListBase motionEntries = AmbientMotionChoice.ENTRIES;
                        // The count serves only as the initial capacity of the list; the choices
                        // themselves come from iterating the enum entries in declaration order.
                        int motionCount = IterableSizes.collectionSizeOrDefault(motionEntries, 10);
                        ArrayList motionChoices = new ArrayList<>(motionCount);
                        for (AmbientMotionChoice choice : (Iterable<AmbientMotionChoice>) motionEntries) {
                            // Ordinals 0 to 3 each map to their own label resource; for example,
                            // an entry of ordinal 1 gets 2131888426, which is resolved to text
                            // below.
                            int ordinal = choice.ordinal();
                            int labelRes;
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        if (ordinal != 3) {
                                            // Any other ordinal calls noWhenBranchMatched; if that
                                            // returns, invoke ends with null instead of the Unit
                                            // value and the remaining theme rows are skipped.
                                            WhenExhaustion.noWhenBranchMatched();
                                            return null;
                                        }
                                        labelRes = 2131888429;
                                    } else {
                                        labelRes = 2131888430;
                                    }
                                } else {
                                    labelRes = 2131888426;
                                }
                            } else {
                                labelRes = 2131888425;
                            }
                            String label = StringResources.stringRes(labelRes, composer);
                            // Each Choice carries the enum value itself and its resolved label,
                            // and the other arguments are the same constants for every choice.
                            motionChoices.add(new Choice(choice, label, null, null, false, 28, null));
                        }
                        composer.q(false);
                        // The motion picker gets only the enum choices, with no extra default
                        // entry, unlike the two cursor pickers below.
                        SettingsRowsKt.settingChoice(ambientMotionTitle, motionChoices, state.ambientMotion,
                                actions.onAmbientMotionChange,
                                SettingTargetKt.settingSearchTarget(modifier, SettingsCatalog.Theme.ambientMotion,
                                        composer, 6),
                                ambientMotionDescription, false, false, composer, 0, 192);
                        // Resolved once and shared as the label of the default entry in both
                        // cursor pickers.
                        String defaultLabel = StringResources.stringRes(2131888477, composer);
                        SettingDef cursorStyle = SettingsCatalog.Theme.cursorStyle;
                        String cursorStyleTitle = StringResources.stringRes(cursorStyle.title, composer);
                        Integer cursorStyleDescriptionRes = cursorStyle.description;
                        String cursorStyleDescription;
                        if (cursorStyleDescriptionRes == null) {
                            composer.c0(-174324932);
                            composer.q(false);
                            cursorStyleDescription = null;
                        } else {
                            cursorStyleDescription = GroupedStrings.stringInGroup(composer, -174324931,
                                    cursorStyleDescriptionRes, composer, false);
                        }
                        // A one-element list holding a Choice with a null value and the default
                        // label. It is appended after the style choices, so with three styles the
                        // picker offers four options with the default last.
                        List cursorStyleDefault = SingleLists.listOf(
                                new Choice<>(null, defaultLabel, null, null, false, 28, null));
                        composer.c0(2072590707);
                        AbstractListBase styleEntries = CursorStyle.ENTRIES;
                        int styleCount = IterableSizes.collectionSizeOrDefault(styleEntries, 10);
                        ArrayList styleChoices = new ArrayList<>(styleCount);
                        // Same ordinal-to-label mapping as the motion loop, written with an
                        // explicit iterator; here only ordinals 0 to 2 have labels.
                        Iterator iterator = styleEntries.iterator();
                        while (iterator.hasNext()) {
                            CursorStyle style = (CursorStyle) iterator.next();
                            int ordinal = style.ordinal();
                            int labelRes;
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        // As in the motion loop, an unmatched ordinal leaves
                                        // invoke returning null and skips the thickness row.
                                        WhenExhaustion.noWhenBranchMatched();
                                        return null;
                                    }
                                    labelRes = 2131888478;
                                } else {
                                    labelRes = 2131888476;
                                }
                            } else {
                                labelRes = 2131888480;
                            }
                            String label = StringResources.stringRes(labelRes, composer);
                            styleChoices.add(new Choice(style, label, null, null, false, 28, null));
                        }
                        composer.q(false);
                        // plus places the default entry after all enum choices, so list order is
                        // style entries first, then the null-valued default.
                        SettingsRowsKt.settingChoice(cursorStyleTitle,
                                CollectionConcat.plus(styleChoices, cursorStyleDefault), state.cursorStyle,
                                actions.onCursorStyleChange,
                                SettingTargetKt.settingSearchTarget(modifier, SettingsCatalog.Theme.cursorStyle,
                                        composer, 6),
                                cursorStyleDescription, false, false, composer, 0, 192);
                        // The thickness row follows the cursor style pattern, with its own pair of
                        // group keys for the description branches.
                        SettingDef cursorThickness = SettingsCatalog.Theme.cursorThickness;
                        String cursorThicknessTitle = StringResources.stringRes(cursorThickness.title, composer);
                        Integer cursorThicknessDescriptionRes = cursorThickness.description;
                        String cursorThicknessDescription;
                        if (cursorThicknessDescriptionRes == null) {
                            composer.c0(-173827940);
                            composer.q(false);
                            cursorThicknessDescription = null;
                        } else {
                            cursorThicknessDescription = GroupedStrings.stringInGroup(composer, -173827939,
                                    cursorThicknessDescriptionRes, composer, false);
                        }
                        // A separate one-element default list, built with the same shared label as
                        // the cursor style default.
                        List cursorThicknessDefault = SingleLists.listOf(
                                new Choice<>(null, defaultLabel, null, null, false, 28, null));
                        composer.c0(2072606999);
                        AbstractListBase thicknessEntries = CursorThickness.ENTRIES;
                        int thicknessCount = IterableSizes.collectionSizeOrDefault(thicknessEntries, 10);
                        ArrayList thicknessChoices = new ArrayList<>(thicknessCount);
                        // Ordinals 0 to 2 map to their own labels; any other ordinal takes the
                        // null-return path below.
                        for (CursorThickness thickness : (Iterable<CursorThickness>) thicknessEntries) {
                            int ordinal = thickness.ordinal();
                            int labelRes;
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        WhenExhaustion.noWhenBranchMatched();
                                        return null;
                                    }
                                    labelRes = 2131888483;
                                } else {
                                    labelRes = 2131888479;
                                }
                            } else {
                                labelRes = 2131888486;
                            }
                            String label = StringResources.stringRes(labelRes, composer);
                            thicknessChoices.add(new Choice(thickness, label, null, null, false, 28, null));
                        }
                        composer.q(false);
                        // This is the last theme row, built like the cursor style picker with the
                        // default entry appended after the thickness choices.
                        SettingsRowsKt.settingChoice(cursorThicknessTitle,
                                CollectionConcat.plus(thicknessChoices, cursorThicknessDefault),
                                state.cursorThickness, actions.onCursorThicknessChange,
                                SettingTargetKt.settingSearchTarget(modifier, SettingsCatalog.Theme.cursorThickness,
                                        composer, 6),
                                cursorThicknessDescription, false, false, composer, 0, 192);
                        // Both outcomes of the check return the same Unit value; only an unmatched
                        // enum ordinal ends with null.
                        return unit;
                    }
                    composer.V();
                    return unit;
                }
        }
    }
}
