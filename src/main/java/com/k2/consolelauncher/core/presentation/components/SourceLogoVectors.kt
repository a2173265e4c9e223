/*
 * Builds 24 by 24 logo vectors from stored path strings and maps each achievement source to its
 * cached logo.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser

/**
 * Lazy, so each path string is parsed only on first request and the built vector is reused
 * afterwards.
 */
private val steamLogo by lazy {
    buildLogoVector("Steam", SourceLogoPaths.STEAM)
}
private val retroAchievementsLogo by lazy {
    buildLogoVector("RetroAchievements", SourceLogoPaths.RETRO_ACHIEVEMENTS)
}

fun logoVectorFor(source: AchievementSource): ImageVector = when (source) {
    AchievementSource.RetroAchievements -> retroAchievementsLogo
    AchievementSource.Steam -> steamLogo
}

/**
 * Path coordinates are read in a 24-unit viewport matching the 24 dp default size.
 */
fun buildLogoVector(name: String, pathData: String): ImageVector = ImageVector.Builder(
    name = name,
    defaultWidth = 24.0f.dp,
    defaultHeight = 24.0f.dp,
    viewportWidth = 24.0f,
    viewportHeight = 24.0f
).apply {
    val parser = PathParser()
    parser.parsePathString(pathData)
    // Filled black; SourceLogo's tint recolors it when drawn.
    addPath(
        pathData = parser.toNodes(),
        fill = SolidColor(
            Color.Black
        )
    )
}.build()
