/*
 * Holds the result of buildPreviewPlan: the still art to show, whether video plays, and the slot's
 * aspect ratio.
 */
package com.k2.consolelauncher.feature.home.presentation

data class FolderPreviewPlan(val still: PreviewArt?, val video: Boolean, val aspect: Float = 16f / 9f)
