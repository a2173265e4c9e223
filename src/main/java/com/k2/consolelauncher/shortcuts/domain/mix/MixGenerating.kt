/*
 * Suspending contract that turns a MixItem and MixOptions into a MixOutcome, optionally forced.
 */
package com.k2.consolelauncher.shortcuts.domain.mix

import com.k2.consolelauncher.core.model.MixOptions

interface MixGenerating {
    suspend fun generate(item: MixItem, options: MixOptions, force: Boolean = false): MixOutcome
}
