package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import com.k2.consolelauncher.core.presentation.slots.ProfileChipSlot
import com.k2.consolelauncher.feature.home.presentation.home_menus.backdropMenuProfileChip
import com.k2.consolelauncher.ui.theme.LocalClLayout
import org.koin.compose.currentKoinScope
import org.koin.core.context.GlobalContext

/** When true, the registered profile-chip element is not shown. */
val LocalProfileChipOverride = staticCompositionLocalOf { false }

/**
 * The profile chip tile: the registered slot's element when there is one, else the backdrop
 * menu's default chip.
 */
@Composable
public fun ProfileChipFallback() {
    val override = rememberProfileChipSlot()

    // Exactly one chip is shown: the slot's element replaces the default chip, never both.
    if (override != null) {
        override()
    } else {
        backdropMenuProfileChip()
    }
}

/**
 * Places the registered profile-chip element after [content] in a row when there is one, else
 * renders [content] unchanged.
 */
@Composable
public fun ProfileChipWithSlot(content: @Composable () -> Unit) {
    val override = rememberProfileChipSlot()

    if (override == null) {
        content()
    } else {
        Row(
            horizontalArrangement = Arrangement.spacedBy(LocalClLayout.current.statusGap, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The slot's element follows the content, spaced by the layout's item spacing.
            content()
            override()
        }
    }
}

/**
 * The registered profile-chip element. `null` when [LocalProfileChipOverride] is set, when no
 * service registry is up, or when no visible [ProfileChipSlot] is registered.
 */
@Composable
internal fun rememberProfileChipSlot(): (@Composable () -> Unit)? {
    val override = LocalProfileChipOverride.current
    val chip =
        if (override || GlobalContext.getOrNull() == null) {
            null
        } else {
            // Resolved again only when the scope changes.
            val scope = currentKoinScope()
            // Keyed on the scope, so the lookup is not repeated on every recomposition.
            remember(scope) { scope.getOrNull<ProfileChipSlot>() }
        }

    // A registered but invisible slot behaves as if none were registered.
    if (chip == null || !chip.isEnabled()) return null

    // Keyed on the chip, so the same lambda instance is returned while the chip is unchanged.
    return remember(chip) { @Composable { chip.render(false) } }
}
