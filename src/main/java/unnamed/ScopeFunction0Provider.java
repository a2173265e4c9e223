/*
 * Lazily resolves one value from a dependency scope, chosen by caseId when invoke runs. Each case
 * asks scope.a for an instance by Kotlin class, optionally with a string qualifier, and either
 * returns it, reads a property or current state value from it, calls a method for its side effect
 * and returns the unit value, or builds a small derived object. Values read from state are
 * snapshots taken at invocation time, so each call can return a different result.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import com.k2.consolelauncher.core.data.FileManager;
import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.domain.IidbCredentialStore;
import com.k2.consolelauncher.core.domain.NotificationsGateway;
import com.k2.consolelauncher.core.domain.PauseDashboardGateway;
import com.k2.consolelauncher.core.domain.ReleaseFeatures;
import com.k2.consolelauncher.core.domain.running.RunningGames;
import com.k2.consolelauncher.core.model.LibrarySettings;
import com.k2.consolelauncher.core.model.PauseController;
import com.k2.consolelauncher.core.presentation.networkmonitor.DefaultNetworkOnlineKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsContributions;
import com.k2.consolelauncher.frontend.di.PlatformsModuleKt;
import com.k2.consolelauncher.gamepad.data.Controller;
import com.k2.consolelauncher.gamepad.data.ControllerManager;
import com.k2.consolelauncher.notifications.di.NotificationsModuleKt;
import com.k2.consolelauncher.retroachievements.data.RaPresenceLabelsFactoryKt;
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler;
import com.k2.consolelauncher.romm.collections.RommCollectionRefresher;
import com.k2.consolelauncher.romm.di.RommModuleKt;
import com.k2.consolelauncher.romm.installs.RommSendToDeviceRunner;
import com.k2.consolelauncher.scraper.di.ScraperModuleKt;
import com.k2.consolelauncher.settings.di.SettingsModuleKt;
import com.k2.consolelauncher.shortcuts.data.db.DatabaseBackupManager;
import com.k2.consolelauncher.steam.SteamFriendLabels;
import com.k2.consolelauncher.steam.di.SteamModuleKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

public final class ScopeFunction0Provider implements Function0 {
   /**
    * Selects the branch in invoke; 0 to 26 have their own cases and every other value falls to the
    * label-building default.
    */
   public final int caseId;
   /**
    * Dependency scope every case resolves from; it is held, not copied.
    */
   public final Scope scope;

   public ScopeFunction0Provider(Scope scope, int caseId) {
      this.caseId = caseId;
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      int caseId = this.caseId;
      UnitValue unit = UnitValue.INSTANCE;
      Scope scope = this.scope;
      switch(caseId) {
         case 0:
            // Resolves the Context and builds the default network-online value from it.
            return DefaultNetworkOnlineKt.defaultNetworkOnline((Context)scope.a(Reflection.a.getOrCreateKotlinClass(Context.class), null, null));
         case 1:
            return ((RetroAchievementsHandler)scope.a(Reflection.a.getOrCreateKotlinClass(RetroAchievementsHandler.class), null, null)).isActive();
         case 2: {
            // Reads the handler's hasCredentials state list and returns the value of its current
            // snapshot, not a live subscription.
            StateList hasCredentials = ((RetroAchievementsHandler)scope.a(Reflection.a.getOrCreateKotlinClass(RetroAchievementsHandler.class), null, null)).hasCredentials;
            return StateListSnapshots.current(hasCredentials).value;
         }
         case 3:
            return RaPresenceLabelsFactoryKt.createRaPresenceLabels((Context)scope.a(Reflection.a.getOrCreateKotlinClass(Context.class), null, null));
         case 4: {
            // The qualifier selects a specific NetworkClient binding instead of the unqualified
            // one used in cases 9 and 10.
            StringValue qualifier = new StringValue("mediaHttpClient");
            return (NetworkClient)scope.a(Reflection.a.getOrCreateKotlinClass(NetworkClient.class), qualifier, null);
         }
         case 5: {
            StateList controllers = ((ControllerManager)scope.a(Reflection.a.getOrCreateKotlinClass(ControllerManager.class), null, null)).controllers;
            // The result list is presized from the controller list and filled with each
            // controller's device, in list order.
            ArrayList devices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(controllers, 10));
            ListIterator iterator = controllers.listIterator();

            while(true) {
               // The loop ends only when the state list iterator is exhausted; an empty controller
               // list returns an empty list.
               StateListIterator stateIterator = (StateListIterator)iterator;
               if (!stateIterator.hasNext()) {
                  return devices;
               }

               devices.add(((Controller)stateIterator.next()).device);
            }
         }
         case 6: {
            StateList controllers = ((ControllerManager)scope.a(Reflection.a.getOrCreateKotlinClass(ControllerManager.class), null, null)).controllers;
            ArrayList pauseControllers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(controllers, 10));
            ListIterator iterator = controllers.listIterator();

            while(true) {
               StateListIterator stateIterator = (StateListIterator)iterator;
               if (!stateIterator.hasNext()) {
                  return pauseControllers;
               }

               Controller controller = (Controller)stateIterator.next();
               // The device id becomes a string, e.g. an id of 5 gives "5".
               String deviceId = String.valueOf(controller.device.getId());
               String name = controller.name;
               Integer batteryPercent = controller.batteryPercent;
               // the battery level is only passed on when the controller reports one
               if (!controller.hasBattery) {
                  batteryPercent = null;
               }

               pauseControllers.add(new PauseController(deviceId, name, batteryPercent));
            }
         }
         case 7:
            return (PauseDashboardGateway)scope.a(Reflection.a.getOrCreateKotlinClass(PauseDashboardGateway.class), null, null);
         case 8: {
            // reading the module field makes sure its holder class is initialized
            Module module = NotificationsModuleKt.notificationsModule;
            return (NotificationsGateway)scope.a(Reflection.a.getOrCreateKotlinClass(NotificationsGateway.class), null, null);
         }
         case 9: {
            Module module = PlatformsModuleKt.platformsModule;
            return (NetworkClient)scope.a(Reflection.a.getOrCreateKotlinClass(NetworkClient.class), null, null);
         }
         case 10: {
            Module module = PlatformsModuleKt.platformsModule;
            return (NetworkClient)scope.a(Reflection.a.getOrCreateKotlinClass(NetworkClient.class), null, null);
         }
         case 11: {
            Module module = PlatformsModuleKt.platformsModule;
            // Reads the global boot_count setting through the Context's content resolver, falling
            // back to -1, and returns it as text, e.g. "-1" when the setting is absent.
            return String.valueOf(Settings.Global.getInt(((Context)scope.a(Reflection.a.getOrCreateKotlinClass(Context.class), null, null)).getContentResolver(), "boot_count", -1));
         }
         case 12: {
            Module module = RommModuleKt.rommModule;
            ((RommCollectionRefresher)scope.a(Reflection.a.getOrCreateKotlinClass(RommCollectionRefresher.class), null, null)).refresh();
            return unit;
         }
         case 13: {
            Module module = RommModuleKt.rommModule;
            ((RommSendToDeviceRunner)scope.a(Reflection.a.getOrCreateKotlinClass(RommSendToDeviceRunner.class), null, null)).start();
            return unit;
         }
         case 14: {
            Module module = RommModuleKt.rommModule;
            // Returns the notForNextRelease property of the resolved ReleaseFeatures.
            return ((ReleaseFeatures)scope.a(Reflection.a.getOrCreateKotlinClass(ReleaseFeatures.class), null, null)).notForNextRelease;
         }
         case 15: {
            Module module = ScraperModuleKt.scraperModule;
            // Cases 15 and 16 both return the credential loaded from the store at invocation time.
            return ((IidbCredentialStore)scope.a(Reflection.a.getOrCreateKotlinClass(IidbCredentialStore.class), null, null)).loadCredential();
         }
         case 16: {
            Module module = ScraperModuleKt.scraperModule;
            return ((IidbCredentialStore)scope.a(Reflection.a.getOrCreateKotlinClass(IidbCredentialStore.class), null, null)).loadCredential();
         }
         case 17: {
            Module module = SettingsModuleKt.settingsModule;
            return (SettingsContributions)scope.a(Reflection.a.getOrCreateKotlinClass(SettingsContributions.class), null, null);
         }
         case 18:
            // Cases 18, 20, 21, 24 and 26 read one field from the library settings state value
            // current at the moment of the call.
            return ((LibrarySettings)((SettingsRepository)scope.a(Reflection.a.getOrCreateKotlinClass(SettingsRepository.class), null, null)).libraryFlow.state.getValue()).combineGameFiles;
         case 19:
            // Resolves the downloaded_media location relative to the file manager's base.
            return ((FileManager)scope.a(Reflection.a.getOrCreateKotlinClass(FileManager.class), null, null)).resolveInBase("downloaded_media");
         case 20:
            return ((LibrarySettings)((SettingsRepository)scope.a(Reflection.a.getOrCreateKotlinClass(SettingsRepository.class), null, null)).libraryFlow.state.getValue()).keepGamesRunning;
         case 21:
            return ((LibrarySettings)((SettingsRepository)scope.a(Reflection.a.getOrCreateKotlinClass(SettingsRepository.class), null, null)).libraryFlow.state.getValue()).combineGameFiles;
         case 22:
            // The running-games state's current value is returned as a Collection.
            return (Collection)((RunningGames)scope.a(Reflection.a.getOrCreateKotlinClass(RunningGames.class), null, null)).runningState.getValue();
         case 23:
            return (ProvidedService)scope.a(Reflection.a.getOrCreateKotlinClass(ProvidedService.class), null, null);
         case 24:
            return ((LibrarySettings)((SettingsRepository)scope.a(Reflection.a.getOrCreateKotlinClass(SettingsRepository.class), null, null)).libraryFlow.state.getValue()).gameStartAnimation;
         case 25:
            ((DatabaseBackupManager)scope.a(Reflection.a.getOrCreateKotlinClass(DatabaseBackupManager.class), null, null)).requestFlush();
            return unit;
         case 26:
            return ((LibrarySettings)((SettingsRepository)scope.a(Reflection.a.getOrCreateKotlinClass(SettingsRepository.class), null, null)).libraryFlow.state.getValue()).simplifyGameTitles;
         default: {
            Module module = SteamModuleKt.steamModule;
            Context context = (Context)scope.a(Reflection.a.getOrCreateKotlinClass(Context.class), null, null);
            // Any caseId outside 0 to 26 lands here and builds SteamFriendLabels from five string
            // resources and an AndroidContextDeclaration bound to the Context.
            return new SteamFriendLabels(context.getString(2131889053), context.getString(2131889054), context.getString(2131889051), context.getString(2131889052), new AndroidContextDeclaration(context, 17), context.getString(2131889056));
         }
      }
   }
}
