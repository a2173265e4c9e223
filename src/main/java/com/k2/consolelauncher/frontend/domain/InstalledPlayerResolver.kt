/*
 * Decides which installed player apps can run each platform's games. It combines three sources:
 * the platform's player list from platformInfoProvider, the PackageManager's installed package
 * set, and an activity-resolution check. getInstalledPlayersForPlatforms is the core filter. The
 * single-platform variant, resolvePlayer and findInstalledPlayer build on it, while
 * getPlayerAvailability runs it again and works out why a platform has no player. When cores are
 * requested, RetroArch entries (package name containing "com.retroarch") also need their libretro
 * library among retroArch.cores.
 */
package com.k2.consolelauncher.frontend.domain

import android.content.ComponentName
import android.content.Context
import com.k2.consolelauncher.core.domain.getInstalledPackageNames
import com.k2.consolelauncher.core.model.PlatformShortName
import com.k2.consolelauncher.core.model.PlayerId
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo
import com.k2.consolelauncher.frontend.data.platforms.model.Player
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Picks player apps for platforms from what `PackageManager` sees: the package is installed and,
 * where a player names a launch activity, that activity resolves.
 */
class InstalledPlayerResolver(
    private val retroArch: RetroArch,
    private val firstPartyPlayerGateway: FirstPartyPlayerGateway,
    private val firstPartyPlayerEnabled: Boolean = true,
    private val activityCheck: PlayerActivityCheck = PlayerActivityCheck.SECOND_CHECK,
    private val platformInfoProvider: (PlatformShortName) -> PlatformInfo?,
) {

    /** Returns the installed player to use for [platformName], or null if none is available. */
    suspend fun findInstalledPlayer(
        platformName: PlatformShortName,
        context: Context,
        cachedPlayerId: PlayerId?,
    ): Player? =
        (resolvePlayer(platformName, context, cachedPlayerId) as? PlayerResolution.Found)?.player

    /**
     * Returns installed players grouped by platform for the requested platforms only.
     *
     * With [includeRetroArchCores], RetroArch players also need their core among the installed ones.
     */
    suspend fun getInstalledPlayersForPlatforms(
        platformNames: List<PlatformShortName>,
        context: Context,
        includeRetroArchCores: Boolean,
    ): Map<PlatformShortName, List<Player>> =
        withContext(Dispatchers.IO) {
            // The package set is read once per call, on the IO dispatcher, and shared by every
            // platform in the loop.
            val installedPackages = getInstalledPackageNames(context.packageManager)
            // One resolver with its own cache serves all platforms of this call, so a component
            // shared by several platforms is looked up once.
            val installedIntentResolver = buildInstalledIntentResolver(
                context = context,
            )
            val result = mutableMapOf<PlatformShortName, List<Player>>()
            // Null switches core checks off. A non-null list, even an empty one, makes RetroArch
            // players need their core, so with no cores loaded every RetroArch player is filtered
            // out.
            val installedLibraries = if (includeRetroArchCores) {
                retroArch.cores.value.map { it.fileName }
            } else {
                null
            }

            platformNames.forEach { platformName ->
                val platformInfo = platformInfoProvider(platformName)
                // A platform the provider does not know still gets an entry, with an empty list.
                val players = platformInfo?.playerList ?: emptyList()
                // Filtering keeps playerList order, and resolvePlayer relies on that order for its
                // fallback choice.
                val installedPlayers = players
                    .filter { player ->
                        if (installedLibraries != null &&
                            player.packageName.contains("com.retroarch")
                        ) {
                            // The conditions short-circuit, so the activity check runs only once
                            // the package (and, here, the core) is present.
                            player.packageName in installedPackages &&
                                player.libretroLibraryName in installedLibraries &&
                                installedIntentResolver(player)
                        } else {
                            player.packageName in installedPackages && installedIntentResolver(player)
                        }
                    }
                // A name repeated in platformNames just overwrites the same key with the same
                // list.
                result[platformName] = installedPlayers
            }

            result
        }

    /**
     * Single-platform wrapper over the batch call; gives an empty list when nothing matched.
     */
    suspend fun getInstalledPlayersForPlatform(
        platformName: PlatformShortName,
        context: Context,
        includeRetroArchCores: Boolean,
    ): List<Player> =
        getInstalledPlayersForPlatforms(
            platformNames = listOf(platformName),
            context = context,
            includeRetroArchCores = includeRetroArchCores,
        )[platformName].orEmpty()

    /**
     * Resolution order: the cached player if it is still installed, then NeedsInstall if the
     * cached id is the first-party player, then the first installed player, else None.
     */
    suspend fun resolvePlayer(
        platformName: PlatformShortName,
        context: Context,
        cachedPlayerId: PlayerId?,
    ): PlayerResolution {
        val platformInfo = platformInfoProvider(platformName)
            ?: return PlayerResolution.None

        // A cached first-party id is dropped when firstPartyPlayerEnabled is false, so resolution
        // falls through to the first installed player instead of NeedsInstall.
        val effectivePlayerId = cachedPlayerId?.takeIf { it != PlayerId("first-party") || firstPartyPlayerEnabled }
        // Uses the platform's own shortname from platformInfo rather than the passed name, and
        // always requires RetroArch cores.
        val installedPlayers = getInstalledPlayersForPlatform(
            platformName = platformInfo.platform.shortname,
            context = context,
            includeRetroArchCores = true,
        )

        installedPlayers.firstOrNull { effectivePlayerId != null && it.playerId == effectivePlayerId }
            ?.let { return PlayerResolution.Found(it) }

        // Reached only when the allowed first-party player is cached but not installed; no other
        // player is offered then.
        if (effectivePlayerId == PlayerId("first-party")) {
            return PlayerResolution.NeedsInstall
        }

        installedPlayers.firstOrNull()?.let { return PlayerResolution.Found(it) }

        return PlayerResolution.None
    }

    /**
     * The returned lambda captures context and a fresh cache, so results are reused only through
     * that same lambda.
     */
    private fun buildInstalledIntentResolver(
        context: Context,
    ): (Player) -> Boolean {
        // Activity checks are cached per component for the lifetime of the returned resolver.
        val cache = HashMap<Pair<String, String>, Boolean>()

        return { player ->
            val component = player.activityComponent
            // Players without an activity component pass on package presence alone. getOrPut
            // caches false results as well as true ones.
            component == null || cache.getOrPut(component) {
                activityCheck.isActivityResolvable(
                    packageManager = context.packageManager,
                    componentName = ComponentName(component.first, component.second),
                )
            }
        }
    }

    /**
     * Gives each requested platform one of Ready, NeedsCore, NeedsRetroArchAccess or NeedsInstall.
     */
    suspend fun getPlayerAvailability(
        platformNames: List<PlatformShortName>,
        context: Context,
    ): Map<PlatformShortName, PlayerAvailability> = withContext(Dispatchers.IO) {
        val playersByPlatform = getInstalledPlayersForPlatforms(
            platformNames = platformNames,
            context = context,
            includeRetroArchCores = true,
        )
        // A non-null folder decides between NeedsCore and NeedsRetroArchAccess below.
        val bootstrapped = retroArch.folder != null
        val installedPackages = getInstalledPackageNames(context.packageManager)

        // For platforms without an installed player, look for an installed RetroArch player whose
        // launch activity resolves, to tell which core is still missing.
        val activityCheckCache = HashMap<Pair<String, String>, Boolean>()
        // Same rule as the resolver lambda but with a separate cache, so a component may be
        // checked again here.
        fun intentResolvable(player: Player): Boolean {
            val component = player.activityComponent ?: return true
            return activityCheckCache.getOrPut(component) {
                activityCheck.isActivityResolvable(
                    packageManager = context.packageManager,
                    componentName = ComponentName(component.first, component.second),
                )
            }
        }

        platformNames.associateWith { platformName ->
            val installed = playersByPlatform[platformName].orEmpty()
            when {
                installed.isNotEmpty() -> PlayerAvailability.Ready
                else -> {
                    // Takes the library name of the first installed, resolvable RetroArch
                    // candidate that has one; candidates with a null library are skipped.
                    val retroArchLibrary = platformInfoProvider(platformName)
                        ?.playerList
                        ?.filter { candidate ->
                            candidate.packageName.contains("com.retroarch") &&
                                candidate.packageName in installedPackages &&
                                intentResolvable(candidate)
                        }
                        ?.firstNotNullOfOrNull { it.libretroLibraryName }

                    when {
                        // This also covers platforms the provider does not know, since the chain
                        // above yields null for them.
                        retroArchLibrary == null -> {
                            PlayerAvailability.NeedsInstall
                        }

                        bootstrapped -> {
                            // Example: RetroArch is installed and its folder is set, but the
                            // library is not among the loaded cores, so the result is NeedsCore
                            // with that library name.
                            PlayerAvailability.NeedsCore(retroArchLibrary)
                        }

                        else -> {
                            PlayerAvailability.NeedsRetroArchAccess
                        }
                    }
                }
            }
        }
    }
}

/**
 * Matches text ending in a literal "(?:" group holding no parentheses, followed by a literal "$",
 * and captures the group's content.
 */
private val NON_CAPTURING_GROUP_SUFFIX = Regex("\\(\\?:([^()]*)\\)\\\$\$")

/**
 * Extensions are lowercase and given without a leading dot.
 */
val ARCHIVE_EXTENSIONS = listOf("zip", "7z")
