/*
 * Packs thirty two-argument functions into one class and picks one per call by the selector fixed
 * at construction. Most branches take a Scope and a ParametersHolder, look up dependencies from
 * the scope by Kotlin class, and return either a shared INSTANCE or a newly built object. Other
 * branches combine coroutine context elements, re-run a composable, flatten UI state into a list
 * for saving, or show a notification. The object keeps no state besides the selector, so each
 * factory branch that calls a constructor builds a new object on every invoke. Each branch casts
 * its arguments to its own types, so a selector paired with the wrong argument types fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.data.settings.AccountsSettingsManager;
import com.k2.consolelauncher.core.data.supabase.SuperClient;
import com.k2.consolelauncher.core.domain.AppBuildInfo;
import com.k2.consolelauncher.core.domain.NotificationDuration;
import com.k2.consolelauncher.core.domain.NotificationIcon;
import com.k2.consolelauncher.core.domain.NotificationManager;
import com.k2.consolelauncher.core.domain.NotificationQueue;
import com.k2.consolelauncher.di.AppReadyHook;
import com.k2.consolelauncher.di.DeviceLinkWiringKt;
import com.k2.consolelauncher.di.NearbyAppStart;
import com.k2.consolelauncher.discord.data.ScreenOffBroadcastBridge;
import com.k2.consolelauncher.discord.data.SocialGatewayAdapter;
import com.k2.consolelauncher.discord.di.DiscordModuleKt;
import com.k2.consolelauncher.discord.domain.DiscordManager;
import com.k2.consolelauncher.discord.presence.RichPresenceManager;
import com.k2.consolelauncher.discord.presentation.DiscordSocialPanel;
import com.k2.consolelauncher.emulators.EmulatorRegistryClient;
import com.k2.consolelauncher.emulators.data.EmulatorRegistryGatewayAdapter;
import com.k2.consolelauncher.emulators.di.EmulatorsModuleKt;
import com.k2.consolelauncher.emulators.domain.EmulatorInstaller;
import com.k2.consolelauncher.emulators.domain.EmulatorRegistryGateway;
import com.k2.consolelauncher.emulators.domain.EmulatorUpdateManager;
import com.k2.consolelauncher.emulators.presentation.EmulatorUpdatesController;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.DiscordSectionKt;
import com.k2.consolelauncher.settings.presentation.customize.CustomThemeSettingsKt;
import com.k2.consolelauncher.settings.presentation.customize.DockThemePaneKt;
import com.k2.consolelauncher.settings.presentation.pages.DisplayPageKt;

public final class ModuleLambda implements Function2 {
	/**
	 * Values 0 to 28 choose the matching case; any other value, negative ones included, runs the
	 * default branch, which builds the emulator updates controller.
	 */
	public final int selector;

	/**
	 * Dispatches on selector only; the two arguments mean different things in each branch.
	 */
	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (this.selector) {
			// A fold step that ignores the element and returns the accumulator unchanged. The
			// booleanValue call makes a null accumulator throw, and the cast rejects an element
			// that is not a KeyedEntry.
			case 0:
				Boolean accumulated = (Boolean) obj;
				accumulated.booleanValue();
				KeyedEntry element = (KeyedEntry) obj2;
				return accumulated;
			case 1:
				// Cases 1 and 2 are identical: each adds the element to the context with plus and
				// returns the combined context.
				return ((CoroutineContext) obj).plus((KeyedEntry) obj2);
			case 2:
				return ((CoroutineContext) obj).plus((KeyedEntry) obj2);
			case 3:
				// Re-runs the composable with changed flags computed from 1; the Integer argument
				// is only cast and null-checked.
				Composer c = (Composer) obj;
				((Integer) obj2).getClass();
				CustomThemeSettingsKt.CustomThemeSettings(ChangedFlags.updateChangedFlags(1), c);
				return UnitValue.INSTANCE;
			case 4:
				SaveScope holder = (SaveScope) obj;
				DateSelectionState dateState = (DateSelectionState) obj2;
				// Reads the selected date, the start of the displayed month, the first and last
				// year of the range, and the display mode. These five values are put into one list
				// in that order, so the order of the list is the saved format.
				Object selected = dateState.selectedDateMillis();
				Object displayedMonthStart = ((CalendarMonthInfo) dateState.displayedMonth.getValue()).startUtcTimeMillis;
				IntSpan u = dateState.yearRange;
				return FastList.listOf(new Object[]{selected, displayedMonthStart, u.first, u.last, dateState.displayMode()});
			case 5:
				SaveScope config = (SaveScope) obj;
				PagerSaveState pagerState = (PagerSaveState) obj2;
				// Saves the current page, the page offset fraction and the page count. The
				// fraction is clamped to between -0.5 and 0.5, so 0.7 is saved as 0.5 and -0.9 as
				// -0.5.
				return FastList.listOf(new Object[]{((AnimatableInt) pagerState.scrollPosition.currentPage).getIntValue(), MathUtils.clamp(((ScrollValue) pagerState.scrollPosition.currentPageOffsetFraction).getFloatValue(), -0.5f, 0.5f), pagerState.pageCount()});
			case 6:
				Scope scope = (Scope) obj;
				ParametersHolder parameters = (ParametersHolder) obj2;
				// Cases 6 to 16 all read the same device-link field, null-check both arguments and
				// return an object without resolving anything from the scope.
				int linkWiring = DeviceLinkWiringKt.deviceLinkPlaceholder;
				scope.getClass();
				parameters.getClass();
				return DeviceLinkTransport.INSTANCE;
			case 7:
				Scope scope2 = (Scope) obj;
				ParametersHolder parameters2 = (ParametersHolder) obj2;
				int linkWiring2 = DeviceLinkWiringKt.deviceLinkPlaceholder;
				scope2.getClass();
				parameters2.getClass();
				// Unlike the singleton branches, cases 7 and 9 build a new object on every call,
				// each wrapping a new DefaultProvider(19).
				return new NearbyAppStart(new DefaultProvider(19));
			case 8:
				Scope pairingScope = (Scope) obj;
				ParametersHolder pairingParameters = (ParametersHolder) obj2;
				int linkWiring3 = DeviceLinkWiringKt.deviceLinkPlaceholder;
				pairingScope.getClass();
				pairingParameters.getClass();
				return DeviceLinkPairing.INSTANCE;
			case 9:
				Scope scope3 = (Scope) obj;
				ParametersHolder parameters3 = (ParametersHolder) obj2;
				int linkWiring4 = DeviceLinkWiringKt.deviceLinkPlaceholder;
				scope3.getClass();
				parameters3.getClass();
				return new AppReadyHook(new DefaultProvider(19));
			case 10:
				Scope flushScope = (Scope) obj;
				ParametersHolder flushParameters = (ParametersHolder) obj2;
				int linkWiring5 = DeviceLinkWiringKt.deviceLinkPlaceholder;
				flushScope.getClass();
				flushParameters.getClass();
				return FlushPolicy.DEFAULT;
			case 11:
				Scope discoveryScope = (Scope) obj;
				ParametersHolder discoveryParameters = (ParametersHolder) obj2;
				int linkWiring6 = DeviceLinkWiringKt.deviceLinkPlaceholder;
				discoveryScope.getClass();
				discoveryParameters.getClass();
				return DeviceLinkDiscovery.INSTANCE;
			case 12:
				Scope scope4 = (Scope) obj;
				ParametersHolder parameters4 = (ParametersHolder) obj2;
				int linkWiring7 = DeviceLinkWiringKt.deviceLinkPlaceholder;
				scope4.getClass();
				parameters4.getClass();
				return LinkStartMode.START_MODE;
			case 13:
				Scope monitorScope = (Scope) obj;
				ParametersHolder monitorParameters = (ParametersHolder) obj2;
				int linkWiring8 = DeviceLinkWiringKt.deviceLinkPlaceholder;
				monitorScope.getClass();
				monitorParameters.getClass();
				return ConnectionMonitor.INSTANCE;
			case 14:
				Scope scope5 = (Scope) obj;
				ParametersHolder parameters5 = (ParametersHolder) obj2;
				int linkWiring9 = DeviceLinkWiringKt.deviceLinkPlaceholder;
				scope5.getClass();
				parameters5.getClass();
				return ConnectionNotifier.INSTANCE;
			case 15:
				Scope storeScope = (Scope) obj;
				ParametersHolder storeParameters = (ParametersHolder) obj2;
				int linkWiring10 = DeviceLinkWiringKt.deviceLinkPlaceholder;
				storeScope.getClass();
				storeParameters.getClass();
				return ConnectionStore.INSTANCE;
			case 16:
				Scope sessionScope = (Scope) obj;
				ParametersHolder sessionParameters = (ParametersHolder) obj2;
				int linkWiring11 = DeviceLinkWiringKt.deviceLinkPlaceholder;
				sessionScope.getClass();
				sessionParameters.getClass();
				return DeviceLinkSession.INSTANCE;
			case 17:
				Scope discordScope = (Scope) obj;
				ParametersHolder parameters6 = (ParametersHolder) obj2;
				Module discordModule = DiscordModuleKt.module;
				discordScope.getClass();
				parameters6.getClass();
				ReflectionFactory factory = Reflection.factory;
				// Makes five scope lookups, each with no qualifier and no parameters, so all five
				// types must be resolvable from the scope before the DiscordManager can be built.
				return new DiscordManager((AccountsSettingsManager) discordScope.get(factory.getOrCreateKotlinClass(AccountsSettingsManager.class), null, null), (SettingsRepository) discordScope.get(factory.getOrCreateKotlinClass(SettingsRepository.class), null, null), (SuperClient) discordScope.get(factory.getOrCreateKotlinClass(SuperClient.class), null, null), (AppBuildInfo) discordScope.get(factory.getOrCreateKotlinClass(AppBuildInfo.class), null, null), (RouteProvider) discordScope.get(factory.getOrCreateKotlinClass(RouteProvider.class), null, null));
			case 18:
				Scope discordScope2 = (Scope) obj;
				ParametersHolder parameters7 = (ParametersHolder) obj2;
				Module discordModule2 = DiscordModuleKt.module;
				discordScope2.getClass();
				parameters7.getClass();
				ReflectionFactory factory2 = Reflection.factory;
				// Needs a DiscordManager from the scope, such as the one case 17 builds, together
				// with the settings repository.
				return new SocialGatewayAdapter((DiscordManager) discordScope2.get(factory2.getOrCreateKotlinClass(DiscordManager.class), null, null), (SettingsRepository) discordScope2.get(factory2.getOrCreateKotlinClass(SettingsRepository.class), null, null));
			case 19:
				Scope discordScope3 = (Scope) obj;
				ParametersHolder parameters8 = (ParametersHolder) obj2;
				Module discordModule3 = DiscordModuleKt.module;
				discordScope3.getClass();
				parameters8.getClass();
				ReflectionFactory factory3 = Reflection.factory;
				// Connects the Android Context from the scope to the rich presence manager.
				return new ScreenOffBroadcastBridge((Context) discordScope3.get(factory3.getOrCreateKotlinClass(Context.class), null, null), (RichPresenceManager) discordScope3.get(factory3.getOrCreateKotlinClass(RichPresenceManager.class), null, null));
			case 20:
				Scope discordScope4 = (Scope) obj;
				ParametersHolder parameters9 = (ParametersHolder) obj2;
				Module discordModule4 = DiscordModuleKt.module;
				discordScope4.getClass();
				parameters9.getClass();
				// Ignores the scope and builds the panel directly with the argument 0.
				return new DiscordSocialPanel(0);
			case 21:
				Composer c2 = (Composer) obj;
				((Integer) obj2).getClass();
				// Same re-run pattern as case 3, applied to the Discord badge composable.
				DiscordSectionKt.DiscordBadge(ChangedFlags.updateChangedFlags(1), c2);
				return UnitValue.INSTANCE;
			case 22:
				Composer c3 = (Composer) obj;
				((Integer) obj2).getClass();
				// Same re-run pattern, applied to the display settings page.
				DisplayPageKt.DisplayPage(ChangedFlags.updateChangedFlags(1), c3);
				return UnitValue.INSTANCE;
			// Does nothing besides checking that both arguments are non-null Integers, then
			// returns Unit.
			case 23:
				((Integer) obj).getClass();
				((Integer) obj2).getClass();
				return UnitValue.INSTANCE;
			case 24:
				Composer c4 = (Composer) obj;
				((Integer) obj2).getClass();
				// Same re-run pattern, applied to the dock theme pane.
				DockThemePaneKt.DockThemePane(ChangedFlags.updateChangedFlags(1), c4);
				return UnitValue.INSTANCE;
			case 25:
				String message = (String) obj;
				Function0 onConfirm = (Function0) obj2;
				// Both the message and the confirm callback must be non-null. The notification
				// always uses the Device icon and the Long duration.
				message.getClass();
				onConfirm.getClass();
				NotificationQueue queue = NotificationManager.queue;
				NotificationManager.show(NotificationIcon.Device, message, NotificationDuration.Long, onConfirm, null, 16);
				return UnitValue.INSTANCE;
			case 26:
				Scope registryScope = (Scope) obj;
				ParametersHolder registryParameters = (ParametersHolder) obj2;
				Module emulatorsModule = EmulatorsModuleKt.emulatorsModule;
				registryScope.getClass();
				registryParameters.getClass();
				// Builds the registry client on the network client taken from the scope.
				return new EmulatorRegistryClient((NetworkClient) registryScope.get(Reflection.factory.getOrCreateKotlinClass(NetworkClient.class), null, null));
			case 27:
				Scope emulatorsScope = (Scope) obj;
				ParametersHolder parameters10 = (ParametersHolder) obj2;
				Module emulatorsModule2 = EmulatorsModuleKt.emulatorsModule;
				emulatorsScope.getClass();
				parameters10.getClass();
				ReflectionFactory factory4 = Reflection.factory;
				// Wraps the registry client from the scope, such as the one case 26 builds,
				// together with the Android Context.
				return new EmulatorRegistryGatewayAdapter((Context) emulatorsScope.get(factory4.getOrCreateKotlinClass(Context.class), null, null), (EmulatorRegistryClient) emulatorsScope.get(factory4.getOrCreateKotlinClass(EmulatorRegistryClient.class), null, null));
			case 28:
				Scope emulatorsScope2 = (Scope) obj;
				ParametersHolder parameters11 = (ParametersHolder) obj2;
				Module emulatorsModule3 = EmulatorsModuleKt.emulatorsModule;
				emulatorsScope2.getClass();
				parameters11.getClass();
				// Only the registry gateway is passed in; the other constructor arguments are
				// given as null, 2 and null.
				return new EmulatorUpdateManager((EmulatorRegistryGateway) emulatorsScope2.get(Reflection.factory.getOrCreateKotlinClass(EmulatorRegistryGateway.class), null, null), null, 2, null);
			default:
				Scope emulatorsScope3 = (Scope) obj;
				ParametersHolder parameters12 = (ParametersHolder) obj2;
				Module emulatorsModule4 = EmulatorsModuleKt.emulatorsModule;
				emulatorsScope3.getClass();
				parameters12.getClass();
				ReflectionFactory factory5 = Reflection.factory;
				// Combines the update manager from case 28 with the installer and route provider
				// taken from the scope.
				return new EmulatorUpdatesController((EmulatorUpdateManager) emulatorsScope3.get(factory5.getOrCreateKotlinClass(EmulatorUpdateManager.class), null, null), (EmulatorInstaller) emulatorsScope3.get(factory5.getOrCreateKotlinClass(EmulatorInstaller.class), null, null), (RouteProvider) emulatorsScope3.get(factory5.getOrCreateKotlinClass(RouteProvider.class), null, null));
		}
	}

	/**
	 * The first argument is ignored; only the second sets the selector.
	 */
	public ModuleLambda(int i, int i2) {
		this.selector = i2;
	}

	public ModuleLambda(int r1) {
		this.selector = r1;
	}
}
