package com.k2.consolelauncher.pauseoverlay.di

import org.koin.core.module.Module
import unnamed.WiringLambda

/** pause overlay の DI モジュール。定義の登録は [WiringLambda] が行う。 */
val pauseOverlayModule: Module = run {
    val wiring = WiringLambda(7)
    val module = Module()
    // Definitions are registered before the module is handed out.
    wiring.invoke(module)
    module
}
