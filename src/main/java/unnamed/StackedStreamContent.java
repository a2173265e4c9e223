/*
 * Composable body that lays out the stacked stream home screen inside a box whose measures it
 * reads from scope.c() and scope.b(). It derives placement, gutter and padding from those two
 * values, the mode, and the collapsed and cardMode flags. It then emits a column holding the
 * stream bar, a spacer and a weighted grid box. After the column come an undo snackbar, when a
 * removal is pending, and a footer, when showFooter is set. The constructor only captures values,
 * and every decision is made again on each invoke.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.WindowInsetsModifiersKt;
import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainerKt;
import com.k2.consolelauncher.core.presentation.components.ThemeSlotTagKt;
import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.feature.home.presentation.StackedStreamHomeKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeRemoval;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeUndoSnackbarKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamBarKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamFillPlacement;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamGridContent;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMenuKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMode;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClSurface;
import com.k2.consolelauncher.ui.theme.ClTheme;

import java.util.List;

public final class StackedStreamContent implements ComposeLambda32 {
    public final ClLayout layout;
    public final StreamMode mode;
    public final boolean collapsed;
    public final boolean cardMode;
    public final float startPadding;

    public final List items;
    public final DockState dockState;
    public final boolean showFooter;
    public final Function0 footerContent;
    public final List rows;
    public final Function0 header;
    public final Function0 footer;
    public final long selectedId;
    public final UnaryCallback onSelect;
    public final Function0 itemContent;
    public final DensityScope colors;
    public final Boolean isEditing;
    public final ScrollableStateImpl dragState;
    public final UnaryCallback onDrop;
    public final EditModeState modifier;
    public final Function0 emptyContent;
    public final int columns;
    public final BinaryInvokable contentWrapper;
    public final ComposeSlot shape;
    public final ComposeLambda32 itemRenderer;
    public final UnaryCallback onMenuOpen;

    public final HomeRemoval pendingRemoval;
    public final Function0 undoAction;
    public final Function0 onAdd;
    public final Function0 onRemove;
    public final Function0 onReorder;
    public final Function0 onEdit;

    /**
     * Fields are filled by position and the parameter names do not match them, e.g. paddingTop
     * goes to startPadding, textColor to columns and removal to pendingRemoval.
     */
    public StackedStreamContent(ClLayout shape, StreamMode motion, boolean z, boolean z2, float paddingTop, HomeRemoval removal, Function0 modifier2, boolean y, Function0 onClick, DockState peripheral2, UnaryCallback motionController, Function0 viewModel, Function0 items, Function0 grid, Function0 shape2, ComposeLambda32 dataProvider, List t, long layoutStrategy, DensityScope cardDefaults, UnaryCallback animateWidth, Function0 animateCorner, List count, Function0 scrollState, Function0 swipeState, ScrollableStateImpl scrollEnabled, UnaryCallback animateScale, Boolean selected, EditModeState onClose, Function0 clip, int textColor, BinaryInvokable background, ComposeSlot contentDescription) {
        this.layout = shape;
        this.mode = motion;
        this.collapsed = z;
        this.cardMode = z2;
        this.startPadding = paddingTop;
        this.pendingRemoval = removal;
        this.undoAction = modifier2;
        this.showFooter = y;
        this.footerContent = onClick;
        this.dockState = peripheral2;
        this.onMenuOpen = motionController;
        this.onAdd = viewModel;
        this.onRemove = items;
        this.onReorder = grid;
        this.onEdit = shape2;
        this.itemRenderer = dataProvider;
        this.items = t;
        this.selectedId = layoutStrategy;
        this.colors = cardDefaults;
        this.onSelect = animateWidth;
        this.itemContent = animateCorner;
        this.rows = count;
        this.header = scrollState;
        this.footer = swipeState;
        this.dragState = scrollEnabled;
        this.onDrop = animateScale;
        this.isEditing = selected;
        this.modifier = onClose;
        this.emptyContent = clip;
        this.columns = textColor;
        this.contentWrapper = background;
        this.shape = contentDescription;
    }

    @Override
    public final Object invoke(Object v1, Object v2, Object v3) {
        BoxWithConstraintsScopeImpl scope;
        Composer composer;
        int i;

        scope = (BoxWithConstraintsScopeImpl) v1;
        composer = (Composer) v2;
        i = ((Integer) v3).intValue();

        float f = StreamMenuKt.focusInset;
        // getClass throws NullPointerException here if scope is null.
        scope.getClass();

        // When the flag bits under mask 6 are clear, ORs in 4 or 2 depending on composer.f(scope),
        // before the flags are tested below.
        if ((i & 6) == 0) {
            i |= composer.f(scope) ? 4 : 2;
        }
        // (i & 19) != 18 is false only when bits 1 and 4 are set and bit 0 is clear, e.g. i = 18
        // gives false and i = 19 gives true. The layout runs only when composer.S returns true.
        if (composer.S(i & 1, (i & 19) != 18)) {
            float c = scope.c();

            float b = scope.b();
            ClLayout clLayout = this.layout;
            clLayout.getClass();
            float gutterSize = StreamMenuKt.maxStreamWidth;
            // z holds when c is below maxStreamWidth and b exceeds c. It picks the gutter f3:
            // bubbleTextPadding if true, layout.barStart otherwise. halfGutter is half of f3, e.g.
            // f3 = 16 gives 8.
            boolean z = DpValue.compare(c, gutterSize) < 0 && DpValue.compare(b, c) > 0;
            float f3 = z ? StreamMenuKt.bubbleTextPadding : clLayout.barStart;

            float halfGutter = f3 / 2;
            boolean z2 = this.mode == StreamMode.SingleRow;
            boolean collapsed = this.collapsed;
            // z3 drops the b > c part of z but also requires not collapsed. z4 adds b > c, so z4
            // implies z, and then f3 is always bubbleTextPadding.
            boolean z3 = (DpValue.compare(scope.c(), gutterSize) < 0) && !collapsed;
            boolean z4 = z3 && DpValue.compare(scope.b(), scope.c()) > 0;
            // other is the bottom of the stable window insets, used as bottom padding in the z4
            // layouts.
            float other = ModuleCollector.insetsPadding(WindowInsetsModifiersKt.stableInsets(composer), composer).bottom();

            // Panel whenever z4 is false; with z4, Card if cardMode is set and Column otherwise.
            StreamFillPlacement placement = !z4 ? StreamFillPlacement.Panel : this.cardMode ? StreamFillPlacement.Card : StreamFillPlacement.Column;
            ClSurface surface = ClTheme.tokensFrom(composer).colors.surface;
            surface.getClass();
            long primary = surface.base;
            // Without cardMode the base color goes through withAlpha(1.0F); in card mode it is
            // used unchanged.
            long containerColor = !this.cardMode ? ColorOps.withAlpha(1.0F, primary) : primary;
            // True when the topOverlayEnter local reads true or the stream is collapsed; the value
            // is passed on to the grid content.
            boolean visible = (((Boolean) composer.j(StackedStreamHomeKt.topOverlayEnter)).booleanValue()) || collapsed;
            // needsStreamBar holds only for the non-z4 layout outside SingleRow mode.
            boolean needsStreamBar = !z4 && !z2;
            MaxSizeModifier emptyModifier = MaxSizeModifier.INSTANCE;
            Modifier fillWrapModifier = SizeModifier.fillSize(emptyModifier, 1.0F);
            Modifier roundedCellColors;
            Modifier chromeModifier;
            // Only Column placement gets the surface-container background; Panel and Card are
            // tagged with the "surfaces.panel" theme slot instead. Each branch opens with its own
            // integer key.
            if (placement == StreamFillPlacement.Column) {
                composer.c0(714558127);
                roundedCellColors = ClSurfaceContainerKt.surfaceContainer(emptyModifier, ClTheme.tokensFrom(composer).colors.surface, BaseMessage.DEFAULT_SHAPE, containerColor, 0L, null, composer, 390, 56);
                composer.q(false);
            } else {
                composer.c0(714561382);
                roundedCellColors = ThemeSlotTagKt.themeSlot(54, composer, emptyModifier, "surfaces.panel");
                composer.q(false);
            }

            Modifier contentModifier = fillWrapModifier.then(roundedCellColors);
            // The second padding value comes from the screenExitTransition local.
            Modifier padded = PaddingModifier.padding(contentModifier, 0.0F, ((DpValue) composer.j(StackedStreamHomeKt.screenExitTransition)).value, 0.0F, 0.0F, 13);
            // Column gets the inset bottom, and Card gets 0 because its inset goes on the grid
            // through surfaceModifier. Non-z4 layouts get halfGutter, e.g. 8 when f3 is 16.
            float bottomPadding = (z4 && placement != StreamFillPlacement.Card) ? other : z4 ? 0.0F : halfGutter;

            Modifier insetModifier = PaddingModifier.padding(padded, 0.0F, this.startPadding, 0.0F, bottomPadding, 5);
            Measure measurePolicy = RowColumnLayout.columnMeasurePolicy(CenterAlignment.DEFAULT, HorizontalArrangement.start, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            LocalValueMap localValues = composer.l();
            chromeModifier = ComposedModifier.materialize(composer, insetModifier);

            ComposeNodeDefaults.companion.getClass();
            NodeFactory nodeFactory = ComposeNodeSlots.factory;
            composer.g0();
            // Creates the column node on first composition, otherwise reuses the existing one.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, measurePolicy);
            ComposeUtils.set(ComposeNodeSlots.setLocals, composer, localValues);
            Integer num = hashCode;
            ComposeUtils.set(ComposeNodeSlots.setKeyHash, composer, num);
            ComposeUtils.run(ComposeNodeSlots.applyKeyHash, composer);
            ComposeUtils.set(ComposeNodeSlots.setModifier, composer, chromeModifier);
            // The stream bar receives z3, not z4, so it still sees the narrow, expanded state when
            // b does not exceed c.
            StreamBarKt.streamBar(this.dockState, this.showFooter, collapsed, this.mode, this.onMenuOpen, this.onAdd, this.onRemove, this.onReorder, null, this.onEdit, this.itemRenderer, this.items, z3, composer, 0);
            // A spacer of focusInset height separates the bar from the grid.
            TwPadding.spacer(composer, SizeModifier.height(emptyModifier, StreamMenuKt.focusInset));

            // The grid fills the width and takes the column's leftover space through
            // LayoutWeight(1.0F, true).
            Modifier matchToParentSectionModifier = SizeModifier.fillWidth(emptyModifier, 1.0F).then(new LayoutWeight(1.0F, true));

            // Card placement pads the grid bottom by other, in place of the column-level bottom
            // padding.
            Modifier surfaceModifier = placement == StreamFillPlacement.Card ? PaddingModifier.padding(emptyModifier, 0.0F, 0.0F, 0.0F, other, 7) : emptyModifier;

            float startInset = (!z4 && !needsStreamBar && !z2) ? halfGutter : 0.0F;

            Modifier gridModifier = PaddingModifier.padding(matchToParentSectionModifier.then(surfaceModifier), startInset, 0.0F, 0.0F, 0.0F, 14);
            // A new StreamGridContent is built on every run, capturing the flags and sizes
            // computed above together with the remaining fields.
            StreamGridContent gridContent = new StreamGridContent(z2, needsStreamBar, halfGutter, selectedId, clLayout, z4, f3, colors, onSelect, itemContent, rows, header, footer, dragState, onDrop, containerColor, visible, isEditing, modifier, emptyContent, columns, contentWrapper, shape);
            ModuleCollector.box(gridModifier, null, ComposableLambdaKt.Q(715548575, gridContent, composer), composer, 3072, 6);

            composer.q(true);
            HomeRemoval pendingRemoval = this.pendingRemoval;
            // The undo snackbar appears only while pendingRemoval is non-null. It is aligned
            // bottom-center and lifted by twice the gutter, e.g. 32 when f3 is 16, and undoAction
            // handles its click.
            if (pendingRemoval != null) {
                composer.c0(688805877);
                AlignmentValue h0 = HorizontalArrangement.bottomCenter;
                Modifier m = BoxAligner.INSTANCE.align(emptyModifier, h0);
                float snackbarBottom = f3 * 2;

                Modifier snackbarModifier = PaddingModifier.padding(m, 0.0F, 0.0F, 0.0F, snackbarBottom, 7);
                Function0 onClick2 = this.undoAction;
                HomeUndoSnackbarKt.HomeUndoSnackbar(pendingRemoval, onClick2, snackbarModifier, composer, 0);
                composer.q(false);
            } else {
                composer.c0(689023063);
                composer.q(false);
            }
            boolean footerContent = this.showFooter;
            // The footer is rendered from footerContent only when showFooter is set; showFooter
            // also goes to the stream bar.
            if (footerContent) {
                Function0 shape2 = this.footerContent;
                composer.c0(714967083);
                CardList.render(0, 1, shape2, composer, false);
            } else {
                composer.c0(689173847);
            }
            composer.q(false);
        } else {
            composer.V();
        }
        return UnitValue.INSTANCE;
    }
}
