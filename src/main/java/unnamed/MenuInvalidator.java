/*
 * Runnable that refreshes a HostActivity's menus: variant 0 calls the static
 * HostActivity.refreshMenus, and any other variant calls invalidateOptionsMenu on the activity.
 */
package unnamed;

public final class MenuInvalidator implements Runnable {
    /**
     * Fixed at construction; every value other than 0 takes the default branch.
     */
    public final int variant;
    public final HostActivity activity;

    public MenuInvalidator(HostActivity hostActivity, int i) {
        this.variant = i;
        this.activity = hostActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        HostActivity hostActivity = this.activity;
        switch (i) {
            case 0:
                HostActivity.refreshMenus(hostActivity);
                break;
            default:
                hostActivity.invalidateOptionsMenu();
                break;
        }
    }
}
