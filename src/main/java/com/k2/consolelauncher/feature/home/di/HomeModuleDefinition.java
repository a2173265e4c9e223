/*
 * Builds one of four home-feature objects for Koin, chosen by the id fixed at construction. Case 0
 * builds a MainScreenGatewayAdapter, case 1 a PreviewFolderViewModel, case 2
 * MediaRichPreviewItems, and any other id RoleArtTopPreviewGames. invoke receives a Koin Scope and
 * ParametersHolder, resolves each dependency from the scope and passes it straight to a
 * constructor. Required dependencies use get, which fails when no definition is registered.
 * OptionalFlowSource and MediaLayoutsProvider use getOrNull and may be absent. Each call returns a
 * new object, and the parameters holder is only checked, never read.
 */
package com.k2.consolelauncher.feature.home.di;

import android.content.Context;

import com.k2.consolelauncher.core.data.HomeShortcutsRepository;
import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.data.settings.HomeSettingsManager;
import com.k2.consolelauncher.core.domain.MediaLayoutsProvider;
import com.k2.consolelauncher.core.presentation.components.DockButtonSource;
import com.k2.consolelauncher.feature.home.data.MainScreenGatewayAdapter;
import com.k2.consolelauncher.feature.home.data.MediaRichPreviewItems;
import com.k2.consolelauncher.feature.home.data.RoleArtTopPreviewGames;
import com.k2.consolelauncher.feature.home.domain.PreviewItems;
import com.k2.consolelauncher.feature.home.presentation.FolderGateway;
import com.k2.consolelauncher.feature.home.presentation.PreviewFolderViewModel;
import com.k2.consolelauncher.shortcuts.data.CustomImageRepository;
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository;
import com.k2.consolelauncher.shortcuts.domain.BuildShortcutViewStateSnapshot;
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService;

import kotlin.jvm.functions.Function2;
import unnamed.ConstantFlow;
import kotlinx.coroutines.CoroutineScope;
import unnamed.EmptyList;
import kotlinx.coroutines.flow.Flow;
import unnamed.MultiInvoker;
import unnamed.OptionalFlowSource;
import org.koin.core.parameter.ParametersHolder;
import unnamed.Reflection;
import unnamed.ReflectionFactory;
import org.koin.core.scope.Scope;
import unnamed.ShortcutIndexQuery;
import org.koin.core.qualifier.StringQualifier;

public final class HomeModuleDefinition
        implements Function2 {
    /**
     * Values 0, 1 and 2 select their own case, and every other value, negative ones included,
     * reaches the default branch.
     */
    public final int definitionId;

    public HomeModuleDefinition(int i) {
        definitionId = i;
    }

    @Override
    public final Object invoke(final Object arg0, final Object arg1) {
        switch (definitionId) {
            case 0: {
                final Scope scope = (Scope) arg0;
                final ParametersHolder it = (ParametersHolder) arg1;
                StringQualifier qualifier = HomeModuleKt.homeQualifier;
                // Calling getClass on a null scope or holder throws NullPointerException here,
                // before any lookup runs.
                scope.getClass();
                it.getClass();
                // Every lookup below uses this one factory to turn a Java class into the Kotlin
                // class key that Koin resolves by.
                ReflectionFactory factory = Reflection.factory;
                // Passing null for the qualifier and the parameters resolves the unqualified
                // definition of each type.
                DockButtonSource dockButtonSource = (DockButtonSource) scope.get(factory.getOrCreateKotlinClass(DockButtonSource.class), null, null);
                HomeShortcutsRepository homeShortcutsRepository = (HomeShortcutsRepository) scope.get(factory.getOrCreateKotlinClass(HomeShortcutsRepository.class), null, null);
                ShortcutIndexRepository shortcutIndexRepository = (ShortcutIndexRepository) scope.get(factory.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null);
                BuildShortcutViewStateSnapshot snapshot = (BuildShortcutViewStateSnapshot) scope.get(factory.getOrCreateKotlinClass(BuildShortcutViewStateSnapshot.class), null, null);
                SettingsRepository settingsRepository = (SettingsRepository) scope.get(factory.getOrCreateKotlinClass(SettingsRepository.class), null, null);
                ShortcutImageService shortcutImageService = (ShortcutImageService) scope.get(factory.getOrCreateKotlinClass(ShortcutImageService.class), null, null);
                Context context = (Context) scope.get(factory.getOrCreateKotlinClass(Context.class), null, null);
                CoroutineScope coroutineScope = (CoroutineScope) scope.get(factory.getOrCreateKotlinClass(CoroutineScope.class), null, null);
                HomeSettingsManager homeSettingsManager = (HomeSettingsManager) scope.get(factory.getOrCreateKotlinClass(HomeSettingsManager.class), null, null);
                // Falls back to an empty flow when no optional source is registered or it has no flow.
                Flow optionalFlow;
                // getOrNull returns null instead of throwing when nothing is registered, so the
                // test below covers both a missing source and a source whose flow field is null.
                OptionalFlowSource optionalFlowSource = (OptionalFlowSource) scope.getOrNull(factory.getOrCreateKotlinClass(OptionalFlowSource.class), null);
                if (optionalFlowSource == null
                        || (optionalFlow = optionalFlowSource.sourceFlow) == null) {
                    optionalFlow = new ConstantFlow(EmptyList.INSTANCE, 3);
                }
                // Built with the same Koin scope and handed to the adapter as its eleventh
                // argument.
                HomeModuleKt$homeModule$1$2$1 homeModuleKt$homeModule$1$2$1 = new HomeModuleKt$homeModule$1$2$1(scope, null);
                // Unlike the required lookups, a missing MediaLayoutsProvider is passed on as null
                // instead of failing.
                MediaLayoutsProvider mediaLayoutsProvider = (MediaLayoutsProvider) scope.getOrNull(factory.getOrCreateKotlinClass(MediaLayoutsProvider.class), null);
                // Arguments are positional, so their order must match the MainScreenGatewayAdapter
                // constructor exactly.
                return (Object) new MainScreenGatewayAdapter(
                        dockButtonSource,
                        homeShortcutsRepository,
                        shortcutIndexRepository,
                        snapshot,
                        settingsRepository,
                        shortcutImageService,
                        context,
                        coroutineScope,
                        homeSettingsManager,
                        optionalFlow,
                        homeModuleKt$homeModule$1$2$1,
                        mediaLayoutsProvider
                );
            }
            // Resolves the repository once and shares that one instance between both queries.
            case 1: {
                final Scope scope2 = (Scope) arg0;
                final ParametersHolder it2 = (ParametersHolder) arg1;
                StringQualifier qualifier2 = HomeModuleKt.homeQualifier;
                scope2.getClass();
                it2.getClass();
                ReflectionFactory factory = Reflection.factory;
                ShortcutIndexRepository shortcutIndexRepository3 = (ShortcutIndexRepository) scope2.get(factory.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null);
                FolderGateway folderGateway = (FolderGateway) scope2.get(factory.getOrCreateKotlinClass(FolderGateway.class), null, null);
                // The two queries differ only in their second argument, 0 or 1, and go to
                // PreviewFolderViewModel in that order.
                ShortcutIndexQuery firstQuery = new ShortcutIndexQuery(shortcutIndexRepository3, 0);
                ShortcutIndexQuery secondQuery = new ShortcutIndexQuery(shortcutIndexRepository3, 1);
                // Captures the scope and the resolved FolderGateway for the view model's third
                // argument.
                HomeModuleKt$homeModule$1$27$3 homeModuleKt$homeModule$1$27$3 = new HomeModuleKt$homeModule$1$27$3(scope2, folderGateway, null);
                return (Object) new PreviewFolderViewModel(firstQuery, secondQuery, homeModuleKt$homeModule$1$27$3);
            }
            case 2: {
                final Scope scope3 = (Scope) arg0;
                final ParametersHolder it3 = (ParametersHolder) arg1;
                StringQualifier qualifier3 = HomeModuleKt.homeQualifier;
                scope3.getClass();
                it3.getClass();
                ReflectionFactory factory = Reflection.factory;
                ShortcutIndexRepository shortcutIndexRepository = (ShortcutIndexRepository) scope3.get(factory.getOrCreateKotlinClass(ShortcutIndexRepository.class), null, null);
                ShortcutImageService shortcutImageService = (ShortcutImageService) scope3.get(factory.getOrCreateKotlinClass(ShortcutImageService.class), null, null);
                CustomImageRepository customImageRepository = (CustomImageRepository) scope3.get(factory.getOrCreateKotlinClass(CustomImageRepository.class), null, null);
                // One lambda receives all three resolved services, and the image service is also
                // given to MultiInvoker with the value 17.
                HomeModuleKt$homeModule$1$6$1 homeModuleKt$homeModule$1$6$1 = new HomeModuleKt$homeModule$1$6$1(
                        customImageRepository,
                        shortcutIndexRepository,
                        shortcutImageService,
                        null
                );
                MultiInvoker multiInvoker = new MultiInvoker(shortcutImageService, 17);
                // Only the lambda and the MultiInvoker carry resolved dependencies into the
                // preview items; the remaining arguments are fixed values.
                return new MediaRichPreviewItems(
                        homeModuleKt$homeModule$1$6$1,
                        multiInvoker,
                        null,
                        4,
                        null
                );
            }
            // Reached for any id other than 0, 1 or 2.
            default: {
                final Scope scope4 = (Scope) arg0;
                final ParametersHolder it = (ParametersHolder) arg1;
                StringQualifier qualifier4 = HomeModuleKt.homeQualifier;
                scope4.getClass();
                it.getClass();
                ReflectionFactory factory = Reflection.factory;
                ShortcutImageService shortcutImageService = (ShortcutImageService) scope4.get(factory.getOrCreateKotlinClass(ShortcutImageService.class), null, null);
                // PreviewItems comes from its own Koin definition. The image service goes only
                // into the lambda, not to RoleArtTopPreviewGames directly.
                PreviewItems previewItems = (PreviewItems) scope4.get(factory.getOrCreateKotlinClass(PreviewItems.class), null, null);
                HomeModuleKt$homeModule$1$7$1 homeModuleKt$homeModule$1$7$1 = new HomeModuleKt$homeModule$1$7$1(shortcutImageService, null);
                return (Object) new RoleArtTopPreviewGames(previewItems, homeModuleKt$homeModule$1$7$1);
            }
        }
    }
}
