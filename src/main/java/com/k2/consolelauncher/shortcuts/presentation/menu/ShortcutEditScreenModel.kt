/*
 * Keeps an edit state for one shortcut and turns user actions into store updates. observeShortcut
 * collects the index repository's stream for an id and rebuilds the state on each emission: it
 * derives the default title, current title, display title, type label and game flag. The on*
 * methods send updates to editService.store, keyed by the entity id, and confirmUninstall passes
 * the entity to the uninstall service. Each of these returns early until observeShortcut has
 * stored an id, so observation must start first. None of them touches stateHolder; setHidden is
 * the only local-only setter.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.room.support.a_2

import cafe.adriel.voyager.core.model.ScreenModel

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.ByteArrayAction
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.AddEntity
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.AppMetadata
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.FolderMetadata
import com.k2.consolelauncher.shortcuts.domain.MarketEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutAppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver
import com.k2.consolelauncher.shortcuts.domain.ShortcutUninstallService
import com.k2.consolelauncher.shortcuts.domain.SimpleMetadata

import kotlinx.coroutines.Job

import updates.HiddenUpdate

class ShortcutEditScreenModel(
    private val context: Context,
    private val indexRepository: ShortcutIndexRepository,
    private val runtimeResolver: ShortcutRuntimeResolver,
    private val editService: ShortcutEditService,
    private val uninstallService: ShortcutUninstallService
) : ScreenModel {
    /**
     * Set by observeShortcut; while it is null, every persisting method and confirmUninstall
     * return without doing anything.
     */
    private var shortcutId: String? = null
    private var observeJob: Job? = null
    /**
     * Each update replaces the whole value with a copy, so Compose readers of state see every
     * change.
     */
    private val stateHolder: MutableState<ShortcutEditState> = mutableStateOf(ShortcutEditState())

    val state: ShortcutEditState
        get() = stateHolder.value

    /**
     * Observes the shortcut and mirrors it into the edit state.
     */
    suspend fun observeShortcut(shortcutId: String) {
        this.shortcutId = shortcutId
        // collect suspends for as long as the flow keeps emitting, so the calling coroutine stays
        // occupied. Calling this again replaces shortcutId with the new id.
        indexRepository.observe(shortcutId).collect { data ->
            if (data == null) {
                // A null emission clears data and sets missing, but keeps the title fields from
                // the previous emission.
                stateHolder.value = state.copy(data = null, missing = true)
                return@collect
            }
            val defaultTitle = resolveDefaultTitle(data.first, data.second)
            val currentId = state.data?.first?.id
            // The display title survives only when the emission is for the same entity and the
            // stored title equals the incoming effective title. If state.title is "Chess" and the
            // new data still resolves to "Chess", the local displayTitle is kept; if it now
            // resolves to "Chess 2", displayTitle resets to "Chess 2".
            val displayTitle = if (currentId == data.first.id && state.title == (data.second.common.title ?: defaultTitle)) {
                state.displayTitle
            } else {
                data.second.common.title ?: defaultTitle
            }
            val title = data.second.common.title ?: defaultTitle
            val isAppEntity = data.first is AppEntity
            // The isGame field of AppMetadata takes precedence; any other metadata falls back to
            // data.third.isGame.
            val gameEnabled = (data.second as? AppMetadata)?.isGame ?: data.third.isGame
            // Because this when is used as a value, it must cover every entity type. Retro and
            // Platform share one label, Folder and Market share the folder label, and AddEntity
            // gets an empty string.
            val typeLabel = when (data.first) {
                is RetroEntity -> context.getString(R.string.shortcut_type_retro_root)
                is PlatformEntity -> context.getString(R.string.shortcut_type_retro_root)
                is AppEntity -> context.getString(R.string.shortcut_edit_details_app, title)
                is ShortcutAppEntity -> context.getString(R.string.shortcut_edit_details_shortcut, title)
                is FolderEntity -> context.getString(R.string.shortcut_edit_details_folder, title)
                is MarketEntity -> context.getString(R.string.shortcut_edit_details_folder, title)
                is AddEntity -> ""
            }
            stateHolder.value = state.copy(
                data = data,
                defaultTitle = defaultTitle,
                title = title,
                displayTitle = displayTitle,
                typeLabel = typeLabel,
                missing = false,
                appEntity = isAppEntity,
                gameEnabled = gameEnabled
            )
        }
    }

    /**
     * Updates hidden state in UI.
     */
    fun setHidden(hidden: Boolean) {
        // This changes only local state; onHiddenChange is the method that persists the flag.
        stateHolder.value = state.copy(hidden = hidden)
    }

    /**
     * Persists game flag changes.
     */
    suspend fun onGameToggle(data: ShortcutData, enabled: Boolean) {
        if (shortcutId == null) return
        // The key comes from the data passed in, not from shortcutId, so callers must pass the
        // currently observed data.
        val entityId: String = data.first.id

        editService.store.update(entityId, ByteArrayAction(editService, enabled))
    }

    /**
     * Persists hidden changes.
     */
    suspend fun onHiddenChange(data: ShortcutData, hidden: Boolean) {
        if (shortcutId == null) return
        val entityId: String = data.first.id

        editService.store.update(entityId, HiddenUpdate(editService, hidden))
    }

    /**
     * Persists title changes.
     */
    suspend fun onTitleChange(data: ShortcutData, title: String) {
        if (shortcutId == null) return
        val entityId: String = data.first.id

        editService.store.update(entityId, a_2(title, editService))
    }

    /**
     * Requests uninstall of the shortcut's entity.
     */
    suspend fun confirmUninstall(data: ShortcutData) {
        if (shortcutId == null) return
        uninstallService.uninstall(data.first)
    }

    override fun onDispose() {}

    /**
     * Resolves the title the shortcut would have without a custom one.
     */
    private suspend fun resolveDefaultTitle(entity: ShortcutEntity, metadata: ShortcutMetadata): String {
        // Clearing the custom title lets the resolver compute the fallback title, as if the user
        // had never set one.
        val defaults = metadata.common.copy(title = null)
        val defaultsMetadata =
            when (metadata) {
                is FolderMetadata -> metadata.copy(common = defaults)
                is PlatformMetadata -> metadata.copy(common = defaults)
                is RetroMetadata -> metadata.copy(common = defaults)
                is AppMetadata -> metadata.copy(common = defaults)
                is SimpleMetadata -> SimpleMetadata(defaults)
            }
        return runtimeResolver.resolve(entity, defaultsMetadata).title
    }
}
