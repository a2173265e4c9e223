/*
 * Composable row of home shortcuts shown inside the backdrop. Each run reads shortcut data from
 * the HandheldUiState held in mutableState and builds a row layout and tile sizes from
 * BackdropMetrics and ClLayout. It then hands everything to ShortcutRowList for the Home location.
 * Four callbacks over the view model are remembered in the composer and rebuilt only when the view
 * model instance changes. The Boolean in mutableState2 is negated before it is passed on, and the
 * Navigator is passed through as the list state.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import com.k2.consolelauncher.core.model.ShortcutLocation;
import com.k2.consolelauncher.feature.home.presentation.HandheldUiState;
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel;
import com.k2.consolelauncher.feature.home.presentation.RowAnchor;
import com.k2.consolelauncher.feature.home.presentation.RowTileSizes;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListKt;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListSession;
import com.k2.consolelauncher.feature.home.presentation.ShortcutRowLayout;
import com.k2.consolelauncher.ui.theme.ClFocusTokens;
import com.k2.consolelauncher.ui.theme.ClLayout;

import java.util.List;

import kotlin.reflect.KFunction;

import unnamed.ActionChain;
import java.lang.Object;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import unnamed.Navigator;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class BackdropViewContent implements Function3 {
    public final MainScreenViewModel viewModel;
    public final ClLayout clLayout;
    public final BackdropMetrics backdropMetrics;
    public final List list;
    public final Navigator listState;
    public final MutableState mutableState;
    public final MutableState mutableState2;

    public BackdropViewContent(MainScreenViewModel viewModel, ClLayout clLayout, BackdropMetrics backdropMetrics, List list,
            Navigator listState, MutableState mutableState, MutableState mutableState2) {
        this.viewModel = viewModel;
        this.clLayout = clLayout;
        this.backdropMetrics = backdropMetrics;
        this.list = list;
        this.listState = listState;
        this.mutableState = mutableState;
        this.mutableState2 = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BackdropMetrics backdropMetrics = this.backdropMetrics;
        float f = backdropMetrics.selectedTile;
        ActionChain actionChain = (ActionChain) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        actionChain.getClass();
        // When the caller has not said whether actionChain changed, this compares it with the last
        // value and records the answer in the flags. Both the skip check below and ShortcutRowList
        // then see that answer.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(actionChain) ? 4 : 2;
        }
        // The body runs unless the argument is known to be unchanged and skipping is allowed.
        // Otherwise the group is skipped.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            List shortcutData = ((HandheldUiState) this.mutableState.getValue()).shortcutData;
            MainScreenViewModel viewModel = this.viewModel;
            boolean h = composer.changedInstance(viewModel);
            // Remembered values are read positionally in a fixed order, so each rememberedValue
            // call pairs with the next slot. Adding, removing or reordering these blocks changes
            // which cached object each one reads.
            Object launchHandler = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A handler is created on first composition, when the slot is empty, or when the view
            // model instance differs from last time. So no handler keeps a view model that has
            // been replaced.
            if (h || launchHandler == empty) {
                launchHandler = new BackdropMenuKt$BackdropView$3$1$1(viewModel);
                composer.updateRememberedValue(launchHandler);
            }
            KFunction kFunction = (KFunction) launchHandler;
            boolean h2 = composer.changedInstance(viewModel);
            Object secondHandler = composer.rememberedValue();
            if (h2 || secondHandler == empty) {
                secondHandler = new BackdropMenuKt$BackdropView$3$2$1(viewModel);
                composer.updateRememberedValue(secondHandler);
            }
            KFunction kFunction2 = (KFunction) secondHandler;
            boolean h3 = composer.changedInstance(viewModel);
            Object thirdHandler = composer.rememberedValue();
            if (h3 || thirdHandler == empty) {
                thirdHandler = new BackdropMenuKt$BackdropView$3$3$1(viewModel);
                composer.updateRememberedValue(thirdHandler);
            }
            KFunction kFunction3 = (KFunction) thirdHandler;
            // Top and bottom padding are both the selected tile size scaled through ClFocusTokens,
            // and left and right padding are both the layout's rowStart. This makes the row's
            // padding symmetric on each axis.
            ShortcutRowLayout shortcutRowLayout = new ShortcutRowLayout(new PaddingValues(this.clLayout.rowStart, ClFocusTokens.scaledSize(f),
                    this.clLayout.rowStart, ClFocusTokens.scaledSize(f)), backdropMetrics.tileGap, RowAnchor.Start, true, null);
            // The selected size, resting size and resting top inset all come from BackdropMetrics,
            // and the fourth size is fixed at zero.
            RowTileSizes rowTileSizes = new RowTileSizes(backdropMetrics.selectedTile, backdropMetrics.restTile,
                    backdropMetrics.restTopInset, 0.0f, 8, null);
            ShortcutListSession shortcutListSession = viewModel.shortcutListSession;
            // The flag passed on is the inverse of the Boolean in mutableState2: true there gives
            // false here.
            boolean z = !((Boolean) this.mutableState2.getValue()).booleanValue();
            Function1 unaryCallback = (Function1) kFunction;
            Function0 function0 = (Function0) kFunction2;
            boolean h4 = composer.changedInstance(viewModel);
            Object fourthHandler = composer.rememberedValue();
            if (h4 || fourthHandler == empty) {
                fourthHandler = new BackdropMenuKt$BackdropView$3$4$1(viewModel);
                composer.updateRememberedValue(fourthHandler);
            }
            // The caller's change bits for actionChain are shifted into the position
            // ShortcutRowList expects, so it reuses the comparison made above instead of repeating
            // it.
            ShortcutListKt.ShortcutRowList(this.list, shortcutData, ShortcutLocation.Home, actionChain, unaryCallback, function0, true,
                    (Function0) fourthHandler, null, (Function1) kFunction3, shortcutRowLayout, rowTileSizes, shortcutListSession, z,
                    0.0f, this.listState, null, composer, 12585984 | ((intValue << 12) & 57344), 0, 0, 6901248);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
