/*
 * Composable body that lays out one column node and fills it according to the pause-notifications
 * state: a muted message while loading, nothing for no access, or the notification list when
 * ready. invoke takes a row scope, a column scope, the composer and change flags, and works out
 * which scopes changed. It skips the whole body when neither changed and the composer allows it.
 * Otherwise the column node is created or reused, its measure policy, locals, key hash and
 * modifier are written, the state's content is emitted, and the node's group is closed.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.NowPlaying;
import com.k2.consolelauncher.core.presentation.notifications.NotificationActions;
import com.k2.consolelauncher.core.presentation.notifications.NotificationListKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDetailCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsActions;
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsPageKt;
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsState;

import java.util.List;
import java.util.Set;

public final class PauseNotificationsContent2 implements ActionCallback {
    public final PauseNotificationsState state;
    public final PauseNotificationsActions actions;
    /**
     * Forwarded unchanged to NotificationList.
     */
    public final long requestId;
    public final FocusListener focusedKey;
    /**
     * Only its null-ness is used: the focus listener goes to the list only when this is non-null.
     */
    public final NowPlaying nowPlaying;

    public PauseNotificationsContent2(
            PauseNotificationsState state,
            PauseNotificationsActions actions,
            long requestId,
            FocusListener focusedKey,
            NowPlaying nowPlaying) {
        this.state = state;
        this.actions = actions;
        this.requestId = requestId;
        this.focusedKey = focusedKey;
        this.nowPlaying = nowPlaying;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        LayoutScope rowColumnDetailsRow = (LayoutScope) p0;
        ColumnLayoutScope rowColumnDetailsColumn = (ColumnLayoutScope) p1;
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        NotificationActions defaultActions = PauseNotificationsPageKt.defaultActions;
        rowColumnDetailsRow.getClass();
        rowColumnDetailsColumn.getClass();
        int dirty;
        // Bits under mask 6 hold the row scope's change state. When the caller left them unset,
        // the composer is asked, and 4 marks it changed while 2 marks it unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(rowColumnDetailsRow) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        // Same scheme for the column scope under mask 48: 32 marks it changed and 16 unchanged.
        if ((changed & 48) == 0) {
            dirty |= composer.changed(rowColumnDetailsColumn) ? 32 : 16;
        }


        // Only dirty & 147 == 146 (2, 16 and 128 set, bit 1 clear) lets the composer skip. A
        // changed scope sets 4 or 32 in place of 2 or 16, so the body runs; dirty 4|16 gives 16,
        // not 146.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // dirty & 126 passes on only the scope change bits, 2 through 64.
            Modifier modified = PauseDetailCardsKt.pauseCardPadding(
                rowColumnDetailsRow, rowColumnDetailsColumn,
                composer, dirty & 126
            );

            ColumnPolicy measurePolicy = RowColumnLayout.columnMeasurePolicy(ComposeUtilsKt.noOpHandler,
                HorizontalArrangement.START, composer, 0
            );
            // The compound key hash is narrowed to an int with Long.hashCode before it is stored
            // on the node.
            int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentCompositionLocalMap();
            Modifier materialized = DrawContextHelper.materialize(composer, modified);
            ComposeNode.Companion.getClass();
            ComposeNodeFactory compositionLocalMap =
                ComposeNodeSlots.factory;

            // While inserting, a new node is built from the factory; otherwise the existing node
            // is reused. The setters that follow write onto this current node, so they must come
            // after this step.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(compositionLocalMap);
            } else {
                composer.useNode();
            }

            ComposeUtils.set(
                ComposeNodeSlots.setMeasurePolicy,
                composer, measurePolicy
            );
            ComposeUtils.set(ComposeNodeSlots.setLocals,
                composer, locals
            );

            Integer keyHash = compoundKeyHash;
            ComposeUtils.set(ComposeNodeSlots.setCompositeKeyHash, composer, keyHash);
            ComposeUtils.update(
                ComposeNodeSlots.applyCheck,
                composer
            );

            ComposeUtils.set(
                ComposeNodeSlots.setModifier, composer,
                materialized
            );
            // Each state branch opens its own replace group with a distinct key, so switching
            // states replaces the content rather than reusing another branch's slots.
            PauseNotificationsState.Loading loading = PauseNotificationsState.Loading.instance;
            PauseNotificationsState state = this.state;
            if (Intrinsics.areEqual(state, loading)) {
                composer.startReplaceGroup(1037879687);
                PauseDashboardCardsKt.drawMutedMessage(
                    StringResources.stringResource(
                        2131887754,
                        composer
                    ), composer, 0
                );
                composer.endGroup(false);
            } else if (Intrinsics.areEqual(
                    state,
                    PauseNotificationsState.NoAccess.instance
                )) {
                // No access emits nothing but still opens and closes a group, which keeps the
                // group structure the same shape in every state.
                composer.startReplaceGroup(1037883003);
                composer.endGroup(false);
            } else {
                // Any state other than Loading, NoAccess or Ready ends in the exception returned
                // by invalidBranch.
                if (!(state instanceof PauseNotificationsState.Ready)) {
                    throw Animation2.invalidBranch(1037877835, composer, false);
                }
                composer.startReplaceGroup(1037885877);
                PauseNotificationsState.Ready ready = (PauseNotificationsState.Ready) state;
                List items = ready.items;
                NotificationActions actions = this.actions.list;
                FocusListener focusListener = this.nowPlaying != null ? this.focusedKey : null;
                Set expanded = ready.expanded;

                NotificationListKt.NotificationList(items, actions, null, this.requestId, focusListener,
                    expanded, composer, 24576
                );
                composer.endGroup(false);
            }

            // Closes the group of the column node started above; it must follow all three state
            // branches.
            composer.endGroup(true);
        } else {
            // When skipping, the composer keeps the content already emitted for this group.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
