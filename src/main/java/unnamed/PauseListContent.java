/*
 * Builds the rows of a pause-screen lazy list when invoked with a LazyContentScope: an optional
 * note row, one row per friend, and, only when recent-player actions exist, a recent-players
 * header followed by either a single empty placeholder or one row per player. All inputs are
 * captured as final fields at construction and only read inside invoke, so each call adds rows
 * from the same values. The three MutableState fields are used only for the recent section, where
 * each is wrapped in its own callback before being handed to the player rows.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.ComposableSingletons$PauseRecentPlayersKt;
import com.k2.consolelauncher.core.presentation.pause.FriendsListUi;
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsActions;
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsListKt$PauseFriendsList_GmEhDVc$lambda$15$0$$inlined$items$1;
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsListKt$PauseFriendsList_GmEhDVc$lambda$15$0$$inlined$items$2;
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsListKt$PauseFriendsList_GmEhDVc$lambda$15$0$$inlined$items$3;
import com.k2.consolelauncher.core.presentation.pause.PauseRecentActions;

import java.util.List;

public final class PauseListContent implements UnaryCallback {
    /**
     * When null, invoke adds no note row at all.
     */
    public final BinaryInvokable note;
    /**
     * Its size sets the friend row count, and the same list reaches the key, content-type and
     * content lambdas, so a row index resolves to the same entry in all three.
     */
    public final List friends;
    /**
     * When null, the whole recent section, header included, is left out; its players list decides
     * between the placeholder and the rows.
     */
    public final PauseRecentActions recentActions;
    public final float spacing;
    public final PauseFriendsActions friendsActions;
    public final FriendsListUi friendsUi;
    public final boolean friendsExpanded;
    public final String friendsHeader;
    /**
     * This state and the next two are read or wrapped only when recentActions is non-null.
     */
    public final MutableState recentTitleState;
    public final MutableState recentSelectionState;
    public final MutableState recentExpandedState;

    public PauseListContent(
            BinaryInvokable note,
            List friends,
            PauseRecentActions recentActions,
            float spacing,
            PauseFriendsActions friendsActions,
            FriendsListUi friendsUi,
            boolean friendsExpanded,
            String friendsHeader,
            MutableState recentTitleState,
            MutableState recentSelectionState,
            MutableState recentExpandedState
    ) {
        this.note = note;
        this.friends = friends;
        this.recentActions = recentActions;
        this.spacing = spacing;
        this.friendsActions = friendsActions;
        this.friendsUi = friendsUi;
        this.friendsExpanded = friendsExpanded;
        this.friendsHeader = friendsHeader;
        this.recentTitleState = recentTitleState;
        this.recentSelectionState = recentSelectionState;
        this.recentExpandedState = recentExpandedState;
    }

    @Override // unnamed.UnaryCallback
    public final Object invoke(Object obj) {
        // The argument must be a LazyContentScope; any other object fails this cast with a
        // ClassCastException.
        LazyContentScope scope = (LazyContentScope) obj;
        BinaryInvokable noteContent = this.note;
        if (noteContent != null) {
            // The note row uses the same string as its key and its content type.
            scope.item("note", "note", new ComposableLambda2(new PauseContentWrapper(1, noteContent), true, -1558928495));
        }
        List list = this.friends;
        // Arguments are the row count, a key factory, a content-type factory and the row content;
        // an empty friends list adds no rows here but the later sections still follow.
        scope.items(
                list.size(),
                new PauseFriendsListKt$PauseFriendsList_GmEhDVc$lambda$15$0$$inlined$items$1(new ListKeyLambda(27), list),
                new PauseFriendsListKt$PauseFriendsList_GmEhDVc$lambda$15$0$$inlined$items$2(new ListKeyLambda(28), list),
                new ComposableLambda2(
                        new PauseFriendsListKt$PauseFriendsList_GmEhDVc$lambda$15$0$$inlined$items$3(list, this.spacing, this.friendsActions, this.friendsUi, this.friendsExpanded, this.friendsHeader),
                        true,
                        802480018
                )
        );
        PauseRecentActions actions = this.recentActions;
        if (actions != null) {
            MutableState titleState = this.recentTitleState;
            // The title is read once per invoke, and that same string goes to every player row.
            String title = (String) titleState.getValue();
            // Each state gets its own callback, told apart by the numbers 16, 17 and 18, so the
            // rows receive callbacks rather than the states themselves.
            RecentPlayerCallback titleCallback = new RecentPlayerCallback(titleState, 16);
            MutableState selectionState = this.recentSelectionState;
            RecentPlayerCallback selectionCallback = new RecentPlayerCallback(selectionState, 17);
            MutableState expandedState = this.recentExpandedState;
            RecentPlayerCallback expandedCallback = new RecentPlayerCallback(expandedState, 18);
            // The header is always added before either the placeholder or the player rows.
            scope.item("recent-header", "recent-header", ComposableSingletons$PauseRecentPlayersKt.recentPlayer1);
            if (actions.players.isEmpty()) {
                // With an empty players list exactly one placeholder row is added, instead of no
                // rows.
                scope.item("recent-empty", "recent-empty", ComposableSingletons$PauseRecentPlayersKt.recentPlayer2);
            } else {
                scope.items(
                        actions.players.size(),
                        new ActionDispatcher2(actions, 25),
                        new WiringLambda(15),
                        new ComposableLambda2(new PauseComposable(actions, title, titleCallback, selectionCallback, expandedCallback, 2), true, 762940103)
                );
            }
        }
        return UnitValue.INSTANCE;
    }
}
