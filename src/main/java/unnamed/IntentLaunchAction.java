/*
 * Carries an Intent, kept from construction, as a LaunchAction whose launch does nothing when that
 * Intent is null.
 */
package unnamed;

import android.content.Intent;

public final class IntentLaunchAction extends LaunchAction {
    public final Intent intent;

    public IntentLaunchAction(Intent intent, LaunchContext context) {
        this.intent = intent;
    }

    @Override
    public final void launch() {
        Intent intent = this.intent;
        if (intent != null) {
            throw null;
        }
    }
}
