/*
 * Provides factory bodies for dependency modules, plus a few preview and callback lambdas, all
 * behind one invoke(first, second) entry point. The id given at construction picks the switch
 * branch on every call. Factory branches take a scope and parameters, check both for null, then
 * build their object from other instances requested through scope.a or scope.c with a class key
 * from getOrCreateKotlinClass. Types built in one branch are requested in others: ServiceBridge
 * (case 13) is requested in cases 16, 17 and 19, and PlatformCache (case 21) in cases 22, 23 and
 * the default branch. No state is shared between calls except the fixed id.
 */
package unnamed;

import android.content.Context;

import com.k2.consolelauncher.core.data.FileManager;
import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.domain.AudibleState;
import com.k2.consolelauncher.core.domain.ChatBridge;
import com.k2.consolelauncher.core.domain.ClPlatformDirectory;
import com.k2.consolelauncher.core.domain.PlatformNameLookup;
import com.k2.consolelauncher.core.domain.SystemSettingsGateway;
import com.k2.consolelauncher.core.domain.pauseoverlay.ClForegroundState;
import com.k2.consolelauncher.core.domain.pauseoverlay.ForegroundAppSource;
import com.k2.consolelauncher.core.domain.pauseoverlay.InGamePauseTrigger;
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGameRecord;
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayTutorialStore;
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseOverlayGateway;
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseServiceWatch;
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseSetupStore;
import com.k2.consolelauncher.core.domain.running.PackageActions;
import com.k2.consolelauncher.core.model.PauseFriend;
import com.k2.consolelauncher.core.presentation.notifications.NotificationActions;
import com.k2.consolelauncher.core.presentation.pause.FriendRowAction;
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsPageKt;
import com.k2.consolelauncher.core.presentation.slots.OnlineAppOverlayHost;
import com.k2.consolelauncher.core.presentation.slots.OverAppPauseHost;
import com.k2.consolelauncher.di.PauseOverlayWiringKt;
import com.k2.consolelauncher.di.adapters.AccessibilityWindowFeed;
import com.k2.consolelauncher.feature.home.onboarding.di.OnboardingModuleKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingPreviewScreenKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingScreenKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.SetupCompanionHost;
import com.k2.consolelauncher.frontend.data.AndroidPackageActions;
import com.k2.consolelauncher.frontend.data.platforms.PlatformCache;
import com.k2.consolelauncher.frontend.data.platforms.PlatformIndexRepository;
import com.k2.consolelauncher.frontend.data.platforms.PlatformInfoRepository;
import com.k2.consolelauncher.frontend.data.platforms.PlatformMatcher;
import com.k2.consolelauncher.frontend.data.platforms.RetroIntentParser;
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository;
import com.k2.consolelauncher.frontend.data.platforms.TagExtractor;
import com.k2.consolelauncher.frontend.di.PlatformsModuleKt;
import com.k2.consolelauncher.frontend.domain.InstalledPlayerResolver;
import com.k2.consolelauncher.frontend.domain.LaunchService;
import com.k2.consolelauncher.pauseoverlay.AndroidPauseOverlayFactory;
import com.k2.consolelauncher.pauseoverlay.PauseOverlayAccessEntry;
import com.k2.consolelauncher.pauseoverlay.PauseOverlayGatewayImpl;
import com.k2.consolelauncher.pauseoverlay.ServiceBridge;
import com.k2.consolelauncher.pauseoverlay.SettingsOverlayTutorialStore;
import com.k2.consolelauncher.pauseoverlay.SettingsPauseSetupStore;
import com.k2.consolelauncher.pauseoverlay.SubjectGoneCheck;
import com.k2.consolelauncher.pauseoverlay.di.PauseOverlayModuleKt;
import com.k2.consolelauncher.settings.presentation.customize.PackPageKt;

// Two-argument lambdas shared in one class; the id picks which body runs.
public final class ModuleProviders implements p83 {
   /**
    * Fixed at construction. Any value outside 0 to 28 falls into the default branch, which builds
    * a RetroPlatformRepository.
    */
   public final int id;

   /**
    * Each branch casts both arguments to its own types, so the id must match the argument shapes
    * the caller passes; a mismatch throws ClassCastException.
    */
   public ModuleProviders(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int id = this.id;
      // Returned by the branches that only draw a preview or check their arguments.
      cx8 unit = cx8.a;
      switch(id) {
      case 0: {
         d67 scope = (d67)first;
         bx5 parameters = (bx5)second;
         k85 module = OnboardingModuleKt.onboardingModule;
         // Calling getClass() on a null argument throws NullPointerException; every factory branch
         // repeats this check. Case 0 returns the same OnboardingModuleKt.onboardingSingleton
         // object on every call, while case 1 builds a new SetupCompanionHost each time.
         scope.getClass();
         parameters.getClass();
         return OnboardingModuleKt.onboardingSingleton;
      }
      case 1: {
         d67 scope = (d67)first;
         bx5 parameters = (bx5)second;
         k85 module = OnboardingModuleKt.onboardingModule;
         scope.getClass();
         parameters.getClass();
         return new SetupCompanionHost();
      }
      case 2: {
         tc3 composer = (tc3)first;
         ((Integer)second).getClass();
         // Cases 2, 3 and 10 only null-check the Integer. They pass a55.D(1) and the composer to a
         // preview function and return unit.
         OnboardingPreviewScreenKt.OnboardingPreviewScreen(a55.D(1), composer);
         return unit;
      }
      case 3: {
         tc3 composer = (tc3)first;
         ((Integer)second).getClass();
         OnboardingScreenKt.OnboardingScreenPreview(a55.D(1), composer);
         return unit;
      }
      case 4:
         // Cases 4 to 7 unbox the Integer, which throws on null, and forward it to one of four j05
         // methods, returning that method's result.
         return ((j05)first).D((Integer)second);
      case 5:
         return ((j05)first).X((Integer)second);
      case 6:
         return ((j05)first).t((Integer)second);
      case 7:
         return ((j05)first).Q((Integer)second);
      case 8: {
         String firstText = (String)first;
         String secondText = (String)second;
         // Cases 8 and 9 do nothing beyond throwing NullPointerException on a null argument, then
         // return unit.
         firstText.getClass();
         secondText.getClass();
         return unit;
      }
      case 9: {
         FriendRowAction action = (FriendRowAction)first;
         PauseFriend friend = (PauseFriend)second;
         action.getClass();
         friend.getClass();
         return unit;
      }
      case 10: {
         tc3 composer = (tc3)first;
         ((Integer)second).getClass();
         PackPageKt.PackPagePreview(a55.D(1), composer);
         return unit;
      }
      case 11: {
         String text = (String)first;
         ((Integer)second).intValue();
         NotificationActions actions = PauseNotificationsPageKt.notificationActions;
         text.getClass();
         return unit;
      }
      case 12: {
         d67 scope = (d67)first;
         bx5 parameters = (bx5)second;
         k85 module = PauseOverlayModuleKt.pauseOverlayModule;
         scope.getClass();
         parameters.getClass();
         // Builds a new SettingsPauseSetupStore around the result of the SystemSettingsGateway
         // lookup. The cast throws ClassCastException if the lookup yields another type.
         return new SettingsPauseSetupStore((SystemSettingsGateway)scope.a(qo6.a.getOrCreateKotlinClass(SystemSettingsGateway.class), null, null));
      }
      case 13: {
         d67 scope = (d67)first;
         bx5 parameters = (bx5)second;
         k85 module = PauseOverlayModuleKt.pauseOverlayModule;
         scope.getClass();
         parameters.getClass();
         // ServiceBridge is built from a PauseSetupStore lookup, and cases 16, 17 and 19 request
         // ServiceBridge in turn.
         return new ServiceBridge((PauseSetupStore)scope.a(qo6.a.getOrCreateKotlinClass(PauseSetupStore.class), null, null));
      }
      case 14: {
         d67 scope = (d67)first;
         bx5 parameters = (bx5)second;
         k85 module = PauseOverlayModuleKt.pauseOverlayModule;
         scope.getClass();
         parameters.getClass();
         // Requests PauseOverlayGateway and PauseSetupStore, and passes the trailing 0L, 4 and
         // null as they stand.
         return new PauseServiceWatch((PauseOverlayGateway)scope.a(qo6.a.getOrCreateKotlinClass(PauseOverlayGateway.class), null, null), (PauseSetupStore)scope.a(qo6.a.getOrCreateKotlinClass(PauseSetupStore.class), null, null), 0L, 4, null);
      }
      case 15: {
         d67 scope = (d67)first;
         bx5 parameters = (bx5)second;
         k85 module = PauseOverlayModuleKt.pauseOverlayModule;
         scope.getClass();
         parameters.getClass();
         return new SettingsOverlayTutorialStore((SystemSettingsGateway)scope.a(qo6.a.getOrCreateKotlinClass(SystemSettingsGateway.class), null, null));
      }
      case 16: {
         d67 scope = (d67)first;
         bx5 parameters = (bx5)second;
         k85 module = PauseOverlayModuleKt.pauseOverlayModule;
         scope.getClass();
         parameters.getClass();
         // Passes eleven arguments: seven from scope.a, three from the two-argument scope.c
         // (InGamePauseTrigger, ChatBridge and OnlineAppOverlayHost), and one SubjectGoneCheck
         // built fresh on each call. That SubjectGoneCheck uses a second ForegroundAppSource
         // lookup together with PackageActions.
         return new AndroidPauseOverlayFactory((LaunchedGameRecord)scope.a(qo6.a.getOrCreateKotlinClass(LaunchedGameRecord.class), null, null), (ClForegroundState)scope.a(qo6.a.getOrCreateKotlinClass(ClForegroundState.class), null, null), (ForegroundAppSource)scope.a(qo6.a.getOrCreateKotlinClass(ForegroundAppSource.class), null, null), (ServiceBridge)scope.a(qo6.a.getOrCreateKotlinClass(ServiceBridge.class), null, null), (InGamePauseTrigger)scope.c(qo6.a.getOrCreateKotlinClass(InGamePauseTrigger.class), null), (OverAppPauseHost)scope.a(qo6.a.getOrCreateKotlinClass(OverAppPauseHost.class), null, null), (OverlayTutorialStore)scope.a(qo6.a.getOrCreateKotlinClass(OverlayTutorialStore.class), null, null), (AudibleState)scope.a(qo6.a.getOrCreateKotlinClass(AudibleState.class), null, null), (ChatBridge)scope.c(qo6.a.getOrCreateKotlinClass(ChatBridge.class), null), (OnlineAppOverlayHost)scope.c(qo6.a.getOrCreateKotlinClass(OnlineAppOverlayHost.class), null), new SubjectGoneCheck((ForegroundAppSource)scope.a(qo6.a.getOrCreateKotlinClass(ForegroundAppSource.class), null, null), (PackageActions)scope.a(qo6.a.getOrCreateKotlinClass(PackageActions.class), null, null)));
      }
      case 17: {
         d67 scope = (d67)first;
         bx5 parameters = (bx5)second;
         k85 module = PauseOverlayModuleKt.pauseOverlayModule;
         scope.getClass();
         parameters.getClass();
         // Needs the Android Context and the ServiceBridge. Cases 14 and 18 request
         // PauseOverlayGateway by that interface key.
         return new PauseOverlayGatewayImpl((Context)scope.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null), (ServiceBridge)scope.a(qo6.a.getOrCreateKotlinClass(ServiceBridge.class), null, null));
      }
      case 18: {
         d67 scope = (d67)first;
         bx5 parameters = (bx5)second;
         k85 module = PauseOverlayModuleKt.pauseOverlayModule;
         scope.getClass();
         parameters.getClass();
         // The 0, 2 and null after the gateway are passed as they stand.
         return new PauseOverlayAccessEntry((PauseOverlayGateway)scope.a(qo6.a.getOrCreateKotlinClass(PauseOverlayGateway.class), null, null), 0, 2, null);
      }
      case 19: {
         d67 scope = (d67)first;
         bx5 parameters = (bx5)second;
         k85 module = PauseOverlayWiringKt.pauseOverlayWiringModule;
         scope.getClass();
         parameters.getClass();
         return new AccessibilityWindowFeed((ServiceBridge)scope.a(qo6.a.getOrCreateKotlinClass(ServiceBridge.class), null, null));
      }
      case 20: {
         d67 scope = (d67)first;
         bx5 parameters = (bx5)second;
         k85 module = PlatformsModuleKt.platformsModule;
         scope.getClass();
         parameters.getClass();
         return new PlatformMatcher();
      }
      case 21: {
         d67 scope = (d67)first;
         bx5 parameters = (bx5)second;
         k85 module = PlatformsModuleKt.platformsModule;
         scope.getClass();
         parameters.getClass();
         // Combines the index and info repositories with the PlatformMatcher type that case 20
         // constructs.
         return new PlatformCache((PlatformIndexRepository)scope.a(qo6.a.getOrCreateKotlinClass(PlatformIndexRepository.class), null, null), (PlatformInfoRepository)scope.a(qo6.a.getOrCreateKotlinClass(PlatformInfoRepository.class), null, null), (PlatformMatcher)scope.a(qo6.a.getOrCreateKotlinClass(PlatformMatcher.class), null, null));
      }
      case 22: {
         d67 scope = (d67)first;
         bx5 parameters = (bx5)second;
         k85 module = PlatformsModuleKt.platformsModule;
         scope.getClass();
         parameters.getClass();
         // Cases 22 and 23 build nothing. They request PlatformCache and cast the result to
         // PlatformNameLookup or ClPlatformDirectory, so both interfaces resolve to whatever the
         // PlatformCache lookup returns. If that object did not implement one of them, the cast
         // would throw ClassCastException.
         return (PlatformNameLookup)scope.a(qo6.a.getOrCreateKotlinClass(PlatformCache.class), null, null);
      }
      case 23: {
         d67 scope = (d67)first;
         bx5 parameters = (bx5)second;
         k85 module = PlatformsModuleKt.platformsModule;
         scope.getClass();
         parameters.getClass();
         return (ClPlatformDirectory)scope.a(qo6.a.getOrCreateKotlinClass(PlatformCache.class), null, null);
      }
      case 24: {
         d67 scope = (d67)first;
         bx5 parameters = (bx5)second;
         k85 module = PlatformsModuleKt.platformsModule;
         scope.getClass();
         parameters.getClass();
         // TagExtractor here and RetroIntentParser in case 25 are both constructed with the
         // argument 0.
         return new TagExtractor(0);
      }
      case 25: {
         d67 scope = (d67)first;
         bx5 parameters = (bx5)second;
         k85 module = PlatformsModuleKt.platformsModule;
         scope.getClass();
         parameters.getClass();
         return new RetroIntentParser(0);
      }
      case 26: {
         d67 scope = (d67)first;
         bx5 parameters = (bx5)second;
         k85 module = PlatformsModuleKt.platformsModule;
         scope.getClass();
         parameters.getClass();
         return new AndroidPackageActions((Context)scope.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null));
      }
      case 27: {
         d67 scope = (d67)first;
         bx5 parameters = (bx5)second;
         k85 module = PlatformsModuleKt.platformsModule;
         scope.getClass();
         parameters.getClass();
         // Along with Context, FileManager and SettingsRepository, the repository receives a
         // ScopeFunction0Provider built on this same scope with 9.
         return new PlatformIndexRepository((Context)scope.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null), (FileManager)scope.a(qo6.a.getOrCreateKotlinClass(FileManager.class), null, null), (SettingsRepository)scope.a(qo6.a.getOrCreateKotlinClass(SettingsRepository.class), null, null), new ScopeFunction0Provider(scope, 9));
      }
      case 28: {
         d67 scope = (d67)first;
         bx5 parameters = (bx5)second;
         k85 module = PlatformsModuleKt.platformsModule;
         scope.getClass();
         parameters.getClass();
         // Requests the TagExtractor and RetroIntentParser types built in cases 24 and 25, and
         // adds a ScopedProvider over the scope with 2.
         return new LaunchService((TagExtractor)scope.a(qo6.a.getOrCreateKotlinClass(TagExtractor.class), null, null), (RetroIntentParser)scope.a(qo6.a.getOrCreateKotlinClass(RetroIntentParser.class), null, null), new ScopedProvider(scope, 2));
      }
      default: {
         d67 scope = (d67)first;
         bx5 parameters = (bx5)second;
         k85 module = PlatformsModuleKt.platformsModule;
         scope.getClass();
         parameters.getClass();
         // Makes five lookups. PlatformIndexRepository, PlatformCache and LaunchService are the
         // types that cases 27, 21 and 28 construct.
         return new RetroPlatformRepository((Context)scope.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null), (PlatformIndexRepository)scope.a(qo6.a.getOrCreateKotlinClass(PlatformIndexRepository.class), null, null), (PlatformCache)scope.a(qo6.a.getOrCreateKotlinClass(PlatformCache.class), null, null), (InstalledPlayerResolver)scope.a(qo6.a.getOrCreateKotlinClass(InstalledPlayerResolver.class), null, null), (LaunchService)scope.a(qo6.a.getOrCreateKotlinClass(LaunchService.class), null, null));
      }
      }
   }

   // The first argument is not used; only the id is kept.
   public ModuleProviders(int ignored, int id) {
      this.id = id;
   }
}
