/*
 * Holds one integer chosen at construction and, on each invoke, renders the matching piece of
 * composable UI into the given composer. The pieces are icons, single texts, small rows or boxes
 * built as layout nodes, and calls into onboarding, settings and platform composables. Every
 * branch first asks the composer whether to emit, using the low bits of the flags argument, and
 * otherwise skips to the end of the group. Indexes 13, 26, 27, 28 and any value outside 0 to 28
 * emit nothing, and every branch returns Unit.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingMetrics;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingStepLayoutKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.GamesFolderHelpDialogKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.InstallEmulatorsSectionKt;
import com.k2.consolelauncher.feature.home.presentation.InfoScreenKt;
import com.k2.consolelauncher.frontend.presentation.AllPlatformsKt;
import com.k2.consolelauncher.frontend.presentation.RetroArchSettingsKt;
import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorPreviewKt;
import com.k2.consolelauncher.settings.presentation.pages.HiddenGamesRowsKt;

import java.util.ArrayList;

public final class ComposeContentSwitch implements ComposableFunction2 {
    /**
     * Fixed at construction and never changed; it selects which branch of invoke runs on every
     * call, so one instance always renders the same content.
     */
    public final int screenIndex;

    public ComposeContentSwitch(int screenIndex) {
        this.screenIndex = screenIndex;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Both arguments arrive as Object: the first must be a Composer and the second an Integer,
        // otherwise the casts throw, and a null flags value fails on unboxing.
        Composer c = (Composer)composer;
        int f = (Integer)flags;
        // The empty modifier that the size, padding and width calls below start from; unit is the
        // value every branch returns.
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // Indexes 0 to 28 each have a branch, but 13, 26, 27 and 28 behave like the default
        // branch, which also takes every other value, negative ones included.
        switch (this.screenIndex) {
            case 0: {
                // Each branch emits only when shouldSkip returns true, given bit 0 of the flags
                // and whether the low two bits differ from 2; for example flags 3 passes 1 and
                // true, while flags 2 passes 0 and false. When it returns false the branch calls
                // skipToGroupEnd instead.
                if (c.shouldSkip(f & 1, (f & 3) != 2)) {
                    // Build the folder-search icon once and cache it
                    ImageVector t0 = Objects2.folderSearchIcon;
                    if (t0 == null) {
                        float f2 = 24.0f;
                        // The four size arguments are all 24, so the path coordinates below lie on
                        // a 24 by 24 grid.
                        ImageVectorBuilder builder = new ImageVectorBuilder("folder-search", f2, f2, f2, f2, 0L, 0, false, 224);
                        float strokeLineWidth = 2.0f;
                        int strokeLineCap = 1;
                        int strokeLineJoin = 1;
                        float strokeLineMiter = 1.0f;
                        int fill = 0;
                        // Each of the three paths gets its own SolidColor built from the same
                        // color value and is stroked with width 2, fill 0 and the same cap, join
                        // and miter values.
                        SolidColor t1 = new SolidColor(Objects2.color(4278190080L));
                        ArrayList pathNodes = new ArrayList(32);
                        // The three radius 3 arcs go from (20,17) to (17,20), then to (14,17),
                        // then back to (20,17), which closes a full circle centred on (17,17).
                        pathNodes.add(new MoveTo(20.0f, 17.0f));
                        pathNodes.add(new ArcTo(3.0f, 3.0f, 0.0f, false, true, 17.0f, 20.0f));
                        pathNodes.add(new ArcTo(3.0f, 3.0f, 0.0f, false, true, 14.0f, 17.0f));
                        pathNodes.add(new ArcTo(3.0f, 3.0f, 0.0f, false, true, 20.0f, 17.0f));
                        pathNodes.add(PathClose.INSTANCE);
                        ImageVectorBuilder.addPath(builder, pathNodes, fill, null, t1, strokeLineWidth, strokeLineCap, strokeLineJoin, strokeLineMiter, 14336);
                        SolidColor t3 = new SolidColor(Objects2.color(4278190080L));
                        // The second path is built through a PathBuilder2 seeded with 10.7, 20 and
                        // 4, and only its collected nodes list is handed to addPath after the
                        // segments are added.
                        PathBuilder2 pathBuilder = SharedHelpers.createPath(10.7f, 20.0f, 4.0f);
                        pathBuilder.arcTo(2.0f, 2.0f, -2.0f, -2.0f, true);
                        pathBuilder.horizontalLineTo(5.0f);
                        pathBuilder.arcTo(2.0f, 2.0f, 2.0f, -2.0f, true);
                        pathBuilder.verticalLineTo(3.9f);
                        pathBuilder.arcTo(2.0f, 2.0f, 1.69f, 0.9f, true);
                        pathBuilder.lineTo(0.81f, 1.2f);
                        pathBuilder.arcTo(2.0f, 2.0f, 1.67f, 0.9f, false);
                        pathBuilder.horizontalLineBy(20.0f);
                        pathBuilder.arcTo(2.0f, 2.0f, 2.0f, 2.0f, true);
                        pathBuilder.verticalLineBy(4.1f);
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, fill, null, t3, 2.0f, strokeLineCap, strokeLineJoin, 1.0f, 14336);
                        SolidColor t5 = new SolidColor(Objects2.color(4278190080L));
                        ArrayList pathNodes2 = new ArrayList(32);
                        // A short diagonal from (21,21) by (-1.5,-1.5) ends at (19.5,19.5), just
                        // outside the circle, whose edge on that diagonal is about 2.1 from the
                        // centre.
                        pathNodes2.add(new MoveTo(21.0f, 21.0f));
                        pathNodes2.add(new RelativeLineTo(-1.5f, -1.5f));
                        ImageVectorBuilder.addPath(builder, pathNodes2, fill, null, t5, 2.0f, strokeLineCap, strokeLineJoin, 1.0f, 14336);
                        // Storing the built vector in the static field means every later case 0
                        // call, from any instance, skips the whole build block.
                        t0 = builder.build();
                        Objects2.folderSearchIcon = t0;
                    }
                    // The tint comes from the current theme tokens on each composition while the
                    // vector itself is cached, so one cached icon is drawn in whatever
                    // contentColor the theme provides.
                    long t6 = ((ThemeTokens2)c.consume(LocalThemeTokens.current)).palette.contentColor;
                    IconComposables.Icon(t0, null, SizeModifier.size(companion, 22.0f), t6, c, 432, 0);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                if (c.shouldSkip(f & 1, (f & 3) != 2)) {
                    // Case 1 lays out an icon and two texts inside one emitted layout node, padded
                    // by 16 and 12.
                    Modifier t0 = LazyFactory.padding(companion, 16.0f, 12.0f);
                    RoundedShape t1 = new RoundedShape(12.0f, true, new CoroutineErrors(12));
                    RowAlignment t5 = HorizontalArrangement.rowAlignment;
                    // The measure policy is remembered from the rounded shape and the row
                    // alignment, so recomposition with the same inputs gets it back from the
                    // composer.
                    MeasurePolicy t6 = ModifierHelper.remember(t1, t5, c, 54);
                    // The composer's long composite key hash is folded to an int because the node
                    // stores it as an Integer below.
                    int t8 = Long.hashCode(c.compositeKeyHash);
                    CompositionLocalScope t9 = c.currentCompositionLocalScope();
                    // The padding modifier is materialized against the composer before the node
                    // opens, and the result is the modifier set on the node.
                    Modifier t10 = DrawContextHelper.materialize(c, t0);
                    ComposeNodeDefaults.Companion.getClass();
                    ComposeNodeFactory t13 = ComposeNodeSlots.nodeFactory;
                    // The node is opened first; createNode runs only while the composer is
                    // inserting new content, and otherwise useNode picks up the node already in
                    // place.
                    c.startReusableNode();
                    if (c.inserting) {
                        c.createNode(t13);
                    } else {
                        c.useNode();
                    }
                    // The setters run right after the node is created or reused and before any
                    // child is emitted: measure policy, local scope, key hash, then resetNode,
                    // then the modifier.
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, c, t6);
                    ComposeUtils.set(ComposeNodeSlots.setLocalScope, c, t9);
                    Integer integer = t8;
                    ComposeUtils.set(ComposeNodeSlots.setCompositeKeyHash, c, integer);
                    ComposeUtils.reset(ComposeNodeSlots.resetNode, c);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, c, t10);
                    // Everything emitted from here up to endNode becomes a child of the node
                    // opened above.
                    IconComposables.Icon(MaterialIcons.icon(), null, SizeModifier.size(companion, 22.0f), 0L, c, 432, 8);
                    String s = StringResources.getString(2131888561, c);
                    CompositionLocal s0 = LocalThemeTokens.current;
                    // Both texts read the same composition local s0; the first takes the title
                    // style and a RowScope built from 1.0 and true, the second the body style.
                    TextComposables.Text(s, new RowScope(1.0f, true), 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeTokens2)c.consume(s0)).typography.titleStyle, c, 0, 0, 131068);
                    TextComposables.Text(StringResources.getString(2131888560, c), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeTokens2)c.consume(s0)).typography.bodyStyle, c, 0, 0, 131070);
                    // Closes the node opened by startReusableNode; the two calls must pair so that
                    // later emissions are not nested inside this node.
                    c.endNode(true);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                if (c.shouldSkip(f & 1, (f & 3) != 2)) {
                    // Cases 2, 4, 6 and 7 differ only in the string resource they look up, and
                    // none passes a style.
                    TextComposables.Text(StringResources.getString(2131888582, c), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 262142);
                 } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                if (c.shouldSkip(f & 1, (f & 3) != 2)) {
                    // Unlike case 0, the vector comes from Results.icon() with no local cache and
                    // is drawn at size 22 in the theme's contentColor.
                    ImageVector t0 = Results.icon();
                    long color = ((ThemeTokens2)c.consume(LocalThemeTokens.current)).palette.contentColor;
                    IconComposables.Icon(t0, null, SizeModifier.size(companion, 22.0f), color, c, 432, 0);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                if (c.shouldSkip(f & 1, (f & 3) != 2)) {
                     TextComposables.Text(StringResources.getString(2131888613, c), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                if (c.shouldSkip(f & 1, (f & 3) != 2)) {
                    // Case 5 draws a 48 by 48 box clipped to the theme card shape and filled with
                    // the secondary color, holding one icon tinted with the tertiary color.
                    BoxAlignment t1 = HorizontalArrangement.boxAlignment;
                    Modifier t3 = SizeModifier.size(companion, 48.0f);
                    CompositionLocal s0 = LocalThemeTokens.current;
                    t3 = ShapeModifier.clip(t3, ((ThemeTokens2)c.consume(s0)).shapes.cardShape);
                    t3 = BackgroundModifier.background(t3, ((ThemeTokens2)c.consume(s0)).palette.secondaryColor, BackgroundShapes.DEFAULT);
                    // A box measure policy built from the box alignment and false replaces the row
                    // policy of cases 1 and 16; the node steps after it follow the same order as
                    // case 1.
                    BoxMeasurePolicy policy = StateFactory.remember(t1, false);
                    int compositeKeyHash = Long.hashCode(c.compositeKeyHash);
                    CompositionLocalScope t11 = c.currentCompositionLocalScope();
                    Modifier t12 = DrawContextHelper.materialize(c, t3);
                    ComposeNodeDefaults.Companion.getClass();
                    ComposeNodeFactory applier = ComposeNodeSlots.nodeFactory;
                    c.startReusableNode();
                    if (c.inserting) {
                        c.createNode(applier);
                    } else {
                        c.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, c, policy);
                    ComposeUtils.set(ComposeNodeSlots.setLocalScope, c, t11);
                    Integer integer = compositeKeyHash;
                    ComposeUtils.set(ComposeNodeSlots.setCompositeKeyHash, c, integer);
                    ComposeUtils.reset(ComposeNodeSlots.resetNode, c);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, c, t12);
                    // The icon gets no size modifier, unlike the row icons, and reads its color
                    // from the same theme local as the box.
                    IconComposables.Icon(IconsCatalog.icon(), null, null, ((ThemeTokens2)c.consume(s0)).palette.tertiaryColor, c, 48, 4);
                    c.endNode(true);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                if (c.shouldSkip(f & 1, (f & 3) != 2)) {
                   TextComposables.Text(StringResources.getString(2131887450, c), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 262142);
                 } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                if (c.shouldSkip(f & 1, (f & 3) != 2)) {
                    TextComposables.Text(StringResources.getString(2131887449, c), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 262142);
                 } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                if (c.shouldSkip(f & 1, (f & 3) != 2)) {
                    // Cases 8, 11, 12 and 22 to 25 only delegate to another composable, passing
                    // zeros or nulls along with the composer.
                    GamesFolderHelpDialogKt.GamesFolderTree(0, c);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                if (c.shouldSkip(f & 1, (f & 3) != 2)) {
                    // Unlike the plain text cases, this call passes 2 and 1 in two integer slots
                    // and its own nonzero flag values.
                    TextComposables.Text(StringResources.getString(2131886895, c), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, c, 0, 24960, 241662);
                 } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                if (c.shouldSkip(f & 1, (f & 3) != 2)) {
                    // Here the string resource is the icon's second argument rather than a
                    // separate Text.
                    IconComposables.Icon(ComposableFactory.icon(), StringResources.getString(2131886899, c), null, 0L, c, 0, 12);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                if (c.shouldSkip(f & 1, (f & 3) != 2)) {
                    HomeEditorPreviewKt.SkeletonPlaceholder(0, c);
                 } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                if (c.shouldSkip(f & 1, (f & 3) != 2)) {
                    InfoScreenKt.InfoScreenHost(null, false, c, 0, 3);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                // Case 13 has no content: when emitting is allowed nothing is added, and otherwise
                // the group is skipped.
                if (!c.shouldSkip(f & 1, (f & 3) != 2)) {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                if (c.shouldSkip(f & 1, (f & 3) != 2)) {
                    // The only branch that shows a literal string instead of a resource, and the
                    // only text passing 6 as its first flag value.
                    TextComposables.Text("No image", null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                if (c.shouldSkip(f & 1, (f & 3) != 2)) {
                    // The icon size is the markSize of the OnboardingMetrics read from the
                    // stepShape composition local, so it follows whatever metrics the surrounding
                    // composition provides.
                    OnboardingControlsKt.OnboardingIcon(OnboardingIcons.icon(), null, ((OnboardingMetrics)c.consume(OnboardingStepLayoutKt.stepShape)).markSize, 0L, 0L, c, 0, 26);
                 } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                if (c.shouldSkip(f & 1, (f & 3) != 2)) {
                    RowAlignment t1 = HorizontalArrangement.rowAlignment;
                    // Case 16 builds a row 36 wide, padded by paddingWithDefaults with 14 and 0,
                    // holding a size 20 icon and a text, both in the theme's hintColor.
                    Modifier t3 = LazyFactory.paddingWithDefaults(SizeModifier.width(companion, 36.0f), 14.0f, 0.0f, 2);
                    RoundedShape t7 = new RoundedShape(8.0f, true, new CoroutineErrors(12));
                    MeasurePolicy t6 = ModifierHelper.remember(t7, t1, c, 54);
                    int t8 = Long.hashCode(c.compositeKeyHash);
                    CompositionLocalScope t9 = c.currentCompositionLocalScope();
                    Modifier t10 = DrawContextHelper.materialize(c, t3);
                    ComposeNodeDefaults.Companion.getClass();
                    ComposeNodeFactory generator = ComposeNodeSlots.nodeFactory;
                    c.startReusableNode();
                    if (c.inserting) {
                        c.createNode(generator);
                    } else {
                        c.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, c, t6);
                    ComposeUtils.set(ComposeNodeSlots.setLocalScope, c, t9);
                    Integer integer = t8;
                    ComposeUtils.set(ComposeNodeSlots.setCompositeKeyHash, c, integer);
                    ComposeUtils.reset(ComposeNodeSlots.resetNode, c);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, c, t10);
                    // The icon and the text each consume LocalThemeTokens separately, and both get
                    // the same hintColor.
                    IconComposables.Icon(IconLibrary.icon(), null, SizeModifier.size(companion, 20.0f), ((ThemeTokens2)c.consume(LocalThemeTokens.current)).palette.hintColor, c, 432, 0);
                    String s = StringResources.getString(2131886963, c);
                    TextComposables.Text(s, null, ((ThemeTokens2)c.consume(LocalThemeTokens.current)).palette.hintColor, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeTokens2)c.consume(LocalThemeTokens.current)).typography.bodyStyle, c, 0, 0, 131066);
                    c.endNode(true);
                 } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                if (c.shouldSkip(f & 1, (f & 3) != 2)) {
                    OnboardingControlsKt.OnboardingIcon(IconFactory.icon(), null, ((OnboardingMetrics)c.consume(OnboardingStepLayoutKt.stepShape)).markSize, 0L, 0L, c, 0, 26);
                 } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                if (c.shouldSkip(f & 1, (f & 3) != 2)) {
                    // Cases 18, 19 and 21 emit the same onboarding badge with different icons and
                    // a 0 size argument, while cases 15 and 17 use OnboardingIcon instead.
                    OnboardingControlsKt.OnboardingBadge(CoreUtils.icon(), null, 0.0f, c, 0);
                 } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                if (c.shouldSkip(f & 1, (f & 3) != 2)) {
                    OnboardingControlsKt.OnboardingBadge(IconsCatalog.icon(), null, 0.0f, c, 0);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                if (c.shouldSkip(f & 1, (f & 3) != 2)) {
                    // EmulatorChip takes the flag value first and the label text third, with false
                    // as its last argument.
                    InstallEmulatorsSectionKt.EmulatorChip(48, c, StringResources.getString(2131887504, c), false);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                if (c.shouldSkip(f & 1, (f & 3) != 2)) {
                    OnboardingControlsKt.OnboardingBadge(IconFactory.icon(), null, 0.0f, c, 0);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                if (c.shouldSkip(f & 1, (f & 3) != 2)) {
                    AllPlatformsKt.AllPlatformsSummary(0, c);
                 } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                if (c.shouldSkip(f & 1, (f & 3) != 2)) {
                    RetroArchSettingsKt.RetroArchAccessButton(0, c);
                 } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                if (c.shouldSkip(f & 1, (f & 3) != 2)) {
                    AllPlatformsKt.AllPlatforms(0, c);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                if (c.shouldSkip(f & 1, (f & 3) != 2)) {
                    HiddenGamesRowsKt.HiddenGamesRows(null, null, c, 0);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                if (!c.shouldSkip(f & 1, (f & 3) != 2)) {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                if (!c.shouldSkip(f & 1, (f & 3) != 2)) {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                if (!c.shouldSkip(f & 1, (f & 3) != 2)) {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Any index without its own branch renders nothing, the same as 13 and 26 to 28.
                if (!c.shouldSkip(f & 1, (f & 3) != 2)) {
                    c.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
