package com.k2.consolelauncher.settings.presentation

import com.k2.consolelauncher.core.presentation.slots.SettingsCompanionSlot

import unnamed.b45
import androidx.compose.runtime.MutableState
import unnamed.f08
import androidx.compose.ui.Modifier
import unnamed.gx6
import androidx.compose.runtime.Composer

/**
 * Settings' [SettingsCompanionSlot]: renders the latest [SettingsTopScene] published to
 * [topSceneState], keeping the last one shown while the state is null.
 */
class SettingsCompanion : SettingsCompanionSlot {

    val topSceneState: MutableState = f08.a(null)
    val activeState: MutableState = f08.a(false)
    override val active: MutableState = activeState

    override fun render(modifier: Modifier, composer: Composer, changed: Int) {
        composer.e0(-95343947)
        // The instance bit is set only when the composer reports this object as changed.
        val dirty = (if (composer.h(this)) 32 else 16) or changed
        if (composer.S(dirty and 1, dirty and 0x13 != 18)) {
            val current = b45.l(topSceneState, composer)
            // The remembered state survives recomposition, so a scene shown once stays shown.
            var cached = composer.N()
            if (cached === Composer.Empty) {
                cached = b45.A(null)
                composer.m0(cached)
            }
            val rendered = cached as MutableState
            val latest = current.getValue() as SettingsTopScene?
            if (latest != null) {
                rendered.setValue(latest)
            }
            val shown = rendered.getValue() as SettingsTopScene?
            if (shown == null) {
                // Distinct group keys keep the empty branch and the content branch apart in the
                // slot table.
                composer.c0(-1417831521)
            } else {
                composer.c0(-1417831520)
                TopSceneContent(shown, modifier, composer, 48)
            }
            composer.q(false)
        } else {
            composer.V()
        }
        // Registers a restart so this render reruns on invalidation with the same arguments.
        composer.t()?.d = gx6(this, modifier, changed, 10)
    }
}
