/*
 * Renders the browse surface inside a container stretched by a fill fraction of 1.0, with an event
 * handler attached to that container and the surface body passed in as cached content. The
 * constructor captures every input the surface needs. invoke then splits those inputs between two
 * consumers. The first is the event handler, which is remembered across recompositions and rebuilt
 * only when one of its own twenty inputs changes. The second is BrowseSurfaceContent, which gets
 * the display values plus shared ones such as listVisible, scrollState and findModifier, so both
 * consumers see the same objects.
 */
package com.k2.consolelauncher.feature.home.presentation.browse;

import com.k2.consolelauncher.core.model.ScreenConfig;
import com.k2.consolelauncher.core.model.ShortcutLocation;
import com.k2.consolelauncher.core.presentation.PredictiveBackPopState;
import com.k2.consolelauncher.feature.home.presentation.GridVerticalMove;
import com.k2.consolelauncher.ui.theme.ClMotion;
import com.k2.consolelauncher.ui.theme.ClWindowClass;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function4;
import unnamed.ActionChain;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import unnamed.ContainerLayout;
import unnamed.ControlManager;
import unnamed.CoreUtils;
import androidx.compose.runtime.Composer;
import unnamed.JobHandle;
import unnamed.LaunchScope;
import unnamed.ModifierEvents;
import kotlin.jvm.functions.Function0;
import unnamed.SizeModifier;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import unnamed.ValueHolder;

/**
 * Composable content of the browse surface: a full-width container with a remembered event
 * handler that hosts the browse surface content.
 */
public final class BrowseScaffold implements Function2 {
    public final ActionChain modifier;
    /**
     * Compared by ordinal when deciding whether to rebuild the handler, so only a switch to
     * another constant counts as a change.
     */
    public final BrowseListStyle style;
    public final ValueHolder topBarModifier;
    public final ValueHolder bottomBarModifier;
    /**
     * Passed by reference to both the handler and the content, so writes to its elements reach
     * both; since it is checked by instance, the handler is rebuilt only when a different array is
     * supplied.
     */
    public final boolean[] listVisible;
    public final HoldAcceleration holdAcceleration;
    public final BrowseScrollState scrollState;
    /**
     * Like listVisible, an array shared by reference with the handler; replacing one of its
     * elements does not count as a change.
     */
    public final JobHandle[] moveJob;
    public final LaunchScope grid;
    public final GridVerticalMove state;
    public final ControlManager manager;
    public final ValueHolder sheetModifier;
    public final BrowseControls browseControls;
    public final BrowseDone onDone;
    public final ValueHolder searchModifier;
    public final Function1 onSearchQueryChanged;
    public final ValueHolder actionsModifier;
    public final FindSheetActions findSheetActions;
    public final Function0 findSheetVisible;
    public final boolean isFindSheetActive;
    public final ValueHolder findModifier;
    /**
     * Goes only to the content and not to the handler, so a change here never rebuilds the
     * handler.
     */
    public final float sheetContentMaxHeightPx;
    public final boolean showSheet;
    public final boolean animateEnter;
    public final boolean dismissOnBack;
    public final PredictiveBackPopState backState;
    public final float backProgress;
    public final FindSheetState findState;
    public final List findSearchResults;
    public final ClWindowClass windowClass;
    public final BrowseMetrics metrics;
    public final Function4 onSelectItem;
    public final boolean showTitle;
    public final ScreenConfig config;
    public final float shapeSize;
    public final float chromeEstimate;
    public final float baseFGap;
    public final boolean reduceMotion;
    public final BrowseListData stats;
    public final ClMotion motion;
    public final Function4 handleTenKeyList;
    public final boolean hasActiveFilters;
    public final BrowseItems pagedItems;
    public final ShortcutLocation tenKeyList;
    public final Function1 currentIndex;
    public final Function0 exitHoldScroll;
    public final Set finderQuery;
    public final Function1 presentationState;
    public final Function1 effects;
    public final BrowseDetail detail;
    public final ComposableLambda stage;

    /**
     * Stores every argument as given, with no copying or checks, so arrays and holders stay shared
     * with the caller.
     */
    public BrowseScaffold(ActionChain modifier, BrowseListStyle style, ValueHolder topBarModifier, ValueHolder bottomBarModifier, boolean[] listVisible, HoldAcceleration holdAcceleration, BrowseScrollState scrollState, JobHandle[] moveJob, LaunchScope grid, GridVerticalMove state, ControlManager manager, ValueHolder sheetModifier, BrowseControls browseControls, BrowseDone onDone, ValueHolder searchModifier, Function1 onSearchQueryChanged, ValueHolder actionsModifier, FindSheetActions findSheetActions, Function0 findSheetVisible, boolean isFindSheetActive, ValueHolder findModifier, float sheetContentMaxHeightPx, boolean showSheet, boolean animateEnter, boolean dismissOnBack, PredictiveBackPopState backState, float backProgress, FindSheetState findState, List findSearchResults, ClWindowClass windowClass, BrowseMetrics metrics, Function4 onSelectItem, boolean showTitle, ScreenConfig config, float shapeSize, float chromeEstimate, float baseFGap, boolean reduceMotion, BrowseListData stats, ClMotion motion, Function4 handleTenKeyList, boolean hasActiveFilters, BrowseItems pagedItems, ShortcutLocation tenKeyList, Function1 currentIndex, Function0 exitHoldScroll, Set finderQuery, Function1 presentationState, Function1 effects, BrowseDetail detail, ComposableLambda stage) {
        this.modifier = modifier;
        this.style = style;
        this.topBarModifier = topBarModifier;
        this.bottomBarModifier = bottomBarModifier;
        this.listVisible = listVisible;
        this.holdAcceleration = holdAcceleration;
        this.scrollState = scrollState;
        this.moveJob = moveJob;
        this.grid = grid;
        this.state = state;
        this.manager = manager;
        this.sheetModifier = sheetModifier;
        this.browseControls = browseControls;
        this.onDone = onDone;
        this.searchModifier = searchModifier;
        this.onSearchQueryChanged = onSearchQueryChanged;
        this.actionsModifier = actionsModifier;
        this.findSheetActions = findSheetActions;
        this.findSheetVisible = findSheetVisible;
        this.isFindSheetActive = isFindSheetActive;
        this.findModifier = findModifier;
        this.sheetContentMaxHeightPx = sheetContentMaxHeightPx;
        this.showSheet = showSheet;
        this.animateEnter = animateEnter;
        this.dismissOnBack = dismissOnBack;
        this.backState = backState;
        this.backProgress = backProgress;
        this.findState = findState;
        this.findSearchResults = findSearchResults;
        this.windowClass = windowClass;
        this.metrics = metrics;
        this.onSelectItem = onSelectItem;
        this.showTitle = showTitle;
        this.config = config;
        this.shapeSize = shapeSize;
        this.chromeEstimate = chromeEstimate;
        this.baseFGap = baseFGap;
        this.reduceMotion = reduceMotion;
        this.stats = stats;
        this.motion = motion;
        this.handleTenKeyList = handleTenKeyList;
        this.hasActiveFilters = hasActiveFilters;
        this.pagedItems = pagedItems;
        this.tenKeyList = tenKeyList;
        this.currentIndex = currentIndex;
        this.exitHoldScroll = exitHoldScroll;
        this.finderQuery = finderQuery;
        this.presentationState = presentationState;
        this.effects = effects;
        this.detail = detail;
        this.stage = stage;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $key) {
        int $dirty = $key;
        // Runs the body unless the low bits of the mask report the group as unchanged and skipping
        // is allowed; otherwise the else branch skips to the end of the group and keeps the
        // earlier output.
        if ($composer.shouldCompose($dirty & 1, ($dirty & 3) != 2)) {
            ActionChain filledModifier = SizeModifier.fillMaxFraction(this.modifier, 1.0f);
            boolean invalid0 = $composer.changedInt(this.style.ordinal());
            // Uses non-short-circuit | so every check runs on each pass: each check records its
            // value in the composer, and stopping early would leave later checks comparing against
            // misplaced entries. The checks match the handler's captured values one to one, so a
            // change in any of them rebuilds it. Arrays and objects use changedInstance, which
            // compares identity.
            boolean invalid = invalid0 | $composer.changed(this.topBarModifier) | $composer.changed(this.bottomBarModifier) | $composer.changedInstance(this.listVisible) | $composer.changedInstance(this.holdAcceleration) | $composer.changed(this.scrollState) | $composer.changedInstance(this.moveJob) | $composer.changedInstance(this.grid) | $composer.changedInstance(this.state) | $composer.changedInstance(this.manager) | $composer.changed(this.findModifier) | $composer.changed(this.sheetModifier) | $composer.changedInstance(this.browseControls) | $composer.changed(this.onDone) | $composer.changed(this.searchModifier) | $composer.changed(this.onSearchQueryChanged) | $composer.changed(this.actionsModifier) | $composer.changed(this.findSheetActions) | $composer.changed(this.findSheetVisible) | $composer.changedBoolean(this.isFindSheetActive);
            Object remembered = $composer.rememberedValue();
            // The empty sentinel means nothing has been stored here yet, as on first composition,
            // so a handler must be built even when no input reports a change.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                // findModifier is captured here and is among the checks above, so a change to
                // it alone rebuilds the handler.
                remembered = new BrowseSurfaceKt$BrowseSurface$8$1$1(this.style, this.listVisible, this.holdAcceleration, this.scrollState, this.moveJob, this.grid, this.state, this.topBarModifier, this.bottomBarModifier, this.manager, this.findModifier, this.sheetModifier, this.browseControls, this.onDone, this.findSheetActions, this.findSheetVisible, this.isFindSheetActive, this.searchModifier, this.onSearchQueryChanged, this.actionsModifier);
                // Storing the new handler lets later passes reuse it until one of the checked
                // inputs changes again.
                $composer.updateRememberedValue(remembered);
            }
            Function1 unaryCallback = (Function1) remembered;
            // Attaches the handler to the filled modifier and hands the content over through
            // rememberCachedState under a fixed key. Values that only affect the content, such as
            // sheetContentMaxHeightPx, backProgress and detail, go here and not into the handler,
            // so they update the content without rebuilding the handler.
            ContainerLayout.container(ModifierEvents.onEvent(filledModifier, unaryCallback), null,
                    CoreUtils.rememberCachedState(1290852740,
                    new BrowseSurfaceContent(this.sheetContentMaxHeightPx, this.listVisible, this.showSheet, this.animateEnter, this.searchModifier, this.onSearchQueryChanged, this.dismissOnBack, this.browseControls, this.isFindSheetActive, this.onDone, this.findSheetVisible, this.backState, this.backProgress, this.findState, this.findSearchResults, this.findSheetActions, this.actionsModifier, this.windowClass, this.metrics, this.onSelectItem, this.showTitle, this.style, this.config, this.shapeSize, this.chromeEstimate, this.baseFGap, this.reduceMotion, this.stats, this.motion, this.handleTenKeyList, this.scrollState, this.hasActiveFilters, this.pagedItems, this.tenKeyList, this.currentIndex, this.exitHoldScroll, this.finderQuery, this.presentationState, this.effects, this.findModifier, this.detail, this.stage), $composer), $composer, 3072, 6);
        } else {
            // Skipping leaves the previously emitted container, handler and content as they are.
            $composer.skipToGroupEnd();
        }
    }
}
