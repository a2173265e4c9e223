/*
 * Bundles what a launch of one shortcut entity carries: optional shortcut data, display and file
 * choices, dialog and running answers, its source, and callbacks for launch or cancellation.
 */
package com.k2.consolelauncher.shortcuts.presentation

import android.net.Uri
import com.k2.consolelauncher.core.domain.LaunchSource
import com.k2.consolelauncher.shortcuts.domain.RunningAnswer
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Only entity is required and every other field defaults to null or false, so a request can start
 * from the entity alone and be extended with copy(); onLaunched is suspend, so it must be invoked
 * from a coroutine.
 */
internal data class LaunchRequest(
    val entity: ShortcutEntity,
    val shortcutData: ShortcutData? = null,
    val currentDisplayId: Int? = null,
    val selectedDisplayId: Int? = null,
    val chooseDisplay: Boolean = false,
    val chooseFile: Boolean = false,
    val selectedFileUri: Uri? = null,
    val dialogAnswered: Boolean = false,
    val onLaunched: (suspend () -> Unit)? = null,
    val onCancelled: (() -> Unit)? = null,
    val source: LaunchSource? = null,
    val runningAnswer: RunningAnswer? = null,
)
