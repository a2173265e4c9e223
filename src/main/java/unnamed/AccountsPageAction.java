/*
 * Composable callback that renders the ScreenScraper usage rows for a captured usage value when
 * invoked with a composer and a changed-flags integer, and returns the unit value.
 */
package unnamed;

import com.k2.consolelauncher.settings.domain.ScreenScraperUsage;
import com.k2.consolelauncher.settings.presentation.pages.AccountsPageKt;

public final class AccountsPageAction implements BinaryInvokable {
    public final int index;
    public final ScreenScraperUsage usage;

    public AccountsPageAction(ScreenScraperUsage screenScraperUsage, int i, int index) {
        this.index = index;
        this.usage = screenScraperUsage;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int i = this.index;
        UnitValue unit = UnitValue.INSTANCE;
        ScreenScraperUsage screenScraperUsage = this.usage;
        // The arguments are checked by cast: anything other than a Composer and an Integer throws
        // ClassCastException, and a null flags value throws on getClass.
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // Both branches make the same call with changed flags derived from 1, so the index does
        // not change the output.
        switch (i) {
            case 0:
                AccountsPageKt.screenScraperUsageRows(screenScraperUsage, composer, ChangedFlags.flagsOf(1));
                return unit;
            default:
                AccountsPageKt.screenScraperUsageRows(screenScraperUsage, composer, ChangedFlags.flagsOf(1));
                return unit;
        }
    }
}
