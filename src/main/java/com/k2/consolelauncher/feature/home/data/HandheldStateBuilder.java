/*
 * Builds the handheld home screen's state as one StateFlow by wiring the adapter's repositories
 * together each time invoke runs. Shortcut settings are mapped into an item list. DAO queries and
 * home settings are combined into an automatic id flow. Home settings plus the adapter's flag
 * state then drive a switching stage that holds both of those flows and yields home ids. The home
 * ids and a layout value pass through two more switching stages that use the adapter again, run on
 * the default dispatcher, and are shared in the adapter's scope. Each call builds a separate chain
 * and returns a separate StateFlow.
 */
package com.k2.consolelauncher.feature.home.data;

import com.k2.consolelauncher.core.data.HomeShortcutsRepository$homeShortcutsFlow$$inlined$map$1;
import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.feature.home.presentation.HandheldUiState;
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository;
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository$recentlyPlayedGameIdsFlow$$inlined$flatMapLatest$1;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao;

import unnamed.CombinedFlow;
import unnamed.CopyingFlowOperator;
import unnamed.DispatcherProvider;
import kotlinx.coroutines.flow.Flow;
import unnamed.FlowUtils;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.SharingPolicy;
import unnamed.TransformedFlow;

public final class HandheldStateBuilder
        implements Function0 {
    /**
     * Source of every repository, DAO, state and scope the chain reads; it is also captured by the
     * switching lambdas and the autoHomeIdsFlow transform.
     */
    public final MainScreenGatewayAdapter adapter;

    public HandheldStateBuilder(final MainScreenGatewayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        MainScreenGatewayAdapter mainScreenGatewayAdapter = adapter;
        StateFlow shortcuts = mainScreenGatewayAdapter.homeShortcutsRepository.settings.flow;
        // Both mapped stages are wrapped in distinctUntilChanged, so a mapping result equal to the
        // previous one is not passed downstream.
        Flow allAppShortcuts = FlowUtils.distinctUntilChanged(new HomeShortcutsRepository$homeShortcutsFlow$$inlined$map$1(shortcuts));
        Flow itemsFlow = FlowUtils.distinctUntilChanged(new MainScreenGatewayAdapter$buildHandheldState$lambda$0$$inlined$map$1(allAppShortcuts));
        ShortcutIndexRepository shortcutIndexRepository = mainScreenGatewayAdapter.shortcutIndexRepository;
        // Each new emission of DAO entities observed with type 100 restarts the
        // recentlyPlayedGameIdsFlow block, which is built with the repository and the value 20.
        CopyingFlowOperator autoRecentIdsFlow = FlowUtils.transformLatest(shortcutIndexRepository.dao.observeEntitiesByType(100),
                new ShortcutIndexRepository$recentlyPlayedGameIdsFlow$$inlined$flatMapLatest$1(null, shortcutIndexRepository, 20));
        ShortcutDao dao = shortcutIndexRepository.dao;
        Flow retroRowCount = dao.observeRetroRowCount();
        Flow runtimeRows = dao.observeRuntimeRows();
        SettingsRepository settingsRepository = mainScreenGatewayAdapter.settingsRepository;
        StateFlow rawSettings = settingsRepository.homeFlow;
        // The four inputs meet in the autoHomeIdsFlow$2 combiner, and the combined output is
        // deduplicated again, so repeated equal results stop here.
        Flow autoHomeSources = FlowUtils.distinctUntilChanged(FlowUtils.combine(
                autoRecentIdsFlow,
                retroRowCount,
                runtimeRows,
                FlowUtils.distinctUntilChanged(new MainScreenGatewayAdapter$buildHandheldState$lambda$0$$inlined$map$2(rawSettings)),
                new MainScreenGatewayAdapter$buildHandheldState$1$autoHomeIdsFlow$2(5, null)
        ));
        TransformedFlow autoHomeIdsFlow = new TransformedFlow(
                autoHomeSources,
                new MainScreenGatewayAdapter$buildHandheldState$1$autoHomeIdsFlow$3(
                        mainScreenGatewayAdapter,
                        null
                ),
                1
        );
        // Reads the same homeFlow as rawSettings, so the home ids and the layout derive from one
        // settings source.
        StateFlow homeSettings = settingsRepository.homeFlow;
        // Settings and flag state are paired and deduplicated, and each new pair restarts the
        // switching block. That block holds both autoHomeIdsFlow and itemsFlow and drops work
        // started for the previous pair.
        CopyingFlowOperator homeIdsFlow = FlowUtils.transformLatest(
                FlowUtils.distinctUntilChanged(new CombinedFlow(
                        homeSettings,
                        mainScreenGatewayAdapter.flagState,
                        new MainScreenGatewayAdapter$buildHandheldState$1$homeIdsFlow$1(3, null)
                )),
                new MainScreenGatewayAdapter$buildHandheldState$lambda$0$$inlined$flatMapLatest$1(
                        null,
                        autoHomeIdsFlow,
                        itemsFlow
                )
        );
        Flow homeLayoutFlow = FlowUtils.distinctUntilChanged(new MainScreenGatewayAdapter$buildHandheldState$lambda$0$$inlined$map$3(homeSettings));
        // The inner stage switches on home ids plus layout, and the outer stage switches on the
        // inner output; flowOn moves this upstream work onto the default dispatcher.
        Flow handheldStateFlow = FlowUtils.flowOn(FlowUtils.transformLatest(
                FlowUtils.transformLatest(
                        new CombinedFlow(
                                homeIdsFlow,
                                homeLayoutFlow,
                                new MainScreenGatewayAdapter$buildHandheldState$1$homeShortcutsFlow$1(3, null)
                        ),
                        new MainScreenGatewayAdapter$buildHandheldState$lambda$0$$inlined$flatMapLatest$2(
                                null,
                                mainScreenGatewayAdapter
                        )
                ),
                new MainScreenGatewayAdapter$buildHandheldState$lambda$0$$inlined$flatMapLatest$3(null, mainScreenGatewayAdapter)
        ), DispatcherProvider.defaultDispatcher);
        // Readers get this HandheldUiState until the chain first emits; its float argument 0 /
        // 1000.0f evaluates in Java to 0.0f.
        return FlowUtils.stateIn(handheldStateFlow, mainScreenGatewayAdapter.scope, SharingPolicy.defaultPolicy, new HandheldUiState(
                null,
                null,
                0 / 1000.0f,
                false,
                null,
                false,
                false,
                127,
                null
        ));
    }
}
