package unnamed;

import com.k2.consolelauncher.core.presentation.notifications.NotificationAccessPrompt;

/**
 * Composable restart callback that re-invokes the prompt's Content; both selectors behave the
 * same.
 */
public final class NotificationPromptLambda implements Function2 {
	public final int selector;
	public final NotificationAccessPrompt prompt;

	@Override
	public final Object invoke(Object obj, Object obj2) {
		UnitValue unit = UnitValue.INSTANCE;
		NotificationAccessPrompt key = this.prompt;
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		switch (this.selector) {
			case 0:
				key.Content(ChangedFlags.updateChangedFlags(1), composer);
				return unit;
			default:
				key.Content(ChangedFlags.updateChangedFlags(1), composer);
				return unit;
		}
	}

	/**
	 * The middle int is ignored.
	 */
	public NotificationPromptLambda(NotificationAccessPrompt key, int i, int i2) {
		this.selector = i2;
		this.prompt = key;
	}
}
