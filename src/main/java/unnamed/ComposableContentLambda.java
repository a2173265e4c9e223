/*
 * Renders one of thirty small composable bodies, chosen by an index fixed at construction:
 * theme-tinted or untinted icons, single lines of text from string resources, settings and setup
 * composables, a progress indicator, or nothing at all. Each call casts its two arguments to a
 * Composer and an Integer flag word and asks the composer whether to execute. If not, it skips to
 * the end of the group; otherwise it emits the selected content. The only state shared between
 * calls and instances is a static painter that branch 21 builds on first use and reuses
 * afterwards.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.settings.AdvancedSettingsKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.SetupSecondScreenKt;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIconSetKt;

// One class for several composable bodies; switchIndex picks which one runs.
public final class ComposableContentLambda implements BinaryInvokable {
    /**
     * Selects the branch of invoke. Values 0 to 28 each have their own case, and any other value,
     * including a negative one, falls to the default text branch.
     */
    public final int switchIndex;

    public ComposableContentLambda(int i) {
        this.switchIndex = i;
    }

    /**
     * Expects a Composer and a boxed Integer. Any other type fails with a ClassCastException, and
     * a null flag argument fails when it is unboxed. All thirty branches repeat the same
     * check-then-emit pattern, so a change to the skip rule must be made in every copy.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int i = this.switchIndex;
        UnitValue unit = UnitValue.INSTANCE;
        // Never reassigned, so each `x ? true : otherwise` below has the same value as the bare
        // comparison x used in branches 1, 5, 7 and 8.
        boolean otherwise = false;
        switch (i) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                // Only the low two bits of the flags decide the first argument. Flags of 2 or 6
                // mask to 2 and give false, while 0, 1, 3 or 5 give true. Bit 0 is passed
                // separately. When shouldExecute returns false, nothing is drawn for this group.
                if (!composer.shouldExecute((intValue & 3) != 2 ? true : otherwise, intValue & 1)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // The resource string becomes the icon's label here. Every other DrawClIcon or
                    // draw call in this class passes null instead.
                    String label = StringResources.getString(R.string.cd_reset_peer_mapping, composer);
                    // The tint is read from the composer on every execution, so the icon follows
                    // whichever theme tokens are current at that point in the tree.
                    ThemeTokens color = (ThemeTokens) composer.consume(LocalThemeTokens.current);
                    long colors = color.colors.iconTint;
                    ClIconSetKt.DrawClIcon(ClIcon.RestartAlt, label, null, colors, composer, 6, 4);
                    break;
                }
            case 1:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) flagsArg).intValue();
                if (!composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    // Passes null as the first argument and 0 as the trailing integer, with the
                    // composer between them.
                    SettingsRowsKt.showSectionTitle(null, composer2, 0);
                    break;
                }
            case 2:
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Integer) flagsArg).intValue();
                if (!composer3.shouldExecute((intValue3 & 3) != 2 ? true : otherwise, intValue3 & 1)) {
                    composer3.skipToGroupEnd();
                    break;
                } else {
                    ThemeTokens color2 = (ThemeTokens) composer3.consume(LocalThemeTokens.current);
                    long colors2 = color2.colors.iconTint;
                    Modifier modifier2 = Modifier.Companion;
                    // No label. The size comes from a Modifier sized to largeGap, and the tint
                    // comes from the theme as in branch 0.
                    ClIconSetKt.DrawClIcon(ClIcon.ChevronRightAlt, null, SizeModifier.size(modifier2, SettingsRowsKt.largeGap), colors2, composer3, 438, 0);
                    break;
                }
            case 3:
                Composer composer4 = (Composer) composerArg;
                int intValue4 = ((Integer) flagsArg).intValue();
                if (!composer4.shouldExecute((intValue4 & 3) != 2 ? true : otherwise, intValue4 & 1)) {
                    composer4.skipToGroupEnd();
                    break;
                } else {
                    // Shows the resource string with every optional text parameter left null, zero
                    // or false. The three trailing integers are identical in every text branch of
                    // this class, so a new text branch can copy them as they are.
                    TextComposables.showText(StringResources.getString(R.string.home_dock_truncated_overflow, composer4), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 262142);
                    break;
                }
            case 4:
                Composer composer5 = (Composer) composerArg;
                int intValue5 = ((Integer) flagsArg).intValue();
                if (!composer5.shouldExecute((intValue5 & 3) != 2 ? true : otherwise, intValue5 & 1)) {
                    composer5.skipToGroupEnd();
                    break;
                } else {
                    // Draws the painter with a 0L tint instead of a colour read from the theme;
                    // branches 21 and 22 do the same.
                    VectorPainter create = ComposableFactory.create();
                    IconComposables.draw(create, null, null, 0L, composer5, 48, 12);
                    break;
                }
            case 5:
                Composer composer6 = (Composer) composerArg;
                int intValue6 = ((Integer) flagsArg).intValue();
                if (!composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    composer6.skipToGroupEnd();
                    break;
                } else {
                    // Passes null and 0, following the same argument order as showSectionTitle in
                    // branch 1.
                    AdvancedSettingsKt.HiddenIndicator(null, composer6, 0);
                    break;
                }
            case 6:
                Composer composer7 = (Composer) composerArg;
                int intValue7 = ((Integer) flagsArg).intValue();
                // This branch emits no content: both the skip path and the execute path reach the
                // break with nothing drawn.
                if (!composer7.shouldExecute((intValue7 & 3) != 2 ? true : otherwise, intValue7 & 1)) {
                    composer7.skipToGroupEnd();
                }
                break;
            case 7:
                Composer composer8 = (Composer) composerArg;
                int intValue8 = ((Integer) flagsArg).intValue();
                if (!composer8.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    composer8.skipToGroupEnd();
                    break;
                } else {
                    // Unlike the settings calls above, this composable takes the integer first and
                    // the composer last.
                    SetupSecondScreenKt.ThemeColorSwatches(0, composer8);
                    break;
                }
            case 8:
                Composer composer9 = (Composer) composerArg;
                int intValue9 = ((Integer) flagsArg).intValue();
                if (!composer9.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    composer9.skipToGroupEnd();
                    break;
                } else {
                    // Same argument order as ThemeColorSwatches in branch 7.
                    SetupSecondScreenKt.SetupPlaceholder(0, composer9);
                    break;
                }
            case 9:
                Composer composer10 = (Composer) composerArg;
                int intValue10 = ((Integer) flagsArg).intValue();
                // Another branch with no content, like branches 6 and 26.
                if (!composer10.shouldExecute((intValue10 & 3) != 2 ? true : otherwise, intValue10 & 1)) {
                    composer10.skipToGroupEnd();
                }
                break;
            case 10:
                Composer composer11 = (Composer) composerArg;
                int intValue11 = ((Integer) flagsArg).intValue();
                if (!composer11.shouldExecute((intValue11 & 3) != 2 ? true : otherwise, intValue11 & 1)) {
                    composer11.skipToGroupEnd();
                    break;
                } else {
                    // The first argument is true, and every optional parameter in between is null
                    // or false.
                    ProgressComposables.show(true, null, null, null, false, null, composer11, 24630, 108);
                    break;
                }
            case 11:
                Composer composer12 = (Composer) composerArg;
                int intValue12 = ((Integer) flagsArg).intValue();
                if (!composer12.shouldExecute((intValue12 & 3) != 2 ? true : otherwise, intValue12 & 1)) {
                    composer12.skipToGroupEnd();
                    break;
                } else {
                    // Branches 11, 12, 13 and 27 share this body: they take a painter from
                    // ModifierTag.tag() and tint it with the theme's iconTint.
                    VectorPainter tag = ModifierTag.tag();
                    ThemeTokens color3 = (ThemeTokens) composer12.consume(LocalThemeTokens.current);
                    long colors3 = color3.colors.iconTint;
                    IconComposables.draw(tag, null, null, colors3, composer12, 48, 4);
                    break;
                }
            case 12:
                Composer composer13 = (Composer) composerArg;
                int intValue13 = ((Integer) flagsArg).intValue();
                if (!composer13.shouldExecute((intValue13 & 3) != 2 ? true : otherwise, intValue13 & 1)) {
                    composer13.skipToGroupEnd();
                    break;
                } else {
                    // Same body as branch 11.
                    VectorPainter tag2 = ModifierTag.tag();
                    ThemeTokens color4 = (ThemeTokens) composer13.consume(LocalThemeTokens.current);
                    long colors4 = color4.colors.iconTint;
                    IconComposables.draw(tag2, null, null, colors4, composer13, 48, 4);
                    break;
                }
            case 13:
                Composer composer14 = (Composer) composerArg;
                int intValue14 = ((Integer) flagsArg).intValue();
                if (!composer14.shouldExecute((intValue14 & 3) != 2 ? true : otherwise, intValue14 & 1)) {
                    composer14.skipToGroupEnd();
                    break;
                } else {
                    // Same body as branch 11.
                    VectorPainter tag3 = ModifierTag.tag();
                    ThemeTokens color5 = (ThemeTokens) composer14.consume(LocalThemeTokens.current);
                    long colors5 = color5.colors.iconTint;
                    IconComposables.draw(tag3, null, null, colors5, composer14, 48, 4);
                    break;
                }
            case 14:
                Composer composer15 = (Composer) composerArg;
                int intValue15 = ((Integer) flagsArg).intValue();
                if (!composer15.shouldExecute((intValue15 & 3) != 2 ? true : otherwise, intValue15 & 1)) {
                    composer15.skipToGroupEnd();
                    break;
                } else {
                    // Uses settings_display_fluid_not_supported. The default branch uses the
                    // separate resource settings_display_fluid_unsupported, so the two are not
                    // interchangeable.
                    TextComposables.showText(StringResources.getString(R.string.settings_display_fluid_not_supported, composer15), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer15, 0, 0, 262142);
                    break;
                }
            case 15:
                Composer composer16 = (Composer) composerArg;
                int intValue16 = ((Integer) flagsArg).intValue();
                if (!composer16.shouldExecute((intValue16 & 3) != 2 ? true : otherwise, intValue16 & 1)) {
                    composer16.skipToGroupEnd();
                    break;
                } else {
                    // Text-only branch for the rotation header resource.
                    TextComposables.showText(StringResources.getString(R.string.settings_rotation_header, composer16), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 262142);
                    break;
                }
            case 16:
                Composer composer17 = (Composer) composerArg;
                int intValue17 = ((Integer) flagsArg).intValue();
                if (!composer17.shouldExecute((intValue17 & 3) != 2 ? true : otherwise, intValue17 & 1)) {
                    composer17.skipToGroupEnd();
                    break;
                } else {
                    // Text-only branch for the scaling force-recreate resource.
                    TextComposables.showText(StringResources.getString(R.string.settings_scaling_force_recreate, composer17), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer17, 0, 0, 262142);
                    break;
                }
            case 17:
                Composer composer18 = (Composer) composerArg;
                int intValue18 = ((Integer) flagsArg).intValue();
                if (!composer18.shouldExecute((intValue18 & 3) != 2 ? true : otherwise, intValue18 & 1)) {
                    composer18.skipToGroupEnd();
                    break;
                } else {
                    // Text-only branch; branch 18 below uses the neighbouring indicators resource.
                    TextComposables.showText(StringResources.getString(R.string.settings_hide_status_text, composer18), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 262142);
                    break;
                }
            case 18:
                Composer composer19 = (Composer) composerArg;
                int intValue19 = ((Integer) flagsArg).intValue();
                if (!composer19.shouldExecute((intValue19 & 3) != 2 ? true : otherwise, intValue19 & 1)) {
                    composer19.skipToGroupEnd();
                    break;
                } else {
                    TextComposables.showText(StringResources.getString(R.string.settings_hide_indicators_text, composer19), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer19, 0, 0, 262142);
                    break;
                }
            case 19:
                Composer composer20 = (Composer) composerArg;
                int intValue20 = ((Integer) flagsArg).intValue();
                if (!composer20.shouldExecute((intValue20 & 3) != 2 ? true : otherwise, intValue20 & 1)) {
                    composer20.skipToGroupEnd();
                    break;
                } else {
                    // The painter comes from IconSets.defaultIcon() and is tinted like the other
                    // theme-coloured icons.
                    VectorPainter defaultIcon = IconSets.defaultIcon();
                    ThemeTokens color6 = (ThemeTokens) composer20.consume(LocalThemeTokens.current);
                    long colors6 = color6.colors.iconTint;
                    IconComposables.draw(defaultIcon, null, null, colors6, composer20, 48, 4);
                    break;
                }
            case 20:
                Composer composer21 = (Composer) composerArg;
                int intValue21 = ((Integer) flagsArg).intValue();
                if (!composer21.shouldExecute((intValue21 & 3) != 2 ? true : otherwise, intValue21 & 1)) {
                    composer21.skipToGroupEnd();
                    break;
                } else {
                    // The painter from Objects2.empty() is still drawn, with the theme tint
                    // applied.
                    VectorPainter empty = Objects2.empty();
                    ThemeTokens color7 = (ThemeTokens) composer21.consume(LocalThemeTokens.current);
                    long colors7 = color7.colors.iconTint;
                    IconComposables.draw(empty, null, null, colors7, composer21, 48, 4);
                    break;
                }
            case 21:
                Composer composer22 = (Composer) composerArg;
                int intValue22 = ((Integer) flagsArg).intValue();
                if (!composer22.shouldExecute((intValue22 & 3) != 2 ? true : otherwise, intValue22 & 1)) {
                    composer22.skipToGroupEnd();
                    break;
                } else {
                    // Back-arrow icon, built once and cached
                    VectorPainter icon = CommentHeaderParser.cachedIcon;
                    // The vector is built only when the static field is still null. After the
                    // first build, later calls on any instance reuse the stored painter and skip
                    // all of the path construction.
                    if (icon == null) {
                        // The same value of 24 is passed to four size arguments of the builder, so
                        // changing one of them here changes all four.
                        float f = (float) 24.0d;
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("AutoMirrored.Filled.ArrowBack", f, f, f, f, 0L, 0, true, 96);
                        int pathId = PathId.DEFAULT;
                        SolidColor solidColor = new SolidColor(ColorOps.defaultColor);
                        VectorPathBuilder pathBuilder = new VectorPathBuilder();
                        // These steps must stay in this order, because relative and horizontal
                        // segments start from the current point. Trace: (20,11), then left to
                        // (7.83,11), then (13.42,5.41), (12,4), (4,12), (12,20), (13.41,18.59),
                        // (7.83,13), (20,13), and up 2 back to (20,11) before close.
                        pathBuilder.moveTo(20.0f, 11.0f);
                        pathBuilder.horizontalLineTo(7.83f);
                        pathBuilder.relativeLineTo(5.59f, -5.59f);
                        pathBuilder.lineTo(12.0f, 4.0f);
                        pathBuilder.relativeLineTo(-8.0f, 8.0f);
                        pathBuilder.relativeLineTo(8.0f, 8.0f);
                        pathBuilder.relativeLineTo(1.41f, -1.41f);
                        pathBuilder.lineTo(7.83f, 13.0f);
                        pathBuilder.horizontalLineTo(20.0f);
                        pathBuilder.relativeVerticalLineTo(-2.0f);
                        pathBuilder.close();
                        // Adds the collected nodes to the vector with the solid default colour.
                        // The build on the next line must come after this call or the vector would
                        // have no path.
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, solidColor, null, 1.0f, 0, 2, 1.0f, 14336);
                        icon = imageVectorBuilder.build();
                        // Storing the painter here is what turns every later call into a plain
                        // field read.
                        CommentHeaderParser.cachedIcon = icon;
                    }
                    VectorPainter vectorPainter = icon;
                    // Drawn with a 0L tint, not the theme's iconTint.
                    IconComposables.draw(vectorPainter, null, null, 0L, composer22, 48, 12);
                    break;
                }
            case 22:
                Composer composer23 = (Composer) composerArg;
                int intValue23 = ((Integer) flagsArg).intValue();
                if (!composer23.shouldExecute((intValue23 & 3) != 2 ? true : otherwise, intValue23 & 1)) {
                    composer23.skipToGroupEnd();
                    break;
                } else {
                    // Painter from InterpolationUtils.linear(), drawn untinted like branch 21.
                    VectorPainter linear = InterpolationUtils.linear();
                    IconComposables.draw(linear, null, null, 0L, composer23, 48, 12);
                    break;
                }
            case 23:
                Composer composer24 = (Composer) composerArg;
                int intValue24 = ((Integer) flagsArg).intValue();
                if (!composer24.shouldExecute((intValue24 & 3) != 2 ? true : otherwise, intValue24 & 1)) {
                    composer24.skipToGroupEnd();
                    break;
                } else {
                    // Text-only branch for the apps-only rotation resource.
                    TextComposables.showText(StringResources.getString(R.string.settings_rotation_apps_only, composer24), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer24, 0, 0, 262142);
                    break;
                }
            case 24:
                Composer composer25 = (Composer) composerArg;
                int intValue25 = ((Integer) flagsArg).intValue();
                if (!composer25.shouldExecute((intValue25 & 3) != 2 ? true : otherwise, intValue25 & 1)) {
                    composer25.skipToGroupEnd();
                    break;
                } else {
                    // Text-only branch. Branch 25 shows the shorter
                    // onboarding_wallpaper_blacken_on resource, which is a different string.
                    TextComposables.showText(StringResources.getString(R.string.onboarding_wallpaper_blacken_on_effect, composer25), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer25, 0, 0, 262142);
                    break;
                }
            case 25:
                Composer composer26 = (Composer) composerArg;
                int intValue26 = ((Integer) flagsArg).intValue();
                if (!composer26.shouldExecute((intValue26 & 3) != 2 ? true : otherwise, intValue26 & 1)) {
                    composer26.skipToGroupEnd();
                    break;
                } else {
                    // Text-only branch for the wallpaper blacken-on resource.
                    TextComposables.showText(StringResources.getString(R.string.onboarding_wallpaper_blacken_on, composer26), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer26, 0, 0, 262142);
                    break;
                }
            case 26:
                Composer composer27 = (Composer) composerArg;
                int intValue27 = ((Integer) flagsArg).intValue();
                if (!composer27.shouldExecute((intValue27 & 3) != 2 ? true : otherwise, intValue27 & 1)) {
                    // No content is emitted in either path of this branch.
                    composer27.skipToGroupEnd();
                }
                break;
            case 27:
                Composer composer28 = (Composer) composerArg;
                int intValue28 = ((Integer) flagsArg).intValue();
                if (!composer28.shouldExecute((intValue28 & 3) != 2 ? true : otherwise, intValue28 & 1)) {
                    composer28.skipToGroupEnd();
                    break;
                } else {
                    VectorPainter tag4 = ModifierTag.tag();
                    ThemeTokens color8 = (ThemeTokens) composer28.consume(LocalThemeTokens.current);
                    long colors8 = color8.colors.iconTint;
                    // Same body as branch 11.
                    IconComposables.draw(tag4, null, null, colors8, composer28, 48, 4);
                    break;
                }
            case 28:
                Composer composer29 = (Composer) composerArg;
                int intValue29 = ((Integer) flagsArg).intValue();
                if (!composer29.shouldExecute((intValue29 & 3) != 2 ? true : otherwise, intValue29 & 1)) {
                    composer29.skipToGroupEnd();
                    break;
                } else {
                    // The painter from ComposeUtils.emptyPainter() is drawn with the theme tint.
                    VectorPainter emptyPainter = ComposeUtils.emptyPainter();
                    ThemeTokens color9 = (ThemeTokens) composer29.consume(LocalThemeTokens.current);
                    long colors9 = color9.colors.iconTint;
                    IconComposables.draw(emptyPainter, null, null, colors9, composer29, 48, 4);
                    break;
                }
            default:
                // Reached for any index outside 0 to 28.
                Composer composer30 = (Composer) composerArg;
                int intValue30 = ((Integer) flagsArg).intValue();
                if (!composer30.shouldExecute((intValue30 & 3) != 2 ? true : otherwise, intValue30 & 1)) {
                    composer30.skipToGroupEnd();
                    break;
                } else {
                    // Shows the settings_display_fluid_unsupported resource, not the one used in
                    // branch 14.
                    TextComposables.showText(StringResources.getString(R.string.settings_display_fluid_unsupported, composer30), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer30, 0, 0, 262142);
                    break;
                }
        }
        // Every path, including skipped groups and empty branches, returns the same unit
        // singleton.
        return unit;
    }
}
