/*
 * Pause-menu navigation callback that builds a PauseNavState and hands it to the wrapped callback.
 * Kind 0 switches to the given page. Other kinds open a card only when it is among the current
 * level's cards; otherwise the unchanged state is passed on.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.PauseCard;
import com.k2.consolelauncher.core.presentation.pause.PauseNavState;
import com.k2.consolelauncher.core.presentation.pause.PausePage;
import com.k2.consolelauncher.core.presentation.pause.PauseTransition;

public final class PauseNavigationHandler implements UnaryCallback {
   public final int kind;
   public final UnaryCallback callback;
   public final PauseNavState state;

   public PauseNavigationHandler(UnaryCallback callback, PauseNavState state, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.state = state;
   }

   @Override
   public final Object invoke(Object arg) {
      final int kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      final UnaryCallback callback = this.callback;
      switch (kind) {
         case 0:
            PausePage page = (PausePage)arg;
            callback.invoke(this.state.withPage(page));
            return unit;
         default:
            PauseCard card = (PauseCard)arg;
            PauseNavState state = this.state;
            // A valid card produces a copy of the state with the card's page and an Open
            // transition for that card. Any other card re-sends the current state as it is.
            callback.invoke(state.actionLevels.cardsFor(state.level).contains(card)
                    ? PauseNavState.copy$default(state, card.page, null, new PauseTransition.Open(card), null, null, null, false, false, 389) : state);
            return unit;
      }
   }
}
