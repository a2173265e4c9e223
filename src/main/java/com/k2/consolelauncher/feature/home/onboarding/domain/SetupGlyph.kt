/*
 * Lists the glyph kinds that an Illustration second screen can carry.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

enum class SetupGlyph {
    Welcome,
    Update,
    Permissions,
    UseCase,
    Folders,
    Sync,
    Artwork,
    Access,
    Players,
    Achievements,
    Discord,
    Steam,
    Loading
}
