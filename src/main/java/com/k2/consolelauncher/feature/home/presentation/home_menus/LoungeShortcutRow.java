/*
 * Renders one keyed row of lounge shortcut cards. Each call splits the card list into a view list
 * and a data list; each is cached and rebuilt only when the card-list check or an empty slot calls
 * for it. It builds the row padding from the lounge metrics and caches two model actions: one tied
 * to the model alone and one also tied to the row key. Everything is then handed to
 * ShortcutRowList with the app drawer location.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import com.k2.consolelauncher.core.model.ShortcutLocation;
import com.k2.consolelauncher.feature.home.domain.LoungeCard;
import com.k2.consolelauncher.feature.home.presentation.LoungeViewModel;
import com.k2.consolelauncher.feature.home.presentation.RowAnchor;
import com.k2.consolelauncher.feature.home.presentation.RowTileSizes;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListKt;
import com.k2.consolelauncher.feature.home.presentation.ShortcutRowLayout;
import com.k2.consolelauncher.ui.theme.ClFocusTokens;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionSizer;
import androidx.compose.runtime.Composer;
import unnamed.EmptySlot;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.PaddingValues;
import unnamed.QuinaryCallback;
import unnamed.SlotDefaults;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Composable lambda rendering one shortcut row of the lounge: the card
 * views and data are remembered per card list, and the row is marked
 * selected when its key equals the [selected] cell.
 */
public final class LoungeShortcutRow implements QuinaryCallback {
    public final LoungeMetrics metrics;
    public final LoungeViewModel model;
    public final RowTileSizes sizes;
    public final MutableState selected;

    public LoungeShortcutRow(LoungeMetrics metrics, LoungeViewModel model, RowTileSizes sizes, MutableState selected) {
        this.metrics = metrics;
        this.model = model;
        this.sizes = sizes;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        String selectedKey = (String) obj;
        Iterable cards = (List) obj2;
        Modifier modifier = (Modifier) obj3;
        Composer composer = (Composer) obj4;
        int changedFlags = (Integer) obj5;
        boolean f = composer.f(cards);
        Object object$iv = composer.N();
        EmptySlot empty = SlotDefaults.EMPTY;
        if (f || object$iv == empty) {
            // Views are copied in card order; an empty card list yields an empty list.
            int capacity = CollectionSizer.sizeOrDefault(cards, 10);
            ArrayList arrayList = new ArrayList<>(capacity);
            object$iv = arrayList;
            for (LoungeCard loungeCard : (Iterable<LoungeCard>) cards) {
                arrayList.add(loungeCard.view);
            }
            composer.m0(object$iv);
        }
        List views = (List) object$iv;
        // Rebuilt under the same condition as the views, so views and datas stay index-aligned
        // with the same cards.
        boolean f2 = composer.f(cards);
        Object object$iv2 = composer.N();
        if (f2 || object$iv2 == empty) {
            int capacity = CollectionSizer.sizeOrDefault(cards, 10);
            ArrayList arrayList2 = new ArrayList<>(capacity);
            object$iv2 = arrayList2;
            for (LoungeCard loungeCard2 : (Iterable<LoungeCard>) cards) {
                arrayList2.add(loungeCard2.data);
            }
            composer.m0(object$iv2);
        }
        List datas = (List) object$iv2;
        LoungeMetrics loungeMetrics = this.metrics;
        float edge = loungeMetrics.edge;
        float cardHeight = loungeMetrics.cardHeight;
        float outset = ClFocusTokens.focusOutset;
        // Vertical padding is about 5% of the card height plus the focus outset on each side, with
        // edge on the left and right. For example, card height 100 and outset 4 give 9 above and 9
        // below.
        PaddingValues padding = new PaddingValues(edge, 0.050000012F * cardHeight + outset, edge, 0.050000012F * cardHeight + outset);
        float rowGap = loungeMetrics.rowGap;
        RowAnchor anchor = RowAnchor.Start;
        ShortcutRowLayout shortcutRowLayout = new ShortcutRowLayout(padding, rowGap, anchor, true, null);
        // Compared from selectedKey's side, so a null selected value simply means the row is not
        // selected.
        boolean zEquals = selectedKey.equals((String) this.selected.getValue());
        LoungeViewModel model = this.model;
        boolean modelChanged = composer.h(model);
        Object object$iv3 = composer.N();
        if (modelChanged || object$iv3 == empty) {
            object$iv3 = new LoungeViewKt$LoungeView$9$1$1(model);
            composer.m0(object$iv3);
        }
        Function0 modelAction = (Function0) object$iv3;
        // keyAction depends on both the model and selectedKey. The single | keeps the model check
        // from being skipped when the key side is already true.
        boolean keyChanged = composer.h(model) | ((changedFlags & 0xe ^ 6) > 4 && composer.f(selectedKey) || (changedFlags & 6) == 4);
        Object object$iv4 = composer.N();
        if (keyChanged || object$iv4 == empty) {
            object$iv4 = new LoungeViewKt$LoungeView$9$2$1(model, selectedKey);
            composer.m0(object$iv4);
        }
        Function1 keyAction = (Function1) object$iv4;
        // The last flag word moves bits 7 to 9 of changedFlags into bits 13 to 15, alongside the
        // fixed bits 0xc00c00. For example, 0x180 becomes 0x6000.
        ShortcutListKt.ShortcutRowList(views, datas, ShortcutLocation.AppDrawer, modifier, null, null, false, modelAction, null, keyAction,
                shortcutRowLayout, this.sizes, null, zEquals, 0.0F, null, null, composer, 0xc00c00 | 0xe000 & changedFlags << 6, 0, 0, 8080992);
        return Unit.INSTANCE;
    }
}
