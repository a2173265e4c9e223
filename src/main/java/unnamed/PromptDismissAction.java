/*
 * Callback for a notification access prompt: it always clears the prompt's current step, and then
 * caseId picks the follow-up. Case 0 confirms through the gateway, case 1 stops there, and any
 * other value declines. Every path returns the unit instance.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.notifications.NotificationAccessPrompt;

public final class PromptDismissAction
     implements NullaryCallback {
    public final int caseId;
    public final NotificationAccessPrompt prompt;

    public PromptDismissAction(NotificationAccessPrompt prompt, int i) {
        this.caseId = i;
        this.prompt = prompt;
    }

    @Override
    public final Object invoke() {
        UnitValue unitValue = UnitValue.INSTANCE;
        // The step is cleared before any gateway call in each branch.
        switch (this.caseId) {
            case 0:
                this.prompt.step.setValue(null);
                this.prompt.gateway.confirm();
                return unitValue;
            case 1:
                this.prompt.step.setValue(null);
                return unitValue;
            default:
                this.prompt.step.setValue(null);
                this.prompt.gateway.decline();
                return unitValue;
        }
    }
}
