/*
 * Holds many small composable bodies in one class, and the id given at construction picks which
 * body runs when invoke is called with a composer and an Integer change mask. Each body first asks
 * the composer through shouldCompose whether to emit. If it may, the body draws its content: a
 * cached warning icon, a localized text line, a themed icon, an onboarding mark, an account badge,
 * a centered image-and-caption row, or a delegated settings pane. Otherwise it calls skipToEnd.
 * Theme colors, shapes and typography come from LocalThemeTokens.local, and onboarding sizes come
 * from OnboardingStepLayoutKt.stepShape, both read through the composer; every path returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.settings.SettingsAccountBadgeKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingMetrics;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingStepLayoutKt;
import com.k2.consolelauncher.rommsettings.RommSaveSyncSectionKt;
import com.k2.consolelauncher.rommsettings.RommSettingsKt;
import com.k2.consolelauncher.settings.presentation.ComposableSingletons$SettingsKt;
import com.k2.consolelauncher.settings.presentation.customize.CustomThemeSettingsKt;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIconSetKt;

import java.util.ArrayList;

public final class ComposeContentLambda implements BinaryInvokable {

    /**
     * Fixed at construction. Ids 0 through 28 each pick their own case, and every other value,
     * negative ones included, runs the default case.
     */
    public final int id;

    public ComposeContentLambda(int id) {
        this.id = id;
    }

    @Override // unnamed.BinaryInvokable
    public final Object invoke(Object obj, Object obj2) {
        // Only case 0 uses this, to hold the cached or newly built warning icon.
        VectorIcon vectorIcon;
        UnitValue unitValue = UnitValue.INSTANCE;
        // Shared by the cases that build size, tag or layout modifiers.
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // The id selects one of several merged composable bodies.
        switch (this.id) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // The second argument is false only when the low two bits of the mask equal 2. A
                // mask of 2 gives (2 & 3) == 2 and so false, while masks of 0, 1 and 3 give true;
                // the low bit itself is passed as the first argument. Every case uses this same
                // test, and when it declines the case calls skipToEnd instead of drawing.
                if (composer.shouldCompose(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // The warning icon is built once and cached.
                    vectorIcon = IconCache.triangleAlert;
                    // A null field means no earlier call has built the icon. The first call that
                    // composes fills the field, and later calls reuse the same VectorIcon.
                    if (vectorIcon == null) {
                        // Uses a 24 by 24 size and viewport. Three stroked paths are added below,
                        // each with its own brush of the same color, stroke width 2.0 and the same
                        // trailing arguments.
                        VectorIconBuilder vectorIconBuilder = new VectorIconBuilder("triangle-alert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                        ColorBrush colorBrush = new ColorBrush(Objects2.colorOf(4278190080L));
                        ArrayList arrayList = new ArrayList(32);
                        // Outline: starting at (21.73, 18), the relative line reaches (13.73, 4)
                        // and the arc moves to (10.25, 4). The next line goes to (2.25, 18), the
                        // absolute arc to (4, 21), the horizontal run to (20, 21), and the last
                        // relative arc returns to (21.73, 18), so the shape ends where it began.
                        arrayList.add(new MovePathNode(21.73f, 18.0f));
                        arrayList.add(new RelativeLinePathNode(-8.0f, -14.0f));
                        arrayList.add(new RelativeArcPathNode(2.0f, 2.0f, 0.0f, false, false, -3.48f, 0.0f));
                        arrayList.add(new RelativeLinePathNode(-8.0f, 14.0f));
                        arrayList.add(new ArcPathNode(2.0f, 2.0f, 0.0f, false, false, 4.0f, 21.0f));
                        arrayList.add(new RelativeHorizontalPathNode(16.0f));
                        arrayList.add(new RelativeArcPathNode(2.0f, 2.0f, 0.0f, false, false, 1.73f, -3.0f));
                        VectorIconBuilder.addPath(vectorIconBuilder, arrayList, 0, null, colorBrush, 2.0f, 1, 1, 1.0f, 14336);
                        ColorBrush colorBrush2 = new ColorBrush(Objects2.colorOf(4278190080L));
                        ArrayList arrayList2 = new ArrayList(32);
                        // Second stroke: a vertical segment from (12, 9) that moves 4 units to
                        // (12, 13).
                        arrayList2.add(new MovePathNode(12.0f, 9.0f));
                        arrayList2.add(new RelativeVerticalPathNode(4.0f));
                        VectorIconBuilder.addPath(vectorIconBuilder, arrayList2, 0, null, colorBrush2, 2.0f, 1, 1, 1.0f, 14336);
                        ColorBrush colorBrush3 = new ColorBrush(Objects2.colorOf(4278190080L));
                        ArrayList arrayList3 = new ArrayList(32);
                        // Third stroke: CodeUtil.addLineSegments fills arrayList3 from the point
                        // (12, 17) with the 0.01 argument. Each path gets its own list, so no list
                        // is reused between addPath calls.
                        CodeUtil.addLineSegments(12.0f, 17.0f, arrayList3, 0.01f);
                        VectorIconBuilder.addPath(vectorIconBuilder, arrayList3, 0, null, colorBrush3, 2.0f, 1, 1, 1.0f, 14336);
                        // build runs only after all three addPath calls, so the cached icon holds
                        // every stroke.
                        vectorIcon = vectorIconBuilder.build();
                        IconCache.triangleAlert = vectorIcon;
                    }
                    // The tint is the theme's alert color, read through the composer each time
                    // this case composes, even when the icon comes from the cache.
                    IconRenderer.render(vectorIcon, null, null, ((ThemeTokens2) composer.read(LocalThemeTokens.local)).colors.alert, composer, 48, 4);
                } else {
                    composer.skipToEnd();
                }
                return unitValue;
            case 1:
                UiComposer composer2 = (UiComposer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldCompose(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    // Passes only the localized string and the composer, with null or zero for the
                    // other arguments. The trailing 262142 is shared with the other plain text
                    // cases: 4, 5, 11, 15, 16, 17, 21, 22, 23 and 24.
                    TextComposables.text(StringResources.string(2131887957, composer2), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToEnd();
                }
                return unitValue;
            case 2:
                UiComposer composer3 = (UiComposer) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldCompose(iIntValue3 & 1, (iIntValue3 & 3) != 2)) {
                    // Draws the icon from Objects2.icon at the onboarding metrics' centerMarkSize,
                    // tinted with markTint and filled with markFill. Both colors are read from the
                    // same theme local.
                    VectorIcon iconM = Objects2.icon();
                    float f = ((OnboardingMetrics) composer3.read(OnboardingStepLayoutKt.stepShape)).centerMarkSize;
                    DynamicLocal dynamicLocal = LocalThemeTokens.local;
                    OnboardingControlsKt.OnboardingIcon(iconM, null, f, ((ThemeTokens2) composer3.read(dynamicLocal)).colors.markTint, ((ThemeTokens2) composer3.read(dynamicLocal)).colors.markFill, composer3, 0, 2);
                } else {
                    composer3.skipToEnd();
                }
                return unitValue;
            case 3:
                UiComposer composer4 = (UiComposer) obj;
                int iIntValue4 = ((Integer) obj2).intValue();
                // This body emits nothing. It only calls skipToEnd when shouldCompose declines,
                // and returns UnitValue either way.
                if (!composer4.shouldCompose(iIntValue4 & 1, (iIntValue4 & 3) != 2)) {
                    composer4.skipToEnd();
                }
                return unitValue;
            case 4:
                UiComposer composer5 = (UiComposer) obj;
                int iIntValue5 = ((Integer) obj2).intValue();
                if (composer5.shouldCompose(iIntValue5 & 1, (iIntValue5 & 3) != 2)) {
                    TextComposables.text(StringResources.string(2131888065, composer5), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 262142);
                } else {
                    composer5.skipToEnd();
                }
                return unitValue;
            case 5:
                UiComposer composer6 = (UiComposer) obj;
                int iIntValue6 = ((Integer) obj2).intValue();
                if (composer6.shouldCompose(iIntValue6 & 1, (iIntValue6 & 3) != 2)) {
                    TextComposables.text(StringResources.string(2131888900, composer6), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 262142);
                } else {
                    composer6.skipToEnd();
                }
                return unitValue;
            case 6:
                UiComposer composer7 = (UiComposer) obj;
                int iIntValue7 = ((Integer) obj2).intValue();
                if (composer7.shouldCompose(iIntValue7 & 1, (iIntValue7 & 3) != 2)) {
                    // The Remove icon carries a localized content description; case 7 does the
                    // same for AddAlt with its own string.
                    ClIconSetKt.DrawClIcon(ClIcon.Remove, StringResources.string(2131889162, composer7), null, 0L, composer7, 6, 12);
                } else {
                    composer7.skipToEnd();
                }
                return unitValue;
            case 7:
                UiComposer composer8 = (UiComposer) obj;
                int iIntValue8 = ((Integer) obj2).intValue();
                if (composer8.shouldCompose(iIntValue8 & 1, (iIntValue8 & 3) != 2)) {
                    ClIconSetKt.DrawClIcon(ClIcon.AddAlt, StringResources.string(2131889163, composer8), null, 0L, composer8, 6, 12);
                } else {
                    composer8.skipToEnd();
                }
                return unitValue;
            case 8:
                UiComposer composer9 = (UiComposer) obj;
                int iIntValue9 = ((Integer) obj2).intValue();
                if (composer9.shouldCompose(iIntValue9 & 1, (iIntValue9 & 3) != 2)) {
                    // The Security icon gets no content description, a 32-unit size modifier and
                    // the theme's accent color.
                    UiModifier modifierM = SizeModifier.size(modifierCompanion, 32.0f);
                    long j = ((ThemeTokens2) composer9.read(LocalThemeTokens.local)).colors.accent;
                    ClIconSetKt.DrawClIcon(ClIcon.Security, null, modifierM, j, composer9, 438, 0);
                } else {
                    composer9.skipToEnd();
                }
                return unitValue;
            case 9:
                UiComposer composer10 = (UiComposer) obj;
                int iIntValue10 = ((Integer) obj2).intValue();
                if (composer10.shouldCompose(iIntValue10 & 1, (iIntValue10 & 3) != 2)) {
                    // Draws an onboarding mark at the metrics' markSize with 0L for both colors.
                    // Cases 10 and 25 do the same with icons from Collections2 and
                    // IconFactoryDefault.
                    OnboardingControlsKt.OnboardingIcon(ModifierChain.icon(), null, ((OnboardingMetrics) composer10.read(OnboardingStepLayoutKt.stepShape)).markSize, 0L, 0L, composer10, 0, 26);
                } else {
                    composer10.skipToEnd();
                }
                return unitValue;
            case 10:
                UiComposer composer11 = (UiComposer) obj;
                int iIntValue11 = ((Integer) obj2).intValue();
                if (composer11.shouldCompose(iIntValue11 & 1, (iIntValue11 & 3) != 2)) {
                    OnboardingControlsKt.OnboardingIcon(Collections2.icon(), null, ((OnboardingMetrics) composer11.read(OnboardingStepLayoutKt.stepShape)).markSize, 0L, 0L, composer11, 0, 26);
                } else {
                    composer11.skipToEnd();
                }
                return unitValue;
            case 11:
                UiComposer composer12 = (UiComposer) obj;
                int iIntValue12 = ((Integer) obj2).intValue();
                if (composer12.shouldCompose(iIntValue12 & 1, (iIntValue12 & 3) != 2)) {
                    TextComposables.text(StringResources.string(2131888152, composer12), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 262142);
                } else {
                    composer12.skipToEnd();
                }
                return unitValue;
            case 12:
                UiComposer composer13 = (UiComposer) obj;
                int iIntValue13 = ((Integer) obj2).intValue();
                if (composer13.shouldCompose(iIntValue13 & 1, (iIntValue13 & 3) != 2)) {
                    // Builds a row centered horizontally that holds an image, an 8-unit spacer and
                    // a caption line.
                    AlignmentValue alignment = HorizontalArrangement.center;
                    // The layout policy gets a no-op handler and the center arrangement. It is
                    // computed before the node starts so it can be set on the node below.
                    LayoutPolicy layoutPolicy = RowColumnLayout.rowPolicy(ComposeUtilsKt.noOpHandler, alignment, composer13, 48);
                    // The compound key hash, the current locals and a modifier materialized from
                    // the companion are all captured before startNode.
                    int iHashCode = Long.hashCode(composer13.compoundKey);
                    LocalMap localMap = composer13.currentLocals();
                    UiModifier modifierM2 = DrawContextHelper.materialize(composer13, modifierCompanion);
                    ComposeNodeDefaults.companion.getClass();
                    ComposeNodeFactory composeNodeFactoryB = ComposeNodeSlots.factory;
                    // startNode opens the node. An inserting composer creates a fresh node from
                    // the factory, and otherwise the existing node is reused. Only after that are
                    // the policy, locals, key hash, attach hook and modifier applied, in that
                    // order.
                    composer13.startNode();
                    if (composer13.inserting) {
                        composer13.createNode(composeNodeFactoryB);
                    } else {
                        composer13.reuseNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.setPolicy, composer13, layoutPolicy);
                    ComposeUtils.set(ComposeNodeSlots.setLocals, composer13, localMap);
                    ComposeUtils.set(ComposeNodeSlots.setKeyHash, composer13, Integer.valueOf(iHashCode));
                    ComposeUtils.run(ComposeNodeSlots.onAttach, composer13);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer13, modifierM2);
                    ImagePainter painter = StringResources.drawable(2131231233, 0, composer13);
                    String strH = StringResources.string(2131888151, composer13);
                    // The image fills the full width, keeps its height between 0 and 200, and is
                    // clipped to the theme's card shape.
                    UiModifier modifierH = ClipModifier.clip(SizeModifier.heightRange(SizeModifier.fillWidth(modifierCompanion, 1.0f), 0.0f, 200.0f, 1), ((ThemeTokens2) composer13.read(LocalThemeTokens.local)).shapes.cardShape);
                    ImageComposables.image(painter, strH, modifierH, null, ImageScale.defaultMode, 0.0f, null, composer13, 24584, 104);
                    // Puts a fixed 8-unit vertical gap between the image and the caption.
                    Spacing.spacer(composer13, SizeModifier.height(modifierCompanion, 8.0f));
                    String strH2 = StringResources.string(2131888150, composer13);
                    TextAppearance textAppearance = ((ThemeTokens2) composer13.read(LocalThemeTokens.local)).typography.caption;
                    DynamicLocal dynamicLocal2 = LocalThemeTokens.local;
                    // The caption uses the theme's caption typography and mutedText color, so its
                    // trailing value is 131066 rather than the 262142 of the plain text cases.
                    TextComposables.text(strH2, null, ((ThemeTokens2) composer13.read(dynamicLocal2)).colors.mutedText, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textAppearance, composer13, 0, 0, 131066);
                    // endNode(true) closes the row opened by startNode after the image, spacer and
                    // caption have been emitted inside it.
                    composer13.endNode(true);
                } else {
                    composer13.skipToEnd();
                }
                return unitValue;
            case 13:
                UiComposer composer14 = (UiComposer) obj;
                int iIntValue14 = ((Integer) obj2).intValue();
                if (composer14.shouldCompose(iIntValue14 & 1, (iIntValue14 & 3) != 2)) {
                    // The account badge shows a drawable resource and carries the tag
                    // "account-logo-romm" on its modifier.
                    SettingsAccountBadgeKt.SettingsAccountBadge(StringResources.drawable(2131231068, 0, composer14), null, ModifierTag.tag(modifierCompanion, "account-logo-romm"), 0.0f, composer14, 440, 8);
                } else {
                    composer14.skipToEnd();
                }
                return unitValue;
            case 14:
                UiComposer composer15 = (UiComposer) obj;
                int iIntValue15 = ((Integer) obj2).intValue();
                // Emits nothing, like case 3.
                if (!composer15.shouldCompose(iIntValue15 & 1, (iIntValue15 & 3) != 2)) {
                    composer15.skipToEnd();
                }
                return unitValue;
            case 15:
                UiComposer composer16 = (UiComposer) obj;
                int iIntValue16 = ((Integer) obj2).intValue();
                if (composer16.shouldCompose(iIntValue16 & 1, (iIntValue16 & 3) != 2)) {
                    TextComposables.text(StringResources.string(2131888300, composer16), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 262142);
                } else {
                    composer16.skipToEnd();
                }
                return unitValue;
            case 16:
                UiComposer composer17 = (UiComposer) obj;
                int iIntValue17 = ((Integer) obj2).intValue();
                if (composer17.shouldCompose(iIntValue17 & 1, (iIntValue17 & 3) != 2)) {
                    TextComposables.text(StringResources.string(2131888305, composer17), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer17, 0, 0, 262142);
                } else {
                    composer17.skipToEnd();
                }
                return unitValue;
            case 17:
                UiComposer composer18 = (UiComposer) obj;
                int iIntValue18 = ((Integer) obj2).intValue();
                if (composer18.shouldCompose(iIntValue18 & 1, (iIntValue18 & 3) != 2)) {
                    TextComposables.text(StringResources.string(2131888237, composer18), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 262142);
                } else {
                    composer18.skipToEnd();
                }
                return unitValue;
            case 18:
                UiComposer composer19 = (UiComposer) obj;
                int iIntValue19 = ((Integer) obj2).intValue();
                if (composer19.shouldCompose(iIntValue19 & 1, (iIntValue19 & 3) != 2)) {
                    // Cases 18 to 20 hand the whole body to Romm settings composables, passing 0
                    // and the composer.
                    RommSettingsKt.RommPane(0, composer19);
                } else {
                    composer19.skipToEnd();
                }
                return unitValue;
            case 19:
                UiComposer composer20 = (UiComposer) obj;
                int iIntValue20 = ((Integer) obj2).intValue();
                if (composer20.shouldCompose(iIntValue20 & 1, (iIntValue20 & 3) != 2)) {
                    RommSettingsKt.RommEntryRow(0, composer20);
                } else {
                    composer20.skipToEnd();
                }
                return unitValue;
            case 20:
                UiComposer composer21 = (UiComposer) obj;
                int iIntValue21 = ((Integer) obj2).intValue();
                if (composer21.shouldCompose(iIntValue21 & 1, (iIntValue21 & 3) != 2)) {
                    RommSaveSyncSectionKt.RommSaveSyncSection(0, composer21);
                } else {
                    composer21.skipToEnd();
                }
                return unitValue;
            case 21:
                UiComposer composer22 = (UiComposer) obj;
                int iIntValue22 = ((Integer) obj2).intValue();
                if (composer22.shouldCompose(iIntValue22 & 1, (iIntValue22 & 3) != 2)) {
                    TextComposables.text(StringResources.string(2131888343, composer22), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer22, 0, 0, 262142);
                } else {
                    composer22.skipToEnd();
                }
                return unitValue;
            case 22:
                UiComposer composer23 = (UiComposer) obj;
                int iIntValue23 = ((Integer) obj2).intValue();
                if (composer23.shouldCompose(iIntValue23 & 1, (iIntValue23 & 3) != 2)) {
                    TextComposables.text(StringResources.string(2131888321, composer23), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer23, 0, 0, 262142);
                } else {
                    composer23.skipToEnd();
                }
                return unitValue;
            case 23:
                UiComposer composer24 = (UiComposer) obj;
                int iIntValue24 = ((Integer) obj2).intValue();
                if (composer24.shouldCompose(iIntValue24 & 1, (iIntValue24 & 3) != 2)) {
                    TextComposables.text(StringResources.string(2131886757, composer24), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer24, 0, 0, 262142);
                } else {
                    composer24.skipToEnd();
                }
                return unitValue;
            case 24:
                UiComposer composer25 = (UiComposer) obj;
                int iIntValue25 = ((Integer) obj2).intValue();
                if (composer25.shouldCompose(iIntValue25 & 1, (iIntValue25 & 3) != 2)) {
                    TextComposables.text(StringResources.string(2131886758, composer25), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer25, 0, 0, 262142);
                } else {
                    composer25.skipToEnd();
                }
                return unitValue;
            case 25:
                UiComposer composer26 = (UiComposer) obj;
                int iIntValue26 = ((Integer) obj2).intValue();
                if (composer26.shouldCompose(iIntValue26 & 1, (iIntValue26 & 3) != 2)) {
                    OnboardingControlsKt.OnboardingIcon(IconFactoryDefault.icon(), null, ((OnboardingMetrics) composer26.read(OnboardingStepLayoutKt.stepShape)).markSize, 0L, 0L, composer26, 0, 26);
                } else {
                    composer26.skipToEnd();
                }
                return unitValue;
            case 26:
                UiComposer composer27 = (UiComposer) obj;
                int iIntValue27 = ((Integer) obj2).intValue();
                // Emits nothing, like cases 3 and 14.
                if (!composer27.shouldCompose(iIntValue27 & 1, (iIntValue27 & 3) != 2)) {
                    composer27.skipToEnd();
                }
                return unitValue;
            case 27:
                UiComposer composer28 = (UiComposer) obj;
                int iIntValue28 = ((Integer) obj2).intValue();
                if (composer28.shouldCompose(iIntValue28 & 1, (iIntValue28 & 3) != 2)) {
                    // Unlike the other text cases, this one passes a TextAlignValue(3) alignment
                    // and ends with 261118 instead of 262142.
                    TextComposables.text(StringResources.string(2131886970, composer28), null, 0L, null, 0L, null, null, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, null, null, composer28, 0, 0, 261118);
                } else {
                    composer28.skipToEnd();
                }
                return unitValue;
            case 28:
                UiComposer composer29 = (UiComposer) obj;
                int iIntValue29 = ((Integer) obj2).intValue();
                if (composer29.shouldCompose(iIntValue29 & 1, (iIntValue29 & 3) != 2)) {
                    String strH3 = StringResources.string(2131888462, composer29);
                    long j2 = ((ThemeTokens2) composer29.read(LocalThemeTokens.local)).colors.mutedText;
                    // Draws the CloseAlt icon at 18 units in the muted text color, with a
                    // localized description.
                    ClIconSetKt.DrawClIcon(ClIcon.CloseAlt, strH3, SizeModifier.size(modifierCompanion, 18.0f), j2, composer29, 390, 0);
                } else {
                    composer29.skipToEnd();
                }
                return unitValue;
            default:
                UiComposer composer30 = (UiComposer) obj;
                int iIntValue30 = ((Integer) obj2).intValue();
                // Reading the field makes sure its singleton class is initialized.
                ComposableFn settingsContent = ComposableSingletons$SettingsKt.settingsContent;
                // Draws CustomThemeSettings for every id outside 0 to 28.
                if (composer30.shouldCompose(iIntValue30 & 1, (iIntValue30 & 3) != 2)) {
                    CustomThemeSettingsKt.CustomThemeSettings(0, composer30);
                } else {
                    composer30.skipToEnd();
                }
                return unitValue;
        }
    }
}
