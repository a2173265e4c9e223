/*
 * Carries an image model plus whether its first lookup has completed.
 */
package com.k2.consolelauncher.shortcuts.presentation

/**
 * Resolved false means still pending; null model with resolved true means no image.
 */
internal data class RoleImageResolution(val model: ImageModel?, val resolved: Boolean)
