// Stand-in for FileKit dialogs compose (io.github.vinceglb:filekit-dialogs-compose, not served):
// the handle a remembered picker returns; launch() opens the system picker.
package io.github.vinceglb.filekit.dialogs.compose

class PickerResultLauncher(private val onLaunch: () -> Unit) {
    fun launch() {
        onLaunch()
    }
}
