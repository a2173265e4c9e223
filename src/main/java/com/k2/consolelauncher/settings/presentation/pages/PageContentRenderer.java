/*
 * Composable bodies for three settings panes, chosen by branch. Branch 0 renders the library pane
 * from a LibraryPane and a LibraryWiring; branch 1 renders the region order pane from a media
 * settings view model and a library settings State; any other value renders the sounds pane from a
 * SoundsViewModel and a SoundsUiState State. Each case passes bit 1 of the incoming Integer to S,
 * together with whether its low two bits differ from 2. When S returns false, the case calls V
 * instead of rendering.
 */
package com.k2.consolelauncher.settings.presentation.pages;

import com.k2.consolelauncher.core.model.LaunchBoxRegion;
import com.k2.consolelauncher.core.model.LibrarySettings;
import com.k2.consolelauncher.core.model.RegionPrioritySettings;
import com.k2.consolelauncher.settings.presentation.audio.SoundsActions;
import com.k2.consolelauncher.settings.presentation.audio.SoundsUiState;
import com.k2.consolelauncher.settings.presentation.audio.SoundsViewModel;
import com.k2.consolelauncher.settings.presentation.media.MediaSettingsViewModel;

import kotlin.reflect.KFunction;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import java.lang.Object;

public final class PageContentRenderer implements Function2 {
    public final int branch;
    public final Object first;
    public final Object second;

    public PageContentRenderer(int i, Object obj, Object obj2) {
        this.branch = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.branch;
        // The empty marker is fetched once and shared by every stored-value comparison in the
        // three cases.
        Object empty = Composer.Companion.getEmpty();
        Object obj3 = this.second;
        Object obj4 = this.first;
        // Only 0 and 1 are matched explicitly. Every other branch value, including negatives,
        // renders the sounds pane.
        switch (i) {
            case 0:
                LibraryPane libraryPane = (LibraryPane) obj4;
                LibraryWiring libraryWiring = (LibraryWiring) obj3;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    // The last three lambdas are fixed static fields of
                    // ComposableSingletons$LibraryPageKt, and 224256 is a constant passed in place
                    // of the incoming bits.
                    LibraryPageKt.LibraryPaneContent(libraryPane, libraryWiring.state, libraryWiring.actions, ComposableSingletons$LibraryPageKt.lambda2, ComposableSingletons$LibraryPageKt.lambda3, ComposableSingletons$LibraryPageKt.lambda4, composer, 224256);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            case 1:
                MediaSettingsViewModel mediaSettingsViewModel = (MediaSettingsViewModel) obj4;
                State librarySettingsState = (State) obj3;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The priority comes from whatever LibrarySettings the State holds during this
                    // pass.
                    RegionPrioritySettings regionPriority = ((LibrarySettings) librarySettingsState.getValue()).regionPriority;
                    // the default region key is computed once and remembered
                    Object defaultRegionKey = composer2.N();
                    // Unlike the reorder callback, this stored value has no view model check.
                    // defaultRegion() is evaluated only when the stored value is the empty marker,
                    // and the key is then reused on later passes, even if the view model changes.
                    if (defaultRegionKey == empty) {
                        LaunchBoxRegion.Companion.getClass();
                        defaultRegionKey = LaunchBoxRegion.Companion.defaultRegion().key;
                        composer2.m0(defaultRegionKey);
                    }
                    // The stored value is cast to String, so it must be the key written by m0
                    // above.
                    String str = (String) defaultRegionKey;
                    // The reorder callback is rebuilt only when h on the view model is true or
                    // nothing was stored yet. This keeps one callback object per view model.
                    boolean changed = composer2.h(mediaSettingsViewModel);
                    Object onReorder = composer2.N();
                    if (changed || onReorder == empty) {
                        onReorder = new RegionOrderPaneKt$RegionOrderPane$1$1$1(mediaSettingsViewModel);
                        composer2.m0(onReorder);
                    }
                    // The content receives the priority settings, the default region key and the
                    // reorder callback cast through KFunction to Function1, with the constant 8.
                    RegionOrderPaneKt.RegionOrderContent(regionPriority, str, (Function1) (KFunction) onReorder, composer2, 8);
                } else {
                    composer2.V();
                }
                return Unit.INSTANCE;
            default:
                SoundsViewModel soundsViewModel = (SoundsViewModel) obj4;
                State soundsState = (State) obj3;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.S(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // The sounds state is read once per pass and handed whole to the pane content.
                    SoundsUiState soundsUiState = (SoundsUiState) soundsState.getValue();
                    // Six callbacks are built with the same pattern. Each has its own stored value
                    // and its own check on soundsViewModel, so a new view model replaces all six
                    // in the same pass.
                    boolean firstChanged = composer3.h(soundsViewModel);
                    Object firstAction = composer3.N();
                    if (firstChanged || firstAction == empty) {
                        firstAction = new SoundsPaneKt$SoundsPane$1$1$1(soundsViewModel);
                        composer3.m0(firstAction);
                    }
                    boolean secondChanged = composer3.h(soundsViewModel);
                    Object secondAction = composer3.N();
                    if (secondChanged || secondAction == empty) {
                        secondAction = new SoundsPaneKt$SoundsPane$1$2$1(soundsViewModel);
                        composer3.m0(secondAction);
                    }
                    boolean thirdChanged = composer3.h(soundsViewModel);
                    Object thirdAction = composer3.N();
                    if (thirdChanged || thirdAction == empty) {
                        thirdAction = new SoundsPaneKt$SoundsPane$1$3$1(soundsViewModel);
                        composer3.m0(thirdAction);
                    }
                    boolean fourthChanged = composer3.h(soundsViewModel);
                    Object fourthAction = composer3.N();
                    if (fourthChanged || fourthAction == empty) {
                        fourthAction = new SoundsPaneKt$SoundsPane$1$4$1(soundsViewModel);
                        composer3.m0(fourthAction);
                    }
                    boolean fifthChanged = composer3.h(soundsViewModel);
                    Object fifthAction = composer3.N();
                    if (fifthChanged || fifthAction == empty) {
                        fifthAction = new SoundsPaneKt$SoundsPane$1$5$1(soundsViewModel);
                        composer3.m0(fifthAction);
                    }
                    boolean sixthChanged = composer3.h(soundsViewModel);
                    Object sixthAction = composer3.N();
                    if (sixthChanged || sixthAction == empty) {
                        sixthAction = new SoundsPaneKt$SoundsPane$1$6$1(soundsViewModel);
                        composer3.m0(sixthAction);
                    }
                    // SoundsActions takes the callbacks in this order, typed Function1, Function1,
                    // Function2, Function1, Function0, Function0. A class that lacks its type
                    // throws ClassCastException, and swapping two arguments would wire the wrong
                    // action to a control.
                    SoundsPaneKt.SoundsPaneContent(soundsUiState, new SoundsActions((Function1) (KFunction) firstAction, (Function1) (KFunction) secondAction, (Function2) (KFunction) thirdAction, (Function1) (KFunction) fourthAction, (Function0) (KFunction) fifthAction, (Function0) (KFunction) sixthAction), composer3, 0);
                } else {
                    composer3.V();
                }
                return Unit.INSTANCE;
        }
    }
}
