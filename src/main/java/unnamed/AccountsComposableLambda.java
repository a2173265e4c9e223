/*
 * Adapts account-settings composables to a two-argument callback that a Composer invokes. The
 * constructor used fixes the variant: the six-argument constructor selects 0 and the five-argument
 * one selects 1. invoke switches on the variant to call either AccountMenuContent or
 * accountsFlatContent with the captured state, actions, host and sign-in panel, and both paths
 * return UnitValue.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.slots.PauseMenuHost;
import com.k2.consolelauncher.core.presentation.slots.SteamSignInPanel;
import com.k2.consolelauncher.settings.presentation.accounts.AccountActions;
import com.k2.consolelauncher.settings.presentation.accounts.AccountMenuContentKt;
import com.k2.consolelauncher.settings.presentation.accounts.AccountUiState;
import com.k2.consolelauncher.settings.presentation.pages.AccountsPageKt;

public final class AccountsComposableLambda implements BinaryInvokable {
    /**
     * Caller-supplied flag bits. Variant 0 forwards them unchanged as a trailing argument, while
     * variant 1 merges them into the changed value.
     */
    public final int flags;
    public final int variant;
    public final AccountUiState state;
    public final AccountActions actions;
    public final PauseMenuHost host;
    public final SteamSignInPanel signInPanel;

    public AccountsComposableLambda(AccountUiState accountUiState, AccountActions accountActions, PauseMenuHost pauseMenuHost, SteamSignInPanel steamSignInPanel, int i, int i2) {
        this.variant = 0;
        this.state = accountUiState;
        this.actions = accountActions;
        this.host = pauseMenuHost;
        this.signInPanel = steamSignInPanel;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.variant;
        AccountUiState accountUiState = this.state;
        AccountActions accountActions = this.actions;
        PauseMenuHost pauseMenuHost = this.host;
        SteamSignInPanel steamSignInPanel = this.signInPanel;
        int i2 = this.flags;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (i) {
            case 0: {
                int changed = ChangedFlags.updateChangedFlags(1);
                // Here the changed value is always updateChangedFlags(1), and the raw flags travel
                // as a separate argument.
                AccountMenuContentKt.AccountMenuContent(accountUiState, accountActions, pauseMenuHost, steamSignInPanel, composer, changed, i2);
                return unitValue;
            }
            default: {
                // The low bit is forced on before updateChangedFlags is applied; for example,
                // flags 4 become 4 | 1 = 5.
                int changed = ChangedFlags.updateChangedFlags(i2 | 1);
                AccountsPageKt.accountsFlatContent(accountUiState, accountActions, pauseMenuHost, steamSignInPanel, composer, changed);
                return unitValue;
            }
        }
    }

    public AccountsComposableLambda(AccountUiState accountUiState, AccountActions accountActions, PauseMenuHost pauseMenuHost, SteamSignInPanel steamSignInPanel, int i) {
        this.variant = 1;
        this.state = accountUiState;
        this.actions = accountActions;
        this.host = pauseMenuHost;
        this.signInPanel = steamSignInPanel;
        this.flags = i;
    }
}
