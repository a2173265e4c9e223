/*
 * A no-argument callback that opens or closes one account dialog or panel on a shared
 * AccountActions, picked by the kind fixed at construction, and always returns the unit value.
 */
package unnamed;

import com.k2.consolelauncher.settings.presentation.accounts.AccountActions;

public final class AccountActionInvoker implements Function0 {
    public final int kind;
    public final AccountActions actions;

    public AccountActionInvoker(AccountActions actions, int kind) {
        this.kind = kind;
        this.actions = actions;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1, 2 and 5 pass true and kinds 3 and 4 pass false to their setters; any kind
        // above 5 or below 0 falls to the tutorial setter.
        switch (this.kind) {
            case 0:
                this.actions.iidbKeyDialogSetter.invoke(true);
                break;
            case 1:
                this.actions.retroSignInDialogSetter.invoke(true);
                break;
            case 2:
                this.actions.screenScraperSignInDialogSetter.invoke(true);
                break;
            case 3:
                this.actions.screenScraperSignInDialogSetter.invoke(false);
                break;
            case 4:
                this.actions.retroSignInDialogSetter.invoke(false);
                break;
            case 5:
                this.actions.retroFriendsListSetter.invoke(true);
                break;
            default:
                this.actions.raTutorialSetter.invoke(true);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
