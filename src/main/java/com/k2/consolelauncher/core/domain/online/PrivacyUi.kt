package com.k2.consolelauncher.core.domain.online

/**
 * The four independent audience controls.
 */
data class PrivacyUi(
    val messages: AudienceUi = AudienceUi.Friends,
    val invites: AudienceUi = AudienceUi.Friends,
    val presence: AudienceUi = AudienceUi.Friends,
    val activity: AudienceUi = AudienceUi.Friends,
)
