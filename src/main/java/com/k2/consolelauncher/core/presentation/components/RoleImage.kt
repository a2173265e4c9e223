package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.k2.consolelauncher.shortcuts.data.CustomImageRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.shortcuts.presentation.ImageModel
import com.k2.consolelauncher.shortcuts.presentation.ScrapeBadge
import org.koin.compose.koinInject
import java.util.UUID

/**
 * Role-aware image surface for shortcut assets.
 *
 * - Real artwork always wins over the fallback content.
 * - Scraping state decides whether the badge is shown and hides the fallback; it never
 *   suppresses a locally available real image.
 */
@Composable
fun RoleImage(
    entity: ShortcutEntity,
    role: ImageRole,
    modifier: Modifier = Modifier,
    showBadge: Boolean = true,
    contentDescription: String,
    videoOptions: VideoOptions = VideoOptions(),
    fallbackContent: (@Composable () -> Unit)? = null,
    isFocused: Boolean? = null
) {
    val service = koinInject<RetroScrapeService>()
    val activeKeys by service.rolesBeingScraped.collectAsState()
    val activeIds by service.entitiesBeingScraped.collectAsState()
    // Recomputed only when the key, the role or either scraping set changes; a role-level scrape
    // or a whole-entity scrape both count as scraping.
    val isScraping = remember(entity.key, role, activeKeys, activeIds) {
        activeKeys.contains(entity.key to role) || activeIds.contains(entity.key)
    }

    val realImage = resolveRoleImage(entity, role)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Real artwork is drawn even while scraping, so a rescrape never blanks an image already
        // on hand.
        if (realImage != null) {
            CLImage(
                data = realImage.data,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                contentDescription = contentDescription,
                videoOptions = videoOptions
            )
        } else if (!isScraping && fallbackContent != null) {
            fallbackContent()
        }

        if (isScraping && showBadge) {
            ScrapeBadge()
        }
    }
}

@Composable
fun resolveRoleImage(
    entity: ShortcutEntity,
    role: ImageRole
): ImageModel? {
    val context = LocalContext.current
    val imageService = koinInject<ShortcutImageService>()
    val index = koinInject<ShortcutIndexRepository>()
    val customRepo = koinInject<CustomImageRepository>()

    // Starts as null, so the first frame uses the key-derived id until the index emits.
    val shortcutData = index.observeShortcut(entity.key).collectAsState(initial = null).value
    val fingerprint = shortcutData?.payload?.metadata?.signature

    // Observe custom image map to ensure UI rebinds immediately when edits change.
    val customMap by customRepo.customImages.collectAsState()

    // Falls back to a name-based UUID of the key when the signature is missing or not a UUID.
    val customImageId = remember(entity.key, fingerprint) {
        try {
            // A blank or malformed signature lands on the same name-based UUID, so the id stays
            // stable for a given key.
            if (!fingerprint.isNullOrBlank()) UUID.fromString(fingerprint)
            else UUID.nameUUIDFromBytes(entity.key.value.toByteArray())
        } catch (e: Exception) {
            UUID.nameUUIDFromBytes(entity.key.value.toByteArray())
        }
    }

    // customMap is a key only to force a fresh lookup when custom images are edited; the service
    // is queried again rather than reading the map.
    val roleImageInfo = remember(entity.key, customImageId, role, customMap) {
        imageService.getRoleImage(entity, role)
    }

    return remember(entity.key, customImageId, role, roleImageInfo) {
        roleImageInfo?.let {
            val cid = customImageId.toString()
            // Appending the role name keeps each role's cache entry distinct for the same entity.
            ImageModel(data = it.uri, customId = cid + role.name, context = context)
        }
    }
}
