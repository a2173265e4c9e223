/*
 * Renders a browse panel as a Compose content lambda. invoke receives a scope, a Composer and
 * change flags. It builds a full-size panel whose color comes from the theme's panel surface, the
 * current tint and alpha. It then emits, in order, the optional header, the list content, a
 * find-sheet scrim, an optional footer bar, an optional drawer header, a menu and the find sheet.
 * The constructor only captures values, and all behavior lives in invoke. findSheetVisible and
 * selectedIndex are the shared mutable state: the scrim, footer, drawer header, menu and find
 * sheet each build callbacks over them, while the same panelColor and int holder reach both the
 * header and the list.
 */
package com.k2.consolelauncher.feature.home.presentation.browse;

import com.k2.consolelauncher.core.domain.StableInsetsKt;
import com.k2.consolelauncher.core.domain.WindowInsetsModifiersKt;
import com.k2.consolelauncher.core.model.ArtScreen;
import com.k2.consolelauncher.core.model.InputSettings;
import com.k2.consolelauncher.core.model.ScreenConfig;
import com.k2.consolelauncher.core.model.ShortcutLocation;
import com.k2.consolelauncher.core.model.SurfaceKind;
import com.k2.consolelauncher.core.presentation.PredictiveBackPopKt;
import com.k2.consolelauncher.core.presentation.PredictiveBackPopState;
import com.k2.consolelauncher.core.presentation.components.ButtonPromptKt;
import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.core.presentation.components.ClHint;
import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainerKt;
import com.k2.consolelauncher.core.presentation.components.KeyCodeDataKt;
import com.k2.consolelauncher.ui.theme.ClMotion;
import com.k2.consolelauncher.ui.theme.ClSurface;
import com.k2.consolelauncher.ui.theme.ClTheme;
import com.k2.consolelauncher.ui.theme.ClWidthClass;
import com.k2.consolelauncher.ui.theme.ClWindowClass;
import com.k2.consolelauncher.ui.theme.ShapeKt;
import com.k2.consolelauncher.ui.theme.SurfaceTintKt;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

import java.util.List;
import java.util.Set;

import unnamed.aa1;
import unnamed.ad4;
import unnamed.ag2;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import unnamed.da2;
import unnamed.e24;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import unnamed.g1;
import unnamed.gl4;
import unnamed.h35;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.ic0;
import unnamed.jb1;
import unnamed.ji0;
import unnamed.jy;
import unnamed.k1;
import unnamed.k46;
import unnamed.ki0;
import unnamed.ko0;
import unnamed.lf;
import unnamed.lj0;
import unnamed.mq1;
import unnamed.nb1;
import unnamed.nk0;
import unnamed.nu8;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambda;
import unnamed.ok0;
import unnamed.oy6;
import unnamed.p51;
import unnamed.p90;
import unnamed.pd0;
import unnamed.pm4;
import unnamed.py6;
import kotlin.jvm.functions.Function3;
import unnamed.qd0;
import unnamed.qk0;
import unnamed.r51;
import kotlin.jvm.functions.Function4;
import unnamed.s14;
import unnamed.s41;
import unnamed.sy6;
import unnamed.ul6;
import unnamed.v55;
import unnamed.vl;
import java.lang.Object;
import unnamed.vs7;
import unnamed.x0;
import unnamed.x99;
import unnamed.xx5;
import unnamed.y7;
import unnamed.yh0;
import unnamed.yn3;
import unnamed.yz4;

/**
 * Captured arguments are final fields, so the object can be invoked again and again; each call
 * reads the current value of the MutableState fields rather than a value taken at construction.
 */
public final class BrowseSurfaceContent implements Function3 {
    public final float alpha;
    /**
     * Held by reference and passed into the x0 callback on the panel, so anything written into it
     * through that callback is visible to whoever passed the array in.
     */
    public final boolean[] $toolbarStuckOut;
    /**
     * Taken from the hideChips constructor argument; it gates the extra 40.0F padding on the
     * panel, the value captured by the footer's lj0 content, and the whole drawer header block.
     */
    public final boolean isDrawer;
    public final boolean findSheetForced;
    /**
     * Read for scrim and menu visibility and captured by every find-sheet, menu and footer
     * callback, so a change to it is seen by all of them.
     */
    public final MutableState findSheetVisible;
    public final Function1 onFindSheetDismiss;
    public final boolean showFooter;
    public final BrowseControls controls;
    public final boolean hideBack;
    public final BrowseDone done;
    public final Function0 onBack;
    public final PredictiveBackPopState predictiveBackState;
    public final float backOffset;
    public final FindSheetState findSheetState;
    /**
     * Filled from the findQuickActions argument; handed both to BrowseMenu and to the qk0 content
     * of FindSheet.
     */
    public final List menuItems;
    public final FindSheetActions findSheetActions;
    /**
     * Holds a nullable Integer; a null value is read as index 0 when passed to BrowseMenu.
     */
    public final MutableState selectedIndex;
    public final ClWindowClass $windowClass;
    public final BrowseMetrics metrics;
    /**
     * When null, no header is emitted, but the holder array is still created.
     */
    public final Function4 $headerContent;
    /**
     * Filled from hasToolbar; it is only forwarded to the nk0 list content.
     */
    public final boolean hasHeader;
    public final BrowseListStyle listStyle;
    public final ScreenConfig screenConfig;
    public final float contentPadding;
    public final float topInset;
    public final float bottomInset;
    public final boolean $isActive;
    public final BrowseListData $normalizedData;
    public final ClMotion $motion;
    public final Function4 $trailingContent;
    public final BrowseScrollState $scrollState;
    public final boolean $hasFocus;
    public final BrowseItems $items;
    public final ShortcutLocation $shortcutLocation;
    public final Function1 $onItemClick;
    public final Function0 $onSelect;
    public final Set $selectedIds;
    public final Function1 $onLongPress;
    public final Function1 $onOpenDetail;
    public final MutableState $selectedDetailId;
    public final BrowseDetail $detail;
    /**
     * Invoked twice when isDrawer is true: once through lj0 inside BrowseBar, when showFooter is
     * set, and once directly in the drawer header row.
     */
    public final ComposableLambda $footer;

    /**
     * Stores each argument as given, with no checks. Several parameters land in differently named
     * fields: hideChips to isDrawer, footerDone to done, findQuickActions to menuItems,
     * findSelectedIndex to selectedIndex, hasToolbar to hasHeader and predictiveOffset to
     * backOffset.
     */
    public BrowseSurfaceContent(float alpha, boolean[] toolbarStuckOut, boolean hideChips, boolean findSheetForced, MutableState findVisible, Function1 findOnDismiss, boolean showFooter, BrowseControls controls, boolean hideBack, BrowseDone footerDone, Function0 onBack, PredictiveBackPopState predictivePopState, float predictiveOffset, FindSheetState findState, List findQuickActions, FindSheetActions findActions, MutableState findSelectedIndex, ClWindowClass windowClass, BrowseMetrics metrics, Function4 headerContent, boolean hasToolbar, BrowseListStyle listStyle, ScreenConfig screenConfig, float contentPadding, float topInset, float bottomInset, boolean isActive, BrowseListData normalizedData, ClMotion motion, Function4 trailingContent, BrowseScrollState scrollState, boolean hasFocus, BrowseItems items, ShortcutLocation shortcutLocation, Function1 onItemClick, Function0 onSelect, Set selectedIds, Function1 onLongPress, Function1 onOpenDetail, MutableState selectedDetailId, BrowseDetail detail, ComposableLambda footer) {
        this.alpha = alpha;
        this.$toolbarStuckOut = toolbarStuckOut;
        this.isDrawer = hideChips;
        this.findSheetForced = findSheetForced;
        this.findSheetVisible = findVisible;
        this.onFindSheetDismiss = findOnDismiss;
        this.showFooter = showFooter;
        this.controls = controls;
        this.hideBack = hideBack;
        this.done = footerDone;
        this.onBack = onBack;
        this.predictiveBackState = predictivePopState;
        this.backOffset = predictiveOffset;
        this.findSheetState = findState;
        this.menuItems = findQuickActions;
        this.findSheetActions = findActions;
        this.selectedIndex = findSelectedIndex;
        this.$windowClass = windowClass;
        this.metrics = metrics;
        this.$headerContent = headerContent;
        this.hasHeader = hasToolbar;
        this.listStyle = listStyle;
        this.screenConfig = screenConfig;
        this.contentPadding = contentPadding;
        this.topInset = topInset;
        this.bottomInset = bottomInset;
        this.$isActive = isActive;
        this.$normalizedData = normalizedData;
        this.$motion = motion;
        this.$trailingContent = trailingContent;
        this.$scrollState = scrollState;
        this.$hasFocus = hasFocus;
        this.$items = items;
        this.$shortcutLocation = shortcutLocation;
        this.$onItemClick = onItemClick;
        this.$onSelect = onSelect;
        this.$selectedIds = selectedIds;
        this.$onLongPress = onLongPress;
        this.$onOpenDetail = onOpenDetail;
        this.$selectedDetailId = selectedDetailId;
        this.$detail = detail;
        this.$footer = footer;
    }

    /**
     * The arguments arrive as Object: obj is cast to ki0, obj2 to Composer and obj3 to an Integer
     * of change flags; the return is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BrowseControls controls = this.controls;
        InputSettings inputSettings = controls.inputSettings;
        ki0 AnimatedContent = (ki0) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = (Integer) obj3;
        // When the bits in 6 are clear, the scope's state is folded in: 4 if composer.f reports
        // true for it, else 2. Starting from 0, the flags become 4 or 2.
        if ((iIntValue & 6) == 0) {
            iIntValue |= composer.f(AnimatedContent) ? 4 : 2;
        }
        // The body runs only when composer.S returns true for bit 1 and the test (flags & 0x13) !=
        // 18. With flags 18 that test is false, since 18 & 0x13 = 18. Otherwise composer.V() is
        // called and nothing is emitted.
        if (composer.S(iIntValue & 1, (iIntValue & 0x13) != 18)) {
            AnimatedContent.c();
            ad4 layoutDirection = (ad4) composer.j(nb1.n);
            x99 stableInsets = StableInsetsKt.rememberStableInsets(composer);
            s14 insetsState = e24.k(new gl4(stableInsets, 15), composer);
            h35.m(insetsState, layoutDirection);
            h35.l(insetsState, layoutDirection);
            ClSurface panelSurface = ClTheme.current(composer).surfaces.panel;
            s41 tint = SurfaceTintKt.currentTint(composer);
            // The color is derived in two steps: tinted combines the panel color with the current
            // tint by tintAmount, then s41.b applies this.alpha. The resulting panelColor is
            // reused for the container, the header color and the list content.
            long tintedColor = SurfaceTintKt.tinted(panelSurface.color, tint, panelSurface.tintAmount);
            long panelColor = s41.b(this.alpha, tintedColor);
            Modifier modifier = Modifier.Companion;
            Modifier fillMaxSize = vs7.d(modifier, 1.0F);
            boolean[] toolbarStuckOut = this.$toolbarStuckOut;
            boolean stuckOutChanged = composer.h(toolbarStuckOut);
            Object stuckOutCallback = composer.N();
            Object vl0Var = Composer.Companion.getEmpty();
            // The x0 callback is rebuilt only when composer.h reports true or the value from
            // composer.N() equals the empty marker; otherwise the earlier instance is reused. The
            // same rule governs every callback below.
            if (stuckOutChanged || stuckOutCallback == vl0Var) {
                stuckOutCallback = new x0(toolbarStuckOut, 21);
                composer.m0(stuckOutCallback);
            }
            Modifier panelBase = nu8.F(fillMaxSize, (Function1) stuckOutCallback);
            boolean isDrawer = this.isDrawer;
            Modifier drawerPadding;
            // Drawer panels get horizontal content padding plus 40.0F in the second slot of h35.Q.
            // Other panels add nothing, because modifier is the empty Modifier.Companion.
            if (isDrawer) {
                composer.c0(-736049086);
                drawerPadding = h35.Q(BrowseSurfaceKt.horizontalContentPadding(composer, modifier), 0.0F, 40.0F, 0.0F, 0.0F, 13);
                composer.q(false);
            } else {
                composer.c0(-736047956);
                composer.q(false);
                drawerPadding = modifier;
            }
            Modifier panelModifier = panelBase.f(drawerPadding);
            ClSurface containerSurface = ClTheme.current(composer).surfaces.panel;
            yn3 rectangleShape = p90.y;
            // The container is drawn with the panel surface, rectangleShape and panelColor, and
            // tagged with the string browsePanel through ul6.Y.
            Modifier panelContainer = ul6.Y(ClSurfaceContainerKt.surfaceContainer(panelModifier, containerSurface, rectangleShape, panelColor, 0L, null, composer, 384, 56), "browsePanel");
            qd0 topStart = ag2.X;
            // The measure policy, local map, composite key and materialized modifier are computed
            // first. The node is then created through nodeConstructor when composer.S is true,
            // else composer.p0() is called, and the four values are written in that fixed order;
            // the column and row below follow the same sequence.
            MeasurePolicy boxPolicy = yh0.d(topStart, false);
            int compositeKey = Long.hashCode(composer.T);
            k46 localMap = composer.l();
            Modifier materializedModifier = jy.M(composer, panelContainer);
            jb1 nodeConstructor = aa1.b;
            composer.g0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.p0();
            }
            vl setMeasurePolicy = aa1.f;
            yz4.v(setMeasurePolicy, composer, boxPolicy);
            vl setLocalMap = aa1.e;
            yz4.v(setLocalMap, composer, localMap);
            Integer compositeKeyValue = compositeKey;
            vl setCompositeKey = aa1.g;
            yz4.v(setCompositeKey, composer, compositeKeyValue);
            lf applyCompositeKey = aa1.h;
            yz4.u(applyCompositeKey, composer);
            vl setModifier = aa1.d;
            yz4.v(setModifier, composer, materializedModifier);
            // Single-element holder shared between the header callback and the list content.
            Object holderSlot = composer.N();
            if (holderSlot == vl0Var) {
                // Created once with the value 1. The same array goes to y7 and to nk0, so a write
                // through one is read by the other.
                holderSlot = new int[]{1};
                composer.m0(holderSlot);
            }
            int[] holder = (int[]) holderSlot;
            Function4 headerContent = this.$headerContent;
            // The header slot is skipped entirely when no header content was supplied.
            if (headerContent == null) {
                composer.c0(1245205074);
                composer.q(false);
            } else {
                composer.c0(1564188559);
                s41 headerColor = new s41(panelColor);
                boolean holderChanged = composer.h(holder);
                Object headerCallback = composer.N();
                if (holderChanged || headerCallback == vl0Var) {
                    headerCallback = new y7(holder, 16);
                    composer.m0(headerCallback);
                }
                // headerContent receives panelColor wrapped in s41, the y7 callback over the
                // holder, the composer, and 0 as flags.
                headerContent.invoke(headerColor, (Function0) headerCallback, composer, 0);
                composer.q(false);
            }
            Modifier listModifier = WindowInsetsModifiersKt.applyWindowInsets(vs7.d(modifier, 1.0F));
            FindSheetState findSheetState = this.findSheetState;
            BrowseDone done = this.done;
            // The list gets a full-size, inset-applied modifier. Its nk0 content captures the
            // layout inputs, the holder, panelColor, the find-sheet state, done and all item
            // callbacks.
            e24.c(listModifier, null,
                    mq1.Q(778310240,
                    new nk0(this.hasHeader, this.listStyle, this.metrics, this.screenConfig, this.contentPadding,
                    this.topInset, this.bottomInset, holder, this.$isActive, this.$normalizedData, this.$motion,
                    this.$trailingContent, this.$scrollState, panelColor, findSheetState, done, this.$hasFocus,
                    this.$items, this.$shortcutLocation, this.$onItemClick, this.$onSelect, this.$selectedIds,
                    this.$onLongPress, this.$onOpenDetail, this.$selectedDetailId, this.$detail), composer),
                    composer, 3072, 6);
            composer.q(true);
            boolean findSheetForced = this.findSheetForced;
            MutableState findSheetVisible = this.findSheetVisible;
            // The scrim shows when the sheet is forced or findSheetVisible holds true. Forced
            // wins, so a false state value does not hide a forced scrim.
            boolean scrimVisible = findSheetForced || (Boolean) findSheetVisible.getValue();
            boolean visibleChanged = composer.f(findSheetVisible);
            Function1 onFindSheetDismiss = this.onFindSheetDismiss;
            boolean dismissChanged = visibleChanged | composer.f(onFindSheetDismiss);
            Object dismissCallback = composer.N();
            if (dismissChanged || dismissCallback == vl0Var) {
                // The ok0 dismiss callback is keyed on both findSheetVisible and
                // onFindSheetDismiss, so passing in a new dismiss function yields a fresh
                // callback.
                dismissCallback = new ok0(onFindSheetDismiss, findSheetVisible, 0);
                composer.m0(dismissCallback);
            }
            FindSheetKt.FindSheetScrim(384, (Function0) dismissCallback, composer, vs7.d(modifier, 1.0F), scrimVisible);
            ComposableLambda footer = this.$footer;
            ji0 boxScope = ji0.a;
            // The footer bar is emitted only when showFooter is true, and after the list and the
            // scrim.
            if (this.showFooter) {
                composer.c0(-1329618498);
                boolean toggleChanged = composer.f(findSheetVisible);
                Object toggleCallback = composer.N();
                if (toggleChanged || toggleCallback == vl0Var) {
                    toggleCallback = new g1(findSheetVisible, 8);
                    composer.m0(toggleCallback);
                }
                Function0 onToggleFindSheet = (Function0) toggleCallback;
                String doneLabel;
                // The label is done.label when done exists and its label is non-null; otherwise a
                // string resource is loaded through ko0.k.
                if (done != null) {
                    doneLabel = done.label;
                } else {
                    doneLabel = null;
                }
                if (doneLabel == null) {
                    doneLabel = ko0.k(composer, 286668524, 2131886267, composer, false);
                } else {
                    composer.c0(286668059);
                    composer.q(false);
                }
                String secondaryLabel = v55.H(2131886201, composer);
                String backLabel = v55.H(2131886198, composer);
                // With done present, the primary hint runs done.onClick and shows the Check icon;
                // without it, the hint runs the g1 callback over findSheetVisible and shows Tune.
                Function0 onDone = done != null ? done.onClick : onToggleFindSheet;
                ImageVector doneIcon = done != null ? ClIcons.get(ClIcon.Check) : ClIcons.get(ClIcon.Tune);
                pm4 hints = e24.x();
                // Hints are built in a fixed order, with 110, 100 and 90 as the fourth argument:
                // the primary-key hint, the secondary-key hint with no action or icon, and a
                // BUTTON_B hint running onBack. The list holds 3 entries, or 2 when hideBack is
                // true.
                List doneButtons = e24.O(KeyCodeDataKt.keyCodeData(inputSettings.primaryKey).buttonType);
                hints.add(new ClHint(doneButtons, doneLabel, onDone, 110, doneIcon));
                List secondaryButtons = e24.O(KeyCodeDataKt.keyCodeData(inputSettings.secondaryKey).buttonType);
                hints.add(new ClHint(secondaryButtons, secondaryLabel, null, 100, null, 20, null));
                if (!hideBack) {
                    List backButtons = e24.O(ButtonType.BUTTON_B);
                    ImageVector backIcon = ClIcons.get(ClIcon.Back);
                    Function0 onBack = this.onBack;
                    hints.add(new ClHint(backButtons, backLabel, onBack, 90, backIcon));
                }
                pm4 hintList = e24.m(hints);
                Modifier footerModifier = boxScope.a(modifier, ag2.h0);
                // The bar's kind follows LocalArtScreen, not isDrawer: ArtScreen.Drawer gives
                // DrawerFooter, and any other value gives BrowseBar.
                SurfaceKind kind = composer.j(ShapeKt.LocalArtScreen) == ArtScreen.Drawer ? SurfaceKind.DrawerFooter
                        : SurfaceKind.BrowseBar;
                boolean hasDone = done != null;
                // hasDone is true exactly when done is non-null. The lj0 content captures
                // isDrawer, the footer lambda and findSheetVisible.
                BrowseBarKt.BrowseBar(hintList, footerModifier, hasDone, false, kind, mq1.Q(-1308023664, new lj0(isDrawer, footer, findSheetVisible, 1), composer), composer, 196608, 8);
                composer.q(false);
            } else {
                composer.c0(-1329095714);
                composer.q(false);
            }
            if (isDrawer) {
                // Drawer header: optional background row plus an optional bottom rule.
                composer.c0(-1329023112);
                ClSurface headerSurface = ClTheme.current(composer).surfaces.forKind(SurfaceKind.DrawerHeader);
                ClSurface ruleSurface = ClTheme.current(composer).surfaces.forKind(SurfaceKind.DrawerHeaderRule);
                int headerVisible;
                // A surface counts as visible when s41.d of its color is above zero or it has a
                // brush. A surface with s41.d of zero and no brush yields 0, and the rule surface
                // is tested the same way.
                if (!(s41.d(headerSurface.color) > 0.0F) && headerSurface.brush == null) {
                    headerVisible = 0;
                } else {
                    headerVisible = 1;
                }
                int ruleVisible;
                if (!(s41.d(ruleSurface.color) > 0.0F) && ruleSurface.brush == null) {
                    ruleVisible = 0;
                } else {
                    ruleVisible = 1;
                }
                float insetTop = ((da2) composer.j(WindowInsetsModifiersKt.LocalWindowInsets)).c;
                // When neither the header nor the rule is visible, the column keeps the plain
                // modifier instead of vs7.e with 1.0F, but it is still emitted.
                Modifier headerModifier = boxScope.a(modifier, topStart).f(headerVisible == 0 && ruleVisible == 0 ? modifier : vs7.e(modifier, 1.0F));
                r51 columnPolicy = p51.a(xx5.c, ag2.m0, composer, 0);
                int columnKey = Long.hashCode(composer.T);
                k46 columnLocalMap = composer.l();
                Modifier columnModifier = jy.M(composer, headerModifier);
                composer.g0();
                if (composer.S) {
                    composer.k(nodeConstructor);
                } else {
                    composer.p0();
                }
                yz4.v(setMeasurePolicy, composer, columnPolicy);
                yz4.v(setLocalMap, composer, columnLocalMap);
                ko0.t(columnKey, composer, setCompositeKey, composer, applyCompositeKey);
                yz4.v(setModifier, composer, columnModifier);
                pd0 centerVertically = ag2.k0;
                Modifier headerBackground;
                if (headerVisible != 0) {
                    composer.c0(-1713373395);
                    // Only a visible header surface gets a container background; otherwise the row
                    // sits on the plain modifier.
                    headerBackground = ClSurfaceContainerKt.surfaceContainer(vs7.e(modifier, 1.0F), headerSurface, rectangleShape, 0L, 0L, null, composer, 390, 60);
                    composer.q(false);
                } else {
                    composer.c0(-1713372172);
                    composer.q(false);
                    headerBackground = modifier;
                }
                // The vs7.f argument adds headerTopOffset, 40.0F and the top window inset; for
                // example, an offset of 8 and an inset of 24 give 72.
                Modifier headerRowModifier = h35.O(BrowseSurfaceKt.horizontalContentPadding(composer,
                        WindowInsetsModifiersKt.applyWindowInsets(vs7.f(headerBackground, BrowseSurfaceKt.headerTopOffset(composer) + 40.0F + insetTop))), 16.0F, 0.0F, 2);
                py6 rowPolicy = oy6.a(xx5.a, centerVertically, composer, 48);
                int rowKey = Long.hashCode(composer.T);
                k46 rowLocalMap = composer.l();
                Modifier rowModifier = jy.M(composer, headerRowModifier);
                composer.g0();
                if (composer.S) {
                    composer.k(nodeConstructor);
                } else {
                    composer.p0();
                }
                yz4.v(setMeasurePolicy, composer, rowPolicy);
                yz4.v(setLocalMap, composer, rowLocalMap);
                ko0.t(rowKey, composer, setCompositeKey, composer, applyCompositeKey);
                yz4.v(setModifier, composer, rowModifier);
                boolean headerToggleChanged = composer.f(findSheetVisible);
                Object headerToggle = composer.N();
                if (headerToggleChanged || headerToggle == vl0Var) {
                    // The header row gets its own g1 callback over findSheetVisible, built with 9
                    // rather than the footer's 8.
                    headerToggle = new g1(findSheetVisible, 9);
                    composer.m0(headerToggle);
                }
                Function0 onHeaderToggle = (Function0) headerToggle;
                Integer changedFlags = 6;
                // The footer lambda is called with sy6.a, the header callback and flags 6, which
                // places the same footer content in the drawer header row.
                footer.invoke(sy6.a, onHeaderToggle, composer, changedFlags);
                composer.q(true);
                // The rule follows the row inside the column, full width with vs7.f and 2.0F,
                // drawn with the rule surface only when ruleVisible is 1.
                if (ruleVisible != 0) {
                    composer.c0(-1713361247);
                    yh0.a(ClSurfaceContainerKt.surfaceContainer(vs7.f(vs7.e(modifier, 1.0F), 2.0F), ruleSurface, rectangleShape, 0L, 0L, null, composer, 390, 60),
                            composer, 0);
                } else {
                    composer.c0(-1574509418);
                }
                composer.q(false);
                composer.q(true);
                composer.q(false);
            } else {
                composer.c0(-1327633506);
                composer.q(false);
            }
            // The menu reads findSheetVisible directly and ignores findSheetForced, so a forced
            // sheet does not open the menu.
            boolean menuVisible = (Boolean) findSheetVisible.getValue();
            MutableState selectedIndex = this.selectedIndex;
            Integer selectedValue = (Integer) selectedIndex.getValue();
            int selected = selectedValue != null ? selectedValue.intValue() : 0;
            Modifier menuAligned = boxScope.a(modifier, ag2.i0);
            PredictiveBackPopState predictiveBackState = this.predictiveBackState;
            Modifier menuPadded = BrowseSurfaceKt.overlayPadding(composer, WindowInsetsModifiersKt.applyWindowInsets(PredictiveBackPopKt.predictiveBackPop(menuAligned, predictiveBackState)));
            float backOffset = this.backOffset;
            // The menu is aligned with ag2.i0, wrapped for predictive back, inset and
            // overlay-padded, then given 12.0F and backOffset + 12.0F in the third and fourth
            // slots of h35.Q. With a backOffset of 20, the latter is 32.
            Modifier menuModifier = h35.Q(menuPadded, 0.0F, 0.0F, 12.0F, backOffset + 12.0F, 3);
            boolean menuItemChanged = composer.f(selectedIndex) | composer.f(findSheetVisible) | composer.f(onFindSheetDismiss);
            Object menuItemCallback = composer.N();
            if (menuItemChanged || menuItemCallback == vl0Var) {
                // The ic0 item callback captures all three values, and it is rebuilt when
                // composer.f reports true for any of selectedIndex, findSheetVisible or
                // onFindSheetDismiss.
                menuItemCallback = new ic0(onFindSheetDismiss, selectedIndex, findSheetVisible, 1);
                composer.m0(menuItemCallback);
            }
            Function1 onMenuItem = (Function1) menuItemCallback;
            boolean menuCloseChanged = composer.f(findSheetVisible);
            Object menuCloseCallback = composer.N();
            if (menuCloseChanged || menuCloseCallback == vl0Var) {
                menuCloseCallback = new k1(findSheetVisible, 14);
                composer.m0(menuCloseCallback);
            }
            Function1 onMenuClose = (Function1) menuCloseCallback;
            List menuItems = this.menuItems;
            FindSheetActions findSheetActions = this.findSheetActions;
            BrowseMenuKt.BrowseMenu(menuVisible, findSheetState, menuItems, findSheetActions, onMenuItem, onMenuClose, menuModifier, selected, composer, 0);
            // Only the Compact width class counts as compact; any other class gives false.
            boolean isCompact = $windowClass.widthClass == ClWidthClass.Compact;
            boolean swapFaceButtons = controls.swapFaceButtons;
            // The find key's button type passes through resolveButtonType together with
            // swapFaceButtons before it reaches the sheet.
            ButtonType findButton = ButtonPromptKt.resolveButtonType(KeyCodeDataKt.keyCodeData(inputSettings.findKey).buttonType, swapFaceButtons);
            boolean showFindHints = controls.showFindHints;
            // Unlike the menu, the sheet takes a full-size modifier and only backOffset in the
            // fourth slot, with no extra 12.0F.
            Modifier findSheetModifier = h35.Q(BrowseSurfaceKt.overlayPadding(composer, WindowInsetsModifiersKt.applyWindowInsets(PredictiveBackPopKt.predictiveBackPop(vs7.d(modifier, 1.0F), predictiveBackState))),
                    0.0F, 0.0F, 0.0F, backOffset, 7);
            boolean sheetSelectChanged = composer.f(onFindSheetDismiss) | composer.f(selectedIndex) | composer.f(findSheetVisible);
            Object sheetSelectCallback = composer.N();
            if (sheetSelectChanged || sheetSelectCallback == vl0Var) {
                // The selection callback captures the same three values as the menu's ic0 callback
                // and is keyed on them.
                sheetSelectCallback = new BrowseSurfaceKt$BrowseSurface$8$2$9$1(onFindSheetDismiss, selectedIndex, findSheetVisible);
                composer.m0(sheetSelectCallback);
            }
            // FindSheet is emitted last, after the menu. Its content lambda is qk0 over menuItems
            // and onFindSheetDismiss, and 805306368 is passed as the flags.
            FindSheetKt.FindSheet(findSheetForced, findSheetState, findSheetActions, (Function0) sheetSelectCallback, this.metrics, isCompact, findButton, showFindHints, findSheetModifier,
                    mq1.Q(1458487238, new qk0(menuItems, onFindSheetDismiss, 0), composer), composer, 805306368, 0);
        } else {
            // A skipped body emits nothing, and control goes straight to the Unit return.
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
