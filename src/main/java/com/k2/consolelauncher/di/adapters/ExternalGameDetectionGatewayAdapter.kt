/*
 * Adapts ExternalGames to the core-domain gateway. It mirrors the game tier flow as a core-tier
 * StateFlow, forwards refresh requests, and opens the two system settings screens that grant
 * detection access.
 */
package com.k2.consolelauncher.di.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.k2.consolelauncher.core.domain.ExternalGameDetectionGateway
import com.k2.consolelauncher.core.domain.ExternalGameDetectionTier
import com.k2.consolelauncher.discord.presence.ExternalGames
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Adapts [ExternalGames] to core-domain's [ExternalGameDetectionGateway].
 */
internal class ExternalGameDetectionGatewayAdapter(
    private val games: ExternalGames,
    private val context: Context,
    scope: CoroutineScope,
) : ExternalGameDetectionGateway {
    /**
     * With Lazily, upstream collection starts at the first subscriber and then never stops. The
     * initial value is mapped from tierFlow's current value, so readers get the real tier before
     * collection begins.
     */
    override val state: StateFlow<ExternalGameDetectionTier> =
        games.tierFlow
            .map { it.externalGameTier }
            .stateIn(
                scope = scope,
                started = SharingStarted.Lazily,
                initialValue = games.tierFlow.value.externalGameTier,
            )

    /**
     * Any tier change that follows reaches callers through state once it is being collected.
     */
    override fun refresh() {
        games.refresh()
    }

    /** Opens the system accessibility settings; failures are ignored. */
    override fun openAccessibilitySettings() {
        val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
        runCatching {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            // runCatching swallows the exception thrown when no screen handles the action.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** Opens the system usage-access settings for this package; failures are ignored. */
    override fun openUsageAccessSettings() {
        // The package: URI names this app, so the screen can point at its own entry.
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS, Uri.parse("package:${context.packageName}"))
        runCatching {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
