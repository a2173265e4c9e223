package com.k2.consolelauncher.core.domain.running

import com.k2.consolelauncher.core.model.ShortcutId
import kotlinx.serialization.Serializable

/**
 * Una sessione di gioco avviata dal launcher.
 *
 * [packageName] è il pacchetto da chiudere o riportare in primo piano; [title] è uno snapshot del
 * titolo; [launchedAt] e [bootId] separano una sessione valida da una vecchia; [gameId] resta il ponte
 * verso il gioco in catalogo.
 */
@Serializable
data class RunningGame(
    val gameId: ShortcutId,
    val title: String,
    val packageName: String,
    val launchedAt: Long,
    val bootId: String,
)
