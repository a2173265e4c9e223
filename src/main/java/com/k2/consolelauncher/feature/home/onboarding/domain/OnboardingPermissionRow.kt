/*
 * Holds one onboarding permission row: its id, its title and description as Int values, and its
 * grant state and icon, which default to needing a grant and all files.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.core.domain.PermissionIcon
import com.k2.consolelauncher.core.domain.PermissionState

/**
 * permissionName defaults to the title value, so a row built without it reuses its title.
 */
data class OnboardingPermissionRow(
    val id: String,
    val title: Int,
    val description: Int,
    val state: PermissionState = PermissionState.NeedsGrant,
    val icon: PermissionIcon = PermissionIcon.AllFiles,
    val permissionName: Int = title,
)
