package com.k2.consolelauncher.pauseoverlay.di

import unnamed.ModuleGraph
import unnamed.WiringLambda

/** pause overlay の DI モジュール。定義の登録は [WiringLambda] が行う。 */
val pauseOverlayModule: ModuleGraph = run {
    val wiring = WiringLambda(7)
    val module = ModuleGraph()
    // Definitions are registered before the module is handed out.
    wiring.invoke(module)
    module
}
