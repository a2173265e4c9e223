/*
 * Packs many small composable bodies into one class: the selector fixed at construction chooses
 * which branch invoke runs, and every call receives a composer and an integer of change flags.
 * Each branch first asks the composer whether to run; if not, it skips to the end of its group,
 * otherwise it emits text, an icon, a badge, a section or a layout node. All branches return the
 * shared unit value, so callers see only the effects on the composer. Branches that read theme
 * tokens or onboarding metrics pull them from the composer's locals each time they run.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.AchievementSource;
import com.k2.consolelauncher.core.presentation.components.SourceLogoVectorsKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingMetrics;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingStepLayoutKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMenuKt;
import com.k2.consolelauncher.settings.presentation.customize.ThemeColorPickerDialogKt;
import com.k2.consolelauncher.settings.presentation.customize.ThemeColorPresetsKt;
import com.k2.consolelauncher.settings.presentation.general.BackupRestoreSectionKt;
import com.k2.consolelauncher.ui.theme.CustomColors;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIconSetKt;

import java.util.List;

// Composable lambda bodies, one per selector value.
public final class ComposableSwitch implements BinaryInvokable {
    /**
     * Chooses the branch in invoke: 0 through 28 each have their own case, and any other value,
     * negative ones included, runs the default badge branch. It is final, so one instance always
     * renders the same content.
     */
    public final int selector;

	public ComposableSwitch(int selector) {
		this.selector = selector;
	}

    /**
     * Expects p0 to be the composer and p1 a boxed Integer of change flags; another type throws
     * ClassCastException, and a null p1 throws NullPointerException on unboxing. The two
     * singletons are fetched before the switch so every branch shares them; modifier is the empty
     * starting chain that the size and padding calls extend.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
		switch (this.selector) {
        case 0: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            // The first argument is true unless the low two bits of changed equal 2, and the
            // second is the lowest bit. For example changed = 2 gives (false, 0), which leaves the
            // decision to skip with the composer, while changed = 1 gives (true, 1).
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                // Looks the string up through the composer and passes nulls and zeros for every
                // other text option, so the default style applies; cases 1, 7, 10 to 15, 18, 20,
                // 21 and 23 to 25 repeat this shape with only the id differing.
                TextComposables.Text(StringResources.getString(2131887967, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            } else {
                // When the composer declines to run, the group's content from the previous pass is
                // skipped over rather than rebuilt; every branch pairs its work with this same
                // fallback.
                composer.skipToGroupEnd();
            }
            return unit;
        }

        case 1: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                TextComposables.Text(StringResources.getString(2131887946, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }

        case 2: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                // The tint comes from the theme tokens local, read on each run. Cases 3 to 5
                // follow the same pattern with other vector sources.
                IconComposables.Icon(IconVectors.getDefaultText(), null, null, ((ThemeTokens) composer.consume(ThemeRootKt.localThemeTokens)).colors.iconTint, composer, 48, 4);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }

        case 3: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                IconComposables.Icon(IconCatalog.getDefaultText(), null, null, ((ThemeTokens) composer.consume(ThemeRootKt.localThemeTokens)).colors.iconTint, composer, 48, 4);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }

        case 4: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                IconComposables.Icon(ModifierTag.getText(), null, null, ((ThemeTokens) composer.consume(ThemeRootKt.localThemeTokens)).colors.iconTint, composer, 48, 4);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }

        case 5: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                // Identical to case 4: both draw ModifierTag.getText() with the theme's iconTint.
                IconComposables.Icon(ModifierTag.getText(), null, null, ((ThemeTokens) composer.consume(ThemeRootKt.localThemeTokens)).colors.iconTint, composer, 48, 4);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }

        case 6: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                String text = StringResources.getString(2131889031, composer);
                TypeStyle style = ((ThemeTokens) composer.consume(ThemeRootKt.localThemeTokens)).typography.bodyStyle;
                // Unlike the plain text cases, this one adds padding of 16 and 10 on the two axes
                // and uses the theme's body style instead of the default.
                TextComposables.Text(text, LazyFactory.paddingXY(modifier, 16.0F, 10.0F), 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131068);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }

        case 7: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                TextComposables.Text(StringResources.getString(2131889029, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }

        case 8: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                VectorImage icon = IconVectors.getSmallIcon();
                String description = StringResources.getString(2131886285, composer);
                long tint = ((ThemeTokens) composer.consume(ThemeRootKt.localThemeTokens)).colors.textColor;
                // The size of 14 is chained onto the modifier after the padding of 3; this icon
                // carries a content description and uses the theme's text color rather than
                // iconTint.
                IconComposables.Icon(icon, description, SizeModifier.size(LazyFactory.paddingAll(modifier, 3.0F), 14.0F), tint, composer, 384, 0);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }

        case 9: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                // Shows the Steam source logo at the markSize taken from the onboarding metrics
                // local, so its size follows whatever metrics the enclosing onboarding layout
                // supplies.
                OnboardingControlsKt.OnboardingIcon(SourceLogoVectorsKt.logoVectorFor(AchievementSource.Steam), null, ((OnboardingMetrics) composer.consume(OnboardingStepLayoutKt.localMetrics)).markSize, 0L, 0L, composer, 0, 26);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }

        case 10: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                TextComposables.Text(StringResources.getString(2131889058, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }

        case 11: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                TextComposables.Text(StringResources.getString(2131889076, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }

        case 12: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                TextComposables.Text(StringResources.getString(2131889077, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }

        case 13: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                TextComposables.Text(StringResources.getString(2131889072, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }

        case 14: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                TextComposables.Text(StringResources.getString(2131889064, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }

        case 15: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                TextComposables.Text(StringResources.getString(2131889092, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }

        case 16: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                // Delegates the whole body to the backup and restore section, passing null for its
                // first parameter.
                BackupRestoreSectionKt.BackupRestoreSection(null, composer, 0);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }

        case 17: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                // Emits a layout node that holds the scaled icon.
                LayoutPolicy policy = BoxLayout.measurePolicy(Alignments.center, false);
                // These three values, the position key hash, the current locals and the
                // materialized modifier, are captured before the node starts and written into it
                // below.
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap locals = composer.currentLocals();
                ModifierChain materialized = ModifierMaterializer.materialize(composer, modifier);
                UiNode.Companion.getClass();
                NodeFactory constructor = UiNodeSetters.constructor;
                composer.startReusableNode();
                // On first composition a new node is built with the constructor; on later passes
                // the existing node is reused, and the setters below update it either way.
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, policy);
                NodeUpdater.set(UiNodeSetters.setLocals, composer, locals);
                Integer keyHashValue = keyHash;
                NodeUpdater.set(UiNodeSetters.setKeyHash, composer, keyHashValue);
                NodeUpdater.run(UiNodeSetters.nodeCheck, composer);
                NodeUpdater.set(UiNodeSetters.setModifier, composer, materialized);
                // Emitted between startReusableNode and endNode, so the icon is placed inside the
                // centered box node; its size is 65% of the stream menu cell size, for example a
                // cellSize of 40 gives 26.
                IconComposables.Icon(ModifierTag.getText(), null, SizeModifier.size(modifier, StreamMenuKt.cellSize * 0.65F), 0L, composer, 432, 8);
                composer.endNode(true);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }

        case 18: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                TextComposables.Text(StringResources.getString(2131889104, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }

        case 19: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                ModifierChain size = SizeModifier.size(modifier, 16.0F);
                // Draws the check glyph from the app's own icon set at size 16.
                ClIconSetKt.Icon(ClIcon.Check, null, size, 0L, composer, 54, 8);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }

        case 20: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                TextComposables.Text(StringResources.getString(2131886421, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }

        case 21: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                TextComposables.Text(StringResources.getString(2131886422, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }

        case 22: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                // On first composition rememberedValue returns the EMPTY sentinel, so the state is
                // created and stored; later passes get the stored object back. The four remembered
                // slots are read in this fixed sequence, so moving one read would hand it another
                // slot's value.
                Object colorValue = composer.rememberedValue();
                EmptyToken empty = Sentinels.EMPTY;
                if (colorValue == empty) {
                    colorValue = AtomicHelper.stateOf(CustomColors.materialBlue);
                    composer.updateRememberedValue(colorValue);
                }
                MutableValue pickerColor = (MutableValue) colorValue;
                Object hexValue = composer.rememberedValue();
                if (hexValue == empty) {
                    // The hex text is seeded from the picker color only when the state is first
                    // created, for example materialBlue passed through toHexString; after that it
                    // is not re-derived here.
                    hexValue = AtomicHelper.stateOf(ThemeColorPickerDialogKt.toHexString(((Number) pickerColor.getValue()).intValue()));
                    composer.updateRememberedValue(hexValue);
                }
                MutableValue pickerHex = (MutableValue) hexValue;
                // Both values are read from state on each run, so changes written into the states
                // show up on the next pass.
                int color = ((Number) pickerColor.getValue()).intValue();
                String hex = (String) pickerHex.getValue();
                List swatches = ThemeColorPresetsKt.paletteSwatches(((ThemeTokens) composer.consume(ThemeRootKt.localThemeTokens)).colors);
                Object hexCallbackValue = composer.rememberedValue();
                if (hexCallbackValue == empty) {
                    // Remembered so the same callback object survives recompositions; the 0 and 1
                    // variants receive the two states in swapped order.
                    hexCallbackValue = new ColorUpdateCallback(0, pickerHex, pickerColor);
                    composer.updateRememberedValue(hexCallbackValue);
                }
                UnaryCallback hexCallback = (UnaryCallback) hexCallbackValue;
                Object colorCallbackValue = composer.rememberedValue();
                if (colorCallbackValue == empty) {
                    colorCallbackValue = new ColorUpdateCallback(1, pickerColor, pickerHex);
                    composer.updateRememberedValue(colorCallbackValue);
                }
                UnaryCallback colorCallback = (UnaryCallback) colorCallbackValue;
                // Passes an empty list as the fourth argument alongside the swatches derived from
                // the theme colors.
                ThemeColorPickerDialogKt.colorPickerSection(color, hex, swatches, EmptyCollections.EMPTY_LIST, hexCallback, colorCallback, composer, 224256);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }

        case 23: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                TextComposables.Text(StringResources.getString(2131889235, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }

        case 24: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                TextComposables.Text(StringResources.getString(2131889239, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }

        case 25: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                TextComposables.Text(StringResources.getString(2131889236, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }

        case 26: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                OnboardingControlsKt.OnboardingIcon(TextIcons.getDefaultText(), null, ((OnboardingMetrics) composer.consume(OnboardingStepLayoutKt.localMetrics)).markSize, 0L, 0L, composer, 0, 26);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }

        case 27: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                // Builds the "Rounded.Update" vector once and caches it.
                VectorImage icon = CoroutineDispatchers.update;
                // The cached vector sits in a static field, so it is shared by every instance and
                // outlives this composition; whenever the field is null it is rebuilt here.
                if (icon == null) {
                    // The four 24.0 values set the builder's dimensions, and the path coordinates
                    // below all fall inside that 0 to 24 range.
                    VectorBuilder builder = new VectorBuilder("Rounded.Update", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.defaultFillType;
                    SolidBrush fill = new SolidBrush(BrushColors.fillColor);
                    VectorPath path = new VectorPath();
                    // Draws two closed subpaths: the first starts at (11, 8.75), the second at
                    // (21, 9.5), and each close() ends one before the next moveTo.
                    path.moveTo(11.0F, 8.75F);
                    path.verticalLineToRelative(3.68F);
                    path.curveToRelative(0.0F, 0.35F, 0.19F, 0.68F, 0.49F, 0.86F);
                    path.lineToRelative(3.12F, 1.85F);
                    path.curveToRelative(0.36F, 0.21F, 0.82F, 0.09F, 1.03F, -0.26F);
                    path.curveToRelative(0.21F, -0.36F, 0.1F, -0.82F, -0.26F, -1.03F);
                    path.lineToRelative(-2.87F, -1.71F);
                    path.verticalLineToRelative(-3.4F);
                    path.curveTo(12.5F, 8.34F, 12.16F, 8.0F, 11.75F, 8.0F);
                    path.reflectiveCurveTo(11.0F, 8.34F, 11.0F, 8.75F);
                    path.close();
                    path.moveTo(21.0F, 9.5F);
                    path.verticalLineTo(4.21F);
                    path.curveToRelative(0.0F, -0.45F, -0.54F, -0.67F, -0.85F, -0.35F);
                    path.lineToRelative(-1.78F, 1.78F);
                    path.curveToRelative(-1.81F, -1.81F, -4.39F, -2.85F, -7.21F, -2.6F);
                    path.curveToRelative(-4.19F, 0.38F, -7.64F, 3.75F, -8.1F, 7.94F);
                    path.curveTo(2.46F, 16.4F, 6.69F, 21.0F, 12.0F, 21.0F);
                    path.curveToRelative(4.59F, 0.0F, 8.38F, -3.44F, 8.93F, -7.88F);
                    path.curveToRelative(0.07F, -0.6F, -0.4F, -1.12F, -1.0F, -1.12F);
                    path.curveToRelative(-0.5F, 0.0F, -0.92F, 0.37F, -0.98F, 0.86F);
                    path.curveToRelative(-0.43F, 3.49F, -3.44F, 6.19F, -7.05F, 6.14F);
                    path.curveToRelative(-3.71F, -0.05F, -6.84F, -3.18F, -6.9F, -6.9F);
                    path.curveTo(4.94F, 8.2F, 8.11F, 5.0F, 12.0F, 5.0F);
                    path.curveToRelative(1.93F, 0.0F, 3.68F, 0.79F, 4.95F, 2.05F);
                    path.lineToRelative(-2.09F, 2.09F);
                    path.curveTo(14.54F, 9.46F, 14.76F, 10.0F, 15.21F, 10.0F);
                    path.horizontalLineToRelative(5.29F);
                    path.curveTo(20.78F, 10.0F, 21.0F, 9.78F, 21.0F, 9.5F);
                    path.close();
                    // Adds all collected path nodes as one shape filled with the solid brush built
                    // above.
                    VectorBuilder.addPath(builder, path.nodes, 0, fill, null, 1.0F, 0, 2, 1.0F, 14336);
                    icon = builder.build();
                    CoroutineDispatchers.update = icon;
                }
                // Draws the badge with whichever vector is current, cached or just built.
                OnboardingControlsKt.OnboardingBadge(icon, null, 0.0F, composer, 0);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }

        case 28: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                IconComposables.Icon(MiscIcons.getDefaultText(), null, SizeModifier.size(modifier, 16.0F), 0L, composer, 432, 8);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }

        default: {
            UiComposer composer = (UiComposer) p0;
            int changed = (Integer) p1;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                // Catches every selector not listed above, not just 29, and draws the badge icon
                // returned by ServiceLookup.
                OnboardingControlsKt.OnboardingBadge(ServiceLookup.getBadgeIcon(), null, 0.0F, composer, 0);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }
        }
    }
}
