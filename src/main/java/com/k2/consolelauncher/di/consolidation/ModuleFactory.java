/*
 * Builds one of three objects from a Koin scope, chosen by the kind given at construction: kind 0
 * gives a WallpaperPackDownloader, kind 1 a StartupVideoDownloader, and any other kind a
 * FilePackAssets. Each branch looks up its collaborators in the scope by Kotlin class, with no
 * qualifier and no parameters, so those types must already be registered there. The parameters
 * argument is cast but never read.
 */
package com.k2.consolelauncher.di.consolidation;

import com.k2.consolelauncher.core.data.FileManager;
import com.k2.consolelauncher.core.data.StartupVideoDownloader;
import com.k2.consolelauncher.core.data.WallpaperPackDownloader;
import com.k2.consolelauncher.core.data.packs.FilePackAssets;
import com.k2.consolelauncher.core.data.packs.PackInstaller;
import com.k2.consolelauncher.core.domain.ActivePackRepository;
import com.k2.consolelauncher.themes.data.StartupVideoRepository;
import com.k2.consolelauncher.themes.data.WallpaperPackRepository;
import com.k2.consolelauncher.ui.theme.icons.SvgIconParser;

import kotlin.jvm.functions.Function2;
import unnamed.ContextOps;
import unnamed.DispatcherHolder;
import unnamed.DispatcherProvider;
import unnamed.DownloadClient;
import unnamed.FileTree;
import unnamed.JobFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import unnamed.Reflection;
import unnamed.ReflectionFactory;
import org.koin.core.scope.Scope;
import unnamed.ScopeFactory;

public final class ModuleFactory implements Function2 {
   /**
    * Fixed when the factory is made, so one instance always builds the same kind of object on
    * every call.
    */
   public final int kind;

   public ModuleFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object scopeArg, Object paramsArg) {
      int kind = this.kind;
      Scope scope = (Scope)scopeArg;
      ParametersHolder params = (ParametersHolder)paramsArg;
      // Only 0 and 1 are matched exactly; any other value, such as 2 or -1, falls through to the
      // pack-assets branch.
      switch(kind) {
      case 0: {
         Module module = BackgroundModuleKt.getBackgroundModule();
         ReflectionFactory reflection;
         // The downloader writes into the FileManager's wallpaperPacksDir and receives two
         // scope-capturing callbacks, so later lookups made through them use this same scope.
         return new WallpaperPackDownloader((DownloadClient)scope.get((reflection = Reflection.factory).getOrCreateKotlinClass(DownloadClient.class), null, null),
               ((FileManager)scope.get(reflection.getOrCreateKotlinClass(FileManager.class), null, null)).wallpaperPacksDir,
               (WallpaperPackRepository)scope.get(reflection.getOrCreateKotlinClass(WallpaperPackRepository.class), null, null),
               new BackgroundModuleKt$backgroundModule$1$1$1(scope, null),
               new BackgroundModuleKt$backgroundModule$1$1$2(scope, null),
               (DispatcherProvider)scope.get(reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
      }
      case 1: {
         Module module = BackgroundModuleKt.getBackgroundModule();
         ReflectionFactory reflection;
         // Videos go into a "startup_videos" folder under filesDir; for example, a filesDir of
         // /data/files resolves to /data/files/startup_videos.
         return new StartupVideoDownloader((DownloadClient)scope.get((reflection = Reflection.factory).getOrCreateKotlinClass(DownloadClient.class), null, null),
               FileTree.resolve(((FileManager)scope.get(reflection.getOrCreateKotlinClass(FileManager.class), null, null)).filesDir, "startup_videos"),
               (StartupVideoRepository)scope.get(reflection.getOrCreateKotlinClass(StartupVideoRepository.class), null, null),
               new BackgroundModuleKt$backgroundModule$1$2$1(scope, null),
               (DispatcherProvider)scope.get(reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
      }
      default: {
         Module module = ThemeModuleKt.getThemeModule();
         ReflectionFactory reflection;
         // Pack assets run on their own scope built from a fresh job plus the shared dispatcher
         return new FilePackAssets((PackInstaller)scope.get((reflection = Reflection.factory).getOrCreateKotlinClass(PackInstaller.class), null, null),
               ((ActivePackRepository)scope.get(reflection.getOrCreateKotlinClass(ActivePackRepository.class), null, null)).getActivePack(),
               ScopeFactory.create(ContextOps.plus(JobFactory.newJob(), DispatcherHolder.dispatcher)),
               new ThemeModuleKt$themeModule$1$4$1(SvgIconParser.INSTANCE), null, null, 48, null);
      }
      }
   }
}
