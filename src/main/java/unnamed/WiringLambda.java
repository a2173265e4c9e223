/*
 * Bundles many unrelated one-argument functions into one Action1, picking the body by the kind
 * number fixed at construction. Some kinds read a field from the argument (a page's parent, a
 * row's title, a service's label), some format or compute a value, and some return a constant or
 * do nothing. Three kinds fill a ModuleList with dependency bindings. Any kind not listed reaches
 * the default branch, which takes an Android Context and returns the PROCESS_TEXT activities it
 * may use. The object keeps no state besides kind, though some branches change the argument they
 * receive.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.k2.consolelauncher.controls.PinLockStore;
import com.k2.consolelauncher.core.data.PerScreenLooksMigration;
import com.k2.consolelauncher.core.domain.ClPlatformDirectory;
import com.k2.consolelauncher.core.domain.OnboardingPermissionEntry;
import com.k2.consolelauncher.core.domain.PlatformNameLookup;
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayTutorialStore;
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseOverlayGateway;
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseServiceWatch;
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseSetupStore;
import com.k2.consolelauncher.core.domain.running.PackageActions;
import com.k2.consolelauncher.core.domain.running.RunningGames;
import com.k2.consolelauncher.core.model.AppearanceSettings;
import com.k2.consolelauncher.core.model.BannerBackgroundSettings;
import com.k2.consolelauncher.core.presentation.notifications.NotificationActions;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementRow;
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsPageKt;
import com.k2.consolelauncher.core.presentation.pause.PauseService;
import com.k2.consolelauncher.core.presentation.pause.PauseSignedOutCardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseSubPage;
import com.k2.consolelauncher.di.BiosGrantAppStart;
import com.k2.consolelauncher.di.PlayLibraryAppStart;
import com.k2.consolelauncher.di.PlayerWiringKt;
import com.k2.consolelauncher.frontend.data.platforms.PlatformCache;
import com.k2.consolelauncher.frontend.data.platforms.PlatformIndexRepository;
import com.k2.consolelauncher.frontend.data.platforms.PlatformInfoRepository;
import com.k2.consolelauncher.frontend.data.platforms.PlatformMatcher;
import com.k2.consolelauncher.frontend.data.platforms.RetroIntentParser;
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository;
import com.k2.consolelauncher.frontend.data.platforms.TagExtractor;
import com.k2.consolelauncher.frontend.di.PlatformsFactory;
import com.k2.consolelauncher.frontend.di.PlatformsModuleKt;
import com.k2.consolelauncher.frontend.domain.InstalledPlayerResolver;
import com.k2.consolelauncher.frontend.domain.LaunchService;
import com.k2.consolelauncher.frontend.domain.PlatformOverrideRepository;
import com.k2.consolelauncher.frontend.domain.PlatformSettingsGateway;
import com.k2.consolelauncher.frontend.domain.RetroArch;
import com.k2.consolelauncher.frontend.domain.RetroArchGateway;
import com.k2.consolelauncher.pauseoverlay.PauseServiceControllerFactory;
import com.k2.consolelauncher.pauseoverlay.ServiceBridge;
import com.k2.consolelauncher.pauseoverlay.di.PauseOverlayModuleKt;
import com.k2.consolelauncher.ui.theme.PolygonTileShape;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each instance is a fixed-behaviour function: the same object always runs the same branch, and
 * the argument type it accepts depends on which branch that is.
 */
public final class WiringLambda implements Action1 {
    /**
     * Branch selector: 0 through 28 pick listed cases, and every other value, negative ones
     * included, falls to the default PROCESS_TEXT query.
     */
    public final int kind;
    
	public WiringLambda(final int i) {
		this.kind = i;
	}
	
	/**
	 * Casts obj to the type its branch expects, so a mismatched argument ends in
	 * ClassCastException. A null obj fails in branches that dereference or unbox it, while the
	 * constant and no-op branches ignore it.
	 */
	@Override
	public final Object invoke(Object obj) {
		switch (this.kind) {
    		// Kinds 0, 1 and 2 behave identically, each returning the parent field of a
    		// PauseSubPage.
    		case 0: case 1: case 2: {
    			return ((PauseSubPage)obj).parent;
    		}
    		// Kinds 3, 8, 10, 12, 13, 14, 26 and 27 return the unit value without reading the
    		// argument.
    		case 3: {
    			return UnitResult.INSTANCE;
    		}
    		// Kinds 4, 5 and 6 likewise ignore the argument and return the unit value.
    		case 4: case 5: case 6: {
    			final NotificationActions notificationActions = PauseNotificationsPageKt.notificationActions;
    			return UnitResult.INSTANCE;
    		}
    		case 7: {
    			// The argument is the module under construction; each registration below adds to
    			// it in place, and the branch itself returns only the unit value.
    			final ModuleList $this$module = (ModuleList)obj;
    			final ModuleList pauseOverlayModule = PauseOverlayModuleKt.pauseOverlayModule;
    			
			    // Each of the first six bindings pairs a definition object with the class it
			    // provides, the root scope qualifier, no name qualifier and Singleton kind,
			    // wrapped in a FactoryProvider. Each definition is built with its own number.
			    final ModuleDefinitions setupStoreDefinition = new ModuleDefinitions(12);
			    $this$module.registerBinding(new FactoryProvider(new BindingDefinition(ScopeType.rootQualifier, KClassRef.factory.getOrCreateKotlinClass(PauseSetupStore.class), null, setupStoreDefinition, BindingKind.Singleton), 0));
			    final ModuleDefinitions serviceBridgeDefinition = new ModuleDefinitions(13);
			    $this$module.registerBinding(new FactoryProvider(new BindingDefinition(ScopeType.rootQualifier, KClassRef.factory.getOrCreateKotlinClass(ServiceBridge.class), null, serviceBridgeDefinition, BindingKind.Singleton), 0));
			    final ModuleDefinitions serviceWatchDefinition = new ModuleDefinitions(14);
			    $this$module.registerBinding(new FactoryProvider(new BindingDefinition(ScopeType.rootQualifier, KClassRef.factory.getOrCreateKotlinClass(PauseServiceWatch.class), null, serviceWatchDefinition, BindingKind.Singleton), 0));
			    final ModuleDefinitions tutorialStoreDefinition = new ModuleDefinitions(15);
			    $this$module.registerBinding(new FactoryProvider(new BindingDefinition(ScopeType.rootQualifier, KClassRef.factory.getOrCreateKotlinClass(OverlayTutorialStore.class), null, tutorialStoreDefinition, BindingKind.Singleton), 0));
			    final ModuleDefinitions controllerFactoryDefinition = new ModuleDefinitions(16);
			    $this$module.registerBinding(new FactoryProvider(new BindingDefinition(ScopeType.rootQualifier, KClassRef.factory.getOrCreateKotlinClass(PauseServiceControllerFactory.class), null, controllerFactoryDefinition, BindingKind.Singleton), 0));
			    final ModuleDefinitions overlayGatewayDefinition = new ModuleDefinitions(17);
			    $this$module.registerBinding(new FactoryProvider(new BindingDefinition(ScopeType.rootQualifier, KClassRef.factory.getOrCreateKotlinClass(PauseOverlayGateway.class), null, overlayGatewayDefinition, BindingKind.Singleton), 0));
			    // The last binding differs: it carries the named qualifier and Factory kind and is
			    // wrapped in a PerCallProvider. Throughout this file, Singleton bindings wrapped
			    // here use FactoryProvider and the Factory one uses PerCallProvider.
			    final NamedQualifier pauseOverApps = new NamedQualifier("pause_over_apps");
			    final ModuleDefinitions permissionEntryDefinition = new ModuleDefinitions(18);
			    $this$module.registerBinding(new PerCallProvider(new BindingDefinition(ScopeType.rootQualifier, KClassRef.factory.getOrCreateKotlinClass(OnboardingPermissionEntry.class), pauseOverApps, permissionEntryDefinition, BindingKind.Factory), 0));
			    return UnitResult.INSTANCE;
    		}
    		case 8: case 10: {
    			return UnitResult.INSTANCE;
    		}
    		// Kind 9 returns a PauseAchievementRow's title.
    		case 9: {
    			return ((PauseAchievementRow)obj).title;
    		}
    		case 11: {
    			// Unboxing the Float means a null argument throws NullPointerException; the
    			// rounded value from MathUtil.round is then turned into its string form.
    			return String.valueOf(MathUtil.round(((Float)obj).floatValue()));
    		}
    		case 12: {
    			return UnitResult.INSTANCE;
    		}
    		case 13: {
    			return UnitResult.INSTANCE;
    		}
    		case 14: {
    			return UnitResult.INSTANCE;
    		}
    		// Kind 15 ignores its argument and always returns the same literal.
    		case 15: {
    			return "recent-player";
    		}
    		// Kind 16 returns the label of a PauseService.
    		case 16: {
    			final PauseService service = (PauseService)obj;
    			final PolygonTileShape cardShape = PauseSignedOutCardKt.cardShape;
    			return service.label;
    		}
    		// Kinds 17 to 19 all switch the given PlaybackListener off through setEnabled(false)
    		// and then return the unit value.
    		case 17: case 18: case 19: {
    			((PlaybackListener)obj).setEnabled(false);
    			return UnitResult.INSTANCE;
    		}
    		case 20: {
    			final AppearanceSettings appearanceSettings = (AppearanceSettings)obj;
    			final List wallpaperTargets = PerScreenLooksMigration.wallpaperTargets;
    			// Builds the result with AppearanceSettings.copy$default from the given settings,
    			// passing a new BannerBackgroundSettings as the sixth argument. The final int
    			// tells copy$default which of the passed arguments to apply, so argument positions
    			// and that mask must change together.
    			final AppearanceSettings copy$default = AppearanceSettings.copy$default(appearanceSettings, null, null, false, null, false, new BannerBackgroundSettings(null, null, null, null, 15, null), null, null, null, false, false, false, null, null, null, null, null, null, null, false, null, null, 16777183);
    			return copy$default;
    		}
    		case 21: {
    			final Byte value = (Byte)obj;
    			// Formats one Byte as lowercase hex at least two digits wide. Formatter treats a
    			// negative Byte as unsigned, so 10 gives "0a", -1 gives "ff", and every byte
    			// yields exactly two characters.
    			String format = "%02x";
    			final Object[] copy = Arrays.copyOf(new Object[] { value }, 1);
    			format = String.format(format, copy);
    			return format;
    		}
    		case 22: {
    			final FlagHolder holder = (FlagHolder)obj;
    			final StoreKey pinKey = PinLockStore.pinKey;
    			// Kind 22 marks the given FlagHolder by setting its flag to true; this branch
    			// never clears it.
    			holder.flag = true;
    			return UnitResult.INSTANCE;
    		}
    		case 23: {
    			// Fills the argument module with platform bindings, mostly one
    			// FactoryProvider-wrapped Singleton per provided class.
    			final ModuleList $this$module2 = (ModuleList)obj;
    			final ModuleList platformsModule = PlatformsModuleKt.platformsModule;
    			
			    final ModuleDefinitions indexRepositoryDefinition = new ModuleDefinitions(27);
			    $this$module2.registerBinding(new FactoryProvider(new BindingDefinition(ScopeType.rootQualifier, KClassRef.factory.getOrCreateKotlinClass(PlatformIndexRepository.class), null, indexRepositoryDefinition, BindingKind.Singleton), 0));
			    // Definitions here come from ModuleDefinitions, ExtraModuleDefinitions and
			    // PlatformsFactory, each constructed with its own number.
			    final ExtraModuleDefinitions infoRepositoryDefinition = new ExtraModuleDefinitions(4);
			    $this$module2.registerBinding(new FactoryProvider(new BindingDefinition(ScopeType.rootQualifier, KClassRef.factory.getOrCreateKotlinClass(PlatformInfoRepository.class), null, infoRepositoryDefinition, BindingKind.Singleton), 0));
			    final ModuleDefinitions matcherDefinition = new ModuleDefinitions(20);
			    $this$module2.registerBinding(new FactoryProvider(new BindingDefinition(ScopeType.rootQualifier, KClassRef.factory.getOrCreateKotlinClass(PlatformMatcher.class), null, matcherDefinition, BindingKind.Singleton), 0));
			    final ModuleDefinitions cacheDefinition = new ModuleDefinitions(21);
			    $this$module2.registerBinding(new FactoryProvider(new BindingDefinition(ScopeType.rootQualifier, KClassRef.factory.getOrCreateKotlinClass(PlatformCache.class), null, cacheDefinition, BindingKind.Singleton), 0));
			    final ModuleDefinitions nameLookupDefinition = new ModuleDefinitions(22);
			    $this$module2.registerBinding(new FactoryProvider(new BindingDefinition(ScopeType.rootQualifier, KClassRef.factory.getOrCreateKotlinClass(PlatformNameLookup.class), null, nameLookupDefinition, BindingKind.Singleton), 0));
			    final ModuleDefinitions directoryDefinition = new ModuleDefinitions(23);
			    $this$module2.registerBinding(new FactoryProvider(new BindingDefinition(ScopeType.rootQualifier, KClassRef.factory.getOrCreateKotlinClass(ClPlatformDirectory.class), null, directoryDefinition, BindingKind.Singleton), 0));
			    final ModuleDefinitions tagExtractorDefinition = new ModuleDefinitions(24);
			    $this$module2.registerBinding(new FactoryProvider(new BindingDefinition(ScopeType.rootQualifier, KClassRef.factory.getOrCreateKotlinClass(TagExtractor.class), null, tagExtractorDefinition, BindingKind.Singleton), 0));
			    final ModuleDefinitions intentParserDefinition = new ModuleDefinitions(25);
			    $this$module2.registerBinding(new FactoryProvider(new BindingDefinition(ScopeType.rootQualifier, KClassRef.factory.getOrCreateKotlinClass(RetroIntentParser.class), null, intentParserDefinition, BindingKind.Singleton), 0));
			    final PlatformsFactory runningGamesDefinition = new PlatformsFactory(0);
			    $this$module2.registerBinding(new FactoryProvider(new BindingDefinition(ScopeType.rootQualifier, KClassRef.factory.getOrCreateKotlinClass(RunningGames.class), null, runningGamesDefinition, BindingKind.Singleton), 0));
			    final ModuleDefinitions packageActionsDefinition = new ModuleDefinitions(26);
			    $this$module2.registerBinding(new FactoryProvider(new BindingDefinition(ScopeType.rootQualifier, KClassRef.factory.getOrCreateKotlinClass(PackageActions.class), null, packageActionsDefinition, BindingKind.Singleton), 0));
			    final ModuleDefinitions launchServiceDefinition = new ModuleDefinitions(28);
			    $this$module2.registerBinding(new FactoryProvider(new BindingDefinition(ScopeType.rootQualifier, KClassRef.factory.getOrCreateKotlinClass(LaunchService.class), null, launchServiceDefinition, BindingKind.Singleton), 0));
			    final PlatformsFactory playerResolverDefinition = new PlatformsFactory(1);
			    $this$module2.registerBinding(new FactoryProvider(new BindingDefinition(ScopeType.rootQualifier, KClassRef.factory.getOrCreateKotlinClass(InstalledPlayerResolver.class), null, playerResolverDefinition, BindingKind.Singleton), 0));
			    final ModuleDefinitions retroPlatformsDefinition = new ModuleDefinitions(29);
			    $this$module2.registerBinding(new FactoryProvider(new BindingDefinition(ScopeType.rootQualifier, KClassRef.factory.getOrCreateKotlinClass(RetroPlatformRepository.class), null, retroPlatformsDefinition, BindingKind.Singleton), 0));
			    final ExtraModuleDefinitions retroArchDefinition = new ExtraModuleDefinitions(0);
			    $this$module2.registerBinding(new FactoryProvider(new BindingDefinition(ScopeType.rootQualifier, KClassRef.factory.getOrCreateKotlinClass(RetroArch.class), null, retroArchDefinition, BindingKind.Singleton), 0));
			    final ExtraModuleDefinitions retroArchGatewayDefinition = new ExtraModuleDefinitions(1);
			    $this$module2.registerBinding(new FactoryProvider(new BindingDefinition(ScopeType.rootQualifier, KClassRef.factory.getOrCreateKotlinClass(RetroArchGateway.class), null, retroArchGatewayDefinition, BindingKind.Singleton), 0));
			    final ExtraModuleDefinitions overrideRepositoryDefinition = new ExtraModuleDefinitions(2);
			    $this$module2.registerBinding(new FactoryProvider(new BindingDefinition(ScopeType.rootQualifier, KClassRef.factory.getOrCreateKotlinClass(PlatformOverrideRepository.class), null, overrideRepositoryDefinition, BindingKind.Singleton), 0));
			    final ExtraModuleDefinitions settingsGatewayDefinition = new ExtraModuleDefinitions(3);
			    // The last of the seventeen bindings is handed to ModuleBindings.single together
			    // with the module, instead of being wrapped and registered directly here.
			    ModuleBindings.single(new BindingDefinition(ScopeType.rootQualifier, KClassRef.factory.getOrCreateKotlinClass(PlatformSettingsGateway.class), null, settingsGatewayDefinition, BindingKind.Singleton), $this$module2);
			    return UnitResult.INSTANCE;
    		}
    		case 24: {
    			// Kind 24 always returns a single question mark.
    			return "?";
    		}
    		case 25: {
    			// Adds one to an Integer and boxes the result. Integer.MAX_VALUE wraps to
    			// Integer.MIN_VALUE, and a null argument throws on unboxing.
    			return Integer.valueOf(((Integer)obj).intValue() + 1);
    		}
    		case 26: case 27: {
    			return UnitResult.INSTANCE;
    		}
    		case 28: {
    			// Kind 28 adds two Singleton bindings to the argument module, the second again
    			// through ModuleBindings.single.
    			final ModuleList $this$module3 = (ModuleList)obj;
    			final ModuleList noPlayerModule = PlayerWiringKt.noPlayerModule;
    			
			    final ExtraModuleDefinitions biosGrantDefinition = new ExtraModuleDefinitions(5);
			    $this$module3.registerBinding(new FactoryProvider(new BindingDefinition(ScopeType.rootQualifier, KClassRef.factory.getOrCreateKotlinClass(BiosGrantAppStart.class), null, biosGrantDefinition, BindingKind.Singleton), 0));
			    final ExtraModuleDefinitions playLibraryDefinition = new ExtraModuleDefinitions(6);
			    ModuleBindings.single(new BindingDefinition(ScopeType.rootQualifier, KClassRef.factory.getOrCreateKotlinClass(PlayLibraryAppStart.class), null, playLibraryDefinition, BindingKind.Singleton), $this$module3);
			    return UnitResult.INSTANCE;
    		}
    		default: {
    			// The argument must be a Context; it supplies both the package manager for the
    			// query and the own package name used in the filter.
    			final Context context = (Context)obj;
    			// Asks for activities that accept PROCESS_TEXT on plain text, passing no extra
    			// query flags.
    			final Intent action = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain");
    			final List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(action, 0);
    			// Sized to the query result because the filter can only drop entries; kept entries
    			// stay in the package manager's order.
    			final ArrayList<ResolveInfo> list = new ArrayList<>(queryIntentActivities.size());
    			final int size = queryIntentActivities.size();
    			// Keeps text processors of this app, and foreign ones that are exported and whose permission is held.
    			for (int i = 0; i < size; i++) {
    				final ResolveInfo next = queryIntentActivities.get(i);
    				if (!context.getPackageName().equals(next.activityInfo.packageName)) {
    					final ActivityInfo activityInfo = next.activityInfo;
    					if (!activityInfo.exported) {
    						continue;
    					}
    					final String permission = activityInfo.permission;
    					// 0 is PackageManager.PERMISSION_GRANTED, so any other result skips the
    					// activity; an activity that declares no permission passes this check.
    					if (permission != null && context.checkSelfPermission(permission) != 0) {
    						continue;
    					}
    				}
    				list.add(next);
    			}
    			// Returns an empty list when the query finds nothing or nothing survives the
    			// filter.
    			return list;
    		}
    	}
	}
}
