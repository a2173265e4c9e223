package com.k2.consolelauncher.core.domain.pauseoverlay

/**
 * Qué app está en primer plano.
 */
interface ForegroundAppSource {
    /** Paquete de la app en primer plano, o null si se desconoce. */
    fun currentPackage(): String?

    /**
     * Paquete de la app en primer plano en el instante [nowMs]; por defecto, [currentPackage].
     */
    fun currentPackageAt(nowMs: Long): String? = currentPackage()
}
