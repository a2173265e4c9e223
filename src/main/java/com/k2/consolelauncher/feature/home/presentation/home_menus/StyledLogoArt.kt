package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import com.k2.consolelauncher.core.model.ShortcutId

/**
 * Stand-in for the styled logo's renderer (LogoFx: the logo tilted, extruded or lit by a runtime
 * shader whose source is not in the tree): it draws the logo art's bitmap plainly, whatever [look].
 */
@Composable
internal fun StyledLogoArt(
    prim: LogoArt,
    look: LogoRender,
    itemId: ShortcutId?,
    modifier: Modifier,
    tiltPhase: Float,
) {
    val image = remember(prim) { prim.bitmap.asImageBitmap() }
    Image(image, null, modifier)
}
