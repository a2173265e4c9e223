/*
 * Captures the arguments for one of two list-style content calls and replays it when invoked,
 * taking the composer from the first argument and ignoring the second. Kind 0, set by the first
 * constructor, renders a notification list; kind 1, set by the second, renders an achievements tab
 * through the default branch.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.notifications.NotificationActions;
import com.k2.consolelauncher.core.presentation.notifications.NotificationListKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.AchievementsTabUi;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutAchievementsTabKt;

import java.util.List;
import java.util.Set;

public final class ComposeListLambda implements BinaryInvokable {
    public final int kind;
    public final Object subject;
    public final Object primary;
    public final ActionChain actionChain;
    public final Object secondary;
    /**
     * Passed to the callee unchanged in both variants: fourth for the notification list and fifth
     * for the achievements tab.
     */
    public final long packedValue;
    public final Object extra;

    public ComposeListLambda(List list, NotificationActions notificationActions, ActionChain actionChain, long j, FocusListener focusListener, Set set, int i) {
        this.kind = 0;
        this.subject = list;
        this.primary = notificationActions;
        this.actionChain = actionChain;
        this.packedValue = j;
        this.secondary = focusListener;
        this.extra = set;
    }

    public ComposeListLambda(AchievementsTabUi achievementsTabUi, Function0 function0, ActionChain actionChain, Function0 function02, long j, Function0 function03, int i) {
        this.kind = 1;
        this.subject = achievementsTabUi;
        this.primary = function0;
        this.actionChain = actionChain;
        this.secondary = function02;
        this.packedValue = j;
        this.extra = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object extra = this.extra;
        Object secondary = this.secondary;
        Object primary = this.primary;
        Object subject = this.subject;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The flags input is a fixed constant rather than a captured value, so every
                // replay gives ChangedFlags.update the same number.
                NotificationListKt.NotificationList((List) subject, (NotificationActions) primary, this.actionChain, this.packedValue, (FocusListener) secondary, (Set) extra, composer, ChangedFlags.update(24577));
                return unitValue;
            default:
                Composer composer2 = (Composer) obj;
                // This variant feeds ChangedFlags.update the constant 1.
                ShortcutAchievementsTabKt.ShortcutAchievementsTabContent((AchievementsTabUi) subject, (Function0) primary, this.actionChain, (Function0) secondary, this.packedValue, (Function0) extra, composer2, ChangedFlags.update(1));
                return unitValue;
        }
    }
}
