/*
 * Click action for a lounge card that chooses between resuming the game and launching it as a
 * shortcut. When the card is non-null, it reads the current list from the view model's
 * resumeTileFlow and searches it for a ResumeTileUi whose gameId equals the card's key. On a match
 * it calls launchResumeTile with that key and stops. Otherwise it builds a
 * LoungeViewKt$LoungeView$resume$1 from the coordinator, card and view, and passes it with the
 * scope to xx5.C. A null card makes the call do nothing beyond returning Unit.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import android.view.View;

import com.k2.consolelauncher.feature.home.domain.LoungeCard;
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel;
import com.k2.consolelauncher.play.presentation.ResumeTileUi;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutLaunchCoordinator;

import java.util.Collection;
import java.util.Iterator;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import unnamed.Intrinsics;
import kotlin.Unit;
import unnamed.xx5;

public final class LoungeResumeAction implements Function0 {
    public final LoungeCard card;
    public final MainScreenViewModel viewModel;
    public final CoroutineScope scope;
    public final ShortcutLaunchCoordinator coordinator;
    public final View view;

    public LoungeResumeAction(LoungeCard card, MainScreenViewModel viewModel, CoroutineScope scope, ShortcutLaunchCoordinator coordinator, View view) {
        this.card = card;
        this.viewModel = viewModel;
        this.scope = scope;
        this.coordinator = coordinator;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        LoungeCard card = this.card;
        if (card != null) {
            MainScreenViewModel model = viewModel;
            Iterable value = (Iterable) model.resumeTileFlow.getValue();
            // A card with a matching resume tile resumes through the view model; otherwise it is launched as a shortcut.
            l1: {
                // An empty Collection skips the search and goes straight to the shortcut path. An
                // Iterable that is not a Collection is always searched, and if it yields no match
                // the loop breaks out to the same path.
                if (!(value instanceof Collection) || !((Collection) value).isEmpty()) {
                    Iterator iterator = value.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break l1;
                        }
                    } while (!Intrinsics.areEqual(((ResumeTileUi) iterator.next()).gameId, card.getKey()));
                    // Only the first matching tile matters, because the method returns here.
                    model.launchResumeTile(card.getKey(), null);
                    return Unit.INSTANCE;
                }
            }
            LoungeViewKt$LoungeView$resume$1 o = new LoungeViewKt$LoungeView$resume$1(coordinator, card, view, null);
            xx5.C(scope, null, null, o, 3);
        }
        return Unit.INSTANCE;
    }
}
