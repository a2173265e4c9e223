/*
 * Holds what the upgrade screen reads. It holds the entitlement manager, which the billing
 * callback also uses to grant Pro. It also holds a Compose-observable query string that starts
 * empty, and a fixed list of two Pro benefits, each pairing an emoji with title and message string
 * resources. Disposal has nothing to release.
 */
package com.k2.consolelauncher.settings.upgrade.domain

import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.core.model.ScreenModel
import com.k2.consolelauncher.R
import com.k2.consolelauncher.settings.domain.EntitlementsManager
import org.kodein.emoji.Emoji
import org.kodein.emoji.activities.arts_crafts.ArtistPalette
import org.kodein.emoji.people_body.person.Person

class UpgradeScreenModel(
    val entitlementsManager: EntitlementsManager,
) : ScreenModel {

    val query = mutableStateOf("")

    val benefits = listOf(
        ProBenefit(
            icon = Emoji.ArtistPalette,
            titleResId = R.string.pro_benefit_customization_title,
            messageResId = R.string.pro_benefit_customization_message,
        ),
        ProBenefit(
            icon = Emoji.Person,
            titleResId = R.string.pro_benefit_folders_title,
            messageResId = R.string.pro_benefit_folders_message,
        ),
    )

    override fun onDispose() = Unit
}
