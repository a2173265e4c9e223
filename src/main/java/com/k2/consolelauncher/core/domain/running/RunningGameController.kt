package com.k2.consolelauncher.core.domain.running

/**
 * Controllo del ciclo di vita di un gioco in esecuzione.
 */
interface RunningGameController {

    /**
     * Richiede la chiusura del pacchetto di [game].
     */
    fun close(game: RunningGame): CloseResult

    /**
     * Riporta in primo piano il gioco, usando il riferimento della sessione.
     */
    fun bringToFront(game: RunningGame): BringToFrontResult

    /**
     * Verifica se il gioco risulta ancora in esecuzione secondo l'informazione concessa alla
     * piattaforma.
     *
     * [Liveness.Unknown] dice soltanto che la piattaforma non ha informazione utile.
     */
    fun checkLiveness(game: RunningGame): Liveness
}
