/*
 * Declares suspending prompts for names, confirmation, icons and renames that answer with untyped
 * results; overwrite confirmation defaults to false, dismissal to nothing.
 */
package com.k2.consolelauncher.shortcuts.domain

interface ShortcutDialogGateway {
    suspend fun askForName(name: String): Any?

    suspend fun askForConfirmation(): Any?

    suspend fun askForIcon(currentIcon: String): Any?

    suspend fun askForRename(
        currentName: String,
        currentTarget: String,
    ): Any?

    suspend fun confirmOverwrite(
        message: String,
        currentTarget: String,
    ): Boolean = false

    fun onDismiss() {}
}
