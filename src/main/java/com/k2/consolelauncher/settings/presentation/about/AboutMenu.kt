package com.k2.consolelauncher.settings.presentation.about

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.DeviceType
import com.k2.consolelauncher.settings.presentation.components.SettingsCard
import com.k2.consolelauncher.ui.theme.Dimensions
import org.koin.compose.koinInject
import java.time.Year
import org.kodein.emoji.Emoji
import org.kodein.emoji.objects.book_paper.Scroll
import org.kodein.emoji.objects.mail.EMail
import org.kodein.emoji.objects.phone.MobilePhone
import org.kodein.emoji.objects.tool.BalanceScale
import org.kodein.emoji.smileys_emotion.emotion.HundredPoints
import org.kodein.emoji.travel_places.place_map.GlobeShowingAmericas

@Composable
fun AboutMenuContent() {
    val context = LocalContext.current
    // Fetched from the Koin container instead of being passed in by the caller.
    val deviceType = koinInject<DeviceType>()
    SettingsCard(
        icon = Emoji.GlobeShowingAmericas,
        headline = stringResource(R.string.menu_group_about_k2),
    ) {
        AboutSectionContent()
    }

    SettingsCard(
        icon = Emoji.Scroll,
        headline = stringResource(R.string.menu_item_open_source_licenses),
    ) {
        // Unlike the other sections, the licenses section receives the Context directly.
        LicensesSectionContent(context)
    }
    SettingsCard(
        icon = Emoji.BalanceScale,
        headline = stringResource(R.string.menu_group_legal),
    ) {
        LegalSectionContent()
    }

    SettingsCard(
        icon = Emoji.EMail,
        headline = stringResource(R.string.settings_section_contact_support),
    ) {
        ContactSupportSectionContent(deviceType = deviceType)
    }

    SettingsCard(
        icon = Emoji.HundredPoints,
        headline = stringResource(R.string.settings_section_application_version, "v2.0.0-beta.7.8"),
    ) {
        VersionSectionContent()
    }

    // Computed again on every recomposition, since it is not wrapped in remember.
    val deviceInfo = deviceType.getDeviceInfo(context)
    SettingsCard(
        icon = Emoji.MobilePhone,
        headline = stringResource(R.string.settings_section_device_information),
    ) {
        DeviceInfoSectionContent(deviceInfo)
    }

    Text(
        text = stringResource(R.string.settings_copyright, Year.now().value),
        modifier = Modifier.padding(Dimensions.padding),
        fontSize = Dimensions.fontSize,
        style = MaterialTheme.typography.bodyMedium,
        fontWeight = FontWeight.Bold,
    )
}
