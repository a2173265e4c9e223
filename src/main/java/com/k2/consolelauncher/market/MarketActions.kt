/*
 * Bundles the Market callbacks for search, filters, category stepping, retry, update, navigation
 * and app selection; every handler defaults to a no-op, so callers pass only the ones they need.
 */
package com.k2.consolelauncher.market

class MarketActions(
    val onSearch: (String) -> Unit = {},
    val onCategory: (String?) -> Unit = {},
    val onControllerOnly: (Boolean) -> Unit = {},
    val onInstalledOnly: (Boolean) -> Unit = {},
    val onStepCategory: (Int) -> Unit = {},
    val onRetry: () -> Unit = {},
    val onUpdate: () -> Unit = {},
    val onContribute: () -> Unit = {},
    val onBack: () -> Unit = {},
    val onSelect: (MarketAppItem) -> Unit = {},
    val onDismiss: () -> Unit = {},
    val onGet: (String) -> Unit = {},
    val onOpen: (String) -> Unit = {},
)
