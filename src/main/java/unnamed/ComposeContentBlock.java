/*
 * Renders many small composable bodies through one ComposableFunction3 whose branch is picked by
 * an index fixed at construction. invoke switches on caseIndex, casts the single captured object
 * to the type that branch expects, and uses the three invoke arguments as that branch's scope,
 * composer and flags. Most branches draw pause cards, profile rows, shortcut tiles, game facts,
 * the dock or navigation entries inline. Cases 17 to 21 go to private helpers that build a scroll
 * modifier, trace a pointer path, show top game info, build a vignette modifier and measure a
 * diorama box. Case 10 only calls e on a captured Disposer.
 */
package unnamed;

import android.os.Bundle;

import com.k2.consolelauncher.core.data.supabase.Game;
import com.k2.consolelauncher.core.domain.PopupContent;
import com.k2.consolelauncher.core.model.SurfaceKind;
import com.k2.consolelauncher.core.model.TopVignette;
import com.k2.consolelauncher.core.presentation.components.CLImageKt;
import com.k2.consolelauncher.core.presentation.notifications.NotificationPopupCardKt;
import com.k2.consolelauncher.core.presentation.pause.ComposableSingletons$PauseOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PauseCardColors;
import com.k2.consolelauncher.core.presentation.pause.PauseCardColorsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDetailCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseGameOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PauseLead;
import com.k2.consolelauncher.core.presentation.pause.PauseOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.core.presentation.slots.PartyPauseSummary;
import com.k2.consolelauncher.feature.home.domain.DioramaBox;
import com.k2.consolelauncher.feature.home.domain.TopGameInfo;
import com.k2.consolelauncher.feature.home.domain.VignetteStop;
import com.k2.consolelauncher.feature.home.presentation.DockColorMode;
import com.k2.consolelauncher.feature.home.presentation.DockStateKt;
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel;
import com.k2.consolelauncher.feature.home.presentation.TopGameInfoBlockKt;
import com.k2.consolelauncher.feature.home.presentation.m3.M3DockKt;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HomeMetrics;
import com.k2.consolelauncher.feature.widgets.domain.PlaytimeState;
import com.k2.consolelauncher.feature.widgets.ui.PlaytimeWidgetKt;
import com.k2.consolelauncher.notifications.popup.PopupWindowHost;
import com.k2.consolelauncher.profiles.ProfileRow;
import com.k2.consolelauncher.profiles.presentation.ProfileAvatarKt;
import com.k2.consolelauncher.profiles.presentation.ProfileChipKt;
import com.k2.consolelauncher.shortcuts.presentation.ImageModel;
import com.k2.consolelauncher.shortcuts.presentation.MenuShapesKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutIconViewKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;
import com.k2.consolelauncher.shortcuts.presentation.TileMenuSide;
import com.k2.consolelauncher.shortcuts.presentation.menu.AchievementsTabUi;
import com.k2.consolelauncher.shortcuts.presentation.menu.GameInfoFact;
import com.k2.consolelauncher.shortcuts.presentation.menu.GameInfoFactKind;
import com.k2.consolelauncher.shortcuts.presentation.menu.GameInfoFactsKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutPlatformAchievementsTab;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutPlatformAchievementsTabKt;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClLayoutKt;
import com.k2.consolelauncher.ui.theme.ClTheme;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIconSetKt;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Set;

/**
 * One reusable lambda type for many call sites. Each instance is bound to one captured value and
 * one branch, and invoke must be called with the argument types that branch casts to.
 */
public final class ComposeContentBlock implements ComposableFunction3 {
    /**
     * Selects the switch branch in invoke. Values 0 to 21 each have their own branch, and any
     * other value falls to the default branch, which expects an EntryStateHolder.
     */
    public final int caseIndex;
    /**
     * The single value the chosen branch closes over. Its runtime type must match the cast in that
     * branch, or invoke fails with ClassCastException before drawing anything.
     */
    public final Object capture;

    /**
     * Only stores the two values; all work happens later in invoke.
     */
    public ComposeContentBlock(Object capture, int caseIndex) {
        this.caseIndex = caseIndex;
        this.capture = capture;
    }

    /**
     * Builds a modifier from the captured ScrollState. It attaches a click handler and a
     * density-aware size action that share one MutableState of IntSize, so what one records the
     * other can read.
     */
    private final Object buildScrollModifier(Object modifier, Object composer, Object changed) {
        ScrollState scrollState = (ScrollState) capture;
        Modifier target = (Modifier) modifier;
        Composer comp = (Composer) composer;
        ((Integer) changed).getClass();
        // Everything up to q(false) runs between this c0 call and that q call, so new slot reads
        // belong inside that span.
        comp.c0(1980580247);
        DensityScope density = (DensityScope) comp.j(LocalDensity.h);
        Object sizeSlot = comp.N();
        ColorTokens empty = CoroutineDispatchers.DEFAULT;
        // The size state is created once, starting from IntSize(0L). Whenever the slot read back
        // is not the empty marker, the object N returned is used as is.
        if (sizeSlot == empty) {
            sizeSlot = AtomicHelper.A(new IntSize(0L));
            comp.m0(sizeSlot);
        }
        MutableState sizeState = (MutableState) sizeSlot;
        boolean scrollChanged = comp.h(scrollState);
        Object clickSlot = comp.N();
        // The click handler is rebuilt when comp.h reports a change for scrollState or the slot is
        // still empty. It gets the same sizeState as the size action below.
        if (scrollChanged || clickSlot == empty) {
            clickSlot = new ShortcutClickHandler(26, scrollState, sizeState);
            comp.m0(clickSlot);
        }
        ClickAction clickAction = (ClickAction) clickSlot;
        boolean densityChanged = comp.f(density);
        Object sizeActionSlot = comp.N();
        // The size action depends on the current density, so it is rebuilt when comp.f flags the
        // density as changed, as well as on the first pass.
        if (densityChanged || sizeActionSlot == empty) {
            sizeActionSlot = new DensityStateAction(density, sizeState, 2);
            comp.m0(sizeActionSlot);
        }
        Action1 sizeAction = (Action1) sizeActionSlot;
        Offset unspecified = ZeroOffset.unspecifiedOffset;
        // Both actions go into one ActionPairElement chained onto the incoming modifier. The
        // caller's modifier chain is kept and this element is added after it.
        Modifier result = ComposedModifier.r(target, new ActionPairElement(clickAction, sizeAction));
        comp.q(false);
        return result;
    }

    // Traces the triangular pointer for the menu's side.
    private final Object drawTileMenuShape(Object scope, Object drawScope, Object layoutDirection) {
        // The size packs two floats into one long: the upper 32 bits hold the value the code
        // treats as width and the lower 32 bits the height, each decoded with
        // Float.intBitsToFloat.
        TileMenuSide side = (TileMenuSide) capture;
        OutlinePath path = (OutlinePath) scope;
        PackedSize size = (PackedSize) drawScope;
        LayoutDirection direction = (LayoutDirection) layoutDirection;
        path.getClass();
        direction.getClass();
        // Each ordinal picks a different triangle. For a 20 by 10 size, ordinal 0 gives (0,0),
        // (20,5), (0,10), ordinal 1 gives (20,0), (0,5), (20,10), ordinal 2 gives (0,10), (10,0),
        // (20,10), and ordinal 3 gives (0,0), (10,10), (20,0).
        int ordinal = side.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        // An ordinal above 3 calls ErrorThrower.f and returns null without
                        // touching the path, so a new side constant needs its own branch here.
                        ErrorThrower.f();
                        return null;
                    }
                    PathBuilder builder = (PathBuilder) path;
                    // Ordinal 3: starts at the top-left corner, goes to the bottom-centre point
                    // and then to the top-right corner.
                    builder.h(0.0F, 0.0F);
                    long packed = size.a;
                    int widthBits = (int) (packed >> 32);
                    builder.g(Float.intBitsToFloat(widthBits) / 2.0F, Float.intBitsToFloat((int) (0xffffffffL & packed)));
                    builder.g(Float.intBitsToFloat(widthBits), 0.0F);
                } else {
                    // Ordinal 2: the apex is at the top centre and the base runs along the bottom
                    // edge.
                    long packed = size.a;
                    int heightBits = (int) (0xffffffffL & packed);
                    float height = Float.intBitsToFloat(heightBits);
                    PathBuilder builder = (PathBuilder) path;
                    builder.h(0.0F, height);
                    int widthBits = (int) (packed >> 32);
                    builder.g(Float.intBitsToFloat(widthBits) / 2.0F, 0.0F);
                    builder.g(Float.intBitsToFloat(widthBits), Float.intBitsToFloat(heightBits));
                }
            } else {
                // Ordinal 1: the apex is at the left middle and the base runs along the right
                // edge.
                long packed = size.a;
                int widthBits = (int) (packed >> 32);
                float width = Float.intBitsToFloat(widthBits);
                PathBuilder builder = (PathBuilder) path;
                builder.h(width, 0.0F);
                int heightBits = (int) (0xffffffffL & packed);
                builder.g(0.0F, Float.intBitsToFloat(heightBits) / 2.0F);
                builder.g(Float.intBitsToFloat(widthBits), Float.intBitsToFloat(heightBits));
            }
        } else {
            // Ordinal 0: the apex is at the right middle and the base runs along the left edge.
            // Every branch then reaches the d call below.
            PathBuilder builder = (PathBuilder) path;
            builder.h(0.0F, 0.0F);
            long packed = size.a;
            float width = Float.intBitsToFloat((int) (packed >> 32));
            int heightBits = (int) (0xffffffffL & packed);
            builder.g(width, Float.intBitsToFloat(heightBits) / 2.0F);
            builder.g(0.0F, Float.intBitsToFloat(heightBits));
        }
        ((PathBuilder) path).d();
        return UnitValue.a;
    }

    /**
     * Shows TopGameInfoCard only when the captured info is non-null. The null case still opens and
     * closes a group, with a key one lower than the non-null case, so each state keeps a group of
     * its own.
     */
    private final Object topGameInfoBlock(Object scope, Object composer, Object changed) {
        TopGameInfo info = (TopGameInfo) capture;
        VisibilityScope visibility = (VisibilityScope) scope;
        Composer comp = (Composer) composer;
        ((Integer) changed).intValue();
        visibility.getClass();
        // A null info draws nothing but keeps the c0/q(false) pair balanced.
        if (info == null) {
            comp.c0(-100833097);
        } else {
            comp.c0(-100833096);
            TopGameInfoBlockKt.TopGameInfoCard(info, comp, 0);
        }
        comp.q(false);
        return UnitValue.a;
    }

    /**
     * Produces a modifier that tags the target "top-vignette", applies a layer action and draws a
     * five-stop colour gradient whose shape depends on vignette.strength.
     */
    private final Object topVignetteOverlay(Object modifier, Object composer, Object changed) {
        TopVignette vignette = (TopVignette) capture;
        Modifier target = (Modifier) modifier;
        Composer comp = (Composer) composer;
        ((Integer) changed).getClass();
        target.getClass();
        comp.c0(-1854202446);
        float strength = vignette.strength;
        boolean strengthChanged = comp.c(strength);
        Object stopsSlot = comp.N();
        ColorTokens empty = CoroutineDispatchers.DEFAULT;
        // The stop array is recomputed only when comp.c reports a new strength or nothing has been
        // stored yet. Otherwise the stored TopPosePair array is reused, which keeps its identity
        // stable for the draw-action check further down.
        if (strengthChanged || stopsSlot == empty) {
            VignetteStop[] stops = new VignetteStop[5];
            // fade is 1 minus the value FloatMath.A returns for strength with bounds 0 and 1. For
            // strength 0.5 that gives fade 0.5, and the stops land at positions 0, 0.3, 0.4, 0.5
            // and 1 with alphas 1, 1, 0.3, 0 and 0.
            float fade = 1.0F - FloatMath.A(strength, 0.0F, 1.0F);
            stops[0] = new VignetteStop(0.0F, 1.0F);
            stops[1] = new VignetteStop(0.6F * fade, 1.0F);
            float rest;
            // rest is assigned inside this expression and read again on the next line, so the two
            // lines must stay in this order. With fade in 0..1 the positions 0, 0.6f, 0.1+0.6f,
            // 0.2+0.6f and 1 never decrease.
            stops[2] = new VignetteStop(0.7F * fade + 0.1F * (rest = 1.0F - fade), 0.3F);
            // At fade 1 (strength 0) this stop sits at 0.8. At fade 0 (strength 1) it moves to
            // 0.2, pulling the fully transparent part closer to the start.
            stops[3] = new VignetteStop(fade * 0.8F + rest * 0.2F, 0.0F);
            stops[4] = new VignetteStop(1.0F, 0.0F);
            Iterable iterable = ModuleCollector.P(stops);
            ArrayList list = new ArrayList<>(CollectionSizer.j0(iterable, 10));
            // Each stop becomes a position/colour pair. The colour comes from ColorOps.b applied
            // to the stop's alpha and the shared base colour, so only the alpha differs between
            // stops.
            for (VignetteStop stop : (Iterable<VignetteStop>) iterable) {
                Float position = stop.position;
                long baseColor = ColorOps.b;
                long color = ColorOps.b(stop.alpha, baseColor);
                ColorOps boxed = new ColorOps(color);
                list.add(new TopPosePair(position, boxed));
            }
            // Stored as an array so the same object is returned from N on later passes until
            // strength changes.
            stopsSlot = (TopPosePair[]) list.toArray(new TopPosePair[0]);
            comp.m0(stopsSlot);
        }
        TopPosePair[] colorStops = (TopPosePair[]) stopsSlot;
        Object layerSlot = comp.N();
        // The layer action has no inputs, so it is created once and never rebuilt.
        if (layerSlot == empty) {
            layerSlot = new LayerAction(26);
            comp.m0(layerSlot);
        }
        // The layer action is applied before the test tag, and the gradient drawing is added on
        // top of both.
        Modifier tagged = ModifierTag.Y(LayerModifiers.t(target, (Action1) layerSlot), "top-vignette");
        boolean stopsChanged = comp.h(colorStops);
        Object drawSlot = comp.N();
        // The draw action captures colorStops, so it is rebuilt whenever comp.h sees a different
        // array, which follows from the strength check above.
        if (stopsChanged || drawSlot == empty) {
            drawSlot = new Dispatcher2(colorStops, 23);
            comp.m0(drawSlot);
        }
        Modifier result = ComposedModifier.y(tagged, (Action1) drawSlot);
        comp.q(false);
        return result;
    }

    /**
     * Measures the single child at exactly the box's width and height, yet reports the ink width
     * and height as this layout's size. The child and the space this node takes up can therefore
     * differ.
     */
    private final Object dioramaBoxLayout(Object scope, Object measure, Object constraints) {
        DioramaBox box = (DioramaBox) capture;
        DensityScope2 measureScope = (DensityScope2) scope;
        IntrinsicMeasureScope2 measurable = (IntrinsicMeasureScope2) measure;
        MeasureConstraints incoming = (MeasureConstraints) constraints;
        measureScope.getClass();
        measurable.getClass();
        // Converts the box's width and height through p0 on the measure scope, so the pixel values
        // depend on that scope's density.
        int width = measureScope.p0(box.width);
        int height = measureScope.p0(box.height);
        // The bitwise AND is 0 when at least one dimension is negative. For example, width -1 and
        // height 10 give 1 & 0 = 0, and the argument check is called with the message.
        if (((height >= 0 ? 1 : 0) & (width >= 0 ? 1 : 0)) == 0) {
            ArgumentChecks.a("width and height must be >= 0");
        }
        // The same width is passed twice and the same height twice, so the child gets no range to
        // choose a size from.
        Placeable placeable = measurable.c0(ConstraintsFactory.h(width, width, height, height));
        // Ink dimensions are converted separately and used only for the reported size, not for
        // measuring the child.
        int inkWidth = measureScope.p0(box.inkWidth);
        int inkHeight = measureScope.p0(box.inkHeight);
        DispatchCallback placement = new DispatchCallback(24, placeable, box);
        // Placement is deferred to the DispatchCallback, which holds the measured placeable and
        // the box so it can position the child when the placement phase runs.
        return measureScope.v(inkWidth, inkHeight, ScreenRegistrar.c, placement);
    }

    /**
     * Dispatches on caseIndex. Every composable branch casts the three arguments to its own scope,
     * composer and Integer flags, and most return UnitValue.a; case 10 instead treats them as a
     * Throwable, a UnitValue and a TaskOptions.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int caseIndex = this.caseIndex;
        ColorTokens empty = CoroutineDispatchers.DEFAULT;
        MaxSizeModifier base = MaxSizeModifier.b;
        int changedBit = 4;
        int sameBit = 2;
        boolean alwaysTrue = true;
        boolean alwaysFalse = false;
        UnitValue unit = UnitValue.a;
        Object captured = capture;
        // Cases 17 to 21 hand off to the private helpers above with the raw arguments. Any index
        // above 21, or below 0, reaches the default branch.
        switch (caseIndex) {
            case 0:
                {
                    PauseLead.Game game = (PauseLead.Game) captured;
                    UpdatesScope rowScope = (UpdatesScope) scope;
                    Composer comp = (Composer) composer;
                    int flags = (Integer) changed;
                    float minWidth = PauseGameOverviewKt.chipMinWidth;
                    rowScope.getClass();
                    // The second argument to S is false only when flags has bit 4 set and bit 0
                    // clear, for example flags 16. Any other value, such as 0 or 17, gives true.
                    // When S returns false, V runs instead of drawing.
                    if (comp.S(flags & 1, (flags & 0x11) != 16)) {
                        ClickAction onRewind = game.onRewind;
                        boolean locked = game.controlsLocked;
                        // The rewind row appears only when isComingSoonVisible returns true for
                        // onRewind. Otherwise an empty group with its own key keeps the structure
                        // aligned.
                        if (PausePagePartsKt.isComingSoonVisible(onRewind, comp)) {
                            comp.c0(-991458515);
                            String label = StringRes.H(2131887842, comp);
                            TextProvider icon = ClIcons.toImageVector(ClIcon.FastRewind);
                            ClickAction rewindAction = game.onRewind;
                            boolean rewinding = game.rewinding;
                            TouchEntryKey tokensKey = LocalThemeTokens.b;
                            // Rewind uses theme tokens a.h and a.i for its colours. It is enabled
                            // only while controlsLocked is false, and rewinding marks the active
                            // state.
                            PauseGameOverviewKt.statRow(label, "L2", icon, rewindAction, rewinding, !locked, ((ThemeTokens2) comp.j(tokensKey)).a.h, ((ThemeTokens2) comp.j(tokensKey)).a.i,
                                    "pauseRewind", comp, 100663344);
                            comp.q(false);
                        } else {
                            comp.c0(-991140424);
                            comp.q(false);
                        }
                        // The fast-forward row is tested separately, so either row, both or
                        // neither can appear.
                        if (PausePagePartsKt.isComingSoonVisible(game.onFastForward, comp)) {
                            comp.c0(-991083477);
                            // The label is built from speedPercent / 100 and the multiplication
                            // sign, so the text changes as the speed changes.
                            String label = ModuleRegistrar.j(game.speedPercent / 100, "\u00d7");
                            TextProvider icon = ClIcons.toImageVector(ClIcon.FastForward);
                            ClickAction fastForwardAction = game.onFastForward;
                            boolean fastForwarding = game.fastForwarding;
                            boolean enabled = !locked;
                            SurfaceKind kind = SurfaceKind.ControlTonal;
                            LaunchableKey colorsKey = PauseCardColorsKt.LocalPauseCardColors;
                            // Container and content colours both come from the ControlTonal
                            // surface of the current theme tokens, unlike the rewind row, which
                            // reads fixed theme tokens.
                            long container = ClTheme.tokensFrom(comp).surfaces.forKind(kind).container;
                            ColorOps contentColor = ClTheme.tokensFrom(comp).surfaces.forKind(kind).contentColor;
                            long content;
                            // When the surface defines no content colour, the theme token a.m is
                            // used instead. Each branch opens a group with its own key, so
                            // switching between them does not disturb the next slots.
                            if (contentColor == null) {
                                comp.c0(1907701149);
                                content = ((ThemeTokens2) comp.j(LocalThemeTokens.b)).a.m;
                                comp.q(false);
                            } else {
                                comp.c0(1907699010);
                                comp.q(false);
                                content = contentColor.a;
                            }
                            PauseGameOverviewKt.statRow(label, "R2", icon, fastForwardAction, fastForwarding, enabled, container, content, "pauseFastForward", comp, 100663344);
                            comp.q(false);
                        } else {
                            comp.c0(-990732712);
                            comp.q(false);
                        }
                    } else {
                        comp.V();
                    }
                    return unit;
                }
            case 1:
                {
                    PartyPauseSummary summary = (PartyPauseSummary) captured;
                    BoxScope columnScope = (BoxScope) scope;
                    Composer comp = (Composer) composer;
                    int flags = (Integer) changed;
                    columnScope.getClass();
                    // Same skip check as case 0: S receives false only when bit 4 is set and bit 0
                    // is clear.
                    if (comp.S(flags & 1, (flags & 0x11) != 16)) {
                        // The card starts with a title row from a string resource and a shared
                        // composable from ComposableSingletons$PauseOverviewKt. The summary name
                        // and line follow.
                        PauseOverviewKt.cardTitleRow(StringRes.H(2131887880, comp), null, ComposableSingletons$PauseOverviewKt.c, comp, 384);
                        String name = summary.name;
                        TouchEntryKey tokensKey = LocalThemeTokens.b;
                        TextStyle nameStyle = ((ThemeTokens2) comp.j(tokensKey)).b.i;
                        // The name and line calls differ only in text, style and the value 1
                        // versus 2 passed after false. Both use the current pause card content
                        // colour.
                        TextComposables.b(name, null, PauseCardColorsKt.currentPauseCardColors(comp).content, null, 0L, null, null, null, 0L, null, 0L, 2, false,
                                1, 0, null, nameStyle, comp, 0, 24960, 110586);
                        String line = summary.line;
                        TextStyle lineStyle = ((ThemeTokens2) comp.j(tokensKey)).b.l;
                        TextComposables.b(line, null, PauseCardColorsKt.currentPauseCardColors(comp).content, null, 0L, null, null, null, 0L, null, 0L, 2, false,
                                2, 0, null, lineStyle, comp, 0, 24960, 110586);
                    } else {
                        comp.V();
                    }
                    return unit;
                }
            case 2:
                {
                    PauseCardColors colors = (PauseCardColors) captured;
                    BoxWithConstraintsScopeImpl constraintsScope = (BoxWithConstraintsScopeImpl) scope;
                    Composer comp = (Composer) composer;
                    int flags = (Integer) changed;
                    constraintsScope.getClass();
                    // If bits 1 and 2 are both clear, flags gains 4 when comp.f reports a change
                    // for the constraints scope and 2 otherwise. Flags 0 with a change therefore
                    // become 4.
                    if ((flags & 6) == 0) {
                        flags |= !comp.f(constraintsScope) ? 2 : changedBit;
                    }
                    // Here S gets false only when flags & 0x13 equals 18, that is bits 1 and 4 set
                    // and bit 0 clear. For example, 0x10 plus the 2 added above gives 0x12.
                    if (comp.S(flags & 1, (flags & 0x13) != 18)) {
                        // The available width from b() is compared with 96 dp. A width of 120
                        // gives a non-negative result and the roomy layout, while 80 gives the
                        // compact row.
                        int widthCompare = DpValue.a(constraintsScope.b(), 96.0F);
                        ClIcon icon = ClIcon.Check;
                        // Roomy layout: a column with a 48 dp badge box holding a bell and a
                        // corner check, then a title and a subtitle.
                        if (widthCompare >= 0) {
                            comp.c0(-656967538);
                            VerticalArrangement columnAlignment = HorizontalArrangement.n0;
                            // The column spaces children 4 dp apart and uses
                            // HorizontalArrangement.n0 for alignment.
                            MeasurePolicy columnPolicy = RowColumnLayout.a(new CardSize(4.0F, true, new ErrorThrower(12)), columnAlignment, comp, 54);
                            int hashCode = Long.hashCode(comp.T);
                            CompositionLocals locals = comp.l();
                            Modifier materialized = ComposedModifier.M(comp, base);
                            ComposeNodeDefaults.d.getClass();
                            NodeFactory factory = ComposeNodeSlots.b;
                            // Each layout node follows the same order: g0, then k with the node
                            // factory when comp.S is true or p0 otherwise, then policy, locals,
                            // hash, node and modifier. The box below repeats this order.
                            comp.g0();
                            if (comp.S) {
                                comp.k(factory);
                            } else {
                                comp.p0();
                            }
                            SlotSetter setPolicy = ComposeNodeSlots.f;
                            ComposeUtils.v(setPolicy, comp, columnPolicy);
                            SlotSetter setLocals = ComposeNodeSlots.e;
                            ComposeUtils.v(setLocals, comp, locals);
                            Integer hash = hashCode;
                            SlotSetter setHash = ComposeNodeSlots.g;
                            ComposeUtils.v(setHash, comp, hash);
                            NodeSetter setNode = ComposeNodeSlots.h;
                            ComposeUtils.u(setNode, comp);
                            SlotSetter setModifier = ComposeNodeSlots.d;
                            ComposeUtils.v(setModifier, comp, materialized);
                            // The badge box is 48 dp, with a background from
                            // ThemeAccessors.C(comp).h and shape ThemeAccessors.H(comp).f.
                            Modifier badgeBox = BackgroundModifier.j(SizeModifier.m(base, 48.0F), ThemeAccessors.C(comp).h, ThemeAccessors.H(comp).f);
                            BoxMeasurePolicy boxPolicy = StateFactory.d(HorizontalArrangement.e0, false);
                            int hashCode1 = Long.hashCode(comp.T);
                            CompositionLocals locals1 = comp.l();
                            Modifier materialized1 = ComposedModifier.M(comp, badgeBox);
                            comp.g0();
                            if (comp.S) {
                                comp.k(factory);
                            } else {
                                comp.p0();
                            }
                            ComposeUtils.v(setPolicy, comp, boxPolicy);
                            ComposeUtils.v(setLocals, comp, locals1);
                            ModuleRegistrar.t(hashCode1, comp, setHash, comp, setNode);
                            ComposeUtils.v(setModifier, comp, materialized1);
                            long bellColor = ThemeAccessors.C(comp).i;
                            Modifier bellSize = SizeModifier.m(base, 26.0F);
                            ClIconSetKt.DrawClIcon(ClIcon.Notifications, null, bellSize, bellColor, comp, 438, 0);
                            long checkColor = ThemeAccessors.C(comp).b;
                            CornerAlignment cornerAlignment = HorizontalArrangement.i0;
                            // The check icon sits in the box corner given by
                            // HorizontalArrangement.i0. It is 16 dp with a badge-shaped background
                            // and 2 dp padding, drawn over the 26 dp bell.
                            ClIconSetKt.DrawClIcon(icon, null,
                                    PaddingModifier.M(BackgroundModifier.j(SizeModifier.m(BoxScopeSingleton.a.a(base, cornerAlignment), 16.0F), ThemeAccessors.C(comp).a, ClTheme.tokensFrom(comp).shapes.badge), 2.0F),
                                    checkColor, comp, 54, 0);
                            // This q(true) balances the badge box's g0, so the title texts that
                            // follow are placed in the column, not the box.
                            comp.q(true);
                            String title = StringRes.H(2131887777, comp);
                            TextStyle titleStyle = ThemeAccessors.I(comp).x;
                            TextComposables.b(title, null, colors.content, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle,
                                    comp, 0, 24960, 110586);
                            String subtitle = StringRes.H(2131887779, comp);
                            TextStyle subtitleStyle = ThemeAccessors.I(comp).l;
                            TextComposables.b(subtitle, null, colors.secondaryContent, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, subtitleStyle,
                                    comp, 0, 24960, 110586);
                            // The second q(true) balances the column's g0, and the q(false) after
                            // it ends the c0 group of this branch.
                            comp.q(true);
                            comp.q(false);
                        } else {
                            // Compact layout for widths under 96 dp: a full-width row with an 18
                            // dp check and the title only, without the bell or subtitle.
                            comp.c0(-655696662);
                            Modifier fillWidth = SizeModifier.e(base, 1.0F);
                            Alignment rowAlignment = HorizontalArrangement.k0;
                            // Row children are spaced 8 dp apart and vertically aligned by
                            // HorizontalArrangement.k0.
                            RowMeasurePolicy rowPolicy = ModifierHelper.remember(new CardSize(8.0F, true, new ErrorThrower(12)), rowAlignment, comp, 54);
                            int hashCode = Long.hashCode(comp.T);
                            CompositionLocals locals = comp.l();
                            Modifier materialized = ComposedModifier.M(comp, fillWidth);
                            ComposeNodeDefaults.d.getClass();
                            NodeFactory factory = ComposeNodeSlots.b;
                            comp.g0();
                            if (comp.S) {
                                comp.k(factory);
                            } else {
                                comp.p0();
                            }
                            ComposeUtils.v(ComposeNodeSlots.f, comp, rowPolicy);
                            ComposeUtils.v(ComposeNodeSlots.e, comp, locals);
                            Integer hash = hashCode;
                            ComposeUtils.v(ComposeNodeSlots.g, comp, hash);
                            ComposeUtils.u(ComposeNodeSlots.h, comp);
                            ComposeUtils.v(ComposeNodeSlots.d, comp, materialized);
                            TouchEntryKey tokensKey = LocalThemeTokens.b;
                            long checkColor = ((ThemeTokens2) comp.j(tokensKey)).a.a;
                            ClIconSetKt.DrawClIcon(icon, null, SizeModifier.m(base, 18.0F), checkColor, comp, 438, 0);
                            String title = StringRes.H(2131887777, comp);
                            TextStyle titleStyle = ((ThemeTokens2) comp.j(tokensKey)).b.k;
                            TextComposables.b(title, null, colors.secondaryContent, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle,
                                    comp, 0, 24960, 110586);
                            comp.q(true);
                            comp.q(false);
                        }
                    } else {
                        comp.V();
                    }
                    return unit;
                }
            case 3:
                {
                    ListActions actions = (ListActions) captured;
                    Modifier target = (Modifier) scope;
                    Composer comp = (Composer) composer;
                    int flags = (Integer) changed;
                    target.getClass();
                    if ((flags & 6) == 0) {
                        flags |= !comp.f(target) ? 2 : changedBit;
                    }
                    if (comp.S(flags & 1, (flags & 0x13) == 18 ? false : alwaysTrue)) {
                        // The block key is "pauseCard:" joined with "recent". Flags are shifted
                        // left by 6, masked with 0x380 and combined with 0xc00030, so flags 4
                        // become 0xc00130.
                        PauseDetailCardsKt.PauseTextBlock("pauseCard:".concat("recent"), null, target, PausePagePartsKt.chipFocusWidth(), 0.0F, 0.0F,
                                null, ComposableLambdas.Q(-320391486, new ComposableContentLambda3(actions), comp), comp, flags << 6 & 0x380 | 0xc00030, 112);
                    } else {
                        comp.V();
                    }
                    return unit;
                }
            case 4:
                {
                    TextProvider icon = (TextProvider) captured;
                    LayoutScope rowScope = (LayoutScope) scope;
                    Composer comp = (Composer) composer;
                    int flags = (Integer) changed;
                    rowScope.getClass();
                    if (comp.S(flags & 1, (flags & 0x11) != 16 ? true : alwaysFalse)) {
                        // Draws the captured icon at LayoutDefaults.c size with the default tint
                        // argument 0L.
                        IconComposables.a(icon, null, SizeModifier.m(base, LayoutDefaults.c), 0L, comp, 48, 8);
                    } else {
                        comp.V();
                    }
                    return unit;
                }
            case 5:
                {
                    PlaytimeState state = (PlaytimeState) captured;
                    ColumnContentScope column = (ColumnContentScope) scope;
                    Composer comp = (Composer) composer;
                    ((Integer) changed).getClass();
                    column.getClass();
                    // No S or V call here, so the flags are ignored and each call draws. The cast
                    // also requires the captured state to be the Week variant, or it throws
                    // ClassCastException.
                    PlaytimeState.Week week = (PlaytimeState.Week) state;
                    PlaytimeWidgetKt.renderWeek(week, null, false, comp, 432);
                    SpacingDefaults spacing = SpacingDefaults.a;
                    SpacerLayout.c(DimensionModifiers.w(spacing, 8.0F), comp, 0);
                    // The week chart comes first, then an 8 dp spacer, then the bar list with
                    // 36.0F as its second argument.
                    PlaytimeWidgetKt.renderPlaytimeList(week.bars, 36.0F, DimensionModifiers.n(spacing), comp, 48);
                    return unit;
                }
            case 6:
                {
                    PopupWindowHost host = (PopupWindowHost) captured;
                    VisibilityScope visibility = (VisibilityScope) scope;
                    Composer comp = (Composer) composer;
                    ((Integer) changed).getClass();
                    visibility.getClass();
                    // The popup content is read from contentState on each call. A null value draws
                    // nothing and uses a group key one lower than the non-null case.
                    PopupContent content = (PopupContent) host.contentState.getValue();
                    if (content == null) {
                        comp.c0(1645667126);
                    } else {
                        comp.c0(1645667127);
                        NotificationPopupCardKt.notificationPopupCard(content, null, comp, 0);
                    }
                    comp.q(false);
                    return unit;
                }
            case 7:
                {
                    ProfileRow row = (ProfileRow) captured;
                    LayoutScope rowScope = (LayoutScope) scope;
                    Composer comp = (Composer) composer;
                    int flags = (Integer) changed;
                    rowScope.getClass();
                    if ((flags & 6) == 0) {
                        flags |= !comp.f(rowScope) ? 2 : changedBit;
                    }
                    // Flags are adjusted by the row scope's change state first, using the same
                    // 0x13 test as case 2.
                    if (comp.S(flags & 1, (flags & 0x13) != 18)) {
                        // The avatar size comes from the current ClLayout's avatar value.
                        ProfileAvatarKt.profileAvatar(row.avatar, ((ClLayout) comp.j(ClLayoutKt.LocalClLayout)).avatar, null, comp, 0, 4);
                        // The text column takes weight 1 with fill true, so it uses the row's
                        // leftover width between the avatar and the optional active icon.
                        Modifier weighted = rowScope.a(base, 1.0F, true);
                        MeasurePolicy columnPolicy = RowColumnLayout.a(CenterAlignment.c, HorizontalArrangement.m0, comp, 0);
                        int hashCode = Long.hashCode(comp.T);
                        CompositionLocals locals = comp.l();
                        Modifier materialized = ComposedModifier.M(comp, weighted);
                        ComposeNodeDefaults.d.getClass();
                        NodeFactory factory = ComposeNodeSlots.b;
                        comp.g0();
                        if (comp.S) {
                            comp.k(factory);
                        } else {
                            comp.p0();
                        }
                        ComposeUtils.v(ComposeNodeSlots.f, comp, columnPolicy);
                        ComposeUtils.v(ComposeNodeSlots.e, comp, locals);
                        Integer hash = hashCode;
                        ComposeUtils.v(ComposeNodeSlots.g, comp, hash);
                        ComposeUtils.u(ComposeNodeSlots.h, comp);
                        ComposeUtils.v(ComposeNodeSlots.d, comp, materialized);
                        String label = ProfileChipKt.chipLabel(row, comp);
                        TouchEntryKey tokensKey = LocalThemeTokens.b;
                        TextStyle labelStyle = ((ThemeTokens2) comp.j(tokensKey)).b.h;
                        TextComposables.b(label, null, ((ThemeTokens2) comp.j(tokensKey)).a.q, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, labelStyle, comp, 0, 0, 131066);
                        // The recent line appears only when row.recent is non-empty. An empty list
                        // still opens and closes a keyed group.
                        if (!row.recent.isEmpty()) {
                            comp.c0(-246339184);
                            // row.recent goes through ArrayListAppender.I0 and becomes the single
                            // format argument of the string resource.
                            String recentText = StringRes.I(2131887990, new Object[]{ArrayListAppender.I0(row.recent, null, null, null, null, 63)}, comp);
                            TextStyle recentStyle = ((ThemeTokens2) comp.j(tokensKey)).b.l;
                            long recentColor = ((ThemeTokens2) comp.j(tokensKey)).a.s;
                            String id = row.id;
                            // getClass throws NullPointerException when id is null, so every row
                            // drawn with recent entries needs an id. The tag becomes
                            // "profile_recent_" plus that id.
                            id.getClass();
                            TextComposables.b(recentText, ModifierTag.Y(base, "profile_recent_".concat(id)), recentColor, null, 0L, null, null, null, 0L, null,
                                    0L, 2, false, 1, 0, null, recentStyle, comp, 0, 24960, 110584);
                            comp.q(false);
                        } else {
                            comp.c0(-245921676);
                            comp.q(false);
                        }
                        // Ends the text column opened by g0 above, so the active icon that follows
                        // belongs to the outer row.
                        comp.q(true);
                        // The active marker is tinted with theme token a.a, and its description
                        // comes from a string resource.
                        if (row.active) {
                            comp.c0(-1934873277);
                            IconComposables.a(ArrayUtils.O(), StringRes.H(2131887991, comp), null, ((ThemeTokens2) comp.j(tokensKey)).a.a, comp, 0, 4);
                            comp.q(false);
                        } else {
                            comp.c0(-1934724322);
                            comp.q(false);
                        }
                    } else {
                        comp.V();
                    }
                    return unit;
                }
            case 8:
                {
                    FlowParams params = (FlowParams) captured;
                    ContentEntry entry = (ContentEntry) scope;
                    Composer comp = (Composer) composer;
                    int flags = (Integer) changed;
                    if ((flags & 6) == 0) {
                        flags |= !comp.f(entry) ? 2 : changedBit;
                    }
                    if (comp.S(flags & 1, (flags & 0x13) != 18 ? true : alwaysFalse)) {
                        // Delegates to params.a with the entry's b value and a keyed ContentSlot
                        // lambda for this entry, passing 48 as the last argument.
                        params.a(entry.b, ComposableLambdas.Q(121262920, new ContentSlot(entry, 1), comp), comp, 48);
                    } else {
                        comp.V();
                    }
                    return unit;
                }
            case 9:
                {
                    LayoutConfig cache = (LayoutConfig) captured;
                    ContentEntry entry = (ContentEntry) scope;
                    Composer comp = (Composer) composer;
                    int flags = (Integer) changed;
                    if ((flags & 6) == 0) {
                        flags |= !comp.f(entry) ? 2 : changedBit;
                    }
                    if (comp.S(flags & 1, (flags & 0x13) != 18)) {
                        Object key = entry.b;
                        // Content is drawn only when entry.b is absent from the set provided by
                        // EntryLocals.a. A key in that set gets an empty keyed group instead.
                        if (!((Set) comp.j(EntryLocals.a)).contains(key)) {
                            comp.c0(1574916499);
                            // A Z group keyed by entry.b keeps the slot read below tied to that
                            // key, so different entries do not share a stored content object.
                            comp.Z(1159182959, key);
                            Object contentSlot = comp.N();
                            // The content object is resolved only when the slot is empty. After
                            // that, the object N returns is used directly.
                            if (contentSlot == empty) {
                                // The LayoutConfig cache outlives the slot. If the slot is empty
                                // again for a key already cached, the same TrackedLambda instance
                                // is reused instead of building a new one.
                                Object cached = cache.get(key);
                                // On a cache miss, a TrackedLambda wrapping PaddingModifier.b is
                                // built, stored under the key, and returned.
                                if (cached == null) {
                                    TrackedLambda baseLambda = PaddingModifier.b;
                                    LambdaWrapper wrapper = new LambdaWrapper(baseLambda);
                                    BackdropHubContent content = new BackdropHubContent(wrapper, 23);
                                    TrackedLambda created = new TrackedLambda(content, true, 1032736913);
                                    cache.put(key, created);
                                    cached = created;
                                }
                                contentSlot = (ComposableFunction3) cached;
                                comp.m0(contentSlot);
                            }
                            ((ComposableFunction3) contentSlot).invoke(ComposableLambdas.Q(-804085656, new ContentSlot(entry, 2), comp), comp, 54);
                            // Two q(false) calls, one for the Z group keyed by the entry and one
                            // for the c0 group.
                            comp.q(false);
                            comp.q(false);
                        } else {
                            comp.c0(1576267665);
                            comp.q(false);
                        }
                    } else {
                        comp.V();
                    }
                    return unit;
                }
            case 10:
                {
                    // Not a composable branch: the Throwable, UnitValue and TaskOptions arguments
                    // are cast but not used, and the only effect is disposer.e().
                    Disposer disposer = (Disposer) captured;
                    Throwable error = (Throwable) scope;
                    UnitValue value = (UnitValue) composer;
                    TaskOptions context = (TaskOptions) changed;
                    disposer.e();
                    return unit;
                }
            case 11:
                {
                    AchievementsTabUi ui = (AchievementsTabUi) captured;
                    TabContentScope tabScope = (TabContentScope) scope;
                    Composer comp = (Composer) composer;
                    int flags = (Integer) changed;
                    tabScope.getClass();
                    if (comp.S(flags & 1, (flags & 0x11) != 16 ? true : alwaysFalse)) {
                        // The cast requires the tab UI to be the Ready variant. Any other variant
                        // throws ClassCastException before drawing.
                        PauseDashboardCardsKt.drawAchievementsCard(((AchievementsTabUi.Ready) ui).achievements, MaxSizeModifier.b, null, false, comp, 3120, 4);
                    } else {
                        comp.V();
                    }
                    return unit;
                }
            case 12:
                {
                    Game game = (Game) captured;
                    UpdatesScope rowScope = (UpdatesScope) scope;
                    Composer comp = (Composer) composer;
                    int flags = (Integer) changed;
                    rowScope.getClass();
                    if (comp.S(flags & 1, (flags & 0x11) != 16)) {
                        // game.getClass throws NullPointerException for a null game before any
                        // fact is built.
                        game.getClass();
                        // Facts are added in a fixed order: Released, Developer, Genre, Players,
                        // then Rating. Any fact whose value is missing or empty is left out, so
                        // the chips keep that order with gaps closed.
                        PauseActionsList facts = ModuleCollector.x();
                        String released = game.releaseYearText();
                        // The release text is passed through StringUtils.N0, and the fact is
                        // dropped when the result is empty. The developer block below follows the
                        // same pattern.
                        if (released != null) {
                            String trimmed = StringUtils.N0(released).toString();
                            if (trimmed != null) {
                                // The trimmed != null checks cannot fail after toString(), so only
                                // the length test decides whether the fact is added.
                                if (trimmed.length() <= 0) {
                                    trimmed = null;
                                }
                                if (trimmed != null) {
                                    facts.add(new GameInfoFact(GameInfoFactKind.Released, trimmed));
                                }
                            }
                        }
                        String developer = game.developer;
                        if (developer != null) {
                            String trimmed = StringUtils.N0(developer).toString();
                            if (trimmed != null) {
                                if (trimmed.length() <= 0) {
                                    trimmed = null;
                                }
                                if (trimmed != null) {
                                    facts.add(new GameInfoFact(GameInfoFactKind.Developer, trimmed));
                                }
                            }
                        }
                        // Unlike release and developer, genres is passed to N0 without a null
                        // check, so this line relies on whatever N0 does with a null genres value.
                        String genre = StringUtils.N0(game.genres).toString();
                        if (genre.length() <= 0) {
                            genre = null;
                        }
                        if (genre != null) {
                            facts.add(new GameInfoFact(GameInfoFactKind.Genre, genre));
                        }
                        Number players = game.maxPlayers;
                        // A player count of 0 or below is dropped, so 0 shows no chip and 4 shows
                        // "4".
                        if (players != null) {
                            if (players.intValue() <= 0) {
                                players = null;
                            }
                            if (players != null) {
                                int playerCount = players.intValue();
                                facts.add(new GameInfoFact(GameInfoFactKind.Players, String.valueOf(playerCount)));
                            }
                        }
                        Number rating = game.communityRating;
                        GameInfoFactKind ratingKind = GameInfoFactKind.Rating;
                        if (rating != null) {
                            // A rating that is not above 0 is dropped, and the negated comparison
                            // also drops NaN. A rating of 4.2 is shown through ratingStars(4.2).
                            if (!(rating.doubleValue() > 0.0)) {
                                rating = null;
                            }
                            if (rating != null) {
                                double ratingValue = rating.doubleValue();
                                facts.add(new GameInfoFact(ratingKind, GameInfoFactsKt.ratingStars(ratingValue)));
                            }
                        }
                        // Walks the result of ModuleCollector.m over the facts. The loop leaves
                        // only through a return: unit when the iterator is exhausted, or null for
                        // an unknown kind.
                        ListIterator iterator = ModuleCollector.m(facts).listIterator(0);
                        while (true) {
                            ListIteratorImpl factIterator = (ListIteratorImpl) iterator;
                            if (!factIterator.hasNext()) {
                                return unit;
                            }
                            GameInfoFact fact = (GameInfoFact) factIterator.next();
                            // Each fact gets its own chip: a column with the menu chip shape,
                            // background token G, 12 dp horizontal and 10 dp vertical padding, and
                            // a label above a value.
                            Modifier chip = PaddingModifier.N(BackgroundModifier.j(base, ThemeAccessors.C(comp).G, MenuShapesKt.menuShapes(comp).chip), 12.0F, 10.0F);
                            MeasurePolicy columnPolicy = RowColumnLayout.a(CenterAlignment.c, HorizontalArrangement.m0, comp, 0);
                            int hashCode = Long.hashCode(comp.T);
                            CompositionLocals locals = comp.l();
                            Modifier materialized = ComposedModifier.M(comp, chip);
                            ComposeNodeDefaults.d.getClass();
                            NodeFactory factory = ComposeNodeSlots.b;
                            comp.g0();
                            if (comp.S) {
                                comp.k(factory);
                            } else {
                                comp.p0();
                            }
                            ComposeUtils.v(ComposeNodeSlots.f, comp, columnPolicy);
                            ComposeUtils.v(ComposeNodeSlots.e, comp, locals);
                            Integer hash = hashCode;
                            ComposeUtils.v(ComposeNodeSlots.g, comp, hash);
                            ComposeUtils.u(ComposeNodeSlots.h, comp);
                            ComposeUtils.v(ComposeNodeSlots.d, comp, materialized);
                            // Ordinals 0 to 4 each map to one label string resource, matching the
                            // five fact kinds added above.
                            int ordinal = fact.kind.ordinal();
                            int labelRes;
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        if (ordinal != 3) {
                                            if (ordinal != 4) {
                                                // An ordinal above 4 calls ErrorThrower.f and
                                                // returns null from invoke without closing the open
                                                // chip node.
                                                ErrorThrower.f();
                                                return null;
                                            }
                                            labelRes = 2131888107;
                                        } else {
                                            labelRes = 2131888115;
                                        }
                                    } else {
                                        labelRes = 2131888113;
                                    }
                                } else {
                                    labelRes = 2131888111;
                                }
                            } else {
                                labelRes = 2131888131;
                            }
                            String label = StringRes.H(labelRes, comp);
                            TextStyle labelStyle = ThemeAccessors.I(comp).l;
                            TextComposables.b(label, null, ThemeAccessors.C(comp).s, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    labelStyle, comp, 0, 0, 131066);
                            String value = fact.value;
                            TextStyle valueStyle = ThemeAccessors.I(comp).i;
                            long valueColor;
                            // Rating values use colour token a, and every other kind uses q. Both
                            // branches open a group with their own key that q(false) closes.
                            if (fact.kind == ratingKind) {
                                comp.c0(871531839);
                                valueColor = ThemeAccessors.C(comp).a;
                            } else {
                                comp.c0(871533089);
                                valueColor = ThemeAccessors.C(comp).q;
                            }
                            comp.q(false);
                            TextComposables.b(value, null, valueColor, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, valueStyle, comp,
                                    0, 0, 131066);
                            // Ends this chip's column node before the next fact starts a new one.
                            comp.q(true);
                        }
                    }
                    // Reached only when S returns false, because the loop above always returns, so
                    // a drawn pass never calls V.
                    comp.V();
                    return unit;
                }
            case 13:
                {
                    ImageModel model = (ImageModel) captured;
                    Modifier target = (Modifier) scope;
                    Composer comp = (Composer) composer;
                    int flags = (Integer) changed;
                    target.getClass();
                    if ((flags & 6) == 0) {
                        flags |= !comp.f(target) ? 2 : changedBit;
                    }
                    if (comp.S(flags & 1, (flags & 0x13) == 18 ? false : alwaysTrue)) {
                        // The image request is drawn into the given modifier with ImageScaling.a.
                        // Flags are shifted left by 3, masked with 0x70 and combined with 0xd80,
                        // so flags 4 become 0xda0.
                        CLImageKt.ClImage(model.request, target, ImageScaling.a, null, null, null, null, comp, flags << 3 & 0x70 | 0xd80, 496);
                    } else {
                        comp.V();
                    }
                    return unit;
                }
            case 14:
                {
                    ShortcutViewState state = (ShortcutViewState) captured;
                    Modifier target = (Modifier) scope;
                    Composer comp = (Composer) composer;
                    int flags = (Integer) changed;
                    target.getClass();
                    if ((flags & 6) == 0) {
                        flags |= !comp.f(target) ? 2 : changedBit;
                    }
                    if (comp.S(flags & 1, (flags & 0x13) == 18 ? false : alwaysTrue)) {
                        // A null shortcut state draws nothing but still opens and closes a group,
                        // with a key one lower than the drawing case.
                        if (state == null) {
                            comp.c0(-859860229);
                        } else {
                            comp.c0(-859860228);
                            ShortcutIconViewKt.ShortcutIcon(state, target, false, null, false, comp, 0x188 | flags << 3 & 0x70, 24);
                        }
                        comp.q(false);
                    } else {
                        comp.V();
                    }
                    return unit;
                }
            case 15:
                {
                    ShortcutPlatformAchievementsTab tab = (ShortcutPlatformAchievementsTab) captured;
                    Action1 content = (Action1) scope;
                    Composer comp = (Composer) composer;
                    int flags = (Integer) changed;
                    content.getClass();
                    if ((flags & 6) == 0) {
                        // Here the change test on the content action uses comp.h rather than
                        // comp.f. Bits 2 or 4 are set the same way as in the other branches.
                        flags |= !comp.h(content) ? 2 : changedBit;
                    }
                    if (comp.S(flags & 1, (flags & 0x13) == 18 ? false : alwaysTrue)) {
                        ShortcutPlatformAchievementsTabKt.ShortcutPlatformAchievementsPage(tab.title, content, comp, flags << 3 & 0x70);
                    } else {
                        comp.V();
                    }
                    return unit;
                }
            case 16:
                {
                    MainScreenViewModel model = (MainScreenViewModel) captured;
                    M3HomeMetrics metrics = (M3HomeMetrics) scope;
                    Composer comp = (Composer) composer;
                    int flags = (Integer) changed;
                    metrics.getClass();
                    if ((flags & 6) == 0) {
                        // The ternary is written the other way round but gives the same bits: 4
                        // when comp.f reports a change, 2 when it does not.
                        flags |= comp.f(metrics) ? 4 : sameBit;
                    }
                    if (comp.S(flags & 1, (flags & 0x13) == 18 ? false : alwaysTrue)) {
                        // The dock state comes from the model's gateway value in Handheld colour
                        // mode, and the bar fills the full width. Flags are shifted into bits 4 to
                        // 6 and combined with 0x180.
                        M3DockKt.dockBar(DockStateKt.rememberDockState(model.gateway.b(), DockColorMode.Handheld, null, comp, 4), metrics,
                                SizeModifier.e(base, 1.0F), comp, flags << 3 & 0x70 | 0x180, 0);
                    } else {
                        comp.V();
                    }
                    return unit;
                }
            case 17:
                // Scroll-linked modifier from the captured ScrollState.
                return buildScrollModifier(scope, composer, changed);
            case 18:
                // Pointer triangle for the captured TileMenuSide; the arguments are the path, the
                // packed size and the layout direction.
                return drawTileMenuShape(scope, composer, changed);
            case 19:
                // Optional top game info card.
                return topGameInfoBlock(scope, composer, changed);
            case 20:
                // Top vignette gradient modifier.
                return topVignetteOverlay(scope, composer, changed);
            case 21:
                // Fixed-size measure for the captured DioramaBox.
                return dioramaBoxLayout(scope, composer, changed);
            default:
                {
                    // Gives each navigation entry a scoped owner built from the holder's per-key
                    // record, then provides it to the entry's content through OwnerLocals.
                    EntryStateHolder holder = (EntryStateHolder) captured;
                    ContentEntry entry = (ContentEntry) scope;
                    Composer comp = (Composer) composer;
                    int flags = (Integer) changed;
                    if ((flags & 6) == 0) {
                        flags |= !comp.f(entry) ? 2 : changedBit;
                    }
                    if (comp.S(flags & 1, (flags & 0x13) != 18 ? true : alwaysFalse)) {
                        Object key = entry.b;
                        StoreOwner owner = (StoreOwner) comp.j(StoreOwnerLocals.a);
                        // The non-short-circuit | makes all three comp.f calls run on every pass,
                        // even when an earlier one already reports a change.
                        boolean inputsChanged = comp.f(holder) | comp.f(key) | comp.f(owner);
                        Object ownerSlot = comp.N();
                        // The scoped owner is rebuilt when the holder, the entry key or the
                        // provided store owner changes.
                        if (inputsChanged || ownerSlot == empty) {
                            Bundle arguments = holder.c;
                            CreationExtras extras = holder.d;
                            EntryDefaults defaults = holder.e;
                            // Arguments, extras and defaults must be non-null, or these checks
                            // throw NullPointerException before any record is touched.
                            arguments.getClass();
                            extras.getClass();
                            defaults.getClass();
                            EntryMap records = holder.a().b;
                            // Records are kept per key in the holder's map. The first lookup for a
                            // key creates an EntryRecord and stores it, and later lookups return
                            // that same record, so its store is shared by every owner built for
                            // the key.
                            Object record = records.g(key);
                            if (record == null) {
                                record = new EntryRecord(key);
                                records.n(key, record);
                            }
                            EntryStore store = ((EntryRecord) record).b;
                            // With no StoreOwner provided, a DefaultScopedOwner is built from the
                            // record's store alone. Otherwise a HostScopedOwner also takes the
                            // provider's handle and lifecycle, both of which must be non-null.
                            if (owner == null) {
                                store.getClass();
                                ownerSlot = new DefaultScopedOwner(store, defaults, extras, arguments);
                            } else {
                                store.getClass();
                                OwnerHandle handle = owner.a();
                                OwnerLifecycle lifecycle = owner.i();
                                handle.getClass();
                                lifecycle.getClass();
                                ownerSlot = new HostScopedOwner(handle, store, lifecycle, defaults, extras, arguments);
                            }
                            comp.m0(ownerSlot);
                        }
                        ScopedOwner scoped = (ScopedOwner) ownerSlot;
                        // The disposal lambda captures the holder and key, so it is rebuilt when
                        // either changes, independently of the owner check above.
                        boolean disposeChanged = comp.h(holder) | comp.h(key);
                        Object disposeSlot = comp.N();
                        if (disposeChanged || disposeSlot == empty) {
                            disposeSlot = new SwitchLambda2(29, holder, key);
                            comp.m0(disposeSlot);
                        }
                        // Passes the scoped owner and the disposal lambda to CoroutineUtils.b, the
                        // only place in this branch where that lambda is used.
                        CoroutineUtils.b(scoped, (Action1) disposeSlot, comp);
                        // Content is drawn with the scoped owner provided through OwnerLocals.a,
                        // so code inside the entry's ContentSlot reads this owner rather than an
                        // outer one.
                        ContextOps.F(OwnerLocals.a.a(scoped), ComposableLambdas.Q(1108866301, new ContentSlot(entry, 3), comp), comp, 56);
                    } else {
                        comp.V();
                    }
                    return unit;
                }
        }
    }
}
