/*
 * Reorders each emitted shortcut list to follow a fixed list of ids and emits the rebuilt list
 * downstream. Ids that have a home widget but no shortcut data get a synthesized widget entry.
 * ShortcutIdsFlow creates one of these for each collection.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.HomeWidget
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeInfo
import com.k2.consolelauncher.shortcuts.domain.SimpleMetadata
import com.k2.consolelauncher.shortcuts.domain.WidgetEntity
import kotlinx.coroutines.flow.FlowCollector

class ShortcutIdsCollector(
    private val collector: FlowCollector<List<ShortcutData>>,
    private val shortcutIds: List<ShortcutId>,
    private val widgetsById: Map<ShortcutId, HomeWidget>,
    private val adapter: MainScreenGatewayAdapter
) : FlowCollector<List<ShortcutData>> {
    override suspend fun emit(value: List<ShortcutData>) {
        // Index the incoming items by entity id; when two share an id the later one wins.
        val destination = LinkedHashMap<ShortcutId, ShortcutData>()
        val iterator = value.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val shortcutId = ShortcutId.of(item.entity.id)
            destination[shortcutId] = item
        }

        // Keep the order of shortcutIds; ids without shortcut data fall back to a home widget.
        val result = ArrayList<ShortcutData>()
        val orderedIds = shortcutIds.iterator()
        while (orderedIds.hasNext()) {
            val shortcutId = (orderedIds.next() as ShortcutId).value
            val shortcutKey = ShortcutId.of(shortcutId)
            var item = destination[shortcutKey]
            if (item == null) {
                val widget = widgetsById[ShortcutId.of(shortcutId)]
                if (widget != null) {
                    // Built from the widget's id, provider and label, with empty metadata and the
                    // label as display title.
                    item = ShortcutData(
                        WidgetEntity(
                            id = shortcutId,
                            appWidgetId = widget.appWidgetId,
                            provider = widget.provider,
                            label = widget.label,
                        ),
                        SimpleMetadata(),
                        ShortcutRuntimeInfo(
                            displayTitle = widget.label
                        )
                    )
                } else {
                    // Ids with neither data nor a widget are dropped, e.g. ids [a, b, c] with data
                    // for c, a widget for a and nothing for b give [a's widget entry, c].
                    item = null
                }
            }
            if (item != null) {
                result.add(item)
            }
        }

        // Incoming items whose ids are absent from shortcutIds are left out too.
        collector.emit(result)
    }
}
