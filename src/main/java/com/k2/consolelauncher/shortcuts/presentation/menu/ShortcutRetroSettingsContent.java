/*
 * Draws the retro settings page from a ShortcutRetroSettingsState snapshot, a list of items and
 * the view model. When composer.S returns true, it collects the players-loaded flag, the metadata
 * name and a copy of the retro files. It then builds three callbacks around the view model and
 * passes everything to ShortcutRetroSettingsTabKt.RetroSettingsPage. Otherwise only composer.V()
 * is called and nothing is drawn.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu;

import com.k2.consolelauncher.shortcuts.domain.RetroGameFile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;
import unnamed.CollectionSizer;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ShortcutRetroSettingsContent implements Function2 {
    public final List $items;
    public final ShortcutRetroSettingsState $retroState;
    public final ShortcutRetroSettingsViewModel $viewModel;

    public ShortcutRetroSettingsContent(List list, ShortcutRetroSettingsState shortcutRetroSettingsState, ShortcutRetroSettingsViewModel shortcutRetroSettingsViewModel) {
        this.$items = list;
        this.$retroState = shortcutRetroSettingsState;
        this.$viewModel = shortcutRetroSettingsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Both arguments come from the low bits of intValue: bit 0, and whether the two low bits
        // differ from 2. For example, intValue 2 gives (0, false), 0 gives (0, true) and 3 gives
        // (1, true).
        if (composer.S(intValue & 1, (intValue & 3) != 2)) {
            List items = this.$items;
            ShortcutRetroSettingsState shortcutRetroSettingsState = this.$retroState;
            boolean z = shortcutRetroSettingsState.playersLoaded;
            String str = shortcutRetroSettingsState.metadata.name;
            // A null metadata name becomes the empty string, so RetroSettingsPage always receives
            // a non-null string here.
            if (str == null) {
                str = "";
            }
            // The snapshot's retroFiles is iterated once. Each element is cast to RetroGameFile,
            // so a non-RetroGameFile element would throw ClassCastException.
            Iterable iterable = shortcutRetroSettingsState.retroFiles;
            // Sizes the list from the file collection when its size is known, falling back to 10;
            // the files themselves are passed on, in the same order.
            ArrayList arrayList = new ArrayList(CollectionSizer.sizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add((RetroGameFile) it.next());
            }
            ShortcutRetroSettingsViewModel shortcutRetroSettingsViewModel = this.$viewModel;
            // Each of the three callbacks is rebuilt only when composer.h reports the view model
            // as changed or the stored value is the empty sentinel. They differ only in the
            // wrapper class built around the same view model.
            boolean h = composer.h(shortcutRetroSettingsViewModel);
            Object rememberedValue = composer.N();
            if (h || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ShortcutRetroSettingsTab$Content$2$2$1(shortcutRetroSettingsViewModel);
                composer.m0(rememberedValue);
            }
            Function1 kFunction = (Function1) rememberedValue;
            ShortcutRetroSettingsViewModel shortcutRetroSettingsViewModel2 = this.$viewModel;
            boolean h2 = composer.h(shortcutRetroSettingsViewModel2);
            Object rememberedValue2 = composer.N();
            if (h2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new ShortcutRetroSettingsTab$Content$2$3$1(shortcutRetroSettingsViewModel2);
                composer.m0(rememberedValue2);
            }
            Function1 kFunction2 = (Function1) rememberedValue2;
            ShortcutRetroSettingsViewModel shortcutRetroSettingsViewModel3 = this.$viewModel;
            boolean h3 = composer.h(shortcutRetroSettingsViewModel3);
            Object rememberedValue3 = composer.N();
            if (h3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new ShortcutRetroSettingsTab$Content$2$4$1(shortcutRetroSettingsViewModel3);
                composer.m0(rememberedValue3);
            }
            // Argument order: items, players-loaded flag, name, file copy, the two Function1
            // callbacks, then the Function0 callback. The trailing 0 is passed through as is.
            ShortcutRetroSettingsTabKt.RetroSettingsPage(items, z, str, arrayList, kFunction, kFunction2, (Function0) rememberedValue3, composer, 0);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
