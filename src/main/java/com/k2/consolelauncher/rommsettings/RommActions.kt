/*
 * Bundles the sign-in step's callbacks into one object so UI code can call them without holding
 * the view model itself. Every property is a plain function value; two of them take the edited
 * text, and the rest take nothing. The companion factory wires all fifteen to a single view model,
 * while the constructor lets callers pass only the callbacks they need.
 */
package com.k2.consolelauncher.rommsettings

/**
 * The user-facing actions a RomM sign-in UI step can invoke. Defaults are no-ops.
 */
class RommActions(
    val startConnect: () -> Unit = {},
    val onUrlChange: (String) -> Unit = {},
    val submitUrl: () -> Unit = {},
    val confirmCleartext: () -> Unit = {},
    val trustCertificate: () -> Unit = {},
    val retryDeviceFlow: () -> Unit = {},
    val usePassword: () -> Unit = {},
    val onUsernameChange: (String) -> Unit = {},
    val onPasswordChange: (String) -> Unit = {},
    val submitPassword: () -> Unit = {},
    val cancel: () -> Unit = {},
    val backToUrl: () -> Unit = {},
    val signOut: () -> Unit = {},
    val forgetServer: () -> Unit = {},
    val refresh: () -> Unit = {},
) {
    // Each bound reference keeps the given viewModel as its receiver, so calls always reach that
    // instance. A constructor parameter left out of this call keeps its default and does nothing.
    companion object {
        /** Binds every action to the method of the same name on [viewModel]. */
        fun of(viewModel: RommSignInViewModel): RommActions =
            RommActions(
                startConnect = viewModel::startConnect,
                onUrlChange = viewModel::onUrlChange,
                submitUrl = viewModel::submitUrl,
                confirmCleartext = viewModel::confirmCleartext,
                trustCertificate = viewModel::trustCertificate,
                retryDeviceFlow = viewModel::retryDeviceFlow,
                usePassword = viewModel::usePassword,
                onUsernameChange = viewModel::onUsernameChange,
                onPasswordChange = viewModel::onPasswordChange,
                submitPassword = viewModel::submitPassword,
                cancel = viewModel::cancel,
                backToUrl = viewModel::backToUrl,
                signOut = viewModel::signOut,
                forgetServer = viewModel::forgetServer,
                refresh = viewModel::refresh,
            )
    }
}
