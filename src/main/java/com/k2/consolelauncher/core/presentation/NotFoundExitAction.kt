/*
 * When the screen state says the folder was not found, it shows the folder_not_found message,
 * resets notFound and calls navigator.d(). Otherwise it does nothing.
 */
package com.k2.consolelauncher.core.presentation

import cafe.adriel.voyager.navigator.Navigator
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationManager

internal class NotFoundExitAction(
    private val model: FolderScreenModel,
    private val navigator: Navigator,
) {
    fun invoke() {
        if (model.state.notFound) {
            val message = model.context.getString(R.string.folder_not_found)
            NotificationManager.showMessage(message)
            // The flag is cleared before leaving, so a repeat call finds it false and does not
            // show the message again.
            model.screenState.value = model.state.copy(notFound = false)
            navigator.d()
        }
    }
}
