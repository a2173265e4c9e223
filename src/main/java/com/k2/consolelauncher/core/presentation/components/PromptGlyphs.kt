/*
 * Builds a fixed set of 24×24 icons as ImageVector values, each from one SVG path string. Most
 * glyphs start from a full disc (discGlyph) and the shoulder glyphs from a rounded plate
 * (shoulderGlyph). The symbol's subpaths are appended to that base, and makeGlyph parses the
 * combined string and fills it with the even-odd rule, so each nested boundary switches between
 * filled and transparent. The geometric helpers build point lists around the origin. pointsToPath
 * shifts those points to the centre (12,12) and closes them, and arcPath draws circles around that
 * centre. All properties are built once, when the object is first accessed.
 */
package com.k2.consolelauncher.core.presentation.components

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp

/** Vector prompt glyphs, each drawn as cut-outs of a disc or a shoulder-button plate. */
object PromptGlyphs {

    /**
     * Letter labels are the disc plus one label path, so under even-odd fill each letter shows as
     * a transparent cut-out. Enclosed counters, such as the two bowls of glyphB, are a third
     * nested boundary and so come back filled.
     */
    val glyphA: ImageVector = discGlyph("M7.03 17.3 10.98 6.7H13L16.97 17.3H14.64L13.91 15.12H10.07L9.35 17.3ZM10.66 13.35H13.32L12 9.36Z")
    val glyphB: ImageVector = discGlyph("M15.94 14.18Q15.94 15.71 14.96 16.5Q13.99 17.29 12.18 17.3H8.06V6.7H11.78Q13.62 6.7 14.66 7.41Q15.71 8.11 15.71 9.6Q15.71 10.32 15.34 10.92Q14.98 11.53 14.19 11.84Q15.12 12.07 15.53 12.74Q15.94 13.41 15.94 14.18ZM10.25 8.47V11.13H11.78Q13.51 11.13 13.51 9.82Q13.51 8.5 11.85 8.47ZM13.75 14.15Q13.75 12.73 12.31 12.68H10.25V15.54H12.12Q12.95 15.54 13.35 15.15Q13.75 14.75 13.75 14.15Z")
    val glyphX: ImageVector = discGlyph("M10.02 6.7 12 10.35 13.98 6.7H16.5L13.42 11.96L16.58 17.3H14.03L12 13.59L9.97 17.3H7.42L10.59 11.96L7.5 6.7Z")
    val glyphY: ImageVector = discGlyph("M9.8 6.7 12 11.48 14.2 6.7H16.59L13.11 13.46V17.3H10.89V13.46L7.41 6.7Z")
    /**
     * stickPoints(5.75, 0.95) gives a plus with arms 5.75 long and 1.9 wide. Each point is rotated
     * about the origin before pointsToPath shifts it to (12,12), which turns the plus into an X.
     * For example, (0.95, -5.75) becomes about (4.74, -3.39) and lands at (16.74, 8.61).
     */
    val glyphCross: ImageVector = discGlyph(pointsToPath(stickPoints(5.75f, 0.95f).map { p ->
        // Rotate the cross by 45 degrees.
        val r = 0.7853982f                // +45 degrees
        // c and s are both about 0.7071; they are recomputed for every point but never change.
        val c = cos(r)
        val s = sin(r)
        // In screen coordinates, where y grows downward, a positive angle in this rotation turns
        // the shape clockwise.
        Offset(p.x * c - p.y * s, p.x * s + p.y * c)
    }))
    /**
     * Counting boundaries: outside the 5.4 circle a point lies inside one (filled), between 3.5
     * and 5.4 inside two (transparent), and inside 3.5 inside three (filled again). The result is
     * a transparent ring 1.9 wide around a solid centre.
     */
    val glyphCircle: ImageVector = discGlyph(arcPath(5.4f) + arcPath(3.5f))
    /**
     * The outer square spans -4.8..4.8 (viewport 7.2..16.8) and the inner one -2.9..2.9, giving a
     * transparent frame 1.9 thick around a solid middle.
     */
    val glyphSquare: ImageVector = discGlyph(
        pointsToPath(squarePoints(-4.8f, 4.8f)),
        pointsToPath(squarePoints(-2.9f, 2.9f).reversed()),
    )
    /**
     * Same nesting as the square, using triangles of circumradius 6.3 and 2.5; the outer apex sits
     * at y = -6.3 + 6.3/8 ≈ -5.51 from the centre.
     */
    val glyphTriangle: ImageVector = discGlyph(
        pointsToPath(trianglePoints(6.3f)),
        pointsToPath(trianglePoints(2.5000002f).reversed()),
    )

    // Shoulder-button plates with the label cut out.
    val glyphL1: ImageVector = shoulderGlyph("M12.12 14.21V15.3H7.87V8.7H9.24V14.21ZM16.13 8.7V15.3H14.82V10.25L13.26 10.74V9.67L15.99 8.7Z", outline = false)
    val glyphR1: ImageVector = shoulderGlyph("M11.1 15.3 9.87 12.88H8.79V15.3H7.42V8.7H9.88Q11.02 8.7 11.67 9.21Q12.32 9.72 12.32 10.7Q12.32 11.42 12 11.85Q11.69 12.29 11.14 12.54L12.57 15.24V15.3ZM8.79 9.81V11.79H9.88Q10.42 11.79 10.69 11.52Q10.96 11.25 10.96 10.8Q10.96 10.35 10.69 10.08Q10.43 9.81 9.88 9.81ZM16.58 8.7V15.3H15.27V10.25L13.71 10.74V9.67L16.44 8.7Z", outline = false)
    val glyphL2: ImageVector = shoulderGlyph("M11.45 14.25V15.35H7.2V8.75H8.57V14.25ZM16.8 14.29V15.35H12.28V14.45L14.41 12.17Q14.89 11.64 15.08 11.3Q15.27 10.95 15.27 10.66Q15.27 10.22 15.05 9.96Q14.83 9.71 14.42 9.71Q13.95 9.71 13.7 10.03Q13.46 10.34 13.46 10.82H12.15Q12.15 9.93 12.76 9.29Q13.38 8.65 14.44 8.65Q15.48 8.65 16.03 9.15Q16.59 9.65 16.59 10.52Q16.59 11.18 16.2 11.76Q15.81 12.35 15.14 13.05L13.96 14.29Z", outline = false)
    val glyphR2: ImageVector = shoulderGlyph("M10.43 15.35 9.2 12.93H8.12V15.35H6.75V8.75H9.21Q10.35 8.75 11 9.26Q11.65 9.77 11.65 10.74Q11.65 11.46 11.33 11.9Q11.01 12.34 10.47 12.58L11.9 15.28V15.35ZM8.12 9.85V11.83H9.21Q9.74 11.83 10.01 11.56Q10.28 11.29 10.28 10.85Q10.28 10.39 10.02 10.12Q9.76 9.85 9.21 9.85ZM17.25 14.29V15.35H12.73V14.45L14.86 12.17Q15.34 11.64 15.53 11.3Q15.72 10.95 15.72 10.66Q15.72 10.22 15.5 9.96Q15.28 9.71 14.87 9.71Q14.4 9.71 14.15 10.03Q13.91 10.34 13.91 10.82H12.6Q12.6 9.93 13.21 9.29Q13.82 8.65 14.89 8.65Q15.93 8.65 16.48 9.15Q17.03 9.65 17.03 10.52Q17.03 11.18 16.65 11.76Q16.26 12.35 15.59 13.05L14.41 14.29Z", outline = false)

    // The same labels on plates with tighter bottom corners.
    val glyphL1Alt: ImageVector = shoulderGlyph("M12.12 14.21V15.3H7.87V8.7H9.24V14.21ZM16.13 8.7V15.3H14.82V10.25L13.26 10.74V9.67L15.99 8.7Z", outline = true)
    /**
     * outline = true gives 3-unit bottom corners, so each side runs straight from y 12 to 16.5
     * before the lower curve.
     */
    val glyphR1Alt: ImageVector = shoulderGlyph("M11.1 15.3 9.87 12.88H8.79V15.3H7.42V8.7H9.88Q11.02 8.7 11.67 9.21Q12.32 9.72 12.32 10.7Q12.32 11.42 12 11.85Q11.69 12.29 11.14 12.54L12.57 15.24V15.3ZM8.79 9.81V11.79H9.88Q10.42 11.79 10.69 11.52Q10.96 11.25 10.96 10.8Q10.96 10.35 10.69 10.08Q10.43 9.81 9.88 9.81ZM16.58 8.7V15.3H15.27V10.25L13.71 10.74V9.67L16.44 8.7Z", outline = true)
    val glyphL2Alt: ImageVector = shoulderGlyph("M11.45 14.25V15.35H7.2V8.75H8.57V14.25ZM16.8 14.29V15.35H12.28V14.45L14.41 12.17Q14.89 11.64 15.08 11.3Q15.27 10.95 15.27 10.66Q15.27 10.22 15.05 9.96Q14.83 9.71 14.42 9.71Q13.95 9.71 13.7 10.03Q13.46 10.34 13.46 10.82H12.15Q12.15 9.93 12.76 9.29Q13.38 8.65 14.44 8.65Q15.48 8.65 16.03 9.15Q16.59 9.65 16.59 10.52Q16.59 11.18 16.2 11.76Q15.81 12.35 15.14 13.05L13.96 14.29Z", outline = true)
    val glyphR2Alt: ImageVector = shoulderGlyph("M10.43 15.35 9.2 12.93H8.12V15.35H6.75V8.75H9.21Q10.35 8.75 11 9.26Q11.65 9.77 11.65 10.74Q11.65 11.46 11.33 11.9Q11.01 12.34 10.47 12.58L11.9 15.28V15.35ZM8.12 9.85V11.83H9.21Q9.74 11.83 10.01 11.56Q10.28 11.29 10.28 10.85Q10.28 10.39 10.02 10.12Q9.76 9.85 9.21 9.85ZM17.25 14.29V15.35H12.73V14.45L14.86 12.17Q15.34 11.64 15.53 11.3Q15.72 10.95 15.72 10.66Q15.72 10.22 15.5 9.96Q15.28 9.71 14.87 9.71Q14.4 9.71 14.15 10.03Q13.91 10.34 13.91 10.82H12.6Q12.6 9.93 13.21 9.29Q13.82 8.65 14.89 8.65Q15.93 8.65 16.48 9.15Q17.03 9.65 17.03 10.52Q17.03 11.18 16.65 11.76Q16.26 12.35 15.59 13.05L14.41 14.29Z", outline = true)
    /**
     * A plain disc with the label cut out and no ring, unlike glyphL3Alt.
     */
    val glyphL3: ImageVector = discGlyph("M11.44 14.47V15.7H6.68V8.3H8.21V14.47ZM13.86 12.5V11.35H14.65Q15.2 11.35 15.47 11.07Q15.74 10.79 15.74 10.33Q15.74 9.91 15.5 9.65Q15.25 9.38 14.74 9.38Q14.34 9.38 14.04 9.6Q13.75 9.83 13.75 10.22H12.28Q12.28 9.3 12.98 8.75Q13.69 8.2 14.7 8.2Q15.82 8.2 16.52 8.73Q17.21 9.27 17.21 10.31Q17.21 10.78 16.92 11.22Q16.62 11.65 16.08 11.9Q16.7 12.12 17.01 12.57Q17.32 13.02 17.32 13.62Q17.32 14.67 16.57 15.23Q15.82 15.8 14.7 15.8Q14.08 15.8 13.5 15.58Q12.92 15.35 12.55 14.88Q12.19 14.41 12.19 13.67H13.66Q13.66 14.09 13.97 14.35Q14.27 14.62 14.74 14.62Q15.27 14.62 15.56 14.34Q15.85 14.06 15.85 13.6Q15.85 12.5 14.64 12.5Z")
    val glyphR3: ImageVector = discGlyph("M10.3 15.7 8.92 12.99H7.7V15.7H6.17V8.3H8.93Q10.2 8.3 10.93 8.87Q11.66 9.45 11.66 10.54Q11.66 11.34 11.31 11.83Q10.95 12.33 10.34 12.6L11.94 15.63V15.7ZM7.7 9.54V11.76H8.93Q9.53 11.76 9.83 11.46Q10.13 11.15 10.13 10.66Q10.13 10.14 9.84 9.84Q9.54 9.54 8.93 9.54ZM14.37 12.5V11.35H15.15Q15.7 11.35 15.97 11.07Q16.25 10.79 16.25 10.33Q16.25 9.91 16 9.65Q15.75 9.38 15.25 9.38Q14.84 9.38 14.55 9.6Q14.25 9.83 14.25 10.22H12.78Q12.78 9.3 13.49 8.75Q14.19 8.2 15.2 8.2Q16.33 8.2 17.02 8.73Q17.72 9.27 17.72 10.31Q17.72 10.78 17.42 11.22Q17.13 11.65 16.59 11.9Q17.21 12.12 17.52 12.57Q17.83 13.02 17.83 13.62Q17.83 14.67 17.08 15.23Q16.33 15.8 15.2 15.8Q14.58 15.8 14 15.58Q13.43 15.35 13.06 14.88Q12.69 14.41 12.69 13.67H14.16Q14.16 14.09 14.47 14.35Q14.78 14.62 15.25 14.62Q15.77 14.62 16.06 14.34Q16.36 14.06 16.36 13.6Q16.36 12.5 15.14 12.5Z")
    /**
     * Circles of radius 8.9 and about 7.54 cut a transparent ring about 1.36 wide near the disc's
     * edge. The label is the fourth nested boundary inside it, so the label is transparent as
     * well.
     */
    val glyphL3Alt: ImageVector = discGlyph(arcPath(8.9f) + arcPath(7.5428567f), "M14.38 14.47V15.7H9.62V8.3H11.15V14.47Z")

    // A thin ring with the label inside it.
    val glyphR3Alt: ImageVector = discGlyph(
        arcPath(8.9f) + arcPath(7.5428567f),
        "M13.24 15.7 11.86 12.99H10.65V15.7H9.12V8.3H11.87Q13.15 8.3 13.88 8.87Q14.6 9.44 14.6 10.54Q14.6 11.34 14.25 11.83Q13.89 12.33 13.28 12.6L14.88 15.63V15.7ZM10.65 9.54V11.76H11.87Q12.47 11.76 12.77 11.45Q13.07 11.15 13.07 10.65Q13.07 10.14 12.78 9.84Q12.49 9.54 11.87 9.54Z",
    )

    // Two overlapping squares: a hollow front square and an L-shaped back square.
    val glyphSelect: ImageVector = discGlyph(
        pointsToPath(squarePoints(-2.4f, 5.4f)),
        pointsToPath(squarePoints(-0.5000001f, 3.5f).reversed()),
        pointsToPath(listOf(
            Offset(-5.4f, -5.4f),
            Offset(2.6f, -5.4f),
            Offset(2.6f, -3.5f),
            Offset(-3.5f, -3.5f),
            Offset(-3.5f, 2.6f),
            Offset(-5.4f, 2.6f),
        )),
    )
    // Three stacked bars; the second variant has a shorter middle bar.
    val glyphStart: ImageVector = discGlyph(quadPath(listOf(
        Offset(-5.2f, 5.2f), Offset(-5.2f, 5.2f), Offset(-5.2f, 5.2f),
    )))
    /**
     * quadPath reads each Offset as a (left, right) pair. The middle pair ends at 1.8 instead of
     * 5.2, so the centre bar (index 1) is 7 units long instead of 10.4.
     */
    val glyphStartAlt: ImageVector = discGlyph(quadPath(listOf(
        Offset(-5.2f, 5.2f), Offset(-5.2f, 1.8f), Offset(-5.2f, 5.2f),
    )))

    // An upward arrow over an open tray.
    val glyphSelectAlt: ImageVector = discGlyph(
        pointsToPath(listOf(
            Offset(0f, -6f), Offset(3.4f, -2.4f),
            Offset(0.95f, -2.4f), Offset(0.95f, 2.4f),
            Offset(-0.95f, 2.4f), Offset(-0.95f, -2.4f),
            Offset(-3.4f, -2.4f),
        )),
        pointsToPath(listOf(
            Offset(-5.4f, 0.5f), Offset(-3.5f, 0.5f),
            Offset(-3.5f, 4.1f), Offset(3.5f, 4.1f),
            Offset(3.5f, 0.5f), Offset(5.4f, 0.5f),
            Offset(5.4f, 6f), Offset(-5.4f, 6f),
        )),
    )
    // A house outline with a door opening.
    val glyphHome: ImageVector = discGlyph(
        pointsToPath(listOf(
            Offset(0f, -6.2f), Offset(6.4f, -0.6f),
            Offset(4.8f, -0.6f), Offset(4.8f, 5.8f),
            Offset(1.5f, 5.8f), Offset(1.5f, 1.8f),
            Offset(-1.5f, 1.8f), Offset(-1.5f, 5.8f),
            Offset(-4.8f, 5.8f), Offset(-4.8f, -0.6f),
            Offset(-6.4f, -0.6f),
        )),
    )
    // A hollow plus sign.
    val glyphDpad: ImageVector = discGlyph(
        pointsToPath(stickPoints(7.4f, 3.2f)),
        pointsToPath(stickPoints(5.5f, 1.3000001f).reversed()),
    )

    // The same hollow plus with a T-shaped inner cut-out, one per quarter turn.
    val glyphDpadUp: ImageVector = rotatedRing(0)
    /**
     * With quarterTurns 0 the T's missing arm points up (negative y), so the whole upper arm of
     * the plus is transparent. Each further quarter turn moves that open arm clockwise: right,
     * down, left.
     */
    val glyphDpadRight: ImageVector = rotatedRing(1)
    val glyphDpadDown: ImageVector = rotatedRing(2)
    val glyphDpadLeft: ImageVector = rotatedRing(3)

    // One horizontal bar per (left, right) span, stacked 4.2 units apart
    // around the centre row.
    fun quadPath(centers: List<Offset>): String =
        centers.mapIndexed { index, center ->
            val left = center.x
            // The Offset's y holds the right edge, not a height; the vertical position comes only
            // from the index.
            val right = center.y
            // Indices 0, 1 and 2 give rows at -4.2, 0 and 4.2, and each further entry moves down
            // another 4.2. Each bar is 1.9 tall (±0.95), and an empty list yields an empty string.
            val y = (index - 1) * 4.2f
            pointsToPath(listOf(
                Offset(left, y - 0.95f),
                Offset(right, y - 0.95f),
                Offset(right, y + 0.95f),
                Offset(left, y + 0.95f),
            ))
        }.joinToString(separator = "")

    // Builds a 24x24 icon from SVG path data, filled with the even-odd rule.
    fun makeGlyph(name: String, pathData: String): ImageVector {
        // The viewport matches the 24-dp default size, so one path unit is one dp at that size.
        // All helper coordinates assume this 0..24 space centred on 12.
        val builder = ImageVector.Builder(name = name, defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f)
        val collector = PathParser()
        // The whole concatenated string is parsed at once, so toNodes returns commands for the
        // base shape and every appended subpath as a single path.
        collector.parsePathString(pathData)
        builder.addPath(
            pathData = collector.toNodes(),
            // Even-odd fill, so overlapping shapes cut holes.
            pathFillType = PathFillType.EvenOdd,
            fill = SolidColor(Color.Black),
        )
        return builder.build()
    }

    // Full circle around the cell centre, drawn as two half arcs.
    fun arcPath(petalHalf: Float): String {
        // For petalHalf 5.4 the path starts at (6.6, 12), sweeps half a circle to (17.4, 12) and a
        // second half back. Two arcs are needed because an SVG arc whose end point equals its
        // start draws nothing.
        val start = 12f - petalHalf
        // Both halves use large-arc 1 and sweep 0, so the circle is traced in one direction; the
        // radius floats are written with Kotlin's default toString.
        return "M$start,12.0A$petalHalf,$petalHalf 0 1,0 ${12f + petalHalf},12.0A$petalHalf,$petalHalf 0 1,0 $start,12.0Z"
    }

    // Draws the given paths over a full 24-unit disc; with even-odd fill
    // they show as cut-outs.
    fun discGlyph(vararg paths: String): ImageVector = makeGlyph(
        "PromptDisc",
        "M0,12A12,12 0 1,0 24,12A12,12 0 1,0 0,12Z" + paths.joinToString(separator = "")
    )

    // Plus shape rotated by [quarterTurns] quarter turns, cut out of the
    // outer plus ring.
    fun rotatedRing(quarterTurns: Int): ImageVector {
        // These values match the inner plus of glyphDpad (stickPoints(5.5, 1.3)), so on the arms
        // the T covers the outline stays 1.9 thick like the plain d-pad.
        val innerInset = 5.5f
        val innerOffset = 1.3000001f
        // This is a T outline: a full horizontal bar and one stem toward +y. The -y arm is left
        // out, so that arm of the outer plus has no inner boundary and is cut out entirely.
        val shape = listOf(
            Offset(-innerInset, -innerOffset), Offset(innerInset, -innerOffset),
            Offset(innerInset, innerOffset), Offset(innerOffset, innerOffset),
            Offset(innerOffset, innerInset), Offset(-innerOffset, innerInset),
            Offset(-innerOffset, innerOffset), Offset(-innerInset, innerOffset),
        )
        // Same rotation as glyphCross. At quarterTurns 1, cos is nearly 0 and sin is 1, so (0,
        // 5.5) maps to about (-5.5, 0), which turns the stem left and the open arm right.
        val rotated = shape.map { p ->
            val angle = (quarterTurns * 3.1415927f / 2f).toDouble()
            Offset(
                cos(angle).toFloat() * p.x - sin(angle).toFloat() * p.y,
                p.y * cos(angle).toFloat() + p.x * sin(angle).toFloat(),
            )
        }
        // The outer plus is the same as glyphDpad's, so the four directions differ only in the
        // inner cut-out.
        return discGlyph(
            pointsToPath(stickPoints(7.4f, 3.2f)),
            pointsToPath(rotated.reversed()),
        )
    }

    // Rounded plate with 7.5-unit top corners; [outline] selects 3-unit
    // bottom corners instead of 7.5. The label path is appended so it cuts out.
    fun shoulderGlyph(digitPath: String, outline: Boolean): ImageVector {
        val radius = 7.5f
        val bottomRadius = if (outline) 3f else 7.5f
        // The plate spans x 1..23 and y 4.5..19.5, making it 22 wide and 15 tall, centred on
        // (12,12).
        val (left, top, right, bottom) = listOf(1f, 4.5f, 23f, 19.5f)
        val startX = left + radius
        // The top corner arcs end at y = 4.5 + 7.5 = 12.
        val upperY = radius + top
        // lowerY is 19.5 - 3 = 16.5 with outline, or 12 without it. In the second case the V
        // segments have zero length and both ends are semicircles.
        val lowerY = bottom - bottomRadius
        // The outline is traced clockwise from the left end of the top edge; sweep flag 1 on every
        // arc makes each corner bulge outward.
        val plate = "M$startX,$top H${right - radius} A7.5,7.5 0 0,1 $right,$upperY" +
            " V$lowerY A$bottomRadius,$bottomRadius 0 0,1 ${right - bottomRadius},$bottom" +
            " H${left + bottomRadius} A$bottomRadius,$bottomRadius 0 0,1 $left,$lowerY" +
            " V$upperY A7.5,7.5 0 0,1 $startX,${top}Z"
        // There is no disc here, so the plate is the outermost boundary: the label becomes a hole
        // and its counters are filled.
        return makeGlyph("PromptShoulder", plate + digitPath)
    }

    // Outline of a plus sign: arms reach [length] from the centre and are
    // 2 * [halfWidth] wide.
    fun stickPoints(length: Float, halfWidth: Float): List<Offset> = listOf(
        Offset(halfWidth, -length), Offset(halfWidth, -halfWidth),
        Offset(length, -halfWidth), Offset(length, halfWidth),
        Offset(halfWidth, halfWidth), Offset(halfWidth, length),
        Offset(-halfWidth, length), Offset(-halfWidth, halfWidth),
        Offset(-length, halfWidth), Offset(-length, -halfWidth),
        Offset(-halfWidth, -halfWidth), Offset(-halfWidth, -length),
    )

    // Closed polygon path through the points, given relative to the cell centre (12,12).
    fun pointsToPath(points: List<Offset>): String =
        points.mapIndexed { index, point ->
            (if (index == 0) "M" else "L") + (point.x + 12f) + "," + (point.y + 12f)
        }.joinToString(separator = "", postfix = "Z")

    // Axis-aligned square with corners (inner, inner) and (outer, outer).
    fun squarePoints(inner: Float, outer: Float): List<Offset> = listOf(
        Offset(inner, inner), Offset(outer, inner),
        Offset(outer, outer), Offset(inner, outer),
    )

    // Equilateral triangle with one vertex straight up, moved down by
    // radius / 8 so it sits visually centred.
    fun trianglePoints(radius: Float): List<Offset> =
        (0 until 3).map { i ->
            val angle = (i * 2 * PI / 3 + -PI / 2).toFloat()
            // For radius 6.3 the vertices are about (0, -5.51) and (±5.46, 3.94). The inner
            // triangle of radius 2.5 is shifted by its own 2.5/8 = 0.3125.
            Offset(cos(angle) * radius, radius / 8f + sin(angle) * radius)
        }
}
