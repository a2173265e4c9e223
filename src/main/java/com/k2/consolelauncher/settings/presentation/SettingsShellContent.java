/*
 * Composes the settings shell. The shell is a full-size surface with focus, tick and key handlers,
 * padded by stable window insets. Inside is a layout node built from RowColumnLayout.a's measure
 * policy. That node holds an optional header, the SettingsLayout body and a selection part that
 * depends on mode. Each handler and action is cached and rebuilt only when its tracked inputs
 * change. Compact mode and wide mode without a rail pass a SettingsSelectionAction to
 * CoroutineUtils.j, while wide mode with a rail draws the rail items with a scroll callback.
 */
package com.k2.consolelauncher.settings.presentation;

import com.k2.consolelauncher.core.domain.WindowInsetsModifiersKt;
import com.k2.consolelauncher.core.model.SurfaceKind;
import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainerKt;
import com.k2.consolelauncher.settings.domain.SettingsRoute;
import com.k2.consolelauncher.ui.theme.ClTheme;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionChain;
import unnamed.ArrayUtils;
import kotlin.jvm.functions.Function2;
import unnamed.CollectionUtils;
import unnamed.CommentHeaderParser;
import androidx.compose.runtime.internal.ComposableLambda;
import unnamed.ComposeFlowControl;
import kotlin.jvm.functions.Function0;
import unnamed.ComposeNodeSlots;
import unnamed.ComposeUtils;
import unnamed.ComposeUtilsKt;
import androidx.compose.runtime.Composer;
import unnamed.CoreUtils;
import unnamed.CoroutineUtils;
import unnamed.DrawContextHelper;
import java.lang.Object;
import unnamed.FocusCallback;
import unnamed.FocusEventModifiers;
import androidx.compose.ui.focus.FocusRequester;
import unnamed.FocusModifiers;
import unnamed.HorizontalArrangement;
import unnamed.InsetsPadding;
import unnamed.LazyFactory;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.PaddingValues;
import unnamed.RowColumnLayout;
import unnamed.ScrollCallback;
import unnamed.SettingsDivider;
import unnamed.SettingsLayout;
import unnamed.SettingsSelectionAction;
import unnamed.ShellDefaults;
import unnamed.SizeModifier;
import unnamed.SurfaceShapes;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import unnamed.WindowInsets;

/**
 * Implements Function2 over (Composer, change bits); every field is fixed at construction.
 */
public final class SettingsShellContent implements Function2 {
    public final ActionChain modifier;
    public final SettingsInputTicks inputTicks;
    public final boolean showRail;
    public final boolean showNav;
    public final boolean showTop;
    public final boolean fullscreen;
    public final MutableState stateF;
    public final MutableState stateG;
    public final FocusRequester onBackAction;
    public final boolean isCompact;
    public final String title;
    public final Function0 onTitleClick;
    public final Function0 onNavClick;
    public final ComposableLambda topBar;
    public final FocusRequester leadingAction;
    public final FocusRequester trailingAction;
    public final Function0 onSearch;
    public final PaddingValues insets;
    public final boolean hasRail;
    public final List railItems;
    public final float railWidth;
    /**
     * Its size and the element CollectionUtils.K0 picks decide whether the header offers search;
     * the list is also passed to SettingsLayout.
     */
    public final List routes;
    public final float contentWidth;
    public final ArrayList history;
    public final SettingsRailAction railAction;
    public final String railTitle;
    public final Function1 railContent;
    public final boolean showBack;
    public final Function2 pageSlot;
    public final float railSpacing;
    public final ComposableLambda onPageBack;
    public final MutableState stateE;
    /**
     * Shared by all three selection branches at the end of invoke.
     */
    public final MutableIntState scrollStateF;

    public SettingsShellContent(ActionChain modifier, SettingsInputTicks inputTicks, boolean showRail, boolean showNav, boolean showTop, boolean fullscreen, MutableState stateF, MutableState stateG, FocusRequester onBackAction, boolean isCompact, String title, Function0 onTitleClick, Function0 onNavClick, ComposableLambda topBar, FocusRequester leadingAction, FocusRequester trailingAction, Function0 onSearch, PaddingValues insets, boolean hasRail, List railItems, float railWidth, List routes, float contentWidth, ArrayList history, SettingsRailAction railAction, String railTitle, Function1 railContent, boolean showBack, Function2 pageSlot, float railSpacing, ComposableLambda onPageBack, MutableState stateE, MutableIntState scrollStateF) {
        this.modifier = modifier;
        this.inputTicks = inputTicks;
        this.showRail = showRail;
        this.showNav = showNav;
        this.showTop = showTop;
        this.fullscreen = fullscreen;
        this.stateF = stateF;
        this.stateG = stateG;
        this.onBackAction = onBackAction;
        this.isCompact = isCompact;
        this.title = title;
        this.onTitleClick = onTitleClick;
        this.onNavClick = onNavClick;
        this.topBar = topBar;
        this.leadingAction = leadingAction;
        this.trailingAction = trailingAction;
        this.onSearch = onSearch;
        this.insets = insets;
        this.hasRail = hasRail;
        this.railItems = railItems;
        this.railWidth = railWidth;
        this.routes = routes;
        this.contentWidth = contentWidth;
        this.history = history;
        this.railAction = railAction;
        this.railTitle = railTitle;
        this.railContent = railContent;
        this.showBack = showBack;
        this.pageSlot = pageSlot;
        this.railSpacing = railSpacing;
        this.onPageBack = onPageBack;
        this.stateE = stateE;
        this.scrollStateF = scrollStateF;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        int i = (Integer) b;
        ShellDefaults defaults = SettingsShellKt.defaults;
        if (composer.S(i & 1, (i & 3) != 2)) {
            // Starts from the given modifier filled to fraction 1.0F, then adds the focus
            // callback, tick handler and key handler in that order before wrapping it all in the
            // surface.
            ActionChain filled = FocusModifiers.D(SizeModifier.d(this.modifier, 1.0F));
            Object focusCallback = composer.N();
            Object empty = Composer.Companion.getEmpty();
            // The focus callback has no tracked inputs, so it is built once and keeps the stateF
            // captured at creation.
            if (focusCallback == empty) {
                focusCallback = new FocusCallback(this.stateF, 18);
                composer.m0(focusCallback);
            }
            ActionChain focused = FocusEventModifiers.F(filled, (Function1) focusCallback);
            SettingsInputTicks ticks = this.inputTicks;
            boolean ticksChanged = composer.h(ticks);
            Object tickHandler = composer.N();
            // The tick handler is recreated only when composer.h reports a new inputTicks.
            if (ticksChanged || tickHandler == empty) {
                tickHandler = new SettingsShellKt$SettingsShell$10$2$1(ticks);
                composer.m0(tickHandler);
            }
            ActionChain withTicks = ArrayUtils.f0(focused, (Function1) tickHandler);
            boolean showRail = this.showRail;
            boolean showNav = this.showNav;
            boolean showTop = this.showTop;
            boolean flagsChanged = composer.g(showRail) | composer.g(showNav) | composer.g(showTop);
            Object keyHandler = composer.N();
            // Only the three flags are tracked, so the stateG and onBackAction captured at
            // creation stay in use until a flag changes.
            if (flagsChanged || keyHandler == empty) {
                keyHandler = new SettingsShellKt$SettingsShell$10$3$1(showRail, showNav, showTop, this.stateG, this.onBackAction);
                composer.m0(keyHandler);
            }
            // The surface colour comes from the theme's entry for SurfaceKind.SettingsShell; the
            // constants 384 and 60 are passed through unchanged.
            ActionChain surface = ClSurfaceContainerKt.clSurfaceContainer(ArrayUtils.e0(withTicks, (Function1) keyHandler), ClTheme.getColors(composer).surfaces.colorFor(SurfaceKind.SettingsShell), SurfaceShapes.y, 0L, 0L, null, composer, 384, 60);
            WindowInsets windowInsets = WindowInsetsModifiersKt.stableInsets(composer);
            // Fullscreen adds bit 0x20 to 15, giving 47; otherwise the inset padding uses 15.
            int sides = this.fullscreen ? 0xF | 0x20 : 15;
            ActionChain padded = CommentHeaderParser.E(surface, new InsetsPadding(windowInsets, sides));
            MeasurePolicy measurePolicy = RowColumnLayout.a(ComposeUtilsKt.noOpHandler, HorizontalArrangement.m0, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            ComposeFlowControl locals = composer.l();
            ActionChain materialized = DrawContextHelper.M(composer, padded);
            Function0 factory = ComposeNodeSlots.b;
            // Emits the layout node, creating it when inserting and reusing it otherwise.
            composer.g0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
            }
            // The node's measure policy, composition locals, the hash of composer.T and the
            // materialized modifier are each written to their ComposeNodeSlots entry; slot h goes
            // through ComposeUtils.u without a value.
            ComposeUtils.v(ComposeNodeSlots.f, composer, measurePolicy);
            ComposeUtils.v(ComposeNodeSlots.e, composer, locals);
            Integer hash = hashCode;
            ComposeUtils.v(ComposeNodeSlots.g, composer, hash);
            ComposeUtils.u(ComposeNodeSlots.h, composer);
            ComposeUtils.v(ComposeNodeSlots.d, composer, materialized);
            Modifier companion = Modifier.Companion;
            // The header is drawn only outside compact mode. The compact branch still calls c0
            // with its own key and q(false), so any new branch needs the same pair.
            if (!this.isCompact) {
                composer.c0(-889850265);
                WindowInsets dividerInsets = WindowInsetsModifiersKt.stableInsets(composer);
                SettingsDivider.a(composer, CommentHeaderParser.E(companion, new InsetsPadding(dividerInsets, 16)));
                // The trailing action is offered only while the rail is hidden.
                FocusRequester trailing = !showRail ? this.trailingAction : null;
                // Search needs nav hidden and either at most one route, or the rail hidden with a
                // K0 element that is not Nested. For example, showNav false, showRail true and two
                // routes gives null.
                Function0 search = !showNav && (this.routes.size() <= 1 || !showRail && !(CollectionUtils.K0(this.routes) instanceof SettingsRoute.Nested)) ? this.onSearch : null;
                SettingsShellKt.iconPadding(this.title, showNav, this.onTitleClick, this.onNavClick, this.topBar, this.leadingAction, trailing, search, composer, 196608);
                composer.q(false);
            } else {
                composer.c0(-888950769);
                composer.q(false);
            }
            // SettingsLayout receives the rail, content, history and navigation values plus stateG
            // and stateE, and is drawn through WindowInsetsSpacer with the shell's insets.
            ComposableLambda layout = CoreUtils.rememberCachedState(-918313083, new SettingsLayout(showRail, this.isCompact, this.contentWidth, this.history, this.railAction, this.railTitle, this.railContent, this.onBackAction, this.showBack, this.pageSlot, this.routes, showNav, this.railSpacing, this.onSearch, this.onPageBack, this.stateG, this.stateE), composer);
            WindowInsetsModifiersKt.WindowInsetsSpacer(this.insets, layout, composer, 48);
            MutableIntState selection = this.scrollStateF;
            // Compact is checked first, so hasRail has no effect in compact mode. Each action
            // below has no tracked inputs and is built once, with 3, 4 or 5 as constructed.
            if (this.isCompact) {
                composer.c0(-885348662);
                Object effect = composer.N();
                if (effect == empty) {
                    effect = new SettingsSelectionAction(selection, 3);
                    composer.m0(effect);
                }
                CoroutineUtils.j((Function0) effect, composer);
                composer.q(false);
            } else if (this.hasRail) {
                composer.c0(-885248997);
                Object onItem = composer.N();
                if (onItem == empty) {
                    onItem = new SettingsSelectionAction(selection, 4);
                    composer.m0(onItem);
                }
                Function0 onRailSelect = (Function0) onItem;
                Object scrollCallback = composer.N();
                if (scrollCallback == empty) {
                    scrollCallback = new ScrollCallback(selection, 5);
                    composer.m0(scrollCallback);
                }
                // railWidth is the only non-zero float passed to LazyFactory.Q, on top of the
                // scroll callback modifier.
                ActionChain railModifier = LazyFactory.Q(ArrayUtils.d0(companion, (Function1) scrollCallback), 0.0F, 0.0F, 0.0F, this.railWidth, 7);
                SettingsShellKt.itemSpacingMedium(this.railItems, onRailSelect, railModifier, composer, 48);
                composer.q(false);
            } else {
                composer.c0(-884944918);
                Object effect = composer.N();
                if (effect == empty) {
                    effect = new SettingsSelectionAction(selection, 5);
                    composer.m0(effect);
                }
                CoroutineUtils.j((Function0) effect, composer);
                composer.q(false);
            }
            composer.q(true);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
