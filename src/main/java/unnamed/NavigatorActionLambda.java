/*
 * No-argument navigation action bound to a SettingsNavigator: kind 0 pushes a HomeEditor route for
 * TopScreen, and any other kind opens the ConsoleThemes settings page; both return
 * UnitValue.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.settings.domain.SettingsPageId;
import com.k2.consolelauncher.settings.domain.SettingsRoute;
import com.k2.consolelauncher.settings.presentation.SettingsNavigator;

public final class NavigatorActionLambda implements b83 {
	public final int kind;
	public final SettingsNavigator navigator;

	public NavigatorActionLambda(SettingsNavigator navigator, int kind) {
		this.kind = kind;
		this.navigator = navigator;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				navigator.pushRoute.invoke(new SettingsRoute.HomeEditor("TopScreen", null, 2, null));
				return UnitValue.INSTANCE;
			default:
				navigator.openPageRoute.invoke(SettingsPageId.of("ConsoleThemes"));
				return UnitValue.INSTANCE;
		}
	}
}
