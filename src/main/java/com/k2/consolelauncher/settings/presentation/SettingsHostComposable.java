/*
 * Composable body of the settings host, taking a Composer and its changed flags. It works out
 * whether back is allowed from the route stack depth and keeps a remembered clock with its
 * formatted text. It also remembers a set of callbacks over the captured states and passes them,
 * with two composable lambdas, to SettingsShellKt.collapsedRailWidth. When advancedExpanded holds
 * true, it then composes AdvancedSettings after the shell in its own replace group. Each
 * rememberedValue and changed call uses the next composer slot, so the order of these calls must
 * not vary between compositions.
 */
package com.k2.consolelauncher.settings.presentation;

import android.content.Context;
import android.content.res.Resources;

import com.k2.consolelauncher.core.data.ClockFormatKt;
import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.presentation.PredictiveBackPopState;
import com.k2.consolelauncher.core.presentation.components.SettingsFocusRestoration;
import com.k2.consolelauncher.core.presentation.settings.AdvancedSettingsKt;
import com.k2.consolelauncher.settings.domain.AdvancedSettingsGate;
import com.k2.consolelauncher.settings.domain.SettingsIndex;
import com.k2.consolelauncher.settings.domain.SettingsNavState;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KFunction;

import unnamed.ActionChain;
import unnamed.ActionRunner2;
import unnamed.AdvancedActions;
import unnamed.AdvancedFooterLambda;
import unnamed.AnimatableInt;
import unnamed.ArrayUtils;
import kotlin.jvm.functions.Function2;
import unnamed.ClockState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function3;
import unnamed.ComposeLambdaSwitch;
import unnamed.CompositionLocals;
import unnamed.CoreUtils;
import unnamed.CoroutineUtils;
import unnamed.DbUtil;
import kotlin.jvm.functions.Function0;
import unnamed.IconSet;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import unnamed.NavigatorLambda;
import unnamed.ParcelableLongState;
import unnamed.SettingsKey;
import unnamed.StringResources;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import java.lang.Object;

public final class SettingsHostComposable implements Function2 {
    public final SettingsNavState $navState;
    /**
     * Lowers the route count at or below which back is disallowed from 2 to 1, and is part of the
     * key of several remembered callbacks.
     */
    public final boolean $hasRootRoute;
    public final Function0 $onBack;
    public final ActionChain $stateFlow;
    public final MutableState $navExpanded;
    public final SettingsPages $pages;
    public final SoundEffects $soundEffects;
    public final MutableState $pageVisible;
    public final ArrayList $railItems;
    public final String $title;
    public final List $sections;
    public final float $railWidth;
    public final Function0 $onSettingsAction;
    public final boolean $isCompact;
    /**
     * Read during composition to decide whether AdvancedSettings is drawn after the shell.
     */
    public final MutableState $advancedExpanded;
    public final SettingsIndex $index;
    public final MutableState $advancedFlag;
    public final Function0 $onAdvancedBack;
    public final MutableIntState $scrollState;
    public final MutableState $selectedPage;
    public final MutableIntState $listState;
    public final MutableIntState $railScroll;
    public final MutableState $focusedItem;
    public final PredictiveBackPopState $backPopState;
    public final AdvancedSettingsGate $advancedGate;
    public final boolean $isTablet;
    public final SettingsFocusRestoration $focusRestoration;
    public final List $extraItems;
    public final Resources $resources;
    public final Function3 $onSelect;
    public final Function3 $onNavigate;

    /**
     * Only stores each argument. The state holders and lists are kept by reference, so changes
     * made to them elsewhere are seen on the next invoke.
     */
    public SettingsHostComposable(SettingsNavState navState, boolean hasRootRoute, Function0 onBack, ActionChain stateFlow,
            MutableState navExpanded, SettingsPages pages, SoundEffects soundEffects, MutableState pageVisible,
            ArrayList railItems, String title, List sections, float railWidth, Function0 onSettingsAction,
            boolean isCompact, MutableState advancedExpanded, SettingsIndex index, MutableState advancedFlag,
            Function0 onAdvancedBack, MutableIntState scrollState, MutableState selectedPage, MutableIntState listState,
            MutableIntState railScroll, MutableState focusedItem, PredictiveBackPopState backPopState,
            AdvancedSettingsGate advancedGate, boolean isTablet, SettingsFocusRestoration focusRestoration,
            List extraItems, Resources resources, Function3 onSelect, Function3 onNavigate) {
        this.$navState = navState;
        this.$hasRootRoute = hasRootRoute;
        this.$onBack = onBack;
        this.$stateFlow = stateFlow;
        this.$navExpanded = navExpanded;
        this.$pages = pages;
        this.$soundEffects = soundEffects;
        this.$pageVisible = pageVisible;
        this.$railItems = railItems;
        this.$title = title;
        this.$sections = sections;
        this.$railWidth = railWidth;
        this.$onSettingsAction = onSettingsAction;
        this.$isCompact = isCompact;
        this.$advancedExpanded = advancedExpanded;
        this.$index = index;
        this.$advancedFlag = advancedFlag;
        this.$onAdvancedBack = onAdvancedBack;
        this.$scrollState = scrollState;
        this.$selectedPage = selectedPage;
        this.$listState = listState;
        this.$railScroll = railScroll;
        this.$focusedItem = focusedItem;
        this.$backPopState = backPopState;
        this.$advancedGate = advancedGate;
        this.$isTablet = isTablet;
        this.$focusRestoration = focusRestoration;
        this.$extraItems = extraItems;
        this.$resources = resources;
        this.$onSelect = onSelect;
        this.$onNavigate = onNavigate;
    }

    @Override // unnamed.BinaryInvokable
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) obj2;
        SettingsKey navStateSaver = SettingsKt.navStateSaver;
        // canGoBack starts true and is cleared below; rootDepth is the limit used when there is no
        // root route.
        boolean canGoBack = true;
        int rootDepth = 2;
        boolean shouldExecute = composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1);
        Unit unit = Unit.INSTANCE;
        if (shouldExecute) {
            SettingsNavState navState = this.$navState;
            // Worked example: with hasRootRoute true the limit is 1, so one route gives canGoBack
            // false and two routes give true. Without a root route the limit is 2, so two routes
            // still give false and three give true.
            int size = navState.getRoutes().size();
            boolean hasRootRoute = $hasRootRoute;
            // Back is only offered once the stack is deeper than its root entries.
            if (size <= (hasRootRoute ? 1 : rootDepth)) {
                canGoBack = false;
            }
            // Opens a replace group with a fixed key around the three clock slots; the
            // composer.end(false) after the clock text closes it.
            composer.startReplaceGroup(-1221279938);
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            Object clockValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The clock state is created only on first composition, seeded with the current time
            // in milliseconds. It is not keyed, so later recompositions keep the same object.
            if (clockValue == empty) {
                long currentTimeMillis = System.currentTimeMillis();
                clockValue = new ParcelableLongState(currentTimeMillis);
                composer.updateRememberedValue(clockValue);
            }
            ClockState clockState = (ClockState) clockValue;
            Object tickEffect = composer.rememberedValue();
            // The tick effect object is also created only once and handed to
            // CoroutineUtils.launchedEffect together with Unit.
            if (tickEffect == empty) {
                tickEffect = new SettingsKt$rememberClockText$1$1(clockState, null);
                composer.updateRememberedValue(tickEffect);
            }
            CoroutineUtils.launchedEffect((Function2) tickEffect, composer, unit);
            ParcelableLongState clock = (ParcelableLongState) clockState;
            // The non-short-circuit | makes both changed calls run every time, because each one
            // records its value in a composer slot; with || a true first result would skip the
            // second call and shift the slots. The text is reformatted when either the clock value
            // or the context differs from the last composition.
            boolean clockChanged = composer.changedLong(clock.getValue()) | composer.changed(context);
            Object clockText = composer.rememberedValue();
            if (clockChanged || clockText == empty) {
                clockText = ClockFormatKt.formatClock(context, clock.getValue()).getText();
                composer.updateRememberedValue(clockText);
            }
            String time = (String) clockText;
            composer.end(false);
            Function0 onBack;
            // Built anew on every composition rather than remembered. onBack is captured here and
            // reused by the content lambda and the advanced actions.
            SettingsRailAction settingsRailAction = new SettingsRailAction(StringResources.stringResource(2131886876, composer),
                    DbUtil.rememberPainter(IconSet.railActionIcon(), composer), onBack = $onBack);
            MutableState navExpanded = this.$navExpanded;
            // The navigation toggle is rebuilt when any of navExpanded, navState, pages,
            // soundEffects, hasRootRoute or pageVisible differs from the previous composition.
            boolean navToggleChanged = composer.changed(navExpanded) | composer.changed(navState);
            SettingsPages pages = this.$pages;
            navToggleChanged = navToggleChanged | composer.changedInstance(pages);
            SoundEffects soundEffects = this.$soundEffects;
            navToggleChanged = navToggleChanged | composer.changedInstance(soundEffects) | composer.changedBoolean(hasRootRoute);
            MutableState pageVisible = this.$pageVisible;
            navToggleChanged = navToggleChanged | composer.changed(pageVisible);
            Object navToggle = composer.rememberedValue();
            MutableState selectedPage = this.$selectedPage;
            MutableIntState listState = this.$listState;
            if (navToggleChanged || navToggle == empty) {
                navToggle = new SettingsKt$SettingsHost$9$1$1(navExpanded, navState, pages, soundEffects, selectedPage,
                        listState, hasRootRoute, pageVisible);
                composer.updateRememberedValue(navToggle);
            }
            Function1 onNavToggle = (Function1) navToggle;
            // The key handler wraps $stateFlow with the toggle callback; it is built on every
            // composition, not remembered.
            ActionChain modifier = ArrayUtils.withKeyHandler($stateFlow, onNavToggle);
            // Reading these state values during composition subscribes this body to them, so a
            // change of list index, rail index or expanded flag triggers recomposition.
            int listIndex = ((AnimatableInt) listState).getIntValue();
            MutableIntState railScroll = this.$railScroll;
            int railIndex = ((AnimatableInt) railScroll).getIntValue();
            boolean navExpandedValue = (Boolean) navExpanded.getValue();
            // Page selection is rebuilt when navExpanded, pageVisible, navState or soundEffects
            // changes; it also captures selectedPage and railScroll.
            boolean pageSelectChanged = composer.changed(navExpanded) | composer.changed(pageVisible) | composer.changed(navState)
                    | composer.changedInstance(soundEffects);
            Object pageSelect = composer.rememberedValue();
            if (pageSelectChanged || pageSelect == empty) {
                pageSelect = new SettingsKt$SettingsHost$9$2$1(navState, soundEffects, selectedPage, navExpanded, pageVisible,
                        railScroll);
                composer.updateRememberedValue(pageSelect);
            }
            Function1 onPageSelect = (Function1) (KFunction) pageSelect;
            // The back action is keyed on navState, hasRootRoute, navExpanded and pageVisible,
            // plus the onSettingsAction callback itself.
            boolean backChanged = composer.changed(navState) | composer.changedBoolean(hasRootRoute) | composer.changed(navExpanded)
                    | composer.changed(pageVisible);
            Function0 onSettingsAction = this.$onSettingsAction;
            boolean backActionChanged = backChanged | composer.changed(onSettingsAction);
            Object backAction = composer.rememberedValue();
            if (backActionChanged || backAction == empty) {
                backAction = new ActionRunner2(onSettingsAction, navState, hasRootRoute, navExpanded, pageVisible, selectedPage, 1);
                composer.updateRememberedValue(backAction);
            }
            Function0 onBackAction = (Function0) backAction;
            boolean headerChanged = composer.changed(navState) | composer.changed(navExpanded);
            Object header = composer.rememberedValue();
            if (headerChanged || header == empty) {
                header = new NavigatorLambda(6, navState, navExpanded);
                composer.updateRememberedValue(header);
            }
            Function0 onHeaderAction = (Function0) header;
            boolean toggleChanged = composer.changed(navExpanded) | composer.changed(pageVisible);
            Object toggle = composer.rememberedValue();
            if (toggleChanged || toggle == empty) {
                toggle = new SettingsKt$SettingsHost$9$5$1(navExpanded, pageVisible);
                composer.updateRememberedValue(toggle);
            }
            Function0 onToggle = (Function0) (KFunction) toggle;
            ComposableLambda headerContent = CoreUtils.rememberComposableLambda(1413260328, new ComposeLambdaSwitch(pageVisible, 11),
                    composer);
            Object focusHandler = composer.rememberedValue();
            // Remembered with no key, so the handler keeps the $focusedItem state object captured
            // on first composition.
            if (focusHandler == empty) {
                focusHandler = new SettingsKt$SettingsHost$9$7$1($focusedItem);
                composer.updateRememberedValue(focusHandler);
            }
            Function2 onFocusChanged = (Function2) focusHandler;
            String title = this.$title;
            MutableState advancedFlag = this.$advancedFlag;
            MutableState advancedExpanded = this.$advancedExpanded;
            SettingsIndex index = this.$index;
            MutableIntState scrollState = this.$scrollState;
            // The main content lambda receives most captured values, including onBack from the
            // rail action. It is handed to the shell as its last composable argument.
            ComposableLambda content = CoreUtils.rememberComposableLambda(1850119726,
                    new SettingsHostContent(hasRootRoute, $backPopState, $advancedGate, title, $isTablet, advancedFlag,
                    advancedExpanded, $focusRestoration, navExpanded, pages, $extraItems, $resources, pageVisible, onBack,
                    navState, index, soundEffects, selectedPage, scrollState, $onSelect, $onNavigate), composer);
            // The shell gets the rail items, title, sections, canGoBack, the clock text, all
            // callbacks and both composable lambdas; 0.0F and the trailing 0 are fixed arguments.
            SettingsShellKt.collapsedRailWidth($railItems, title, $sections, hasRootRoute, canGoBack, $railWidth, time,
                    onPageSelect, onBackAction, modifier, settingsRailAction, 0.0F, $isCompact, listIndex, railIndex,
                    navExpandedValue, onHeaderAction, onToggle, headerContent, onFocusChanged, content, composer, 0);
            // The two branches open replace groups with different keys, so the composer treats a
            // change of advancedExpanded as replacing the group rather than updating it. The false
            // branch opens and closes an empty group.
            if ((Boolean) advancedExpanded.getValue()) {
                composer.startReplaceGroup(798837829);
                boolean advancedChanged = composer.changed(advancedExpanded) | composer.changedInstance(index)
                        | composer.changed(advancedFlag);
                Function0 onAdvancedBack = this.$onAdvancedBack;
                boolean advancedActionsChanged = advancedChanged | composer.changed(onAdvancedBack);
                Object advancedActions = composer.rememberedValue();
                if (advancedActionsChanged || advancedActions == empty) {
                    // The advanced actions capture the index, onAdvancedBack, both advanced
                    // states, onBack, navState, soundEffects, navExpanded, pageVisible and
                    // selectedPage.
                    advancedActions = new AdvancedActions(index, onAdvancedBack, advancedExpanded, advancedFlag, onBack, navState,
                            soundEffects, navExpanded, pageVisible, selectedPage);
                    composer.updateRememberedValue(advancedActions);
                }
                Function0 onAdvancedAction = (Function0) advancedActions;
                // The footer is keyed on advancedExpanded, advancedFlag, navExpanded and
                // scrollState.
                boolean footerChanged = composer.changed(advancedExpanded) | composer.changed(advancedFlag)
                        | composer.changed(navExpanded) | composer.changed(scrollState);
                Object footer = composer.rememberedValue();
                if (footerChanged || footer == empty) {
                    footer = new AdvancedFooterLambda(advancedExpanded, advancedFlag, navExpanded, scrollState, 20);
                    composer.updateRememberedValue(footer);
                }
                AdvancedSettingsKt.AdvancedSettings(onAdvancedAction, (Function0) footer, composer, 0);
                composer.end(false);
                // Returns early after the advanced overlay, so the empty group below is opened
                // only when advancedExpanded is false.
                return unit;
            }
            composer.startReplaceGroup(799470167);
            composer.end(false);
            return unit;
        }
        // Reached when shouldExecute returns false for unchanged parameters; skipToGroupEnd keeps
        // the previous output of this group.
        composer.skipToGroupEnd();
        return unit;
    }
}
