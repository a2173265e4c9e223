package com.k2.consolelauncher.core.presentation.focusplayer

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import java.util.concurrent.Executor

/**
 * Suit le **slot manette actif** en répartissant les gamepads en joueurs numérotés : les intégrés au slot 1,
 * les externes au premier slot libre, sans renuméroter ceux déjà placés. L'entrée est déjà bornée aux gamepads
 * par la source ([PlayerDeviceSource.listPlayerDevices]).
 */
class FocusPlayerTracker(
    val applyOn: Executor = Executor { it.run() },
    val source: PlayerDeviceSource,
) {

    /** Mapping id de périphérique → slot. */
    val slotAssigner = PlayerSlotAssigner()

    /**
     * Slot du périphérique dont vient la dernière touche. `null` tant qu'aucune touche n'a été vue, ou quand ce
     * slot a disparu du mapping.
     */
    val selectedSlot = mutableStateOf<Int?>(null)

    /** Nombre de **joueurs** détectés (slots distincts), mis à jour par [assignSlots]. */
    val playerCount = mutableIntStateOf(0)

    /**
     * Recalcule le mapping pour la liste de périphériques courante, publie le compte de joueurs, et garde la
     * sélection active tant que son slot existe encore. À appeler sous [applyOn].
     */
    fun assignSlots(devices: List<PlayerDevice>) {
        val assignments = slotAssigner.slotsByDevice

        val deviceById = devices.associateBy { it.id }
        // Disconnected devices drop their slot; their number becomes free for the next external
        // device.
        assignments.keys.retainAll(deviceById.keys)

        // Les périphériques intégrés prennent le slot 1 ; un externe qui l'occupait le libère.
        devices.forEach { if (it.builtIn) assignments[it.id] = 1 }
        if (devices.any { it.builtIn })
            // Slot 1 is kept for the built-in device. For example, external 7 on slot 1 loses it,
            // then is given the first free slot below.
            assignments.entries.removeAll { (id, slot) -> slot == 1 && deviceById[id]?.builtIn != true }

        // Joueurs externes sans slot : premier slot libre, dans l'ordre de la liste, sans renumérotation.
        devices
            .forEach { device ->
                if (!device.builtIn && device.id !in assignments) {
                    val usedSlots = assignments.values.toSet()
                    // First free number from 1 up. With slots {1,3} used, the new device gets 2.
                    assignments[device.id] = generateSequence(1) { it + 1 }.first { it !in usedSlots }
                }
            }

        // Counts distinct slots, not devices: two built-in devices both on slot 1 count as one
        // player.
        playerCount.intValue = assignments.values.toSet().size

        // Garde la sélection seulement si son slot existe encore ; sinon plus aucune sélection.
        selectedSlot.value = selectedSlot.value?.takeIf { it in assignments.values }
    }
}
