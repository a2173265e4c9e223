/*
 * Takes each source value as HomeSettings and emits only its homeWidgets map downstream, once per
 * incoming value.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.HomeSettings
import com.k2.consolelauncher.core.model.HomeWidget
import com.k2.consolelauncher.core.model.ShortcutId
import kotlinx.coroutines.flow.FlowCollector

class HomeWidgetsCollector(
    private val collector: FlowCollector<Map<ShortcutId, HomeWidget>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not HomeSettings, null included, makes this cast throw out of collect.
        val home = (value as HomeSettings).homeWidgets
        collector.emit(home)
    }
}
