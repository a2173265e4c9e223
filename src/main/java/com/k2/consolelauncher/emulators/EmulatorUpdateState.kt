/*
 * Outcome of EmulatorUpdateChecker comparing an installed emulator with its registry entry.
 */
package com.k2.consolelauncher.emulators

enum class EmulatorUpdateState {
    NOT_INSTALLED,
    UP_TO_DATE,
    UPDATE_AVAILABLE,
    /**
     * Returned when neither version codes nor numeric version names allow a comparison.
     */
    UNKNOWN,
}
