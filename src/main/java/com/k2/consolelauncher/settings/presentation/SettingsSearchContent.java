/*
 * Renders search results for the settings host. It reads the query string from queryText, then
 * builds or reuses three callbacks. The first captures pages, the second captures pages and
 * resources, and the third captures the gate, navigation, index, sound and state objects. All
 * three go with the sections and the ActionChain to SearchResults, which is told the results are
 * disabled when searchEnabled is false.
 */
package com.k2.consolelauncher.settings.presentation;

import android.content.res.Resources;

import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.settings.domain.AdvancedSettingsGate;
import com.k2.consolelauncher.settings.domain.SettingsIndex;
import com.k2.consolelauncher.settings.domain.SettingsNavState;

import java.util.List;

import unnamed.ActionChain;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import java.lang.Object;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import unnamed.SettingsDefaults;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Implements Function3 over (ActionChain, Composer, change bits). The host builds it with
 * leftState, rightState, isLoading, selectedItem and searchTarget as searchState, pendingState,
 * focusState, queryText and selectedTarget.
 */
public final class SettingsSearchContent implements Function3 {
    public final SettingsPages pages;
    public final boolean searchEnabled;
    public final List sections;
    public final Resources resources;
    public final AdvancedSettingsGate advancedGate;
    public final MutableState searchState;
    public final MutableState pendingState;
    public final MutableState focusState;
    public final MutableState queryText;
    public final Function0 onNavigate;
    public final SettingsNavState navState;
    public final SettingsIndex index;
    public final SoundEffects soundEffects;
    public final MutableState selectedTarget;

    public SettingsSearchContent(SettingsPages pages, boolean searchEnabled, List sections, Resources resources, AdvancedSettingsGate advancedGate, MutableState searchState, MutableState pendingState, MutableState focusState, MutableState queryText, Function0 onNavigate, SettingsNavState navState, SettingsIndex index, SoundEffects soundEffects, MutableState selectedTarget) {
        this.pages = pages;
        this.searchEnabled = searchEnabled;
        this.sections = sections;
        this.resources = resources;
        this.advancedGate = advancedGate;
        this.searchState = searchState;
        this.pendingState = pendingState;
        this.focusState = focusState;
        this.queryText = queryText;
        this.onNavigate = onNavigate;
        this.navState = navState;
        this.index = index;
        this.soundEffects = soundEffects;
        this.selectedTarget = selectedTarget;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        ActionChain actionChain = (ActionChain) a;
        Composer composer = (Composer) b;
        int n = (Integer) c;
        SettingsDefaults defaults = SettingsKt.defaults;
        // If the caller gave no bits for the ActionChain (neither bit of 6), they are set here: 4
        // when composer.f reports true, 2 otherwise.
        if ((n & 6) == 0) {
            n |= composer.f(actionChain) ? 4 : 2;
        }
        // The second argument is false only when n & 0x13 equals 18, that is bits 2 and 16 set and
        // bit 1 clear.
        if (composer.S(n & 1, (n & 0x13) != 18)) {
            MutableState queryText = this.queryText;
            String query = (String) queryText.getValue();
            SettingsPages settingsPages = this.pages;
            // openPage is recreated only when composer.h reports pages changed, or when the slot
            // holds the empty marker.
            boolean pagesChanged = composer.h(settingsPages);
            Object openPage = composer.N();
            Object empty = Composer.Companion.getEmpty();
            if (pagesChanged || openPage == empty) {
                openPage = new SettingsKt$SettingsHost$9$8$1$1$1(settingsPages);
                composer.m0(openPage);
            }
            boolean searchEnabled = this.searchEnabled;
            boolean disabled = !searchEnabled;
            // The title callback captures both pages and resources, so a change to either one
            // recreates it.
            boolean titleChanged = composer.h(settingsPages) | composer.h(this.resources);
            Object resolveTitle = composer.N();
            if (titleChanged || resolveTitle == empty) {
                resolveTitle = new SettingsKt$SettingsHost$9$8$1$2$1(settingsPages, this.resources);
                composer.m0(resolveTitle);
            }
            // Every captured value except selectedTarget is tracked. selectedTarget is fixed when
            // the lambda is created and kept until some tracked input changes.
            boolean update = composer.h(this.advancedGate) | composer.g(searchEnabled);
            update |= composer.f(this.searchState);
            update |= composer.f(this.pendingState);
            update |= composer.f(this.focusState) | composer.f(queryText);
            update |= composer.f(this.onNavigate);
            update |= composer.f(this.navState);
            update |= composer.h(this.index);
            update |= composer.h(this.soundEffects);
            Object onSelect = composer.N();
            if (update || onSelect == empty) {
                onSelect = new SettingsKt$SettingsHost$9$8$1$3$1(this.advancedGate, searchEnabled, this.searchState, this.pendingState, this.onNavigate, this.navState, this.index, this.soundEffects, this.focusState, queryText, this.selectedTarget);
                composer.m0(onSelect);
            }
            // n << 12 & 0xE000 moves the ActionChain's bits from positions 1–3 into 13–15, the
            // group for SearchResults' fifth argument. For example, n = 4 gives 0x4000.
            SettingsSearchKt.SearchResults(query, this.sections, (Function1) resolveTitle, (Function1) onSelect, actionChain, (Function1) openPage, disabled, composer, n << 12 & 0xE000);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
