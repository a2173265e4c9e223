/*
 * Turns a fixed integer kind, chosen at construction, into one constant argument that invoke()
 * hands to a single wrapped callback. This lets one class stand in for many no-argument actions,
 * each passing a value such as an about subpage, a string, a media command, a pause card or an
 * online surface. The kind never changes after construction, so every call on the same instance
 * repeats the same effect.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.MediaCommand;
import com.k2.consolelauncher.settings.presentation.accounts.SignInResult;
import com.k2.consolelauncher.core.presentation.notifications.NowPlayingCardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseCard;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardKt;
import com.k2.consolelauncher.core.presentation.slots.OnlineSurface;
import com.k2.consolelauncher.romm.download.ConflictChoice;
import com.k2.consolelauncher.settings.presentation.pages.AboutPageKt;
import com.k2.consolelauncher.settings.presentation.pages.AboutSubPage;

import java.util.List;
import java.util.Set;

public final class ActionSwitchCallback implements NoArgCallback {
    // selects which value invoke() passes to the callback
    public final int kind;
    /**
     * Receives the chosen value. It is invoked exactly once per invoke() call, and its own return
     * value is discarded.
     */
    public final UnaryCallback callback;

    /**
     * The kind comes second here. Any int is accepted, and values outside 0 to 28 fall through to
     * the default branch.
     */
    public ActionSwitchCallback(UnaryCallback callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    @Override // unnamed.NoArgCallback
    public final Object invoke() {
        UnaryCallback callback = this.callback;
        // Cases are grouped by the value they pass: 0 to 4 an about subpage or a string, 5 and 27
        // a sign-in result, 6 and 7 a picker mode, 8 and 9 a conflict choice, 12 to 14 media
        // commands, 15 to 21 pause cards, and 22 to 26 online surfaces.
        switch (this.kind) {
            case 0:
                List list = AboutPageKt.credits;
                callback.invoke(AboutSubPage.WhatsNew);
                return UnitValue.instance;
            case 1:
                List list2 = AboutPageKt.credits;
                callback.invoke("https://community.example/invite");
                return UnitValue.instance;
            case 2:
                List list3 = AboutPageKt.credits;
                callback.invoke("https://switchroot.org/");
                return UnitValue.instance;
            case 3:
                List list4 = AboutPageKt.credits;
                callback.invoke(AboutSubPage.Licenses);
                return UnitValue.instance;
            case 4:
                List list5 = AboutPageKt.credits;
                callback.invoke("https://projects.example/launcher#donation");
                return UnitValue.instance;
            case 5:
                callback.invoke(SignInResult.Dismissed.instance);
                return UnitValue.instance;
            case 6:
                // Cases 6 and 7 each build a fresh PickerMode, with 1 and 0 respectively, on every
                // call instead of reusing one instance.
                callback.invoke(new PickerMode(1));
                return UnitValue.instance;
            case 7:
                callback.invoke(new PickerMode(0));
                return UnitValue.instance;
            case 8:
                callback.invoke(ConflictChoice.Replace);
                return UnitValue.instance;
            case 9:
                callback.invoke(ConflictChoice.KeepBoth);
                return UnitValue.instance;
            case 10:
                // Unlike most branches, case 10 returns the same TRUE it passed, not the unit
                // value.
                Boolean bool = Boolean.TRUE;
                callback.invoke(bool);
                return bool;
            case 11:
                // Case 11 passes FALSE but still returns TRUE, so the return value alone does not
                // tell case 10 from case 11.
                callback.invoke(Boolean.FALSE);
                return Boolean.TRUE;
            case 12:
                float f = NowPlayingCardKt.buttonSize;
                callback.invoke(MediaCommand.Previous);
                return UnitValue.instance;
            case 13:
                float f2 = NowPlayingCardKt.buttonSize;
                callback.invoke(MediaCommand.PlayPause);
                return UnitValue.instance;
            case 14:
                float f3 = NowPlayingCardKt.buttonSize;
                callback.invoke(MediaCommand.Next);
                return UnitValue.instance;
            case 15:
                Set set = PauseDashboardKt.compactLevels;
                callback.invoke(PauseCard.Achievements);
                return UnitValue.instance;
            case 16:
                Set set2 = PauseDashboardKt.compactLevels;
                callback.invoke(PauseCard.Friends);
                return UnitValue.instance;
            case 17:
                Set set3 = PauseDashboardKt.compactLevels;
                callback.invoke(PauseCard.Game);
                return UnitValue.instance;
            case 18:
                Set set4 = PauseDashboardKt.compactLevels;
                callback.invoke(PauseCard.Activity);
                return UnitValue.instance;
            case 19:
                Set set5 = PauseDashboardKt.compactLevels;
                callback.invoke(PauseCard.Party);
                return UnitValue.instance;
            case 20:
                Set set6 = PauseDashboardKt.compactLevels;
                callback.invoke(PauseCard.Notifications);
                return UnitValue.instance;
            case 21:
                Set set7 = PauseDashboardKt.compactLevels;
                callback.invoke(PauseCard.Suspended);
                return UnitValue.instance;
            case 22:
                callback.invoke(OnlineSurface.SignIn);
                return UnitValue.instance;
            case 23:
                callback.invoke(OnlineSurface.AddFriend);
                return UnitValue.instance;
            case 24:
                callback.invoke(OnlineSurface.Requests);
                return UnitValue.instance;
            case 25:
                callback.invoke(OnlineSurface.Messages);
                return UnitValue.instance;
            case 26:
                callback.invoke(OnlineSurface.Invite);
                return UnitValue.instance;
            case 27:
                // Passes the same Dismissed.instance as case 5, so kinds 5 and 27 behave
                // identically.
                callback.invoke(SignInResult.Dismissed.instance);
                return UnitValue.instance;
            case 28:
                callback.invoke("");
                return UnitValue.instance;
            default:
                // Reached for kind 29 and every other unlisted value, including negatives. It
                // passes FALSE like case 11 but returns the unit value instead of TRUE.
                callback.invoke(Boolean.FALSE);
                return UnitValue.instance;
        }
    }
}
