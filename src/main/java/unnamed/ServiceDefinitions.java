/*
 * Builds launcher services on demand for a dependency scope: one class holds many factories, and
 * the integer given at construction picks which one an invoke call runs. Most branches cast the
 * receiver to d67 and call its a method with a Kotlin class key to fetch what they need. They then
 * either construct a new adapter, device, navigator or downloader, or return the fetched object
 * cast to a narrower interface. Several interfaces, such as the settings gateways and credential
 * stores, are served by casting the object found under one concrete class key. The only field is
 * the fixed id, so calls share no state and may run in any order.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.k2.consolelauncher.core.AppState;
import com.k2.consolelauncher.core.data.AppearanceSettingsAdapter;
import com.k2.consolelauncher.core.data.BackgroundManager;
import com.k2.consolelauncher.core.data.DockThemeDownloader;
import com.k2.consolelauncher.core.data.DockThemeInstallerAdapter;
import com.k2.consolelauncher.core.data.FileManager;
import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.data.SharedPrefsOnboardingProgressStore;
import com.k2.consolelauncher.core.data.StartupVideoDownloader;
import com.k2.consolelauncher.core.data.StartupVideoInstallerAdapter;
import com.k2.consolelauncher.core.data.WallpaperColorDevice;
import com.k2.consolelauncher.core.data.WallpaperInstallerAdapter;
import com.k2.consolelauncher.core.data.WallpaperPackDownloader;
import com.k2.consolelauncher.core.data.WallpaperReactorDevice;
import com.k2.consolelauncher.core.data.settings.AccountsSettingsManager;
import com.k2.consolelauncher.core.domain.AccountsSettingsGateway;
import com.k2.consolelauncher.core.domain.AppBuildInfo;
import com.k2.consolelauncher.core.domain.AudioSettingsGateway;
import com.k2.consolelauncher.core.domain.ControllerSettingsRepository;
import com.k2.consolelauncher.core.domain.DisplaySettingsGateway;
import com.k2.consolelauncher.core.domain.EntitlementsGateway;
import com.k2.consolelauncher.core.domain.HomeSettingsGateway;
import com.k2.consolelauncher.core.domain.IidbCredentialStore;
import com.k2.consolelauncher.core.domain.IntegrationsSettingsGateway;
import com.k2.consolelauncher.core.domain.LibrarySettingsGateway;
import com.k2.consolelauncher.core.domain.PlatformUpdateGateway;
import com.k2.consolelauncher.core.domain.ScrapeTuning;
import com.k2.consolelauncher.core.domain.ScreenScraperCredentialStore;
import com.k2.consolelauncher.core.domain.SystemSettingsGateway;
import com.k2.consolelauncher.core.domain.WallpaperDownloadState;
import com.k2.consolelauncher.core.domain.WallpaperInstaller;
import com.k2.consolelauncher.di.AppModuleKt;
import com.k2.consolelauncher.di.adapters.AppStateFocusedShortcutController;
import com.k2.consolelauncher.di.adapters.AppStateFocusedShortcutSource;
import com.k2.consolelauncher.di.adapters.AppStateUpgradePrompt;
import com.k2.consolelauncher.di.adapters.CurrentActivityProvider;
import com.k2.consolelauncher.di.adapters.ProcessPhoenixAppRestarter;
import com.k2.consolelauncher.feature.home.data.AppHomeNavigator;
import com.k2.consolelauncher.themes.data.DockThemeRepository;

/**
 * Implements p83's two-argument invoke; instances differ only by their factory id, so each factory
 * needs its own instance.
 */
public final class ServiceDefinitions implements p83 {

   /**
    * Chooses the switch branch in invoke and is set once by the constructor; ids 0 to 28 have
    * their own branches, and any other value, negative or 29 and above, falls to the default
    * branch.
    */
   public final int $factoryId;

   public ServiceDefinitions(int value) {
      this.$factoryId = value;
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      // Each case stands alone; a case that needs several collaborators resolves them in the order
      // written, one lookup after another on the same scope.
      switch (this.$factoryId) {
         case 0: {
            d67 scope = (d67)receiver;
            Context context = (Context)scope.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null);
            return (Object)(new AppHomeNavigator());
         }
         case 1: {
            d67 scope = (d67)receiver;
            Context context = (Context)scope.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null);
            // The onboarding store is given the Context resolved from the scope, not the receiver
            // itself.
            return (Object)(new SharedPrefsOnboardingProgressStore(context));
         }
         case 2: {
            d67 scope = (d67)receiver;
            // Cases 2, 3, 4 and 7 follow one pattern: resolve a single collaborator, then
            // construct a new adapter around it on every invoke.
            SettingsRepository repository = (SettingsRepository)scope.a(qo6.a.getOrCreateKotlinClass(SettingsRepository.class), null, null);
            return (Object)(new AppearanceSettingsAdapter(repository));
         }
         case 3: {
            d67 scope = (d67)receiver;
            StartupVideoDownloader downloader = (StartupVideoDownloader)scope.a(qo6.a.getOrCreateKotlinClass(StartupVideoDownloader.class), null, null);
            return (Object)(new StartupVideoInstallerAdapter(downloader));
         }
         case 4: {
            d67 scope = (d67)receiver;
            WallpaperPackDownloader downloader = (WallpaperPackDownloader)scope.a(qo6.a.getOrCreateKotlinClass(WallpaperPackDownloader.class), null, null);
            return (Object)(new WallpaperInstallerAdapter(downloader));
         }
         case 5: {
            d67 scope = (d67)receiver;
            return (Object)(new AppStateUpgradePrompt((AppState)scope.a(qo6.a.getOrCreateKotlinClass(AppState.class), null, null)));
         }
         case 6: {
            d67 scope = (d67)receiver;
            // Looks up the WallpaperInstaller key but returns the result as
            // WallpaperDownloadState, so the object registered under WallpaperInstaller must also
            // implement that interface, or this cast throws ClassCastException.
            return (Object)((WallpaperDownloadState)scope.a(qo6.a.getOrCreateKotlinClass(WallpaperInstaller.class), null, null));
         }
         case 7: {
            d67 scope = (d67)receiver;
            DockThemeDownloader downloader = (DockThemeDownloader)scope.a(qo6.a.getOrCreateKotlinClass(DockThemeDownloader.class), null, null);
            return (Object)(new DockThemeInstallerAdapter(downloader));
         }
         case 8: {
            d67 scope = (d67)receiver;
            // Cases 8 and 9 both resolve AccountsSettingsManager and expose it as two different
            // credential-store interfaces; a missing interface only shows up as a cast failure
            // when that id is invoked.
            return (Object)((ScreenScraperCredentialStore)scope.a(qo6.a.getOrCreateKotlinClass(AccountsSettingsManager.class), null, null));
         }
         case 9: {
            d67 scope = (d67)receiver;
            return (Object)((IidbCredentialStore)scope.a(qo6.a.getOrCreateKotlinClass(AccountsSettingsManager.class), null, null));
         }
         case 10: {
            d67 scope = (d67)receiver;
            AppInfoProvider appInfo = (AppInfoProvider)scope.a(qo6.a.getOrCreateKotlinClass(AppInfoProvider.class), null, null);
            // The themes directory is derived rather than looked up: FileTree.resolve is given the
            // FileManager's baseDir and the child name dock_themes.
            DirectoryHandle themesDir = FileTree.resolve(((FileManager)scope.a(qo6.a.getOrCreateKotlinClass(FileManager.class), null, null)).baseDir, "dock_themes");
            DockThemeRepository repository = (DockThemeRepository)scope.a(qo6.a.getOrCreateKotlinClass(DockThemeRepository.class), null, null);
            // qj1 is fetched by its own class key and handed unchanged to the downloader as its
            // last argument.
            qj1 appScope = (qj1)scope.a(qo6.a.getOrCreateKotlinClass(qj1.class), null, null);
            return (Object)(new DockThemeDownloader(appInfo, themesDir, repository, appScope));
         }
         case 11: {
            // This case never reads the receiver; it builds its result from jz4.b() and fy1.Y
            // through kh0.O0 and mq1.c.
            x58 element = jz4.b();
            kz1 holder = b82.a;
            return (Object)mq1.c(kh0.O0(element, fy1.Y));
         }
         case 12: {
            // Cases 12 and 23 call the same createLauncherHttpClient without touching the scope;
            // this one passes null where case 23 passes ScrapeTuning.DEFAULT.
            return (Object)AppModuleKt.createLauncherHttpClient(null);
         }
         case 13: {
            d67 scope = (d67)receiver;
            Context context = (Context)scope.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null);
            Context applicationContext = context.getApplicationContext();
            // The cast relies on getApplicationContext returning the Application object, as it
            // does in a normal Android app process; any other Context type here throws
            // ClassCastException.
            Application application = (Application)applicationContext;
            return (Object)(new CurrentActivityProvider(application));
         }
         case 14: {
            d67 scope = (d67)receiver;
            Context context = (Context)scope.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null);
            return (Object)(new ProcessPhoenixAppRestarter(context, (qj1)scope.a(qo6.a.getOrCreateKotlinClass(qj1.class), null, null), 0L, null, 12, null));
         }
         case 15: {
            d67 scope = (d67)receiver;
            // Cases 15, 17 to 20, 24 to 26, 28 and the default all resolve SettingsRepository and
            // cast it to one gateway interface each, so that single repository object must
            // implement every one of those interfaces.
            return (Object)((ControllerSettingsRepository)scope.a(qo6.a.getOrCreateKotlinClass(SettingsRepository.class), null, null));
         }
         case 16: {
            d67 scope = (d67)receiver;
            // Cases 5, 16 and 27 each wrap the resolved AppState in a new adapter of a different
            // type.
            return (Object)(new AppStateFocusedShortcutSource((AppState)scope.a(qo6.a.getOrCreateKotlinClass(AppState.class), null, null)));
         }
         case 17: {
            d67 scope = (d67)receiver;
            return (Object)((AudioSettingsGateway)scope.a(qo6.a.getOrCreateKotlinClass(SettingsRepository.class), null, null));
         }
         case 18: {
            d67 scope = (d67)receiver;
            return (Object)((HomeSettingsGateway)scope.a(qo6.a.getOrCreateKotlinClass(SettingsRepository.class), null, null));
         }
         case 19: {
            d67 scope = (d67)receiver;
            return (Object)((LibrarySettingsGateway)scope.a(qo6.a.getOrCreateKotlinClass(SettingsRepository.class), null, null));
         }
         case 20: {
            d67 scope = (d67)receiver;
            return (Object)((SystemSettingsGateway)scope.a(qo6.a.getOrCreateKotlinClass(SettingsRepository.class), null, null));
         }
         case 21: {
            d67 scope = (d67)receiver;
            Context context = (Context)scope.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null);
            // The PackageManager is read from the resolved Context while the device is built, then
            // passed in alongside the resolved AppBuildInfo.
            PackageManager packageManager = context.getPackageManager();
            AppBuildInfo buildInfo = (AppBuildInfo)scope.a(qo6.a.getOrCreateKotlinClass(AppBuildInfo.class), null, null);
            return (Object)(new WallpaperReactorDevice(packageManager, buildInfo));
         }
         case 22: {
            d67 scope = (d67)receiver;
            BackgroundManager backgroundManager = (BackgroundManager)scope.a(qo6.a.getOrCreateKotlinClass(BackgroundManager.class), null, null);
            Context context = (Context)scope.a(qo6.a.getOrCreateKotlinClass(Context.class), null, null);
            // The BackgroundManager is wrapped in a BackgroundProvider first; the device receives
            // the provider, never the manager itself.
            BackgroundProvider backgroundProvider = new BackgroundProvider(backgroundManager, 0);
            return (Object)(new WallpaperColorDevice(context, backgroundProvider, null, null, 12, null));
         }
         case 23: {
            // Same factory as case 12, but with the default scrape tuning instead of null.
            return (Object)AppModuleKt.createLauncherHttpClient(ScrapeTuning.DEFAULT);
         }
         case 24: {
            d67 scope = (d67)receiver;
            return (Object)((PlatformUpdateGateway)scope.a(qo6.a.getOrCreateKotlinClass(SettingsRepository.class), null, null));
         }
         case 25: {
            d67 scope = (d67)receiver;
            return (Object)((AccountsSettingsGateway)scope.a(qo6.a.getOrCreateKotlinClass(SettingsRepository.class), null, null));
         }
         case 26: {
            d67 scope = (d67)receiver;
            return (Object)((IntegrationsSettingsGateway)scope.a(qo6.a.getOrCreateKotlinClass(SettingsRepository.class), null, null));
         }
         case 27: {
            d67 scope = (d67)receiver;
            return (Object)(new AppStateFocusedShortcutController((AppState)scope.a(qo6.a.getOrCreateKotlinClass(AppState.class), null, null)));
         }
         case 28: {
            d67 scope = (d67)receiver;
            return (Object)((DisplaySettingsGateway)scope.a(qo6.a.getOrCreateKotlinClass(SettingsRepository.class), null, null));
         }
         // Catches every id without its own case, so for example an id of 29 or of -1 yields the
         // entitlements gateway rather than throwing.
         default: {
            d67 scope = (d67)receiver;
            return (Object)((EntitlementsGateway)scope.a(qo6.a.getOrCreateKotlinClass(SettingsRepository.class), null, null));
         }
      }
   }
}
