package com.k2.consolelauncher.updater

import android.os.Build
import com.k2.consolelauncher.core.domain.AppUpdater
import com.k2.consolelauncher.core.domain.AvailableUpdate
import com.k2.consolelauncher.core.domain.OptimiseOutcome
import com.k2.consolelauncher.core.domain.UpdateChannel
import com.k2.consolelauncher.core.domain.UpdateFailure
import com.k2.consolelauncher.core.domain.UpdateInstallState
import com.k2.consolelauncher.core.domain.UpdaterState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * [AppUpdater] implementation: keeps the release list fetched from [source],
 * tracks the newest eligible release for the selected channel and installs it
 * through [installer]. With auto-update on, a newly found release is installed
 * silently when [canInstallSilently] allows it.
 */
internal class UpdaterController(
    installedVersionName: String,
    private val source: suspend () -> FeedResult,
    internal val prefs: UpdaterPrefs,
    private val installer: suspend (UpdateRelease, silent: Boolean) -> InstallOutcome,
    private val scope: CoroutineScope,
    internal val clock: () -> Long,
    private val canInstallSilently: () -> Boolean,
    private val optimiser: suspend (optimizeFirst: Boolean) -> InstallOutcome =
        { InstallOutcome.Failed(UpdateFailure.Incompatible) },
    private val canOptimise: () -> Boolean = { Build.VERSION.SDK_INT >= Build.VERSION_CODES.N },
    private val isOptimised: () -> Boolean = { Build.VERSION.SDK_INT >= Build.VERSION_CODES.N },
    private val canRequestInstalls: () -> Boolean = {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    },
) : AppUpdater {

    // Null when the installed name does not parse; then no release is ever offered as available.
    private val installedVersion: ReleaseVersion? = ReleaseVersion.parse(installedVersionName)

    // Without a stored channel, the default follows the installed build's label: alpha builds
    // start on Alpha, stable builds on Stable, anything else or an unparsable name on Beta.
    internal val stateFlow = MutableStateFlow(
        UpdaterState(
            installedVersion = installedVersionName,
            channel = prefs.channel
                ?: when (ReleaseVersion.parse(installedVersionName)?.label) {
                    ReleaseLabel.Alpha -> UpdateChannel.Alpha
                    ReleaseLabel.Stable -> UpdateChannel.Stable
                    else -> UpdateChannel.Beta
                },
            stableSelectable = false,
            autoUpdate = prefs.autoUpdate,
            available = null,
            checking = false,
            install = UpdateInstallState.Idle,
            checkFailed = false,
            optimiseAvailable = canOptimise(),
            optimised = isOptimised(),
            optimiseOutcome = prefs.optimiseOutcome,
        ),
    )

    override val state: StateFlow<UpdaterState> = stateFlow.asStateFlow()

    private val optimiseFlow = MutableStateFlow<OptimiseOutcome?>(null)

    val optimiseOutcome: StateFlow<OptimiseOutcome?> = optimiseFlow.asStateFlow()

    // Failures of user-initiated installs; cancellations are not published.
    internal val failureFlow = MutableStateFlow<UpdateFailure?>(null)

    val installFailure: StateFlow<UpdateFailure?> = failureFlow.asStateFlow()

    // Last successful feed result; a failed check leaves it unchanged, so the previous list keeps
    // driving availability.
    private var releases: List<UpdateRelease> = emptyList()
    private var availableRelease: UpdateRelease? = null
    // Set when a refresh starts, not when it succeeds.
    internal var lastRefreshTime = 0L

    /** Whether failures of the current install are published to [installFailure]. */
    internal var userInitiated = false

    /** Suppresses the optimize-first pass when set. */
    internal var optimisedOnce = false

    override fun checkNow() {
        refresh()
    }

    // Ignoring Stable until it is selectable keeps the stored channel from pointing at a channel
    // with no eligible release.
    override fun setChannel(channel: UpdateChannel) {
        // Stable can only be chosen once it is selectable.
        if (channel == UpdateChannel.Stable && !stateFlow.value.stableSelectable) return
        prefs.channel = channel
        stateFlow.update { it.copy(channel = channel) }
        // Re-derives availability because eligibility depends on the channel.
        updateAvailableRelease()
    }

    override fun setAutoCheck(enabled: Boolean) {
        prefs.autoUpdate = enabled
        stateFlow.update { it.copy(autoUpdate = enabled) }
    }

    override fun optimiseNow() {
        // On platforms where optimising is unavailable, this is a no-op and leaves state
        // untouched.
        if (!canOptimise()) return
        val current = stateFlow.value
        // A second request while one is in flight is dropped rather than queued.
        if (current.install == UpdateInstallState.Downloading ||
            current.install == UpdateInstallState.Installing
        ) return
        if (!ensureInstallPermission(interactive = true)) return

        // Set before launching so a call arriving before the coroutine runs sees the busy state
        // and returns.
        stateFlow.update { it.copy(install = UpdateInstallState.Downloading) }
        // Clears the previous outcome, also in prefs, before the new pass reports.
        setOptimiseOutcome(OptimiseOutcome.NotRun)
        scope.launch {
            val optimizeFirst = !optimisedOnce && canInstallSilently()
            when (val outcome = optimiser(optimizeFirst)) {
                // The optimise outcome is left as NotRun on Started; only failures record an
                // outcome here.
                InstallOutcome.Started ->
                    stateFlow.update { it.copy(install = UpdateInstallState.Installing) }
                is InstallOutcome.Refused -> {
                    val failure = outcome.reason.toUpdateFailure()
                    setOptimiseOutcome(OptimiseOutcome.Failed(failure))
                    stateFlow.update {
                        it.copy(install = UpdateInstallState.Failed(failure))
                    }
                }
                is InstallOutcome.Failed -> {
                    bumpFailureCount(outcome.withDexMetadata)
                    setOptimiseOutcome(OptimiseOutcome.Failed(outcome.failure))
                    stateFlow.update {
                        it.copy(install = UpdateInstallState.Failed(outcome.failure))
                    }
                }
            }
        }
    }

    override fun dismissInstallPermission() {
        // Dismisses the install-permission banner.
        stateFlow.update { it.copy(installPermissionNeeded = false) }
    }

    override fun refreshOptimiseState() {
        // Re-reads both optimise facts.
        stateFlow.update {
            it.copy(optimiseAvailable = canOptimise(), optimised = isOptimised())
        }
    }

    override fun recheckInstallPermission() {
        // Dismisses the install-permission banner once the permission is granted.
        if (stateFlow.value.installPermissionNeeded && canRequestInstalls()) {
            stateFlow.update { it.copy(installPermissionNeeded = false) }
        }
    }

    override fun installNow() {
        // Runs a non-silent install that never publishes to installFailure.
        install(silent = false, userInitiated = false)
    }

    /** The update the prompt offers; null while no offer is pending. */
    internal val availableDialog = MutableStateFlow<AvailableUpdate?>(null)

    /**
     * Offers the available update unless [suppressed], skipped, or its tag was already offered
     * today (the stored prompt time is a timestamp; offers are compared by day).
     */
    internal fun maybeOfferUpdate(suppressed: Boolean) {
        val update = stateFlow.value.available ?: return
        if (suppressed || update.tag == prefs.lastNotifiedVersion) return
        val now = clock()
        if (update.tag == prefs.lastPromptedVersion && prefs.lastPromptTime / 86_400_000L == now / 86_400_000L) return
        prefs.lastPromptedVersion = update.tag
        prefs.lastPromptTime = now
        availableDialog.value = update
    }

    internal fun promptUpdate() {
        availableDialog.value = null
        install(silent = false, userInitiated = true)
    }

    internal fun promptLater() {
        availableDialog.value = null
    }

    internal fun promptSkip() {
        prefs.lastNotifiedVersion = availableDialog.value?.tag
        availableDialog.value = null
    }

    internal fun popupFailureRetry() {
        failureFlow.value = null
        install(silent = false, userInitiated = true)
    }

    internal fun popupFailureDismissed() {
        failureFlow.value = null
    }

    internal fun bumpFailureCount(withDexMetadata: Boolean) {
        // Only failures flagged with dex metadata are counted.
        if (withDexMetadata) prefs.failureCount = prefs.failureCount + 1
    }

    internal fun setOptimiseOutcome(outcome: OptimiseOutcome) {
        prefs.optimiseOutcome = outcome
        optimiseFlow.value = outcome
        stateFlow.update { it.copy(optimiseOutcome = outcome) }
    }

    private fun install(silent: Boolean, userInitiated: Boolean) {
        // Nothing to install until a refresh has found an eligible release.
        val release = availableRelease ?: return
        val current = stateFlow.value
        if (current.install == UpdateInstallState.Downloading ||
            current.install == UpdateInstallState.Installing
        ) return
        // Silent installs skip the banner so a background path never raises UI.
        if (!ensureInstallPermission(interactive = !silent)) return

        // Kept in a field because the coroutine reads it after the result arrives; a Started
        // outcome leaves it set until a later failure.
        this.userInitiated = userInitiated
        stateFlow.update { it.copy(install = UpdateInstallState.Downloading) }
        scope.launch {
            val install = when (val result = installer(release, silent)) {
                InstallOutcome.Started -> UpdateInstallState.Installing
                is InstallOutcome.Refused -> UpdateInstallState.Failed(result.reason.toUpdateFailure())
                is InstallOutcome.Failed -> {
                    bumpFailureCount(result.withDexMetadata)
                    UpdateInstallState.Failed(result.failure)
                }
            }
            // One-shot failure surface fed to the updater row (only
            // user-initiated installs; cancellations are not failures).
            if (install is UpdateInstallState.Failed) {
                if (this@UpdaterController.userInitiated &&
                    install.failure != UpdateFailure.Cancelled
                ) {
                    failureFlow.value = install.failure
                }
                // Reset only on failure, so the next install starts with the flag it is given.
                this@UpdaterController.userInitiated = false
            }
            stateFlow.update { it.copy(install = install) }
        }
    }

    /**
     * Returns whether installs may be requested. When not, interactive paths
     * surface the permission banner; other paths return without changing state.
     */
    private fun ensureInstallPermission(interactive: Boolean): Boolean {
        if (canRequestInstalls()) return true
        if (interactive) stateFlow.update { it.copy(installPermissionNeeded = true) }
        return false
    }

    fun refresh() {
        // Overlapping refreshes are dropped while one is running.
        if (stateFlow.value.checking) return
        stateFlow.update { it.copy(checking = true) }
        lastRefreshTime = clock()
        scope.launch {
            when (val result = source()) {
                is FeedResult.Releases -> {
                    releases = result.releases
                    prefs.lastCheckTime = clock()
                    stateFlow.update { it.copy(checking = false, checkFailed = false) }
                    // Must run after releases is replaced and before reading available below,
                    // since auto-install keys off the freshly derived value.
                    updateAvailableRelease()
                    // Auto-install only a release whose tag differs from the
                    // stored one.
                    val auto = stateFlow.value.available
                    // A tag skipped in the prompt is not installed automatically either.
                    if (auto != null && stateFlow.value.autoUpdate &&
                        auto.tag != prefs.lastNotifiedVersion && canInstallSilently()
                    ) {
                        install(silent = true, userInitiated = false)
                    }
                }
                // A failed check is surfaced rather than silently keeping the
                // existing state.
                FeedResult.Failed ->
                    stateFlow.update { it.copy(checking = false, checkFailed = true) }
            }
        }
    }

    /**
     * Re-derives the newest eligible release for the current channel that is
     * newer than this build, and republishes [UpdaterState.stableSelectable].
     */
    private fun updateAvailableRelease() {
        val current = stateFlow.value
        val channel = current.channel
        // Keeps the highest version that is eligible for the channel and strictly newer than the
        // installed one; e.g. installed 1.2 with 1.1, 1.3 and 1.4 eligible yields 1.4.
        val eligible = installedVersion?.let { installed ->
            releases
                .filter { it.version.isEligibleFor(installedVersion, channel) }
                .filter { it.version > installed }
                .maxByOrNull { it.version }
        }
        availableRelease = eligible
        // Selectability looks at every published release, not only those eligible for the current
        // channel.
        val published = releases.map { it.version }
        // Stable is selectable once the feed publishes a stable release at or
        // above [CURRENT].
        val selectable = published.any {
            it.label == ReleaseLabel.Stable && it >= CURRENT
        }
        stateFlow.update {
            it.copy(
                available = eligible?.let { release ->
                    AvailableUpdate(release.tag, release.notes)
                },
                stableSelectable = selectable,
            )
        }
    }

    companion object
}
