/*
 * Packs many two-argument factories and callbacks into one class, where the selector fixed at
 * construction picks the branch that invoke runs. Most branches take a dependency-injection scope
 * and parameter holder, resolve dependencies through scope.get by Kotlin class, and build or cast
 * a theme, updater or widget service. Others fold thread-bound context elements into a count, a
 * first match or a buffer, render a Compose preview with a composer, mark a tracker dirty, or
 * delete an app widget id. The meaning of p1 and p2 depends wholly on the selector, and a
 * mismatched pair fails with ClassCastException at the first cast.
 */
package unnamed;

import android.appwidget.AppWidgetHost;
import android.content.Context;

import com.k2.consolelauncher.core.data.MetaThemeApplier;
import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.data.packs.ActivePackRepositoryImpl;
import com.k2.consolelauncher.core.data.packs.PackInstaller;
import com.k2.consolelauncher.core.domain.ActivePackRepository;
import com.k2.consolelauncher.core.domain.AppUpdater;
import com.k2.consolelauncher.core.domain.ArtworkSettingsGateway;
import com.k2.consolelauncher.core.domain.LocalPackExtras;
import com.k2.consolelauncher.core.domain.LocalPackImages;
import com.k2.consolelauncher.core.domain.MetaThemeApplyService;
import com.k2.consolelauncher.core.domain.PlayTimeTracker;
import com.k2.consolelauncher.core.model.MediaSlotSpec;
import com.k2.consolelauncher.core.model.MediaSlots;
import com.k2.consolelauncher.di.consolidation.ThemeModuleKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.UpdatesAndOptimisationSectionKt;
import com.k2.consolelauncher.feature.home.presentation.TopScreenPreviewKt;
import com.k2.consolelauncher.feature.home.presentation.WelcomeDialogKt;
import com.k2.consolelauncher.feature.widgets.data.RetroWidgetAccount;
import com.k2.consolelauncher.feature.widgets.data.ShortcutWidgetLibrary;
import com.k2.consolelauncher.feature.widgets.di.WidgetsModuleKt;
import com.k2.consolelauncher.feature.widgets.domain.WidgetAccount;
import com.k2.consolelauncher.feature.widgets.domain.WidgetDataSource;
import com.k2.consolelauncher.feature.widgets.domain.WidgetLibrary;
import com.k2.consolelauncher.feature.widgets.ui.WidgetRefresher;
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsCredentialsSource;
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler;
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsService;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPackDetailPaneKt;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPacksPaneKt;
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao;
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver;
import com.k2.consolelauncher.updater.SharedPrefsUpdaterPrefs;
import com.k2.consolelauncher.updater.UpdatePromptHostImpl;
import com.k2.consolelauncher.updater.UpdaterController;
import com.k2.consolelauncher.updater.di.UpdaterModuleKt;

public final class ServiceFactoryFunction implements BinaryInvokable {
    /**
     * Values 0 to 19 pick explicit branches; any other value, negative ones included, falls to the
     * default branch that builds a WidgetRefresher.
     */
    public final int selector;

    public ServiceFactoryFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (selector) {
            case 0: {
                Scope scope = (Scope) p1;
                ParametersHolder parameters = (ParametersHolder) p2;
                ModuleGraph moduleGraph = ThemeModuleKt.themeModule;
                // Calling getClass on scope and parameters acts as a null check: a null argument
                // throws NullPointerException before any lookup is made.
                scope.getClass();
                parameters.getClass();
                // Resolves MetaThemeApplier with no qualifier or parameters and returns the
                // resolved object cast to MetaThemeApplyService, so this binding serves the
                // interface from the concrete type's definition.
                Object applier = scope.get(Reflection.factory.getOrCreateKotlinClass(MetaThemeApplier.class), null, null);
                return (MetaThemeApplyService) applier;
            }
            case 1: {
                Scope scope = (Scope) p1;
                ParametersHolder parameters = (ParametersHolder) p2;
                ModuleGraph moduleGraph = ThemeModuleKt.themeModule;
                scope.getClass();
                parameters.getClass();
                KotlinClassFactory factory = Reflection.factory;
                // SettingsRepository and PackInstaller are resolved with get, while the two pack
                // helpers below use getOrNull and fall back to a local object when no definition
                // is found.
                SettingsRepository settingsRepository = (SettingsRepository) scope.get(factory.getOrCreateKotlinClass(SettingsRepository.class), null, null);
                PackInstaller packInstaller = (PackInstaller) scope.get(factory.getOrCreateKotlinClass(PackInstaller.class), null, null);
                LocalPackImages localPackImages = (LocalPackImages) scope.getOrNull(factory.getOrCreateKotlinClass(LocalPackImages.class), null);
                // With no LocalPackImages bound, a new ThemeLocalPackImages is created, so the
                // repository never receives a null images helper.
                if (localPackImages == null) {
                    localPackImages = new ThemeLocalPackImages();
                }
                LocalPackImages localPackImages2 = localPackImages;
                LocalPackExtras localPackExtras = (LocalPackExtras) scope.getOrNull(factory.getOrCreateKotlinClass(LocalPackExtras.class), null);
                if (localPackExtras == null) {
                    // With no LocalPackExtras bound, a new FallbackPackExtras built with 1 is
                    // passed instead, so the extras argument is never null either.
                    localPackExtras = new FallbackPackExtras(1);
                }
                LocalPackExtras localPackExtras2 = localPackExtras;
                return new ActivePackRepositoryImpl(settingsRepository, packInstaller, localPackImages2, localPackExtras2);
            }
            case 2: {
                Scope scope = (Scope) p1;
                ParametersHolder parameters = (ParametersHolder) p2;
                ModuleGraph moduleGraph = ThemeModuleKt.themeModule;
                scope.getClass();
                parameters.getClass();
                // Resolves the concrete ActivePackRepositoryImpl and returns it cast to
                // ActivePackRepository, so the interface binding yields whatever the scope holds
                // for the implementation.
                Object repository = scope.get(Reflection.factory.getOrCreateKotlinClass(ActivePackRepositoryImpl.class), null, null);
                return (ActivePackRepository) repository;
            }
            case 3: {
                // Counts thread-bound elements; a count of zero yields the element itself.
                KeyedEntry entry = (KeyedEntry) p2;
                Object countOrElement = p1;
                if (entry instanceof ThreadBoundElement) {
                    Integer count = null;
                    if (p1 instanceof Integer) {
                        count = (Integer) p1;
                    }
                    // A non-Integer accumulator counts as 1. Starting from 0, the first
                    // thread-bound element replaces the accumulator; the next one sees an element,
                    // not an Integer, treats it as 1 and gives 2; later ones give 3, 4 and so on.
                    // Entries that are not ThreadBoundElement pass p1 through unchanged.
                    int intValue = count != null ? count : 1;
                    if (intValue == 0) {
                        countOrElement = entry;
                    } else {
                        countOrElement = intValue + 1;
                    }
                }
                return countOrElement;
            }
            case 4: {
                // Keeps the first thread-bound element found.
                ThreadBoundElement found = (ThreadBoundElement) p1;
                KeyedEntry entry = (KeyedEntry) p2;
                // Once an element has been found it is returned unchanged for every later entry,
                // so a fold starting from null ends with the first match, or null when no entry
                // matches.
                if (found != null) {
                    return found;
                }
                if (entry instanceof ThreadBoundElement) {
                    return (ThreadBoundElement) entry;
                }
                return null;
            }
            case 5: {
                BatchBuffer buffer = (BatchBuffer) p1;
                KeyedEntry entry = (KeyedEntry) p2;
                if (entry instanceof ThreadBoundElement) {
                    ThreadBoundElement element = (ThreadBoundElement) entry;
                    CoroutineContext context = buffer.owner;
                    // captureState is called on each thread-bound element; its result goes into
                    // values and the element into nodes, both at the old count, so the two arrays
                    // stay paired index by index.
                    Object object = element.captureState();
                    Object[] values = buffer.values;
                    int count = buffer.count;
                    // There is no bounds check: both arrays must already be sized for every
                    // thread-bound element in the context, or the store throws
                    // ArrayIndexOutOfBoundsException.
                    values[count] = object;

                    ThreadBoundElement[] array = buffer.nodes;
                    buffer.count = count + 1;
                    array[count] = element;
                }
                return buffer;
            }
            case 6: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                TopScreenPreviewKt.TopScreenPreview(ComposeFlags.updateChangedFlags(1), composer);
                return UnitValue.instance;
            }
            case 7: {
                UnitValue unit = (UnitValue) p2;
                ((DirtyTracker) p1).dirty = true;
                return UnitValue.instance;
            }
            case 8: {
                Scope scope = (Scope) p1;
                ParametersHolder parameters = (ParametersHolder) p2;
                ModuleGraph moduleGraph = UpdaterModuleKt.updaterModule;
                scope.getClass();
                parameters.getClass();
                // Builds the updater preferences over the Android Context resolved from the scope.
                Object context = scope.get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null);
                return new SharedPrefsUpdaterPrefs((Context) context);
            }
            case 9: {
                Scope scope = (Scope) p1;
                ParametersHolder parameters = (ParametersHolder) p2;
                ModuleGraph moduleGraph = UpdaterModuleKt.updaterModule;
                scope.getClass();
                parameters.getClass();
                // Cases 9 and 10 both resolve UpdaterController: this one returns it cast to
                // AppUpdater, while case 10 wraps it in an UpdatePromptHostImpl.
                Object controller = scope.get(Reflection.factory.getOrCreateKotlinClass(UpdaterController.class), null, null);
                return (AppUpdater) controller;
            }
            case 10: {
                Scope scope = (Scope) p1;
                ParametersHolder parameters = (ParametersHolder) p2;
                ModuleGraph moduleGraph = UpdaterModuleKt.updaterModule;
                scope.getClass();
                parameters.getClass();
                Object controller = scope.get(Reflection.factory.getOrCreateKotlinClass(UpdaterController.class), null, null);
                return new UpdatePromptHostImpl((UpdaterController) controller);
            }
            case 11: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                UpdatesAndOptimisationSectionKt.UpdatesAndOptimisationSectionPreview(ComposeFlags.updateChangedFlags(1), composer);
                return UnitValue.instance;
            }
            case 12: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                WallpaperPackDetailPaneKt.WallpaperPackDetailPanePreview(ComposeFlags.updateChangedFlags(1), composer);
                return UnitValue.instance;
            }
            case 13: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                WallpaperPacksPaneKt.WallpaperPacksPanePreview(ComposeFlags.updateChangedFlags(1), composer);
                return UnitValue.instance;
            }
            case 14: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Cases 14 and 15 render the same WelcomeDialogPreview with the same flags.
                WelcomeDialogKt.WelcomeDialogPreview(ComposeFlags.updateChangedFlags(1), composer);
                return UnitValue.instance;
            }
            case 15: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                WelcomeDialogKt.WelcomeDialogPreview(ComposeFlags.updateChangedFlags(1), composer);
                return UnitValue.instance;
            }
            case 16: {
                AppWidgetHost appWidgetHost = (AppWidgetHost) p1;
                // Unboxing p2 to int throws NullPointerException on a null id before the host is
                // touched.
                int intValue = (Integer) p2;
                appWidgetHost.getClass();
                // Releases the given widget id from the host; this branch returns unit and does
                // not report whether the id was bound.
                appWidgetHost.deleteAppWidgetId(intValue);
                return UnitValue.instance;
            }
            case 17: {
                Scope scope = (Scope) p1;
                ParametersHolder parameters = (ParametersHolder) p2;
                ModuleGraph moduleGraph = WidgetsModuleKt.module;
                scope.getClass();
                parameters.getClass();
                KotlinClassFactory factory = Reflection.factory;
                Object dao = scope.get(factory.getOrCreateKotlinClass(ShortcutDao.class), null, null);
                Object indexRepository = scope.get(factory.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null);
                Object resolver = scope.get(factory.getOrCreateKotlinClass(ShortcutRuntimeResolver.class), null, null);
                Object imageService = scope.get(factory.getOrCreateKotlinClass(ShortcutImageService.class), null, null);
                Object artworkGateway = scope.get(factory.getOrCreateKotlinClass(ArtworkSettingsGateway.class), null, null);
                MediaSlots companion = MediaSlots.INSTANCE;
                // The box-art slot spec is looked up by its id; if no slot has that id,
                // CoroutineErrors.fail is called with the message and the branch returns null
                // after it.
                MediaSlotSpec spec = MediaSlots.findById("widget.default.boxArt");
                if (spec == null) {
                    CoroutineErrors.fail("Required value was null.");
                    return null;
                }
                // The image service, slot spec and artwork gateway are bundled into a MultiLambda
                // with selector 29, which the library receives as its fourth argument next to the
                // dao, index repository and resolver.
                return new ShortcutWidgetLibrary((ShortcutDao) dao, (ShortcutIndexRepository) indexRepository, (ShortcutRuntimeResolver) resolver, new MultiLambda((ShortcutImageService) imageService, spec, (ArtworkSettingsGateway) artworkGateway, 29));
            }
            case 18: {
                Scope scope = (Scope) p1;
                ParametersHolder parameters = (ParametersHolder) p2;
                ModuleGraph moduleGraph = WidgetsModuleKt.module;
                scope.getClass();
                parameters.getClass();
                KotlinClassFactory factory = Reflection.factory;
                Object credentialsSource = scope.get(factory.getOrCreateKotlinClass(RetroAchievementsCredentialsSource.class), null, null);
                Object handler = scope.get(factory.getOrCreateKotlinClass(RetroAchievementsHandler.class), null, null);
                Object service = scope.get(factory.getOrCreateKotlinClass(RetroAchievementsService.class), null, null);
                // The three retro-achievement dependencies are resolved from the scope and passed
                // to RetroWidgetAccount in the order they were fetched.
                return new RetroWidgetAccount((RetroAchievementsCredentialsSource) credentialsSource, (RetroAchievementsHandler) handler, (RetroAchievementsService) service);
            }
            case 19: {
                Scope scope = (Scope) p1;
                ParametersHolder parameters = (ParametersHolder) p2;
                ModuleGraph moduleGraph = WidgetsModuleKt.module;
                scope.getClass();
                parameters.getClass();
                KotlinClassFactory factory = Reflection.factory;
                Object tracker = scope.get(factory.getOrCreateKotlinClass(PlayTimeTracker.class), null, null);
                Object library = scope.get(factory.getOrCreateKotlinClass(WidgetLibrary.class), null, null);
                Object account = scope.get(factory.getOrCreateKotlinClass(WidgetAccount.class), null, null);
                // The tracker, library and account come from the scope; the trailing null, null,
                // 24 and null arguments are passed to the WidgetDataSource constructor as given.
                return new WidgetDataSource((PlayTimeTracker) tracker, (WidgetLibrary) library, (WidgetAccount) account, null, null, 24, null);
            }
            default: {
                Scope scope = (Scope) p1;
                ParametersHolder parameters = (ParametersHolder) p2;
                ModuleGraph moduleGraph = WidgetsModuleKt.module;
                scope.getClass();
                parameters.getClass();
                // Unlike the other scope branches, the Context comes from
                // AndroidContexts.androidContext(scope) instead of a scope.get lookup, and is
                // passed with null, null, 6 and null to WidgetRefresher.
                Context context = AndroidContexts.androidContext(scope);
                return new WidgetRefresher(context, null, null, 6, null);
            }
        }
    }

    /**
     * The first int is ignored and only the second becomes the selector, so new
     * ServiceFactoryFunction(5, 3) runs case 3.
     */
    public ServiceFactoryFunction(int i, int selector) {
        this.selector = selector;
    }
}
