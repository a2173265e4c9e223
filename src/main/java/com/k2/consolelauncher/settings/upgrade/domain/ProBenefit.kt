package com.k2.consolelauncher.settings.upgrade.domain

import androidx.annotation.StringRes
import org.kodein.emoji.Emoji

/** One benefit the upgrade screen lists: its emoji and its title and message strings. */
data class ProBenefit(
    val icon: Emoji,
    @StringRes val titleResId: Int,
    @StringRes val messageResId: Int,
)
