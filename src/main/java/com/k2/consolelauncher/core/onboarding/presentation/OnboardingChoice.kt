/*
 * Describes one selectable onboarding option by id, with text and an optional description, vector
 * image or drawable resource.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.vector.ImageVector

data class OnboardingChoice(
    val id: String,
    val text: String,
    val description: String? = null,
    val image: ImageVector? = null,
    @field:DrawableRes val imageRes: Int? = null
)
