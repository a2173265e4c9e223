/*
 * Runs one of two unrelated actions on invoke, chosen by the kind fixed at construction, using
 * three untyped captured objects whose meaning depends on that kind. Kind 0 reads them as a grid
 * state and two callbacks and binds them together. Any other kind reads them as a coroutine scope,
 * a scroll state and motion settings, and starts a coroutine in that scope.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import com.k2.consolelauncher.ui.theme.ClMotion;

import kotlinx.coroutines.CoroutineScope;
import unnamed.Coroutines;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.ScrollState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Nullary callback shared by two call sites, selected by {@link #kind}:
 * {@code 0} binds a tile action on the home grid state, any other value
 * launches the stream menu's next-page coroutine.
 */
public final class HomeMenuAction implements Function0 {
    /**
     * The three fields must match the kind. A wrong pairing is not caught by the constructor and
     * fails with ClassCastException only when invoke runs.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public HomeMenuAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    HomeGridUiState state = (HomeGridUiState) first;
                    Function1 callback = (Function1) second;
                    Function1 tileCallback = (Function1) third;
                    // The tile callback is wrapped before binding, so bind receives the wrapper
                    // rather than third itself.
                    state.bind(callback, new HomeGridTileKt$HomeGridTile$3$1$1$2$1(tileCallback));
                    return unit;
                }
            default:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    ScrollState pagerState = (ScrollState) second;
                    ClMotion motion = (ClMotion) third;
                    float pageSpacing = StreamMenuKt.pageSpacing;
                    Coroutines.launch(scope, null, null, new StreamMenuKt$StreamNextPage$1$3$1$1(pagerState, motion, null), 3);
                    return unit;
                }
        }
    }
}
