/*
 * Composable lambda with two roles selected by kind. Kind 0 draws the "pauseCard:netplay" card
 * around the given modifier, with content from a remembered kind-1 instance that shares the same
 * actions. Kind 1 fills that card with rows: host, nearby and chat appear only when their action
 * is non-null, and join-code always appears.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.PauseDetailCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsActions;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

public final class PauseFriendsContent implements ComposeLambda32 {
   public final int kind;
   public final PauseFriendsActions actions;

   public PauseFriendsContent(PauseFriendsActions actions, int kind) {
      this.kind = kind;
      this.actions = actions;
   }

   @Override
   public final Object invoke(Object arg, Object composerArg, Object changedArg) {
      int kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      boolean fallback = false;
      PauseFriendsActions actions = this.actions;
      switch (kind) {
         case 0: {
            Modifier modifier = (Modifier)arg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // When the caller has not set the modifier's change bits (bits 1 and 2 are zero), the
            // instance is compared: 4 marks it changed and 2 marks it the same.
            if ((changed & 6) == 0) {
               changed |= composer.changedInstance(modifier) ? 4 : 2;
            }

            // The body runs unless the masked flags equal 18, which is the pattern for unchanged
            // input; otherwise the composer is allowed to skip.
            if (composer.shouldExecute((changed & 19) != 18 ? true : fallback, changed & 1)) {
               // changed << 6 & 896 moves this lambda's three parameter bits, bits 1 to 3, into
               // bits 7 to 9, the slot for PauseCard's third parameter, the modifier.
               PauseDetailCardsKt.PauseCard("pauseCard:".concat("netplay"), "", modifier, 0.0F, false, CoreUtils.rememberCachedState(1182832600, new PauseFriendsContent(actions, 1), composer), composer, changed << 6 & 896 | 12582912, 120);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         default: {
            LayoutScope scope = (LayoutScope)arg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldExecute(1 & changed, (changed & 17) != 16)) {
               composer.startReplaceGroup(1854356309);
               composer.endGroup(false);
               // Each optional row uses two group keys one apart, one for absent and one for
               // present, so the composer tracks each row's appearance or removal on its own.
               Function0 onHost = actions.onHost;
               if (onHost == null) {
                  composer.startReplaceGroup(1854529010);
               } else {
                  composer.startReplaceGroup(1854529011);
                  PauseDetailCardsKt.PauseRowItem("host", "", ClIcons.toImageVector(ClIcon.Groups), onHost, null, null, false, composer, 6, 8176);
               }

               composer.endGroup(false);
               Function0 onJoinNearby = actions.onJoinNearby;
               if (onJoinNearby == null) {
                  composer.startReplaceGroup(1854790588);
               } else {
                  composer.startReplaceGroup(1854790589);
                  PauseDetailCardsKt.PauseRowItem("nearby", "", ClIcons.toImageVector(ClIcon.Wifi), onJoinNearby, null, null, false, composer, 6, 8176);
               }

               composer.endGroup(false);
               Function0 onChat = actions.onChat;
               if (onChat == null) {
                  composer.startReplaceGroup(1854932723);
               } else {
                  composer.startReplaceGroup(1854932724);
                  PauseDetailCardsKt.PauseRowItem("chat", "", ClIcons.toImageVector(ClIcon.Forum), onChat, null, null, false, composer, 6, 8176);
               }

               composer.endGroup(false);
               // The join-code row is emitted unconditionally, and onJoinWithCode is not
               // null-checked.
               PauseDetailCardsKt.PauseRowItem("join-code", "", ClIcons.toImageVector(ClIcon.Keyboard), actions.onJoinWithCode, null, null, false, composer, 6, 8176);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      }
   }
}
