package com.k2.consolelauncher.core.domain.running

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Le sessioni di gioco avviate dal launcher, tenute in memoria e salvate tramite [RunningGameStore].
 *
 * Le voci scadute o di un boot precedente vengono ripulite al caricamento.
 */
class RunningGames(
    private val store: RunningGameStore,
    private val clock: () -> Long,
    private val bootId: () -> String,
    private val maxAgeMillis: Long = 12L * 60 * 60 * 1000,
) {

    /**
     * This holds the in-memory state; the store is written only through persist(), after a change.
     */
    val runningState = MutableStateFlow<List<RunningGame>>(emptyList())

    suspend fun removeById(id: String) {
        val current = runningState.value
        // When no session has that id, it returns without saving, so nothing is written.
        if (current.none { it.gameId.value == id }) return
        runningState.value = runningState.value.filterNot { it.gameId.value == id }
        persist()
    }

    /** Records a launched game, replacing an earlier session of the same game. */
    suspend fun recordLaunch(game: RunningGame) {
        runningState.value = runningState.value.filterNot { it.gameId == game.gameId } + game
        persist()
    }

    /**
     * La sessione [id], solo se può ancora essere valida. È un lookup sul dato in memoria, non una
     * verifica sulla piattaforma.
     */
    fun findAliveGame(id: String): RunningGame? {
        val current = runningState.value
        return current.firstOrNull { it.gameId.value == id && isFresh(it) }
    }

    /**
     * A session is fresh only in the current boot and within maxAgeMillis of launch. With the
     * default of 12 hours, a game launched 12 h 1 min ago is stale.
     */
    fun isFresh(game: RunningGame): Boolean =
        game.bootId == bootId() && clock() - game.launchedAt <= maxAgeMillis

    /**
     * Carica lo stato e toglie le sessioni non più valide; se il caricamento fallisce parte da vuoto.
     */
    suspend fun load() {
        val loaded = try {
            store.load()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyList()
        }
        val ours = loaded.filter { isFresh(it) }
        runningState.value = ours
        // The filtered list is saved right away, so stale entries do not survive in the store.
        if (ours.size != loaded.size) persist() // ripulito: riscrive solo se c'era da togliere qualcosa
    }

    suspend fun persist() {
        try {
            store.save(runningState.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // un salvataggio fallito non deve interrompere il chiamante
        }
    }
}
