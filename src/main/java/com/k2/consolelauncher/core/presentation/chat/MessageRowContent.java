/*
 * Composable body for a message row. It hands the message to ChatCardsKt.MessageCards together
 * with the selection set, card-action callback and extra callback taken from an optional
 * ChatPaneActions. If no card action is available, a remembered default lambda is passed instead,
 * so MessageCards always gets a non-null action.
 */
package com.k2.consolelauncher.core.presentation.chat;

import com.k2.consolelauncher.core.domain.ChatMessage;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class MessageRowContent implements Function2 {
    public final ChatPaneActions $actions;
    public final ChatMessage $message;

    public MessageRowContent(ChatMessage chatMessage, ChatPaneActions chatPaneActions) {
        this.$message = chatMessage;
        this.$actions = chatPaneActions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        List list = ChatPaneKt.quickReplies;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ChatPaneActions actions = this.$actions;
            // If actions is null, the selection passed on is null, and at 240 the extra callback
            // is null too.
            Set set = actions != null ? actions.selection : null;
            Function2 action;
            if (actions != null) {
                action = actions.onCardAction;
            } else {
                action = null;
            }
            // The fallback lambda is built once, when its slot is empty, and then reused. The two
            // branches use different group keys, so the remembered slot lives only in the fallback
            // branch.
            if (action == null) {
                composer.startReplaceGroup(1552731442);
                Object remembered = composer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = new ChatPaneKt$MessageRow$1$2$1$1(2, null);
                    composer.updateRememberedValue(remembered);
                }
                action = (Function2) remembered;
            } else {
                composer.startReplaceGroup(1158466086);
            }
            // Closes whichever replace group was opened above.
            composer.endGroup(false);
            Function2 extra = actions != null ? actions.onCardExtra : null;
            ChatCardsKt.MessageCards(this.$message, set, action, extra, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
