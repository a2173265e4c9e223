package com.k2.consolelauncher.rommsettings

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.settings.SettingDef

/**
 * Setting definitions for the RomM entries; every entry except accounts lives on the Accounts page
 * nested under the accounts key.
 */
object RommSettings {
    /**
     * Declared first because accountSetting reads accounts.key during object initialisation;
     * moving it below the others would hand them a null key.
     */
    val accounts = SettingDef(
        key = "accounts.romm",
        page = "Accounts",
        titleRes = R.string.accounts,
        descriptionRes = R.string.accounts_description,
    )

    /**
     * nestedInRes is only a display label; the nesting parent is always accounts.key regardless of
     * this value.
     */
    val connect = accountSetting(
        key = "romm.connect",
        titleRes = R.string.romm_settings_connect,
        descriptionRes = R.string.romm_settings_connect_description,
        nestedInRes = R.string.accounts,
    )

    val signOut = accountSetting(
        key = "romm.signOut",
        titleRes = R.string.romm_settings_sign_out,
    )

    val forget = accountSetting(
        key = "romm.forget",
        titleRes = R.string.romm_settings_forget,
        descriptionRes = R.string.romm_settings_forget_description,
    )

    val saveSync = accountSetting(
        key = "romm.saveSync",
        titleRes = R.string.romm_settings_save_sync,
        descriptionRes = R.string.romm_settings_save_sync_description,
    )

    /**
     * Sits under the save sync entry's label while still nesting under accounts.key like every
     * other entry.
     */
    val syncSaves = accountSetting(
        key = "romm.syncSaves",
        titleRes = R.string.romm_settings_sync_saves,
        nestedInRes = R.string.romm_settings_save_sync,
    )

    val sendToDevice = accountSetting(
        key = "romm.sendToDevice",
        titleRes = R.string.romm_settings_send_to_device,
        descriptionRes = R.string.romm_settings_send_to_device_description,
        nestedInRes = R.string.accounts,
    )

    /**
     * descriptionRes is a raw resource id rather than an R reference, so it must match the
     * generated resource table of this build.
     */
    val collections = accountSetting(
        key = "romm.collections",
        titleRes = R.string.romm_settings_collections,
        descriptionRes = 2131888172,
        nestedInRes = R.string.romm_settings_collections,
    )

    /** Builds a setting on the Accounts page nested under [accounts]. */
    private fun accountSetting(
        key: String,
        titleRes: Int,
        descriptionRes: Int? = null,
        nestedInRes: Int? = null,
    ): SettingDef {
        // Keys must stay unique across all settings, since they identify each entry and serve as
        // nesting targets.
        return SettingDef(
            key = key,
            page = "Accounts",
            titleRes = titleRes,
            descriptionRes = descriptionRes,
            nestedIn = accounts.key,
            nestedInRes = nestedInRes,
        )
    }
}
