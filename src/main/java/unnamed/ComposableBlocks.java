/*
 * Renders one of several composable content blocks, chosen by the kind number: cases 0 to 28, plus
 * a default for every other value. Each block is invoked with a Composer and an Integer of change
 * flags. Every branch first asks the composer whether it must run, and calls skipToGroupEnd when
 * it need not. Running branches draw icons, localized text, onboarding badges, item rows,
 * controller settings panes or a row layout built by hand. Cases 9 and 10 resolve a view model
 * from the composition before composing. Case 13 shares a lazily built vector through a static
 * field.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingMetrics;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingStepLayoutKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.DiscordSectionKt;
import com.k2.consolelauncher.feature.home.presentation.CustomizeHomeEntryKt;
import com.k2.consolelauncher.gamepad.settings.ControllerSettingsViewModel;
import com.k2.consolelauncher.gamepad.settings.ControllersPageKt;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIconSetKt;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

/**
 * A two-argument callable whose output is set only by kind. Each instance renders one fixed block
 * and holds no other state.
 */
public final class ComposableBlocks implements BinaryInvokable {
    /**
     * Selects the branch in invoke. Values 0 to 28 pick a numbered case, and any other value,
     * including a negative one, falls to the default icon.
     */
    public final int kind;

    /**
     * No range check is done here; an out-of-range kind simply selects the default branch in
     * invoke.
     */
    public ComposableBlocks(int kind) {
        this.kind = kind;
    }

    /**
     * Expects obj to be a Composer and obj2 an Integer; any other type fails the casts with
     * ClassCastException. The result is the shared unit value, or null in cases 9 and 10 when no
     * view model owner exists.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Fetched before the switch so every branch that completes returns the same shared
        // instance after its break.
        UnitValue unitValue2 = UnitValue.unit;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The caller supplies the changed flags; only the low two bits are inspected by
                // the test below.
                int changed = ((Integer) obj2).intValue();
                // The first argument is true unless the low two bits of changed equal 2, and the
                // second is bit 0. For example, changed = 2 passes (false, 0) and changed = 3
                // passes (true, 1). The composer's answer decides between drawing and
                // skipToGroupEnd, and the same test guards every case below.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Draws the Image icon with a content description looked up through the
                    // composer, leaving modifier and tint at their defaults.
                    ClIconSetKt.DrawClIcon(ClIcon.Image, StringResources.stringResource(2131886335, composer), null, 0L, composer, 6, 12);
                } else {
                    // Tells the composer to move past this block's group without emitting
                    // anything.
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // MoreVertical icon constrained to a 20 by 20 size with a localized
                    // description.
                    ClIconSetKt.DrawClIcon(ClIcon.MoreVertical, StringResources.stringResource(2131886305, composer2), SizeModifier.size(ModifierCompanion.INSTANCE, 20.0f), 0L, composer2, 390, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                int changed3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    // Plain localized text with every styling argument left at its default.
                    TextComposables.text(StringResources.stringResource(2131886318, composer3), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                break;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                int changed4 = ((Integer) obj2).intValue();
                if (composer4.shouldExecute((changed4 & 3) != 2, changed4 & 1)) {
                    // Send icon constrained to 24 by 24 with a localized description.
                    ClIconSetKt.DrawClIcon(ClIcon.Send, StringResources.stringResource(2131886332, composer4), SizeModifier.size(ModifierCompanion.INSTANCE, 24.0f), 0L, composer4, 390, 8);
                } else {
                    composer4.skipToGroupEnd();
                }
                break;
            }
            case 4: {
                Composer composer5 = (Composer) obj;
                int changed5 = ((Integer) obj2).intValue();
                if (composer5.shouldExecute((changed5 & 3) != 2, changed5 & 1)) {
                    // Draws the back arrow through the general icon composable, converting the
                    // ClIcon to an image vector first instead of calling DrawClIcon. Case 6 does
                    // the same with a different description string.
                    IconComposables.icon(ClIcons.toImageVector(ClIcon.Back), StringResources.stringResource(2131886198, composer5), null, 0L, composer5, 0, 12);
                } else {
                    composer5.skipToGroupEnd();
                }
                break;
            }
            case 5: {
                Composer composer6 = (Composer) obj;
                int changed6 = ((Integer) obj2).intValue();
                if (composer6.shouldExecute((changed6 & 3) != 2, changed6 & 1)) {
                    // Check icon at 20 by 20 with a null content description, so it carries no
                    // accessibility label.
                    ClIconSetKt.DrawClIcon(ClIcon.Check, null, SizeModifier.size(ModifierCompanion.INSTANCE, 20.0f), 0L, composer6, 438, 8);
                } else {
                    composer6.skipToGroupEnd();
                }
                break;
            }
            case 6: {
                Composer composer7 = (Composer) obj;
                int changed7 = ((Integer) obj2).intValue();
                if (composer7.shouldExecute((changed7 & 3) != 2, changed7 & 1)) {
                    IconComposables.icon(ClIcons.toImageVector(ClIcon.Back), StringResources.stringResource(2131886185, composer7), null, 0L, composer7, 0, 12);
                } else {
                    composer7.skipToGroupEnd();
                }
                break;
            }
            case 7: {
                Composer composer8 = (Composer) obj;
                int changed8 = ((Integer) obj2).intValue();
                // Cases 7, 8, 20 and 25 emit no content; they only honour the skip request.
                if (!composer8.shouldExecute((changed8 & 3) != 2, changed8 & 1)) {
                    composer8.skipToGroupEnd();
                }
                break;
            }
            case 8: {
                Composer composer9 = (Composer) obj;
                int changed9 = ((Integer) obj2).intValue();
                if (!composer9.shouldExecute((changed9 & 3) != 2, changed9 & 1)) {
                    composer9.skipToGroupEnd();
                }
                break;
            }
            case 9: {
                Composer composer10 = (Composer) obj;
                int changed10 = ((Integer) obj2).intValue();
                if (composer10.shouldExecute((changed10 & 3) != 2, changed10 & 1)) {
                    // Opens a replaceable group around the view model lookup; endGroup below
                    // closes it once the model is resolved.
                    composer10.startReplaceableGroup(-924953623);
                    ViewModelStoreOwner viewModelStoreOwner3 = ViewModelStoreOwners.currentStoreOwner(composer10);
                    // Without an owner, reportError is called with this message and, if it
                    // returns, invoke returns null instead of the unit value.
                    if (viewModelStoreOwner3 == null) {
                        CoroutineErrors.reportError("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        return null;
                    }
                    // Creation extras come from the owner and the scope from the composition. Both
                    // are passed with the owner's ViewModelStore to resolve the
                    // ControllerSettingsViewModel class.
                    CreationExtras extras3 = CommentHeaderParser.extrasOf(viewModelStoreOwner3);
                    Scope scope3 = CurrentScope.current(composer10);
                    ViewModel viewModel3 = ContextOps.resolveViewModel(ReflectionHolder.factory.getOrCreateKotlinClass(ControllerSettingsViewModel.class), viewModelStoreOwner3.getViewModelStore(), extras3, scope3);
                    composer10.endGroup(false);
                    // Composes the controllers page with the resolved model. Case 10 resolves the
                    // same class the same way but composes the button shortcuts pane.
                    ControllersPageKt.controllersPage((ControllerSettingsViewModel) viewModel3, composer10, 0);
                } else {
                    composer10.skipToGroupEnd();
                }
                break;
            }
            case 10: {
                Composer composer11 = (Composer) obj;
                int changed11 = ((Integer) obj2).intValue();
                if (composer11.shouldExecute((changed11 & 3) != 2, changed11 & 1)) {
                    composer11.startReplaceableGroup(-924953623);
                    ViewModelStoreOwner viewModelStoreOwner4 = ViewModelStoreOwners.currentStoreOwner(composer11);
                    if (viewModelStoreOwner4 == null) {
                        CoroutineErrors.reportError("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        return null;
                    }
                    CreationExtras extras4 = CommentHeaderParser.extrasOf(viewModelStoreOwner4);
                    Scope scope4 = CurrentScope.current(composer11);
                    ViewModel viewModel4 = ContextOps.resolveViewModel(ReflectionHolder.factory.getOrCreateKotlinClass(ControllerSettingsViewModel.class), viewModelStoreOwner4.getViewModelStore(), extras4, scope4);
                    composer11.endGroup(false);
                    ControllersPageKt.buttonShortcutsPane((ControllerSettingsViewModel) viewModel4, composer11, 0);
                } else {
                    composer11.skipToGroupEnd();
                }
                break;
            }
            case 11: {
                Composer composer12 = (Composer) obj;
                int changed12 = ((Integer) obj2).intValue();
                if (composer12.shouldExecute((changed12 & 3) != 2, changed12 & 1)) {
                    // Badge icon with an empty image, sized by the markSize of the
                    // OnboardingMetrics read from the stepShape composition local, so it follows
                    // the surrounding step layout.
                    OnboardingControlsKt.badgeIcon(Collections2.empty(), null, ((OnboardingMetrics) composer12.consume(OnboardingStepLayoutKt.stepShape)).markSize, 0L, 0L, composer12, 0, 26);
                } else {
                    composer12.skipToGroupEnd();
                }
                break;
            }
            case 12: {
                Composer composer13 = (Composer) obj;
                int changed13 = ((Integer) obj2).intValue();
                if (composer13.shouldExecute((changed13 & 3) != 2, changed13 & 1)) {
                    // Plain onboarding icon drawn from an empty image source.
                    OnboardingControlsKt.plainIcon(Collections2.empty(), null, 0.0f, composer13, 0);
                } else {
                    composer13.skipToGroupEnd();
                }
                break;
            }
            case 13: {
                Composer composer14 = (Composer) obj;
                int changed14 = ((Integer) obj2).intValue();
                if (composer14.shouldExecute((changed14 & 3) != 2, changed14 & 1)) {
                    // Reads the cached vector from a static field shared by every instance and
                    // composition; null means it has not been built yet.
                    ImageVector build = AndroidContexts.sdCardIcon;
                    // Built once and cached
                    if (build == null) {
                        // Declares a 24 by 24 vector. The path has four closed subpaths: the card
                        // body starting at (18, 2), then three contact shapes begun at x = 11, 14
                        // and 17, each at y = 8 and traced by the same command sequence.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.SdCard", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = PathFillType.ZERO;
                        // Every subpath is filled with solid black.
                        SolidColor solidColor = new SolidColor(Color.Black);
                        PathBuilder2 pathBuilder2 = new PathBuilder2();
                        pathBuilder2.moveTo(18.0f, 2.0f);
                        pathBuilder2.horizontalLineTo(-7.17f);
                        pathBuilder2.curveTo(-0.53f, 0.0f, -1.04f, 0.21f, -1.42f, 0.59f);
                        pathBuilder2.lineTo(4.6f, 7.42f);
                        pathBuilder2.curveTo(-0.37f, 0.37f, -0.6f, 0.88f, -0.6f, 1.4f);
                        pathBuilder2.lineTo(4.0f, 20.0f);
                        pathBuilder2.curveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder2.horizontalLineTo(12.0f);
                        pathBuilder2.curveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder2.lineTo(20.0f, 4.0f);
                        pathBuilder2.curveTo(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(11.0f, 8.0f);
                        pathBuilder2.curveTo(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        pathBuilder2.lineTo(10.0f, 5.0f);
                        pathBuilder2.curveTo(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                        pathBuilder2.quadTo(1.0f, 0.45f, 1.0f, 1.0f);
                        pathBuilder2.verticalLineTo(2.0f);
                        pathBuilder2.curveTo(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(14.0f, 8.0f);
                        pathBuilder2.curveTo(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        pathBuilder2.lineTo(13.0f, 5.0f);
                        pathBuilder2.curveTo(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                        pathBuilder2.quadTo(1.0f, 0.45f, 1.0f, 1.0f);
                        pathBuilder2.verticalLineTo(2.0f);
                        pathBuilder2.curveTo(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(17.0f, 8.0f);
                        pathBuilder2.curveTo(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        pathBuilder2.lineTo(16.0f, 5.0f);
                        pathBuilder2.curveTo(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                        pathBuilder2.quadTo(1.0f, 0.45f, 1.0f, 1.0f);
                        pathBuilder2.verticalLineTo(2.0f);
                        pathBuilder2.curveTo(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                        pathBuilder2.close();
                        // Adds all collected path nodes to the builder with the black fill before
                        // build produces the vector.
                        ImageVectorBuilder.addPath$default(builder, pathBuilder2.nodes, 0, solidColor, null, 1.0f, 0, 2, 1.0f, 14336);
                        build = builder.build();
                        // Stored so later compositions of this case reuse the same vector instead
                        // of rebuilding the path.
                        AndroidContexts.sdCardIcon = build;
                    }
                    // Drawn with the same plain icon call as cases 12, 14 and 15.
                    OnboardingControlsKt.plainIcon(build, null, 0.0f, composer14, 0);
                } else {
                    composer14.skipToGroupEnd();
                }
                break;
            }
            case 14: {
                Composer composer15 = (Composer) obj;
                int changed15 = ((Integer) obj2).intValue();
                if (composer15.shouldExecute((changed15 & 3) != 2, changed15 & 1)) {
                    // Icon supplied by ComposableFactory; case 15 is identical except that its
                    // image comes from IconSource.
                    OnboardingControlsKt.plainIcon(ComposableFactory.getIcon(), null, 0.0f, composer15, 0);
                } else {
                    composer15.skipToGroupEnd();
                }
                break;
            }
            case 15: {
                Composer composer16 = (Composer) obj;
                int changed16 = ((Integer) obj2).intValue();
                if (composer16.shouldExecute((changed16 & 3) != 2, changed16 & 1)) {
                    OnboardingControlsKt.plainIcon(IconSource.getIcon(), null, 0.0f, composer16, 0);
                } else {
                    composer16.skipToGroupEnd();
                }
                break;
            }
            case 16: {
                Composer composer17 = (Composer) obj;
                int changed17 = ((Integer) obj2).intValue();
                if (composer17.shouldExecute((changed17 & 3) != 2, changed17 & 1)) {
                    // Localized text with default styling, like cases 2, 17, 24 and 26, which
                    // differ only in the string resource.
                    TextComposables.text(StringResources.stringResource(2131886439, composer17), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer17, 0, 0, 262142);
                } else {
                    composer17.skipToGroupEnd();
                }
                break;
            }
            case 17: {
                Composer composer18 = (Composer) obj;
                int changed18 = ((Integer) obj2).intValue();
                if (composer18.shouldExecute((changed18 & 3) != 2, changed18 & 1)) {
                    TextComposables.text(StringResources.stringResource(2131886437, composer18), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 262142);
                } else {
                    composer18.skipToGroupEnd();
                }
                break;
            }
            case 18: {
                Composer composer19 = (Composer) obj;
                int changed19 = ((Integer) obj2).intValue();
                if (composer19.shouldExecute((changed19 & 3) != 2, changed19 & 1)) {
                    // Item row built from CertificateUtils.create() with a localized label and
                    // true. Case 19 builds the same kind of row from ComposeUtils.create() with
                    // false.
                    CustomizeHomeEntryKt.drawItemRow(CertificateUtils.create(), StringResources.stringResource(2131886924, composer19), true, composer19, 384);
                } else {
                    composer19.skipToGroupEnd();
                }
                break;
            }
            case 19: {
                Composer composer20 = (Composer) obj;
                int changed20 = ((Integer) obj2).intValue();
                if (composer20.shouldExecute((changed20 & 3) != 2, changed20 & 1)) {
                    CustomizeHomeEntryKt.drawItemRow(ComposeUtils.create(), StringResources.stringResource(2131887761, composer20), false, composer20, 384);
                } else {
                    composer20.skipToGroupEnd();
                }
                break;
            }
            case 20: {
                Composer composer21 = (Composer) obj;
                int changed21 = ((Integer) obj2).intValue();
                if (!composer21.shouldExecute((changed21 & 3) != 2, changed21 & 1)) {
                    composer21.skipToGroupEnd();
                }
                break;
            }
            case 21: {
                Composer composer22 = (Composer) obj;
                int changed22 = ((Integer) obj2).intValue();
                if (composer22.shouldExecute((changed22 & 3) != 2, changed22 & 1)) {
                    // Badge sized from the step metrics like case 11, but with the Discord accent
                    // colour and the neutral colour passed explicitly instead of defaults.
                    OnboardingControlsKt.badgeIcon(ModifierTag.empty(), null, ((OnboardingMetrics) composer22.consume(OnboardingStepLayoutKt.stepShape)).markSize, DiscordSectionKt.accentColor, Color.neutralColor, composer22, 27648, 2);
                } else {
                    composer22.skipToGroupEnd();
                }
                break;
            }
            case 22: {
                Composer composer23 = (Composer) obj;
                int changed23 = ((Integer) obj2).intValue();
                if (composer23.shouldExecute((changed23 & 3) != 2, changed23 & 1)) {
                    // Delegates entirely to the Discord badge composable.
                    DiscordSectionKt.DiscordBadge(0, composer23);
                } else {
                    composer23.skipToGroupEnd();
                }
                break;
            }
            case 23: {
                Composer composer24 = (Composer) obj;
                int changed24 = ((Integer) obj2).intValue();
                if (composer24.shouldExecute((changed24 & 3) != 2, changed24 & 1)) {
                    // Empty image source drawn as a 16 by 16 icon with no content description.
                    IconComposables.icon(ArrayUtils.empty(), null, SizeModifier.size(ModifierCompanion.INSTANCE, 16.0f), 0L, composer24, 432, 8);
                } else {
                    composer24.skipToGroupEnd();
                }
                break;
            }
            case 24: {
                Composer composer25 = (Composer) obj;
                int changed25 = ((Integer) obj2).intValue();
                if (composer25.shouldExecute((changed25 & 3) != 2, changed25 & 1)) {
                    TextComposables.text(StringResources.stringResource(2131886587, composer25), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer25, 0, 0, 262142);
                } else {
                    composer25.skipToGroupEnd();
                }
                break;
            }
            case 25: {
                Composer composer26 = (Composer) obj;
                int changed26 = ((Integer) obj2).intValue();
                if (!composer26.shouldExecute((changed26 & 3) != 2, changed26 & 1)) {
                    composer26.skipToGroupEnd();
                }
                break;
            }
            case 26: {
                Composer composer27 = (Composer) obj;
                int changed27 = ((Integer) obj2).intValue();
                if (composer27.shouldExecute((changed27 & 3) != 2, changed27 & 1)) {
                    TextComposables.text(StringResources.stringResource(2131886710, composer27), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer27, 0, 0, 262142);
                } else {
                    composer27.skipToGroupEnd();
                }
                break;
            }
            case 27: {
                Composer composer28 = (Composer) obj;
                int changed28 = ((Integer) obj2).intValue();
                if (composer28.shouldExecute((changed28 & 3) != 2, changed28 & 1)) {
                    // Text stretched to the full available width with an explicit TextAlignment,
                    // so the alignment applies across the whole width rather than only the text's
                    // own bounds.
                    TextComposables.text(StringResources.stringResource(2131886756, composer28), SizeModifier.fillWidth(ModifierCompanion.INSTANCE, 1.0f), 0L, null, 0L, null, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer28, 48, 0, 261116);
                } else {
                    composer28.skipToGroupEnd();
                }
                break;
            }
            case 28: {
                Composer composer29 = (Composer) obj;
                int changed29 = ((Integer) obj2).intValue();
                if (composer29.shouldExecute((changed29 & 3) != 2, changed29 & 1)) {
                    // Builds a Row layout node by hand. A row measure policy with start
                    // arrangement is created, then the node's slots are filled in a fixed order
                    // before its children are emitted.
                    MeasurePolicy rowPolicy = RowColumnLayout.rowPolicy(ComposeUtilsKt.noOpHandler, HorizontalArrangement.start, composer29, 0);
                    // The node's composite key hash comes from the composer's 64-bit composition
                    // key through Long.hashCode, which XORs the high and low 32-bit halves.
                    int hashCode = Long.hashCode(composer29.compositionKey);
                    CompositionContext compositionContext = composer29.compositionContext();
                    Modifier composed = ComposedModifier.composed(composer29, ModifierCompanion.INSTANCE);
                    ComposeNodeDefaults.instance.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeNodeSlots.constructor;
                    // startNode must come before creating or reusing the node and before any
                    // setter. The node stays open until endGroup below, after its children.
                    composer29.startNode();
                    // While inserting, a new node is created from the factory. On recomposition
                    // the existing node is reused, and the setters below apply to it.
                    if (composer29.inserting) {
                        composer29.createNode(composeNodeFactory);
                    } else {
                        composer29.useNode();
                    }
                    // Measure policy, composition context, key hash, the update hook and the
                    // modifier are applied to the current node in this order.
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer29, rowPolicy);
                    ComposeUtils.set(ComposeNodeSlots.setCompositionContext, composer29, compositionContext);
                    Integer compositeKeyHash = hashCode;
                    ComposeUtils.set(ComposeNodeSlots.setCompositeKeyHash, composer29, compositeKeyHash);
                    ComposeUtils.update(ComposeNodeSlots.noOpSetter, composer29);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer29, composed);
                    String title = StringResources.stringResource(2131886767, composer29);
                    Modifier titleModifier = SizeModifier.fillWidth(ModifierCompanion.INSTANCE, 1.0f);
                    LocalKey themeTokens = ThemeTokens2Holder.themeTokens;
                    // Styles and colours come from the ThemeTokens2 composition local, which is
                    // consumed again for each value.
                    TextStyleSpec titleStyle = ((ThemeTokens2) composer29.consume(themeTokens)).typography.titleStyle;
                    // The title fills the width and uses the theme title style and text colour. It
                    // is followed by an 8-unit spacer and the detail text, which uses the subtitle
                    // style.
                    TextComposables.text(title, titleModifier, ((ThemeTokens2) composer29.consume(themeTokens)).colors.textColor, null, 0L, null, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle, composer29, 48, 0, 130040);
                    SpacerComposables.spacer(composer29, SizeModifier.height(ModifierCompanion.INSTANCE, 8.0f));
                    String detail = StringResources.stringResource(2131886768, composer29);
                    Modifier detailModifier = SizeModifier.fillWidth(ModifierCompanion.INSTANCE, 1.0f);
                    TextStyleSpec subtitleStyle = ((ThemeTokens2) composer29.consume(themeTokens)).typography.subtitleStyle;
                    TextComposables.text(detail, detailModifier, ((ThemeTokens2) composer29.consume(themeTokens)).colors.textColor, null, 0L, null, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, subtitleStyle, composer29, 48, 0, 130040);
                    // Closes the node started above, after the two texts and the spacer have been
                    // emitted inside it.
                    composer29.endGroup(true);
                } else {
                    composer29.skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer composer30 = (Composer) obj;
                int changed30 = ((Integer) obj2).intValue();
                if (composer30.shouldExecute((changed30 & 3) != 2, changed30 & 1)) {
                    // Fallback for any unmatched kind: an empty icon sized to the home default
                    // spacing and tagged findChipCheck.
                    IconComposables.icon(ArrayUtils.empty(), null, ModifierTag.tagged(SizeModifier.size(ModifierCompanion.INSTANCE, HomeDimens.defaultSpacing), "findChipCheck"), 0L, composer30, 48, 8);
                } else {
                    composer30.skipToGroupEnd();
                }
                break;
            }
        }
        // Reached after every branch except the null returns in cases 9 and 10.
        return unitValue2;
    }
}
