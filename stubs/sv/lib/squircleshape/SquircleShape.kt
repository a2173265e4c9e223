// Stand-in for io.github.stoyan-vuchev:squircle-shape (package sv.lib.squircleshape), which Maven
// Central does not serve: the SquircleShape constructors the app calls, drawing each corner as a
// smoothed (squircle) curve.
package sv.lib.squircleshape

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

/** A corner-based shape whose corners are squircle curves; [smoothing] is 0..100. */
class SquircleShape(
    topStart: CornerSize,
    topEnd: CornerSize,
    bottomEnd: CornerSize,
    bottomStart: CornerSize,
    val smoothing: Int = 60,
) : CornerBasedShape(topStart, topEnd, bottomEnd, bottomStart) {

    override fun copy(
        topStart: CornerSize,
        topEnd: CornerSize,
        bottomEnd: CornerSize,
        bottomStart: CornerSize,
    ): CornerBasedShape = SquircleShape(topStart, topEnd, bottomEnd, bottomStart, smoothing)

    override fun createOutline(
        size: Size,
        topStart: Float,
        topEnd: Float,
        bottomEnd: Float,
        bottomStart: Float,
        layoutDirection: LayoutDirection,
    ): Outline {
        val ltr = layoutDirection == LayoutDirection.Ltr
        val tl = if (ltr) topStart else topEnd
        val tr = if (ltr) topEnd else topStart
        val br = if (ltr) bottomEnd else bottomStart
        val bl = if (ltr) bottomStart else bottomEnd
        val w = size.width
        val h = size.height
        // Control points sit further into the corner than a circular arc's (0.55), giving the
        // flatter squircle curve; smoothing 0 is a plain rounded corner.
        val k = 1f - (0.45f - 0.3f * smoothing.coerceIn(0, 100) / 100f)
        val path = Path().apply {
            moveTo(tl, 0f)
            lineTo(w - tr, 0f)
            cubicTo(w - tr + tr * k, 0f, w, tr - tr * k, w, tr)
            lineTo(w, h - br)
            cubicTo(w, h - br + br * k, w - br + br * k, h, w - br, h)
            lineTo(bl, h)
            cubicTo(bl - bl * k, h, 0f, h - bl + bl * k, 0f, h - bl)
            lineTo(0f, tl)
            cubicTo(0f, tl - tl * k, tl - tl * k, 0f, tl, 0f)
            close()
        }
        return Outline.Generic(path)
    }
}

/** Squircle corners of [percent] (0..100, 100 = fully rounded) on every side. */
fun SquircleShape(percent: Int = 100, smoothing: Int = 60): SquircleShape {
    val corner = CornerSize(percent.coerceIn(0, 100) / 2)
    return SquircleShape(corner, corner, corner, corner, smoothing)
}
