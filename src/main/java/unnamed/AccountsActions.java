/*
 * Runs one of seven account actions on the given accounts view model, chosen by the integer fixed
 * at construction. A branch either clears stored credentials for one synced service and then calls
 * its signed-out hook, starts or ends a Discord sign-in, refreshes online info, or resets the
 * sign-in-in-progress flag. Every branch returns the shared unit value.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.online.SyncedService;
import com.k2.consolelauncher.core.model.ClLog;
import com.k2.consolelauncher.core.model.LogSink;
import com.k2.consolelauncher.settings.domain.AccountsViewModel;

public final class AccountsActions implements NullaryCallback {
    public final int owner;
    public final AccountsViewModel subject;

    public AccountsActions(AccountsViewModel accountsViewModel, int i) {
        this.owner = i;
        this.subject = accountsViewModel;
    }

    @Override
    public final Object invoke() {
        int subjectAsInt = this.owner;
        AccountsViewModel receiver = this.subject;
        // The selector never changes after construction. Codes 3 and 5 both refresh online info.
        // Any code outside 0 to 5 falls to the default branch, which only sets the Discord
        // sign-in-in-progress flag to false.
        switch (subjectAsInt) {
            case 0: {
                SyncedService service = SyncedService.RetroAchievements;
                // Credentials are cleared first, so the signed-out hook runs after the stored
                // RetroAchievements login is already gone; code 4 uses the same order for
                // ScreenScraper.
                receiver.onlineCredentials.clear(service);
                receiver.onRetroAchievementsSignedOut();
                return UnitValue.INSTANCE;
            }
            case 1:
                receiver.signInWithDiscord();
                return UnitValue.INSTANCE;
            case 2: {
                LogSink sink = ClLog.sink;
                // The sign-out is logged under the online category before the gateway call, so the
                // entry is written even if the gateway call throws.
                ClLog.log(LogCategory.Online, "AccountsViewModel", "onDiscordSignOut: Signing out", null);
                receiver.discordAccountGateway.signOut();
                return UnitValue.INSTANCE;
            }
            case 3:
                receiver.updateOnlineInfo();
                return UnitValue.INSTANCE;
            case 4: {
                SyncedService service2 = SyncedService.ScreenScraper;
                receiver.onlineCredentials.clear(service2);
                receiver.onScreenScraperSignedOut();
                return UnitValue.INSTANCE;
            }
            case 5:
                receiver.updateOnlineInfo();
                return UnitValue.INSTANCE;
            default:
                receiver.discordSignInInProgress.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
        }
    }
}
