/*
 * Implements a two-argument callable whose behaviour depends on an integer kind and a captured
 * target object, both fixed at construction. Most kinds are Compose content lambdas that receive a
 * Composer and an int of changed flags, then emit or skip UI for the target, such as icons, texts,
 * rows, columns and settings panes. The other kinds do non-UI work: they filter snapshot changes
 * for a recompose scheduler, save a MutableState, check a flow collector's coroutine context,
 * resolve a GameSource, launch a scroll, and update back-gesture or animation state. Each branch
 * casts the target and both arguments to the types it expects, so a kind paired with the wrong
 * target or argument types fails with a ClassCastException. Most branches return
 * UnitValue.INSTANCE; a few return a computed value instead.
 */
package unnamed;

import android.net.Uri;

import com.k2.consolelauncher.core.data.supabase.Game;
import com.k2.consolelauncher.core.domain.PermissionIcon;
import com.k2.consolelauncher.core.domain.ReportFlowState;
import com.k2.consolelauncher.core.domain.games.GameSource;
import com.k2.consolelauncher.core.model.IconShape;
import com.k2.consolelauncher.core.model.ImageType;
import com.k2.consolelauncher.core.model.StableDisplayId;
import com.k2.consolelauncher.core.presentation.ConsoleLauncherThemeKt;
import com.k2.consolelauncher.core.presentation.ModelResourcesKt;
import com.k2.consolelauncher.core.presentation.PredictiveBackPopState;
import com.k2.consolelauncher.core.presentation.components.ClShapeSwatchKt;
import com.k2.consolelauncher.core.presentation.slots.ProfileChipSlot;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingPermissionRow;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt;
import com.k2.consolelauncher.feature.home.presentation.ScreenSelectorKt;
import com.k2.consolelauncher.frontend.presentation.PlatformReadinessIssue;
import com.k2.consolelauncher.play.presentation.ResumeTileUiKt;
import com.k2.consolelauncher.romm.account.RommAccountState;
import com.k2.consolelauncher.romm.auth.CertificateInfo;
import com.k2.consolelauncher.rommsettings.PasswordError;
import com.k2.consolelauncher.rommsettings.RommPaneKt;
import com.k2.consolelauncher.rommsettings.UrlError;
import com.k2.consolelauncher.rommsettings.download.RommDownloadPromptActivity;
import com.k2.consolelauncher.rommsettings.download.RommDownloadPromptComposable;
import com.k2.consolelauncher.settings.presentation.accounts.SettingsAccountPanel;
import com.k2.consolelauncher.settings.presentation.media.MediaSettingsViewModel;
import com.k2.consolelauncher.settings.presentation.pages.RegionOrderPaneKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutIconViewKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;
import com.k2.consolelauncher.shortcuts.presentation.menu.MediaWebBar;
import com.k2.consolelauncher.shortcuts.presentation.menu.PlayerChoice;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutAchievementsTab;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutGameInfoTab;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutGameInfoTabKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutPlatformAchievementsTab;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutPlatformSettingsTab;
import com.k2.consolelauncher.ui.theme.ShapeKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * Every call goes through invoke, which switches on kind; kinds 0 to 28 each have a case that
 * returns, and any other kind falls through to the platform-settings tab branch at the end of
 * invoke.
 */
public final class SwitchComposeLambda implements BinaryInvokable {
    /**
     * Selects the branch of invoke; it is set once in either constructor and never changes.
     */
    public final int kind;
    /**
     * Captured object that each branch casts to its own type, for example an
     * OnboardingPermissionRow for kind 0 or a RecomposeScheduler for kind 6.
     */
    public final Object target;

    @Override
    public final Object invoke(Object object, Object object2) {
        // Starts as null and is reused: kind 6 stores a continuation in it, kind 8 the saved
        // state, and kind 17 the job reached by the parent climb, while the unreachable defaults
        // return it as null.
        Object unitValue = null;
        // Always false here; it is passed as a fixed boolean argument and as the endGroup flag in
        // kind 3.
        boolean bl = false;
        // Floor value 0 used by kind 4 to clamp negative back-gesture progress.
        float f = 0.0f;
        switch (this.kind) {
            // Draws the badge icon for an onboarding permission row, choosing an ImageVector by
            // the row's PermissionIcon ordinal.
            case 0: {
                OnboardingPermissionRow onboardingPermissionRow = (OnboardingPermissionRow)this.target;
                Composer composer = (Composer)object;
                int n4 = (Integer)object2;
                // Renders only when composer.shouldSkip returns true for the low flag bit and for
                // whether the two low bits differ from 2 (flags 2 give false as the second
                // argument, flags 3 give true); otherwise skipToGroupEnd keeps the earlier output.
                if (composer.shouldSkip(n4 & 1, (n4 & 3) != 2)) {
                    ImageVector imageVector;
                    PermissionIcon permissionIcon = onboardingPermissionRow.icon;
                    // Ordinals 5, 3 and 2 build icons inline, while 4, 1 and 0 use helper methods;
                    // any other ordinal goes to the unreachable default.
                    switch (permissionIcon.ordinal()) {
                        case 5: {
                            // Built once and cached in a static field, so later compositions reuse
                            // the same ImageVector instead of rebuilding every path.
                            imageVector = SunIcon.cached;
                            if (imageVector == null) {
                                // A 24 by 24 viewport at 24 by 24 size; every coordinate below is
                                // in that grid.
                                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("sun", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                                SolidColor solidColor = new SolidColor(ColorUtils.fromArgb(4278190080L));
                                ArrayList list = new ArrayList<>(32);
                                // Three arcs of radius 4 go from (16,12) to (12,16), then (8,12),
                                // then back to (16,12), tracing a closed circle centred on
                                // (12,12).
                                list.add(new MoveNode(16.0f, 12.0f));
                                list.add(new ArcNode(4.0f, 4.0f, 0.0f, false, true, 12.0f, 16.0f));
                                list.add(new ArcNode(4.0f, 4.0f, 0.0f, false, true, 8.0f, 12.0f));
                                list.add(new ArcNode(4.0f, 4.0f, 0.0f, false, true, 16.0f, 12.0f));
                                list.add(CloseNode.INSTANCE);
                                ImageVectorBuilder.addPath(imageVectorBuilder, list, 0, null, solidColor, 2.0f, 1, 1, 1.0f, 14336);
                                SolidColor solidColor1 = new SolidColor(ColorUtils.fromArgb(4278190080L));
                                ArrayList list1 = new ArrayList<>(32);
                                // Each later path is a separate short ray: vertical ones of length
                                // 2 at the top and bottom, diagonal ones of length 1.41 per axis,
                                // and horizontal ones through PathNodes.addHorizontalSegment.
                                list1.add(new MoveNode(12.0f, 2.0f));
                                list1.add(new RelativeVerticalNode(2.0f));
                                ImageVectorBuilder.addPath(imageVectorBuilder, list1, 0, null, solidColor1, 2.0f, 1, 1, 1.0f, 14336);
                                SolidColor solidColor2 = new SolidColor(ColorUtils.fromArgb(4278190080L));
                                ArrayList list2 = new ArrayList<>(32);
                                list2.add(new MoveNode(12.0f, 20.0f));
                                list2.add(new RelativeVerticalNode(2.0f));
                                ImageVectorBuilder.addPath(imageVectorBuilder, list2, 0, null, solidColor2, 2.0f, 1, 1, 1.0f, 14336);
                                SolidColor solidColor3 = new SolidColor(ColorUtils.fromArgb(4278190080L));
                                ArrayList list3 = new ArrayList<>(32);
                                list3.add(new MoveNode(4.93f, 4.93f));
                                list3.add(new RelativeLineNode(1.41f, 1.41f));
                                ImageVectorBuilder.addPath(imageVectorBuilder, list3, 0, null, solidColor3, 2.0f, 1, 1, 1.0f, 14336);
                                SolidColor solidColor4 = new SolidColor(ColorUtils.fromArgb(4278190080L));
                                ArrayList list4 = new ArrayList<>(32);
                                list4.add(new MoveNode(17.66f, 17.66f));
                                list4.add(new RelativeLineNode(1.41f, 1.41f));
                                ImageVectorBuilder.addPath(imageVectorBuilder, list4, 0, null, solidColor4, 2.0f, 1, 1, 1.0f, 14336);
                                SolidColor solidColor5 = new SolidColor(ColorUtils.fromArgb(4278190080L));
                                ArrayList list5 = new ArrayList<>(32);
                                // Adds a horizontal segment at y 12 of length 2, starting at x 2
                                // here and at x 20 in the next path, for the left and right rays.
                                PathNodes.addHorizontalSegment(2.0f, 12.0f, list5, 2.0f);
                                ImageVectorBuilder.addPath(imageVectorBuilder, list5, 0, null, solidColor5, 2.0f, 1, 1, 1.0f, 14336);
                                SolidColor solidColor6 = new SolidColor(ColorUtils.fromArgb(4278190080L));
                                ArrayList list6 = new ArrayList<>(32);
                                PathNodes.addHorizontalSegment(20.0f, 12.0f, list6, 2.0f);
                                ImageVectorBuilder.addPath(imageVectorBuilder, list6, 0, null, solidColor6, 2.0f, 1, 1, 1.0f, 14336);
                                SolidColor solidColor7 = new SolidColor(ColorUtils.fromArgb(4278190080L));
                                ArrayList list7 = new ArrayList<>(32);
                                list7.add(new MoveNode(6.34f, 17.66f));
                                list7.add(new RelativeLineNode(-1.41f, 1.41f));
                                ImageVectorBuilder.addPath(imageVectorBuilder, list7, 0, null, solidColor7, 2.0f, 1, 1, 1.0f, 14336);
                                SolidColor solidColor8 = new SolidColor(ColorUtils.fromArgb(4278190080L));
                                ArrayList list8 = new ArrayList<>(32);
                                list8.add(new MoveNode(19.07f, 4.93f));
                                list8.add(new RelativeLineNode(-1.41f, 1.41f));
                                ImageVectorBuilder.addPath(imageVectorBuilder, list8, 0, null, solidColor8, 2.0f, 1, 1, 1.0f, 14336);
                                imageVector = imageVectorBuilder.build();
                                // Cache write; another call that passes the null check before this
                                // line could build a second, equivalent vector.
                                SunIcon.cached = imageVector;
                            }
                            break;
                        }
                        case 4: {
                            // Tips icon comes from TipsIcons.tipsIcon, which does its own lookup.
                            imageVector = TipsIcons.tipsIcon();
                            break;
                        }
                        case 3: {
                            // Same build-once-then-cache pattern as the sun icon, stored in
                            // CoreUtils.hourglassIcon.
                            imageVector = CoreUtils.hourglassIcon;
                            if (imageVector == null) {
                                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("hourglass", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                                SolidColor solidColor = new SolidColor(ColorUtils.fromArgb(4278190080L));
                                ArrayList list = new ArrayList<>(32);
                                // Horizontal bars of length 14 from x 5 at y 22 and at y 2 form
                                // the base and the cap of the hourglass.
                                PathNodes.addHorizontalSegment(5.0f, 22.0f, list, 14.0f);
                                ImageVectorBuilder.addPath(imageVectorBuilder, list, 0, null, solidColor, 2.0f, 1, 1, 1.0f, 14336);
                                SolidColor solidColor1 = new SolidColor(ColorUtils.fromArgb(4278190080L));
                                ArrayList list1 = new ArrayList<>(32);
                                PathNodes.addHorizontalSegment(5.0f, 2.0f, list1, 14.0f);
                                ImageVectorBuilder.addPath(imageVectorBuilder, list1, 0, null, solidColor1, 2.0f, 1, 1, 1.0f, 14336);
                                SolidColor solidColor2 = new SolidColor(ColorUtils.fromArgb(4278190080L));
                                ArrayList list2 = new ArrayList<>(32);
                                // Lower half: up 4.172 from (17,22), round a 2-unit arc, meet the
                                // centre (12,12), then mirror down to (7,22).
                                list2.add(new MoveNode(17.0f, 22.0f));
                                list2.add(new RelativeVerticalNode(-4.172f));
                                list2.add(new RelativeArcNode(2.0f, 2.0f, 0.0f, false, false, -0.586f, -1.414f));
                                list2.add(new LineNode(12.0f, 12.0f));
                                list2.add(new RelativeLineNode(-4.414f, 4.414f));
                                list2.add(new ArcNode(2.0f, 2.0f, 0.0f, false, false, 7.0f, 17.828f));
                                list2.add(new VerticalNode(22.0f));
                                ImageVectorBuilder.addPath(imageVectorBuilder, list2, 0, null, solidColor2, 2.0f, 1, 1, 1.0f, 14336);
                                SolidColor solidColor3 = new SolidColor(ColorUtils.fromArgb(4278190080L));
                                ArrayList list3 = new ArrayList<>(32);
                                // Upper half mirrors the lower one vertically, from (7,2) down to
                                // the centre and back up to (17,2).
                                list3.add(new MoveNode(7.0f, 2.0f));
                                list3.add(new RelativeVerticalNode(4.172f));
                                list3.add(new RelativeArcNode(2.0f, 2.0f, 0.0f, false, false, 0.586f, 1.414f));
                                list3.add(new LineNode(12.0f, 12.0f));
                                list3.add(new RelativeLineNode(4.414f, -4.414f));
                                list3.add(new ArcNode(2.0f, 2.0f, 0.0f, false, false, 17.0f, 6.172f));
                                list3.add(new VerticalNode(2.0f));
                                ImageVectorBuilder.addPath(imageVectorBuilder, list3, 0, null, solidColor3, 2.0f, 1, 1, 1.0f, 14336);
                                imageVector = imageVectorBuilder.build();
                                CoreUtils.hourglassIcon = imageVector;
                            }
                            break;
                        }
                        case 2: {
                            // Layers icon, also cached after its first build in LayersIcon.cached.
                            imageVector = LayersIcon.cached;
                            if (imageVector == null) {
                                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("layers", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                                SolidColor solidColor = new SolidColor(ColorUtils.fromArgb(4278190080L));
                                // Top sheet as a closed shape: arcs of radius 2 at the top and
                                // bottom points and radius 1 at the side points, joined by
                                // straight edges.
                                PathBuilder2 pathBuilder2 = PathFactory.startAt(12.83f, 2.18f);
                                pathBuilder2.arcRelative(2.0f, 2.0f, -1.66f, 0.0f, false);
                                pathBuilder2.lineTo(2.6f, 6.08f);
                                pathBuilder2.arcRelative(1.0f, 1.0f, 0.0f, 1.83f, false);
                                pathBuilder2.lineRelative(8.58f, 3.91f);
                                pathBuilder2.arcRelative(2.0f, 2.0f, 1.66f, 0.0f, false);
                                pathBuilder2.lineRelative(8.58f, -3.9f);
                                pathBuilder2.arcRelative(1.0f, 1.0f, 0.0f, -1.83f, false);
                                pathBuilder2.close();
                                ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder2.nodes, 0, null, solidColor, 2.0f, 1, 1, 1.0f, 14336);
                                SolidColor solidColor1 = new SolidColor(ColorUtils.fromArgb(4278190080L));
                                ArrayList list = new ArrayList<>(32);
                                // Two open chevron strokes, one at y 17.65 and one 5 units higher
                                // at y 12.65, form the stacked layers below the top sheet.
                                list.add(new MoveNode(22.0f, 17.65f));
                                list.add(new RelativeLineNode(-9.17f, 4.16f));
                                list.add(new RelativeArcNode(2.0f, 2.0f, 0.0f, false, true, -1.66f, 0.0f));
                                list.add(new LineNode(2.0f, 17.65f));
                                ImageVectorBuilder.addPath(imageVectorBuilder, list, 0, null, solidColor1, 2.0f, 1, 1, 1.0f, 14336);
                                SolidColor solidColor2 = new SolidColor(ColorUtils.fromArgb(4278190080L));
                                ArrayList list1 = new ArrayList<>(32);
                                list1.add(new MoveNode(22.0f, 12.65f));
                                list1.add(new RelativeLineNode(-9.17f, 4.16f));
                                list1.add(new RelativeArcNode(2.0f, 2.0f, 0.0f, false, true, -1.66f, 0.0f));
                                list1.add(new LineNode(2.0f, 12.65f));
                                ImageVectorBuilder.addPath(imageVectorBuilder, list1, 0, null, solidColor2, 2.0f, 1, 1, 1.0f, 14336);
                                imageVector = imageVectorBuilder.build();
                                LayersIcon.cached = imageVector;
                            }
                            break;
                        }
                        case 1: {
                            // Apps and clock icons are supplied by helper methods instead of
                            // inline builders.
                            imageVector = AppIcons.appIcon();
                            break;
                        }
                        case 0: {
                            imageVector = CoreUtils.clockIcon();
                            break;
                        }
                        default: {
                            // Reached only for an ordinal with no case; control returns from
                            // inside the default branch.
                            ErrorThrower.unreachable();
                            return unitValue;
                        }
                    }
                    // All icon cases meet here, so every permission kind is drawn through the same
                    // badge composable.
                    OnboardingControlsKt.permissionIconBadge(imageVector, null, 0.0f, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                // Lays out a column that lists each readiness check of the target issue as one
                // text line.
                PlatformReadinessIssue platformReadinessIssue = (PlatformReadinessIssue)this.target;
                Composer composer = (Composer)object;
                int n5 = (Integer)object2;
                if (composer.shouldSkip(n5 & 1, (n5 & 3) != 2)) {
                    // Spacing of 8 between children; the same kind of CardSize with 12 is used for
                    // the row in kind 3.
                    CardSize cardSize2 = new CardSize(8.0F, true, new ErrorThrower(12));
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    // Column measure policy using HorizontalArrangement.columnAlignment for its
                    // children.
                    ColumnMeasurePolicy columnMeasurePolicy = RowColumnLayout.columnMeasurePolicy(cardSize2, HorizontalArrangement.columnAlignment, composer, 6);
                    // Hash of the composer's composition data, stored on the node through setHash
                    // so the node is tied to its place in the composition.
                    int n6 = Long.hashCode(composer.compositionData);
                    CompositionContext compositionContext = composer.currentLocals();
                    Modifier modifier = ComposedModifiers.materialize(composer, modifierCompanion);
                    ComposeNodeDefaults.companion.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeNodeSlots.factory;
                    // Begins the layout node; every setter below must run before the children are
                    // emitted and before endGroup(true) closes the node.
                    composer.startReusableNode();
                    // Creates a fresh node through the factory when composer.skipping is true;
                    // otherwise it calls useNode to keep the existing one.
                    if (composer.skipping) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Applies the measure policy, composition locals, hash and modifier to the
                    // node in this order, with checkHash applied between the hash and the
                    // modifier.
                    ComposeUtils.set(ComposeNodeSlots.setPolicy, composer, columnMeasurePolicy);
                    ComposeUtils.set(ComposeNodeSlots.setLocals, composer, compositionContext);
                    Integer integer = n6;
                    ComposeUtils.set(ComposeNodeSlots.setHash, composer, integer);
                    ComposeUtils.apply(ComposeNodeSlots.checkHash, composer);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer, modifier);
                    // A group around the loop, so that lists of different lengths are kept within
                    // their own group.
                    composer.startGroup(-1307010201);
                    // One text per string in checks; an empty list leaves the column with no
                    // children.
                    Iterator iterator = platformReadinessIssue.checks.iterator();
                    while (iterator.hasNext()) {
                        TextComposables.text((String)iterator.next(), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    }
                    composer.endGroup(false);
                    // Closes the layout node opened by startReusableNode; the endGroup(false)
                    // above closes only the inner group.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                // Shows the shortcut icon held in a ValueSource, or nothing while it holds null.
                ValueSource valueSource = (ValueSource)this.target;
                Composer composer = (Composer)object;
                int n7 = (Integer)object2;
                if (composer.shouldSkip(n7 & 1, (n7 & 3) != 2)) {
                    // Reading the value here ties this content to the source, so changes to it can
                    // lead to recomposition.
                    ShortcutViewState shortcutViewState = (ShortcutViewState)valueSource.getValue();
                    // The null case still opens and closes its own keyed group, so the two
                    // branches use distinct group keys.
                    if (shortcutViewState == null) {
                        composer.startGroup(-1482728933);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-1482728932);
                        // Icon at 40 by 40, with the fixed false flag and the flag values 56 and
                        // 28.
                        ShortcutIconViewKt.shortcutIcon(shortcutViewState, SizeModifier.size(ModifierCompanion.INSTANCE, 40.0F), bl, null, false, composer, 56, 28);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                // Row with a leading marker and the player group's name, spaced 12 apart.
                PlayerChoice playerChoice = (PlayerChoice)this.target;
                Composer composer = (Composer)object;
                int n8 = (Integer)object2;
                if (composer.shouldSkip(n8 & 1, (n8 & 3) != 2)) {
                    BiasAlignment biasAlignment = HorizontalArrangement.rowAlignment;
                    CardSize cardSize3 = new CardSize(12.0F, true, new ErrorThrower(12));
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    MeasurePolicy measurePolicy = ModifierHelper.rowMeasurePolicy(cardSize3, biasAlignment, composer, 54);
                    int n9 = Long.hashCode(composer.compositionData);
                    CompositionContext compositionContext = composer.currentLocals();
                    Modifier modifier = ComposedModifiers.materialize(composer, modifierCompanion);
                    ComposeNodeDefaults.companion.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeNodeSlots.factory;
                    composer.startReusableNode();
                    if (composer.skipping) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.setPolicy, composer, measurePolicy);
                    ComposeUtils.set(ComposeNodeSlots.setLocals, composer, compositionContext);
                    Integer integer = n9;
                    ComposeUtils.set(ComposeNodeSlots.setHash, composer, integer);
                    ComposeUtils.apply(ComposeNodeSlots.checkHash, composer);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer, modifier);
                    // When showPlay is set a 20-unit check icon is drawn; otherwise a placeholder
                    // of the same size is drawn, so the text starts at the same x in both cases.
                    if (playerChoice.showPlay) {
                        composer.startGroup(1061077223);
                        Icon.render(CommentHeaderParser.checkIcon(), null, SizeModifier.size(modifierCompanion, 20.0F), 0L, composer, 432, 8);
                    } else {
                        composer.startGroup(1061080044);
                        StateFactory.placeholder(SizeModifier.size(modifierCompanion, 20.0F), composer, 6);
                    }
                    // Closes whichever of the two keyed groups was opened above.
                    composer.endGroup(bl);
                    // Group label in the theme's label typography, read from LocalThemeTokens.
                    TextComposables.text(playerChoice.group, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeTokens2)composer.consume(LocalThemeTokens.local)).typography.label, composer, 0, 0, 131070);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                // Feeds back-gesture progress to the pop state; the first Float is the progress,
                // and the second is only unboxed.
                PredictiveBackPopState predictiveBackPopState = (PredictiveBackPopState)this.target;
                float f2 = (Float)object;
                ((Float)object2).getClass();
                // Negative progress is clamped to 0: -0.3 stores 0.0, while 0.4 stores 0.4
                // unchanged.
                predictiveBackPopState.progress.update(!(f2 < 0.0f) ? f2 : f);
                return UnitValue.INSTANCE;
            }
            case 5: {
                // Delegates to the profile chip slot with the fixed values 54 and false.
                ProfileChipSlot profileChipSlot = (ProfileChipSlot)this.target;
                Composer composer = (Composer)object;
                int n10 = (Integer)object2;
                if (composer.shouldSkip(n10 & 1, (n10 & 3) != 2)) {
                    profileChipSlot.render(54, composer, bl);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                // Handles a set of changed snapshot objects for the recompose scheduler: the
                // relevant ones go into pendingChanges, and any waiting work is resumed.
                RecomposeScheduler recomposeScheduler = (RecomposeScheduler)this.target;
                Set set = (Set)object;
                SnapshotHandle snapshotHandle = (SnapshotHandle)object2;
                Object object3 = recomposeScheduler.lock;
                // The scheduler's state and pendingChanges are read and changed only while its
                // lock is held.
                synchronized (object3) {
                    // Changes are recorded only when the state compares at or above Idle; below
                    // that the set is ignored and no work is resumed.
                    if (((SchedulerState)recomposeScheduler.state.getValue()).compareTo(SchedulerState.Idle) >= 0) {
                        HashSetStore pendingChanges = recomposeScheduler.pendingChanges;
                        // For a SetWrapper the code reads the backing hash set's element and
                        // metadata arrays directly instead of using an iterator.
                        if (set instanceof SetWrapper) {
                            HashSetStore backing = ((SetWrapper)set).backing;
                            Object[] objectArray = backing.elements;
                            long[] lArray = backing.metadata;
                            // Index of the last metadata word to scan; each long holds eight
                            // one-byte control values, one per slot.
                            int n11 = lArray.length - 2;
                            if (n11 >= 0) {
                                int n12 = 0;
                                // Scan the control bytes eight at a time and visit every occupied slot.
                                while (true) {
                                    long l = lArray[n12];
                                    // Skips a whole word when every byte has its high bit set and
                                    // its low bit clear, because then the masked value equals the
                                    // mask itself.
                                    if ((~l << 7 & l & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Gives 8 slots for every word before the last and 7 for
                                        // the last one (n12 equal to n11); with three metadata
                                        // longs, n11 is 1, so words 0 and 1 are read, with 8 and
                                        // then 7 slots.
                                        int n13 = 8 - (~(n12 - n11) >>> 31);
                                        for (int i = 0; i < n13; ++i) {
                                            // A control byte below 128, with its high bit clear,
                                            // marks an occupied slot.
                                            if ((l & 0xffL) < 128L) {
                                                // Slot index is the word number times 8 plus the
                                                // byte position; word 2, byte 3 gives slot 19.
                                                Object object4 = objectArray[(n12 << 3) + i];
                                                // A TrackedState is kept only when isReadIn(1) is
                                                // true; objects of any other type are always kept.
                                                if (!(object4 instanceof TrackedState) || ((TrackedState)object4).isReadIn(1)) {
                                                    pendingChanges.add(object4);
                                                }
                                            }
                                            // Moves the next control byte into the low eight bits
                                            // for the following check.
                                            l >>= 8;
                                        }
                                        // A partial count means this was the last word, so the
                                        // scan ends.
                                        if (n13 != 8) break;
                                    }
                                    if (n12 == n11) break;
                                    ++n12;
                                }
                            }
                        } else {
                            // Generic path for other Set types, with the same TrackedState filter
                            // as the fast path.
                            for (Object object4 : set) {
                                if (object4 instanceof TrackedState && !((TrackedState)object4).isReadIn(1)) continue;
                                pendingChanges.add(object4);
                            }
                        }
                        // takeWork returns null when there is nothing to resume; any result is
                        // used only after the lock is released.
                        unitValue = recomposeScheduler.takeWork();
                    }
                }
                // The continuation is resumed outside the synchronized block, so its code runs
                // without the scheduler lock held.
                if (unitValue != null) {
                    UnitValue unitValue2 = UnitValue.INSTANCE;
                    ((ChildJob)unitValue).resumeWith(unitValue2);
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                // Shows the region order pane for the media settings view model; the incoming
                // flags are only unboxed, and ChangedFlags.of(1) is passed in their place.
                MediaSettingsViewModel mediaSettingsViewModel = (MediaSettingsViewModel)this.target;
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                RegionOrderPaneKt.regionOrderPane(mediaSettingsViewModel, composer, ChangedFlags.of(1));
                return UnitValue.INSTANCE;
            }
            case 8: {
                // Saver for a MutableState: it saves the current value with the target StateSaver
                // and wraps the result in a new state with the same policy.
                StateSaver stateSaver = (StateSaver)this.target;
                ConfigHolder2 configHolder2 = (ConfigHolder2)object;
                MutableState mutableState = (MutableState)object2;
                if (mutableState instanceof SnapshotState) {
                    SnapshotState snapshotState = (SnapshotState)mutableState;
                    Object object6 = stateSaver.save(configHolder2, snapshotState.getValue());
                    // When the inner saver returns null the branch returns null, meaning nothing
                    // is saved for this state.
                    if (object6 != null) {
                        StatePolicy policy = snapshotState.policy();
                        policy.getClass();
                        // The saved value keeps the original snapshot policy, so a restored state
                        // compares values the same way.
                        unitValue = new MutableState2(object6, policy);
                    }
                } else {
                    // Only SnapshotState instances can be saved here; any other MutableState
                    // implementation ends in this failure.
                    ErrorThrower.fail("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()");
                }
                return unitValue;
            }
            case 9: {
                // Shows how many characters of the report text remain.
                ReportFlowState reportFlowState = (ReportFlowState)this.target;
                Composer composer = (Composer)object;
                int n14 = (Integer)object2;
                if (composer.shouldSkip(n14 & 1, (n14 & 3) != 2 ? true : bl)) {
                    // Remaining count is 500 minus the text length: 120 characters give 380, and
                    // more than 500 give a negative number.
                    TextComposables.text(StringRes.format(2131888066, new Object[]{500 - reportFlowState.text.length()}, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 10: {
                // Resume tile for the captured Uri, using the same fixed-flag pattern as the other
                // delegating branches.
                Uri uri = (Uri)this.target;
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                ResumeTileUiKt.resumeTile(uri, composer, ChangedFlags.of(1));
                return UnitValue.INSTANCE;
            }
            case 11: {
                // Content for the download prompt activity, wrapping the prompt composable in the
                // launcher theme.
                RommDownloadPromptActivity rommDownloadPromptActivity = (RommDownloadPromptActivity)this.target;
                Composer composer = (Composer)object;
                int n15 = (Integer)object2;
                int n16 = RommDownloadPromptActivity.defaultFlags;
                if (composer.shouldSkip(n15 & 1, (n15 & 3) != 2)) {
                    // The prompt is wrapped by composableLambda under a fixed key, so it remains
                    // the same group across recompositions.
                    ConsoleLauncherThemeKt.consoleLauncherTheme(3072, CoreUtils.composableLambda(-1085978625, new RommDownloadPromptComposable(rommDownloadPromptActivity), composer), composer, false, false);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 12: {
                // Shows the account section for the captured RommAccountState, passing fixed
                // changed flags.
                RommAccountState rommAccountState = (RommAccountState)this.target;
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                RommPaneKt.rommAccountSection(rommAccountState, composer, ChangedFlags.of(1));
                return UnitValue.INSTANCE;
            }
            case 13: {
                // Shows an error text for a password error.
                PasswordError passwordError = (PasswordError)this.target;
                Composer composer = (Composer)object;
                int n17 = (Integer)object2;
                if (composer.shouldSkip(n17 & 1, (n17 & 3) != 2 ? true : bl)) {
                    int n18;
                    // Wrong selects one string resource, and any other PasswordError value selects
                    // the second one.
                    if (passwordError == PasswordError.Wrong) {
                        n18 = 2131888241;
                    } else {
                        n18 = 2131888239;
                    }
                    TextComposables.text(StringRes.string(n18, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 14: {
                // Shows the certificate details section for the captured CertificateInfo.
                CertificateInfo certificateInfo = (CertificateInfo)this.target;
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                RommPaneKt.certificateSection(certificateInfo, composer, ChangedFlags.of(1));
                return UnitValue.INSTANCE;
            }
            case 15: {
                // Shows the message for a URL validation error.
                UrlError urlError = (UrlError)this.target;
                Composer composer = (Composer)object;
                int n19 = (Integer)object2;
                if (composer.shouldSkip(n19 & 1, (n19 & 3) != 2 ? true : bl)) {
                    int n20;
                    // Ordinals 0, 1 and 2 each map to their own string resource; any other ordinal
                    // ends in the unreachable default.
                    switch (urlError.ordinal()) {
                        case 0: {
                            n20 = 2131888296;
                            break;
                        }
                        case 1: {
                            n20 = 2131888298;
                            break;
                        }
                        case 2: {
                            n20 = 2131888297;
                            break;
                        }
                        default: {
                            ErrorThrower.unreachable();
                            return unitValue;
                        }
                    }
                    TextComposables.text(StringRes.string(n20, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 16: {
                // Factory branch: receives a scope and a parameter holder and returns the
                // GameSource produced by the resolver for that scope.
                SourceResolver sourceResolver = (SourceResolver)this.target;
                Scope scope = (Scope)object;
                ParametersHolder parametersHolder = (ParametersHolder)object2;
                // Both calls throw on a null argument before the resolver runs; the parameters are
                // otherwise unused.
                scope.getClass();
                parametersHolder.getClass();
                return (GameSource)sourceResolver.invoke(scope);
            }
            case 17: {
                // Fold step over the emitting context: the accumulator counts entries that match
                // the collector's context, and each call handles one entry.
                CheckedCollector checkedCollector = (CheckedCollector)this.target;
                int n21 = (Integer)object;
                KeyedEntry keyedEntry = (KeyedEntry)object2;
                EntryKey entryKey = keyedEntry.getKey();
                KeyedEntry keyedEntry2 = checkedCollector.collectContext.get(entryKey);
                // The job entry needs a special check, because an emission from a child coroutine
                // of the collector's job is allowed.
                if (entryKey == JobType.KEY) {
                    CoroutineJob expectedJob = (CoroutineJob)keyedEntry2;
                    CoroutineJob emittingJob = (CoroutineJob)keyedEntry;
                    // Climb the emitting job's parents until the collector's job or a non-scoped job is reached.
                    while (emittingJob != null) {
                        if (emittingJob == expectedJob || !(emittingJob instanceof ScopedJob)) {
                            unitValue = emittingJob;
                            break;
                        }
                        ScopedJob scopedJob = (ScopedJob)emittingJob;
                        // Reads the job's parent handle through a field updater; a null handle
                        // ends the climb with no job found.
                        ParentHandle parentHandle = (ParentHandle)JobFields.parentHandle.get(scopedJob);
                        if (parentHandle != null) {
                            emittingJob = parentHandle.getParent();
                            continue;
                        }
                        emittingJob = null;
                    }
                    // Throws when the climb stopped at a job other than the collector's; when both
                    // are null, or no non-scoped job was met, the check passes.
                    if (unitValue != expectedJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + unitValue + ", expected child of " + expectedJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A matching job counts as one match only when the collector's context has a
                    // job.
                    if (expectedJob != null) {
                        ++n21;
                    }
                } else if (keyedEntry != keyedEntry2) {
                    // A mismatch sets the accumulator to Integer.MIN_VALUE, so later increments
                    // leave it far below any real count: two matches, a mismatch and one more
                    // match give MIN_VALUE plus 1.
                    n21 = Integer.MIN_VALUE;
                } else {
                    // Same entry in both contexts counts as one more match.
                    ++n21;
                }
                return n21;
            }
            case 18: {
                // Screen selector item for a display id, with fixed changed flags.
                StableDisplayId stableDisplayId = (StableDisplayId)this.target;
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                ScreenSelectorKt.screenSelectorItem(stableDisplayId, composer, ChangedFlags.of(1));
                return UnitValue.INSTANCE;
            }
            case 19: {
                // Draws a swatch for the icon shape, converted to a Compose shape through
                // ShapeKt.toShape.
                IconShape iconShape = (IconShape)this.target;
                Composer composer = (Composer)object;
                int n22 = (Integer)object2;
                if (composer.shouldSkip(n22 & 1, (n22 & 3) != 2)) {
                    ClShapeSwatchKt.shapeSwatch(ShapeKt.toShape(iconShape), null, 0.0f, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 20: {
                // Launches a scroll on the node's coroutine scope with the two Float amounts and
                // returns at once, before the scroll has run.
                ScrollNode scrollNode = (ScrollNode)this.target;
                float f3 = (Float)object;
                float f4 = (Float)object2;
                CoroutineLauncher.launch(scrollNode.coroutineScope(), null, null, new ScrollBlock(scrollNode, f3, f4, null), 3);
                // Always reports the request as handled, whatever the later scroll does.
                return Boolean.TRUE;
            }
            case 21: {
                // Runs the given action first and only then stores the new packed offset, so the
                // action runs before the value changes.
                AnimatedValue animatedValue = (AnimatedValue)this.target;
                Action action = (Action)object;
                PackedOffset packedOffset = (PackedOffset)object2;
                action.run();
                animatedValue.packed = packedOffset.packedValue;
                return UnitValue.INSTANCE;
            }
            case 22: {
                // Account panel content; the incoming flags only go through the unboxing check.
                SettingsAccountPanel settingsAccountPanel = (SettingsAccountPanel)this.target;
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                settingsAccountPanel.content(ChangedFlags.of(1), composer);
                return UnitValue.INSTANCE;
            }
            case 23: {
                // Achievements tab content with the fixed-flag pattern.
                ShortcutAchievementsTab shortcutAchievementsTab = (ShortcutAchievementsTab)this.target;
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                shortcutAchievementsTab.content(ChangedFlags.of(1), composer);
                return UnitValue.INSTANCE;
            }
            case 24: {
                // Game info tab content with the fixed-flag pattern.
                ShortcutGameInfoTab shortcutGameInfoTab = (ShortcutGameInfoTab)this.target;
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                shortcutGameInfoTab.content(ChangedFlags.of(1), composer);
                return UnitValue.INSTANCE;
            }
            case 25: {
                // Game info body for a single Game, through ShortcutGameInfoTabKt.gameInfo.
                Game game = (Game)this.target;
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                ShortcutGameInfoTabKt.gameInfo(game, composer, ChangedFlags.of(1));
                return UnitValue.INSTANCE;
            }
            case 26: {
                // The search-bar content is kept in its own method; it returns the same UnitValue
                // result as the inline branches.
                return this.renderSearchBar(object, object2);
            }
            case 27: {
                // Label built from a format string, filled with the localized label for the image
                // type.
                ImageType imageType = (ImageType)this.target;
                Composer composer = (Composer)object;
                int n23 = (Integer)object2;
                if (composer.shouldSkip(n23 & 1, (n23 & 3) != 2 ? true : bl)) {
                    TextComposables.text(StringRes.format(2131888051, new Object[]{StringRes.string(ModelResourcesKt.labelRes(imageType), composer)}, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 28: {
                // Platform achievements tab content with the fixed-flag pattern.
                ShortcutPlatformAchievementsTab shortcutPlatformAchievementsTab = (ShortcutPlatformAchievementsTab)this.target;
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                shortcutPlatformAchievementsTab.content(ChangedFlags.of(1), composer);
                return UnitValue.INSTANCE;
            }
        }
        // Reached for any kind outside 0 to 28, because every case above returns.
        ShortcutPlatformSettingsTab shortcutPlatformSettingsTab = (ShortcutPlatformSettingsTab)this.target;
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        shortcutPlatformSettingsTab.content(ChangedFlags.of(1), composer);
        return UnitValue.INSTANCE;
    }

    /**
     * Draws a read-only search bar row: a search icon, then either the current query or
     * placeholder text when the query is blank.
     */
    private final Object renderSearchBar(Object object, Object object2) {
        MediaWebBar mediaWebBar = (MediaWebBar)this.target;
        Composer composer = (Composer)object;
        int n = (Integer)object2;
        if (composer.shouldSkip(n & 1, (n & 3) != 2)) {
            BiasAlignment biasAlignment = HorizontalArrangement.rowAlignment;
            CardSize cardSize = new CardSize(8.0f, true, new ErrorThrower(12));
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // Horizontal padding of 16 on the row; vertical padding stays 0.
            Modifier modifier = PaddingModifier.padding(modifierCompanion, 16.0f, 0.0f, 2);
            MeasurePolicy measurePolicy = ModifierHelper.rowMeasurePolicy(cardSize, biasAlignment, composer, 54);
            int n2 = Long.hashCode(composer.compositionData);
            CompositionContext compositionContext = composer.currentLocals();
            Modifier modifier2 = ComposedModifiers.materialize(composer, modifier);
            ComposeNodeDefaults.companion.getClass();
            ComposeNodeFactory composeNodeFactory = ComposeNodeSlots.factory;
            composer.startReusableNode();
            if (composer.skipping) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(ComposeNodeSlots.setPolicy, composer, measurePolicy);
            ComposeUtils.set(ComposeNodeSlots.setLocals, composer, compositionContext);
            Integer integer = n2;
            ComposeUtils.set(ComposeNodeSlots.setHash, composer, integer);
            ComposeUtils.apply(ComposeNodeSlots.checkHash, composer);
            ComposeUtils.set(ComposeNodeSlots.setModifier, composer, modifier2);
            // Search glyph is built once and cached in Key.searchIcon.
            ImageVector imageVector = Key.searchIcon;
            if (imageVector == null) {
                // This builder gets 96 as its last argument, where the onboarding icons pass 224.
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int n4 = Constants.defaultValue;
                SolidColor solidColor = new SolidColor(ColorOps.defaultColor);
                PathBuilder2 pathBuilder2 = new PathBuilder2();
                // Outer path: the lens outline plus the handle running towards (20.49,19).
                pathBuilder2.moveTo(15.5f, 14.0f);
                pathBuilder2.horizontalLineRelative(-0.79f);
                pathBuilder2.lineRelative(-0.28f, -0.27f);
                pathBuilder2.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
                pathBuilder2.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
                pathBuilder2.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f);
                pathBuilder2.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f);
                pathBuilder2.curveRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
                pathBuilder2.lineRelative(0.27f, 0.28f);
                pathBuilder2.verticalLineRelative(0.79f);
                pathBuilder2.lineRelative(5.0f, 4.99f);
                pathBuilder2.lineTo(20.49f, 19.0f);
                pathBuilder2.lineRelative(-4.99f, -5.0f);
                pathBuilder2.close();
                // Second closed subpath, the inner circle of radius 4.5 around (9.5,9.5), which
                // forms the lens opening.
                pathBuilder2.moveTo(9.5f, 14.0f);
                pathBuilder2.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
                pathBuilder2.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f);
                pathBuilder2.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f);
                pathBuilder2.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f);
                pathBuilder2.close();
                // Unlike the onboarding icons, the colour goes in the argument before the null,
                // with 1.0 and 0, 2 in the following slots.
                ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder2.nodes, 0, solidColor, null, 1.0f, 0, 2, 1.0f, 14336);
                imageVector = imageVectorBuilder.build();
                Key.searchIcon = imageVector;
            }
            // Icon at 20 units, tinted with the theme's muted colour.
            Modifier modifier3 = SizeModifier.size(modifierCompanion, 20.0f);
            CompositionLocal compositionLocal = LocalThemeTokens.local;
            Icon.render(imageVector, null, modifier3, ((ThemeTokens2)composer.consume(compositionLocal)).colors.muted, composer, 432, 0);
            composer.startGroup(-957223652);
            String string = mediaWebBar.query;
            // Blank queries, including those made only of whitespace, show the localized
            // placeholder string instead.
            if (StringUtils.isBlank(string)) {
                string = StringRes.string(2131889270, composer);
            }
            composer.endGroup(false);
            TextStyle textStyle = ((ThemeTokens2)composer.consume(compositionLocal)).typography.body;
            long l;
            // The same blank test picks the colour: muted for the placeholder, primaryText for a
            // real query; each branch has its own group key.
            if (StringUtils.isBlank(mediaWebBar.query)) {
                composer.startGroup(-957216982);
                l = ((ThemeTokens2)composer.consume(compositionLocal)).colors.muted;
            } else {
                composer.startGroup(-957215453);
                l = ((ThemeTokens2)composer.consume(compositionLocal)).colors.primaryText;
            }
            composer.endGroup(false);
            // Text in body typography, passed the values 2 and 1 in the later numeric slots.
            TextComposables.text(string, null, l, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle, composer, 0, 24960, 110586);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Stores the target and the kind that invoke dispatches on.
     */
    public SwitchComposeLambda(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    /**
     * Takes the kind from the third argument; the second int is not stored.
     */
    public SwitchComposeLambda(Object object, int n, int n2) {
        this.kind = n2;
        this.target = object;
    }
}
