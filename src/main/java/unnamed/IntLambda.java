/*
 * Bundles many unrelated UI callbacks behind one three-argument invoke and chooses the behaviour
 * by the kind given at construction. Layout kinds measure a child against packed constraints and
 * give the scope a size and a placement action. Label kinds turn a sort, game-filter or award enum
 * into a string inside a replaceable composer group. Composable kinds emit a title, text, icon,
 * divider, onboarding column or screen when shouldExecute allows, and otherwise skip to the group
 * end. Kind 6 tests whether a throwable is an IOException, and kinds 7 and 9 only check their
 * arguments.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.dialogs.ClChoiceMenuKt;
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserPagesKt;
import com.k2.consolelauncher.core.presentation.pause.AwardFilter;
import com.k2.consolelauncher.core.presentation.pause.GameFilter;
import com.k2.consolelauncher.core.presentation.pause.GameSort;
import com.k2.consolelauncher.dsmeta.diorama.BannerSources;
import com.k2.consolelauncher.feature.home.AppKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingMetrics;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingStepLayoutKt;
import com.k2.consolelauncher.feature.home.presentation.MainScreenKt;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseChromeKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.ComposableSingletons$CanvasChromeKt;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIconSetKt;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class IntLambda implements ThreeArgFunction {
    /**
     * Selects the branch that invoke runs: values 0 to 28 have their own cases, and any other
     * value falls to the SharedScreen.Main branch.
     */
    public final int kind;

    public IntLambda(int i) {
        this.kind = i;
    }

    /**
     * Casts the three untyped arguments to the types the selected branch expects, so wrong types
     * for this kind raise ClassCastException. Layout branches return the scope's layout result,
     * label branches a String (null when cases 2 or 4 match no ordinal), kind 6 a Boolean, kind 9
     * null, and the rest unitValue.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The default resource serves the first filter in case 3 and the first award in case 4;
        // case 4 overwrites it for its other ordinals.
        int labelRes = 2131887797;
        final EmptyModifier companion = EmptyModifier.INSTANCE;
        // Stays null unless a label branch resolves a string, so cases 2 and 4 return null when
        // the enum ordinal has no mapping.
        String label = null;
        // Value OR-ed into the change mask when the composer reports the argument changed; 2 is
        // used otherwise. Both lie inside the mask 6 that is tested first, so a mask already
        // carrying either bit keeps it.
        int changedBit = 4;
        // Passed as the alignment-line map to every layout call in this method.
        AlignmentLineMap alignment = AlignmentLineMap.EMPTY;
        UnitValue unitValue = UnitValue.INSTANCE;
        boolean trueFlag = true;
        boolean falseFlag = false;
        switch (this.kind) {
            case 0:
                IntrinsicContentSize scope = (IntrinsicContentSize) obj;
                MeasurableChild measurable = (MeasurableChild) obj2;
                Dimensions intArray = (Dimensions) obj3;
                // The doubled result of toPx(10) is taken off the child's measured width. Example:
                // if toPx returns 30, a child measured 300 wide is reported as 240 wide, and
                // OffsetPlacer receives 30.
                int padding = scope.toPx(10.0F);
                long packed0 = intArray.packed;
                int doublePadding = padding * 2;
                MeasuredChild placeable = measurable.measure(DimensionsUtil.copy(packed0, doublePadding, 0));
                int placeableHeight = placeable.height;
                return scope.layout(placeable.width - doublePadding, placeableHeight, alignment, new OffsetPlacer(padding, 0, placeable));
            case 1:
                IntrinsicContentSize intrinsicContentSize = (IntrinsicContentSize) obj;
                MeasurableChild measurable2 = (MeasurableChild) obj2;
                Dimensions intArray2 = (Dimensions) obj3;
                // Mirrors case 0 on height: the doubled padding goes in copy's third argument and
                // is subtracted from the measured height, and OffsetPlacer gets 1 where case 0
                // passes 0.
                int padding2 = intrinsicContentSize.toPx(10.0F);
                long packed2 = intArray2.packed;
                int doublePadding2 = padding2 * 2;
                MeasuredChild placeable2 = measurable2.measure(DimensionsUtil.copy(packed2, 0, doublePadding2));
                int paddedHeight = placeable2.height - doublePadding2;
                return intrinsicContentSize.layout(placeable2.width, paddedHeight, alignment, new OffsetPlacer(padding2, 1, placeable2));
            case 2:
                GameSort gameSort = (GameSort) obj;
                UiComposer composer = (UiComposer) obj2;
                ((Integer) obj3).getClass();
                // These getClass calls throw NullPointerException for a null argument before any
                // composer group is opened.
                gameSort.getClass();
                // Ordinals 0 to 3 each map to one string resource, which is resolved inside this
                // replaceable group.
                composer.startReplaceableGroup(-790594081);
                int sortRes;
                switch (gameSort.ordinal()) {
                    case 0:
                        sortRes = 2131887621;
                        break;
                    case 1:
                        sortRes = 2131887619;
                        break;
                    case 2:
                        sortRes = 2131887617;
                        break;
                    case 3:
                        sortRes = 2131887618;
                        break;
                    default:
                        // Any other ordinal calls WhenErrors.noBranchMatched and, if that returns,
                        // yields the still-null label.
                        WhenErrors.noBranchMatched();
                        return label;
                }
                label = StringResources.stringResource(sortRes, composer);
                composer.endReplaceableGroup(false);
                return label;
            case 3:
                GameFilter gameFilter = (GameFilter) obj;
                UiComposer composer2 = (UiComposer) obj2;
                ((Integer) obj3).getClass();
                gameFilter.getClass();
                // Ordinals 0, 3, 4 and 5 resolve a string resource through
                // GroupedStrings.stringInGroup, each under its own group key; ordinal 0 uses
                // labelRes's initial value.
                composer2.startReplaceableGroup(634257098);
                String filterLabel;
                switch (gameFilter.ordinal()) {
                    case 0:
                        filterLabel = GroupedStrings.stringInGroup(composer2, 1786403879, labelRes, composer2, false);
                        break;
                    case 1:
                        // The fixed-text branches still open and close an empty group under their
                        // own key, so every branch leaves the composer at the same nesting depth
                        // before the shared endReplaceableGroup.
                        composer2.startReplaceableGroup(1786407290);
                        composer2.endReplaceableGroup(false);
                        filterLabel = "RA";
                        break;
                    case 2:
                        composer2.startReplaceableGroup(1786409018);
                        composer2.endReplaceableGroup(false);
                        filterLabel = "Steam";
                        break;
                    case 3:
                        filterLabel = GroupedStrings.stringInGroup(composer2, 1786410117, 2131887799, composer2, false);
                        break;
                    case 4:
                        filterLabel = GroupedStrings.stringInGroup(composer2, 1786412484, 2131887590, composer2, false);
                        break;
                    case 5:
                        filterLabel = GroupedStrings.stringInGroup(composer2, 1786414954, 2131887599, composer2, false);
                        break;
                    default:
                        // An unknown ordinal throws the result of GroupErrors.noBranchInGroup
                        // instead of returning a label.
                        throw GroupErrors.noBranchInGroup(1786403114, composer2, false);
                }
                composer2.endReplaceableGroup(false);
                return filterLabel;
            case 4:
                AwardFilter awardFilter = (AwardFilter) obj;
                UiComposer composer3 = (UiComposer) obj2;
                ((Integer) obj3).getClass();
                awardFilter.getClass();
                composer3.startReplaceableGroup(1991197645);
                switch (awardFilter.ordinal()) {
                    case 0:
                        // Ordinal 0 keeps labelRes's initial resource. Ordinals 1 and 2 use the
                        // same resources as filter ordinals 3 and 4 in case 3.
                        break;
                    case 1:
                        labelRes = 2131887799;
                        break;
                    case 2:
                        labelRes = 2131887590;
                        break;
                    case 3:
                        labelRes = 2131887796;
                        break;
                    default:
                        WhenErrors.noBranchMatched();
                        return label;
                }
                label = StringResources.stringResource(labelRes, composer3);
                composer3.endReplaceableGroup(false);
                return label;
            case 5:
                IntrinsicContentSize appsMenuScope = (IntrinsicContentSize) obj;
                MeasurableChild measurable3 = (MeasurableChild) obj2;
                Dimensions intArray3 = (Dimensions) obj3;
                appsMenuScope.getClass();
                measurable3.getClass();
                long packed3 = intArray3.packed;
                MeasuredChild placeable3 = measurable3.measure(packed3);
                // A child narrower than toPx(88) collapses the layout to 0 by 0 with
                // LayoutAction(3); otherwise the child's own size is reported. Example: with toPx
                // returning 264, a 200-wide child gives 0 by 0 and a 300-wide child stays 300.
                if (placeable3.width < appsMenuScope.toPx(88.0F)) {
                    return appsMenuScope.layout(0, 0, alignment, new LayoutAction(3));
                }
                return appsMenuScope.layout(placeable3.width, placeable3.height, alignment, new PlaceableAction(placeable3, 1));
            case 6:
                PredicateContext context = (PredicateContext) obj;
                RequestAttempt request = (RequestAttempt) obj2;
                Throwable throwable = (Throwable) obj3;
                context.getClass();
                request.getClass();
                throwable.getClass();
                // True for IOException and any subclass, false for every other throwable; the
                // context and request are only null-checked.
                return Boolean.valueOf(throwable instanceof IOException);
            case 7:
                File file = (File) obj;
                String name = (String) obj2;
                byte[] bytes = (byte[]) obj3;
                int bannerInit = BannerSources.$r8$clinit;
                // Only null-checks the file, name and bytes; nothing is written, and unitValue is
                // returned.
                file.getClass();
                name.getClass();
                bytes.getClass();
                return unitValue;
            case 8:
                IntrinsicContentSize intrinsicContentSize2 = (IntrinsicContentSize) obj;
                MeasurableChild measurable4 = (MeasurableChild) obj2;
                Dimensions intArray4 = (Dimensions) obj3;
                intrinsicContentSize2.getClass();
                measurable4.getClass();
                long packed = intArray4.packed;
                // The bound is the larger of 60 percent of the packed width, truncated to int, and
                // the packed height. Example: width 1000 and height 500 give 600 against 500, so
                // 600; width 500 and height 400 give 300, so 400 wins.
                int scaledWidth = (int) (Dimensions.widthOf(packed) * 0.6f);
                int bound = Dimensions.heightOf(packed);
                if (scaledWidth >= bound) {
                    bound = scaledWidth;
                }
                // The bound goes in as Dimensions.pack's second argument, together with the
                // incoming packed value.
                MeasuredChild placeable4 = measurable4.measure(Dimensions.pack(0, bound, 0, 0, 13, packed));
                return intrinsicContentSize2.layout(placeable4.width, placeable4.height, alignment, new PlaceableAction(placeable4, 3));
            case 9:
                Integer num = (Integer) obj;
                // Unboxing the two Integers and casting the third argument to String only check
                // them: a null throws NullPointerException and a wrong type throws
                // ClassCastException. The branch always returns null.
                num.intValue();
                Integer num2 = (Integer) obj2;
                num2.intValue();
                ((String) obj3).getClass();
                return null;
            case 10:
                IntrinsicContentSize menuRowScope = (IntrinsicContentSize) obj;
                MeasurableChild measurable5 = (MeasurableChild) obj2;
                Dimensions intArray5 = (Dimensions) obj3;
                ChoiceMenuDefaults menuDefaults = ClChoiceMenuKt.menuDefaults;
                menuRowScope.getClass();
                measurable5.getClass();
                long packed5 = intArray5.packed;
                // The child is measured with 0 and Integer.MAX_VALUE for both bound pairs, so the
                // incoming constraints play no part.
                MeasuredChild placeable5 = measurable5.measure(Dimensions.fromBounds(0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE));
                // The row reports 0 by 0 whatever the child's size, and PlaceableAction receives
                // the measured child with 4.
                return menuRowScope.layout(0, 0, alignment, new PlaceableAction(placeable5, 4));
            case 11:
                RangePair rangePair = (RangePair) obj;
                UiComposer composer4 = (UiComposer) obj2;
                int intValue7 = (Integer) obj3;
                rangePair.getClass();
                // (mask & 17) != 16 is false only when bit 4 is set and bit 0 is clear: a mask of
                // 16 gives false, while 17 or 0 give true. That flag and bit 0 go to
                // shouldExecute, and a false result skips the group instead of emitting the title.
                // Cases 12, 13, 15 to 18, 20 to 24, 26, 27 and the default repeat this test.
                if (composer4.shouldExecute((intValue7 & 17) != 16, intValue7 & 1)) {
                    AchievementsBrowserPagesKt.sectionTitle(StringResources.stringResource(2131887604, composer4), composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unitValue;
            case 12:
                RangePair rangePair2 = (RangePair) obj;
                UiComposer composer5 = (UiComposer) obj2;
                int intValue8 = (Integer) obj3;
                rangePair2.getClass();
                if (composer5.shouldExecute((intValue8 & 17) != 16, intValue8 & 1)) {
                    // Same flow as case 11 with another title resource; case 13 repeats case 11's
                    // resource.
                    AchievementsBrowserPagesKt.sectionTitle(StringResources.stringResource(2131887803, composer5), composer5, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unitValue;
            case 13:
                RangePair rangePair3 = (RangePair) obj;
                UiComposer composer6 = (UiComposer) obj2;
                int intValue9 = (Integer) obj3;
                rangePair3.getClass();
                if (composer6.shouldExecute((intValue9 & 17) != 16, intValue9 & 1)) {
                    AchievementsBrowserPagesKt.sectionTitle(StringResources.stringResource(2131887604, composer6), composer6, 0);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unitValue;
            case 14:
                IconToggle iconToggle = (IconToggle) obj;
                UiComposer composer7 = (UiComposer) obj2;
                ((Integer) obj3).getClass();
                iconToggle.getClass();
                // The provider's result, read as a Number, picks the icon: above 0.5 shows Close,
                // and 0.5 or below shows Add. For example, 0.7 gives Close and 0.5 gives Add.
                CanvasIconKt.CanvasIcon(ClIcons.toImageVector(((Number) iconToggle.provider.invoke()).floatValue() > 0.5f ? ClIcon.Close : ClIcon.Add), null, null, 0L, composer7, 48, 12);
                return unitValue;
            case 15:
                KinoElement kinoElement = (KinoElement) obj;
                UiComposer composer8 = (UiComposer) obj2;
                int intValue10 = (Integer) obj3;
                kinoElement.getClass();
                if (composer8.shouldExecute((intValue10 & 17) != 16 ? true : falseFlag, intValue10 & 1)) {
                    // Only the string is supplied, and the other Text parameters get null, zero or
                    // false. Every Text call in cases 15 to 18 and 21 to 23 passes the same final
                    // argument 262142.
                    TextComposables.Text(StringResources.stringResource(2131887980, composer8), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unitValue;
            case 16:
                KinoElement kinoElement2 = (KinoElement) obj;
                UiComposer composer9 = (UiComposer) obj2;
                int intValue11 = (Integer) obj3;
                kinoElement2.getClass();
                if (composer9.shouldExecute((intValue11 & 17) != 16 ? true : falseFlag, intValue11 & 1)) {
                    TextComposables.Text(StringResources.stringResource(2131887981, composer9), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 262142);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unitValue;
            case 17:
                KinoElement kinoElement3 = (KinoElement) obj;
                UiComposer composer10 = (UiComposer) obj2;
                int intValue12 = (Integer) obj3;
                kinoElement3.getClass();
                if (composer10.shouldExecute((intValue12 & 17) != 16 ? true : falseFlag, intValue12 & 1)) {
                    TextComposables.Text(StringResources.stringResource(2131888448, composer10), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unitValue;
            case 18:
                KinoElement kinoElement4 = (KinoElement) obj;
                UiComposer composer11 = (UiComposer) obj2;
                int intValue13 = (Integer) obj3;
                kinoElement4.getClass();
                if (composer11.shouldExecute((intValue13 & 17) != 16 ? true : falseFlag, intValue13 & 1)) {
                    TextComposables.Text(StringResources.stringResource(2131886186, composer11), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 262142);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unitValue;
            case 19:
                BrowseMenuScope browseMenuScope = (BrowseMenuScope) obj;
                UiComposer composer12 = (UiComposer) obj2;
                ((Integer) obj3).getClass();
                browseMenuScope.getClass();
                // Apart from the scope's null check, the arguments do not matter: the hint always
                // carries the test tag browseSortingHint on an otherwise empty modifier.
                BrowseChromeKt.browseSortingHint(TestTag.testTag(companion, "browseSortingHint"), composer12, 6);
                return unitValue;
            case 20:
                ((Boolean) obj).booleanValue();
                UiComposer composer13 = (UiComposer) obj2;
                int intValue14 = (Integer) obj3;
                ComposableBlock chromeLambda = ComposableSingletons$CanvasChromeKt.lambda1;
                // Emits nothing in either outcome: the boolean is only unboxed, the lambda is only
                // read, and the group is skipped when shouldExecute returns false.
                if (!composer13.shouldExecute((intValue14 & 17) != 16 ? true : falseFlag, intValue14 & 1)) {
                    composer13.skipToGroupEnd();
                }
                return unitValue;
            case 21:
                KinoElement kinoElement5 = (KinoElement) obj;
                UiComposer composer14 = (UiComposer) obj2;
                int intValue15 = (Integer) obj3;
                kinoElement5.getClass();
                if (composer14.shouldExecute((intValue15 & 17) != 16 ? true : falseFlag, intValue15 & 1)) {
                    TextComposables.Text(StringResources.stringResource(2131886298, composer14), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 262142);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unitValue;
            case 22:
                KinoElement kinoElement6 = (KinoElement) obj;
                UiComposer composer15 = (UiComposer) obj2;
                int intValue16 = (Integer) obj3;
                kinoElement6.getClass();
                if (composer15.shouldExecute((intValue16 & 17) != 16 ? true : falseFlag, intValue16 & 1)) {
                    TextComposables.Text(StringResources.stringResource(2131886188, composer15), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer15, 0, 0, 262142);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unitValue;
            case 23:
                KinoElement kinoElement7 = (KinoElement) obj;
                UiComposer composer16 = (UiComposer) obj2;
                int intValue17 = (Integer) obj3;
                kinoElement7.getClass();
                if (composer16.shouldExecute((intValue17 & 17) != 16 ? true : falseFlag, intValue17 & 1)) {
                    TextComposables.Text(StringResources.stringResource(2131886331, composer16), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unitValue;
            case 24:
                KinoElement kinoElement8 = (KinoElement) obj;
                UiComposer composer17 = (UiComposer) obj2;
                int intValue18 = (Integer) obj3;
                kinoElement8.getClass();
                if (composer17.shouldExecute((intValue18 & 17) != 16 ? true : falseFlag, intValue18 & 1)) {
                    // The dropdown icon is sized by CardLayoutSpecs.DropdownIcon on an empty
                    // modifier.
                    ModifierChain iconModifier = SizeModifier.sized(companion, CardLayoutSpecs.DropdownIcon);
                    ClIconSetKt.DrawClIcon(ClIcon.DropDown, null, iconModifier, 0L, composer17, 54, 8);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unitValue;
            case 25:
                ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
                UiComposer composer18 = (UiComposer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                // When neither bit 1 nor bit 2 is set, the mask gains 4 if the composer reports
                // contextMenuColors changed and 2 if not; a caller-supplied bit is kept as it is.
                if ((intValue4 & 6) == 0) {
                    intValue4 |= !composer18.changed(contextMenuColors) ? 2 : changedBit;
                }
                // This branch tests mask & 19 against 18, so bit 1 also counts. Example: incoming
                // 16 with unchanged colors becomes 18, and shouldExecute gets false; with changed
                // colors it becomes 20, 20 & 19 is 16, and it gets true.
                if (composer18.shouldExecute((intValue4 & 19) != 18, intValue4 & 1)) {
                    // A full-width divider of height DividerDimens.thickness, padded with
                    // DividerDimens.inset and drawn in the colors' iconColor with
                    // ShapeTokens.dividerShape.
                    Spacers.Spacer(BackgroundModifier.background(SizeModifier.height(SizeModifier.fillMaxWidth(LazyFactory.padding(companion, 0.0F, DividerDimens.inset, 1), 1.0F), DividerDimens.thickness), contextMenuColors.iconColor, ShapeTokens.dividerShape), composer18, 0);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unitValue;
            case 26:
                ColumnBlockScope columnScope = (ColumnBlockScope) obj;
                UiComposer composer19 = (UiComposer) obj2;
                int intValue19 = (Integer) obj3;
                columnScope.getClass();
                if (composer19.shouldExecute((intValue19 & 17) != 16, intValue19 & 1)) {
                    // The minimum row height comes from the OnboardingMetrics the composer
                    // supplies for stepShape, and the fit lambda below captures it.
                    float rowMinHeight = ((OnboardingMetrics) composer19.current(OnboardingStepLayoutKt.stepShape)).rowMinHeight;
                    VectorIcon firstIcon = LazyFactory.firstStepIcon();
                    Integer firstLabel = 2131887422;
                    ValuePair firstRow = new ValuePair(firstIcon, firstLabel);
                    VectorIcon secondIcon = StepIcons.secondStepIcon();
                    Integer secondLabel = 2131887420;
                    ValuePair secondRow = new ValuePair(secondIcon, secondLabel);
                    VectorIcon tetheringIcon = IconCache.wifiTethering;
                    // Build the rounded Wi-Fi tethering icon once and cache it.
                    if (tetheringIcon == null) {
                        // All four size arguments are 24, and every path coordinate below stays
                        // between 0 and 24.
                        VectorIconBuilder builder = new VectorIconBuilder("Rounded.WifiTethering", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int pathsInit = VectorPaths.$r8$clinit;
                        SolidFill fill = new SolidFill(ColorValues.defaultColor);
                        PathSteps path = PathStarts.startAt(12.0F, 11.0F);
                        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                        path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                        path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.close();
                        path.moveTo(18.0F, 13.0F);
                        path.curveToRelative(0.0F, -3.56F, -3.11F, -6.4F, -6.75F, -5.95F);
                        path.curveToRelative(-2.62F, 0.32F, -4.78F, 2.41F, -5.18F, 5.02F);
                        path.curveToRelative(-0.33F, 2.15F, 0.49F, 4.11F, 1.93F, 5.4F);
                        path.curveToRelative(0.48F, 0.43F, 1.23F, 0.33F, 1.56F, -0.23F);
                        path.lineToRelative(0.01F, -0.01F);
                        path.curveToRelative(0.24F, -0.42F, 0.14F, -0.93F, -0.22F, -1.26F);
                        path.curveToRelative(-1.03F, -0.93F, -1.59F, -2.37F, -1.22F, -3.94F);
                        path.curveToRelative(0.33F, -1.42F, 1.48F, -2.57F, 2.9F, -2.91F);
                        path.curveTo(13.65F, 8.49F, 16.0F, 10.47F, 16.0F, 13.0F);
                        path.curveToRelative(0.0F, 1.18F, -0.52F, 2.23F, -1.33F, 2.96F);
                        path.curveToRelative(-0.36F, 0.32F, -0.47F, 0.84F, -0.23F, 1.26F);
                        path.lineToRelative(0.01F, 0.01F);
                        path.curveToRelative(0.31F, 0.53F, 1.03F, 0.69F, 1.5F, 0.28F);
                        path.curveTo(17.2F, 16.41F, 18.0F, 14.8F, 18.0F, 13.0F);
                        path.close();
                        path.moveTo(10.83F, 3.07F);
                        path.curveToRelative(-4.62F, 0.52F, -8.35F, 4.33F, -8.78F, 8.96F);
                        path.curveToRelative(-0.35F, 3.7F, 1.32F, 7.02F, 4.02F, 9.01F);
                        path.curveToRelative(0.48F, 0.35F, 1.16F, 0.2F, 1.46F, -0.31F);
                        path.curveToRelative(0.25F, -0.43F, 0.14F, -0.99F, -0.26F, -1.29F);
                        path.curveToRelative(-2.28F, -1.69F, -3.65F, -4.55F, -3.16F, -7.7F);
                        path.curveToRelative(0.54F, -3.5F, 3.46F, -6.29F, 6.98F, -6.68F);
                        path.curveTo(15.91F, 4.51F, 20.0F, 8.28F, 20.0F, 13.0F);
                        path.curveToRelative(0.0F, 2.65F, -1.29F, 4.98F, -3.27F, 6.44F);
                        path.curveToRelative(-0.4F, 0.3F, -0.51F, 0.85F, -0.26F, 1.29F);
                        path.curveToRelative(0.3F, 0.52F, 0.98F, 0.66F, 1.46F, 0.31F);
                        path.curveTo(20.4F, 19.22F, 22.0F, 16.3F, 22.0F, 13.0F);
                        path.curveToRelative(0.0F, -5.91F, -5.13F, -10.62F, -11.17F, -9.93F);
                        path.close();
                        VectorIconBuilder.addPath(builder, path.nodes, 0, fill, null, 1.0F, 0, 2, 1.0F, 14336);
                        tetheringIcon = builder.build();
                        // Stored back so that later calls take the cached icon and skip the path
                        // building.
                        IconCache.wifiTethering = tetheringIcon;
                    }
                    // Each row pairs an icon with a string resource id, and the third row uses the
                    // tethering icon, so the cache step must run before this array is filled.
                    ValuePair[] rows = new ValuePair[3];
                    rows[0] = firstRow;
                    rows[1] = secondRow;
                    Integer thirdLabel = 2131887421;
                    rows[2] = new ValuePair(tetheringIcon, thirdLabel);
                    List rowList = SneakyThrow.listOf(rows);
                    // rememberCachedState, keyed by a fixed number, wraps an OnboardingFitLambda
                    // over the rows and rowMinHeight; its result becomes OnboardingColumn's second
                    // argument.
                    OnboardingControlsKt.OnboardingColumn(null, CoreUtils.rememberCachedState(-1829112405, new OnboardingFitLambda(rowList, rowMinHeight, 0), composer19), composer19, 48, 1);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unitValue;
            case 27:
                ColumnBlockScope columnScope2 = (ColumnBlockScope) obj;
                UiComposer composer20 = (UiComposer) obj2;
                int intValue20 = (Integer) obj3;
                columnScope2.getClass();
                // Like case 20, this branch emits nothing; the scope is only null-checked.
                if (!composer20.shouldExecute((intValue20 & 17) != 16 ? true : falseFlag, intValue20 & 1)) {
                    composer20.skipToGroupEnd();
                }
                return unitValue;
            case 28:
                TwoArgFunction content = (TwoArgFunction) obj;
                UiComposer composer21 = (UiComposer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                content.getClass();
                if ((intValue5 & 6) == 0) {
                    // Same change-mask step as case 25, but changedInstance is checked against the
                    // content function.
                    intValue5 |= !composer21.changedInstance(content) ? 2 : changedBit;
                }
                if (composer21.shouldExecute((intValue5 & 19) == 18 ? false : trueFlag, intValue5 & 1)) {
                    // Only bits 1 to 3 of the mask (mask & 14) are forwarded. Example: mask 0 with
                    // changed content becomes 4, 4 & 19 is not 18 so shouldExecute gets true, and
                    // 4 & 14 passes 4.
                    AppKt.ConsoleLauncherApp(content, composer21, intValue5 & 14);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unitValue;
            default:
                // Every kind outside 0 to 28 lands here. The SharedScreen.Main entry is only
                // null-checked, and MainScreen receives 0 and the composer.
                SharedScreen.Main backstackEntry = (SharedScreen.Main) obj;
                UiComposer composer22 = (UiComposer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                backstackEntry.getClass();
                if (composer22.shouldExecute((intValue6 & 17) != 16, intValue6 & 1)) {
                    MainScreenKt.MainScreen(0, composer22);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unitValue;
        }
    }
}
