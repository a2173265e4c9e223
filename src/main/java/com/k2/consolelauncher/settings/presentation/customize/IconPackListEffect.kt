/*
 * Builds the dropdown entries for the icon pack choice and publishes them through a Compose
 * MutableState, so composables reading that state recompose.
 */
package com.k2.consolelauncher.settings.presentation.customize

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.IconPackManager
import com.k2.consolelauncher.core.presentation.components.StringDropdownItem
import kotlinx.coroutines.CoroutineScope

// Loads the installed icon packs, with the default entry first, into iconPacksState
class IconPackListEffect(
    private val customizeModel: CustomizeScreenModel,
    private val context: Context,
    private val iconPacksState: MutableState<List<StringDropdownItem>>
) {
    suspend fun getIconPacks(scope: CoroutineScope) {
        val packs = IconPackManager.load(context, true)
        val packItems = mutableListOf<StringDropdownItem>()
        // The default entry is added before the sorted packs, so it stays first whatever its
        // label.
        packItems.add(
            StringDropdownItem(
                text = context.getString(R.string.app_default),
                value = ""
            )
        )
        // Each pack becomes a label/packageName item. The items are sorted by label only, and
        // because sortedBy is stable, packs with equal labels keep their map order.
        packItems.addAll(packs.values.map {
            StringDropdownItem(
                text = it.label,
                value = it.packageName
            )
        }.sortedBy { it.text })
        Log.d("TAG", "getIconPacks: $packItems")
        // The list is replaced in one assignment, so readers never see a partly filled list.
        iconPacksState.value = packItems
    }
}
