package com.k2.consolelauncher.core.domain.running

/**
 * Le azioni sui pacchetti di cui ha bisogno il controllo dei giochi in esecuzione.
 *
 * Le capacità opzionali hanno un default che dichiara "informazione non disponibile".
 */
interface PackageActions {

    /** Se la piattaforma consente una chiusura reale tramite [forceStop]. */
    fun isCloseSupported(): Boolean = true

    /**
     * The default `null` means the platform cannot tell, and callers map it to an unknown
     * liveness.
     */
    fun isStillRunning(launchedAt: Long, packageName: String): Boolean? = null

    /** Il nome di una activity concreta della famiglia avviata, se la piattaforma la sa leggere. */
    fun findRunningActivity(launchedAt: Long, packageName: String): String? = null

    /** Porta in primo piano [activity] nell'attività già viva. */
    fun moveTaskToFront(packageName: String, activity: String): Boolean = false

    /** `false` quando il pacchetto non ha un launch intent. */
    fun hasLaunchIntent(packageName: String): Boolean

    /** Chiude davvero il pacchetto. */
    fun forceStop(packageName: String)
}
