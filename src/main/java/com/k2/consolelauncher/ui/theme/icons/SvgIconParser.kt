/*
 * Converts a strict subset of SVG markup into a Compose ImageVector and returns null for anything
 * outside that subset. parseSvg parses the XML with external entities off, takes the viewport size
 * from viewBox, and computes a root Paint. It then turns each direct child shape into path nodes
 * drawn with a Paint that inherits from the root. Any unsupported tag, style or class attribute,
 * nested content, stray text or malformed value rejects the whole icon instead of skipping that
 * part. Paint.parsePaint reports bad values by throwing IllegalArgumentException inside itself and
 * turning it into null.
 */
package com.k2.consolelauncher.ui.theme.icons

import androidx.compose.ui.unit.dp
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.xml.sax.InputSource
import org.xml.sax.SAXException
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.PathParser

internal object SvgIconParser {
    /**
     * Tags outside this set are rejected before the shape switch, so its else branch is reached
     * only by polyline.
     */
    private val supportedTags = setOf("path", "circle", "rect", "line", "polyline")

    /**
     * Only SAXException is turned into null here; other exceptions from the parser factory or
     * builder propagate to the caller.
     */
    fun parseSvg(rawSvg: String): ImageVector? {
        val parserFactory =
            DocumentBuilderFactory.newInstance().apply {
                // Without namespace awareness, tagName is the name exactly as written, so a
                // prefixed tag such as svg:path fails the tag checks below.
                isNamespaceAware = false
                isExpandEntityReferences = false
                // External entities and DTDs are never loaded; parsers without these features ignore the request.
                runCatching { setFeature("http://xml.org/sax/features/external-general-entities", false) }
                runCatching { setFeature("http://xml.org/sax/features/external-parameter-entities", false) }
                runCatching { setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false) }
            }
        val document =
            try {
                parserFactory
                    .newDocumentBuilder()
                    .parse(InputSource(StringReader(rawSvg)))
            } catch (_: SAXException) {
                return null
            }
        val root = document.documentElement ?: return null
        if (root.tagName != "svg") return null
        // A missing viewBox yields "", which splits to [""] and maps to an empty list, so the size
        // check rejects it; "0 0 24 24" gives a 24 by 24 viewport.
        val viewBox =
            root
                .getAttribute("viewBox")
                .trim()
                .split(Regex("[\\s,]+"))
                .mapNotNull { part -> part.toFloatOrNull() }
        if (viewBox.size != 4 || viewBox[2] <= 0f || viewBox[3] <= 0f) return null
        // CSS is never evaluated, so styled markup is refused rather than drawn with the wrong
        // colours.
        if (root.hasAttribute("style") || root.hasAttribute("class")) return null

        // The root paint starts from DEFAULT: black fill, no stroke, width 1, butt cap, miter
        // join.
        val svgPaint = Paint.parsePaint(root, Paint.DEFAULT) ?: return null
        val builder =
            ImageVector.Builder(
                name = "pack-icon",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = viewBox[2],
                viewportHeight = viewBox[3],
            )
        // Only direct children are visited; an element with any child nodes is rejected below, so
        // groups and nesting are not supported.
        val children = root.childNodes
        for (index in 0 until children.length) {
            val child = children.item(index)
            when (child.nodeType) {
                Node.COMMENT_NODE -> continue
                // Whitespace between elements is allowed, but any other text rejects the icon.
                Node.TEXT_NODE -> if (child.textContent.isNotBlank()) return null
                Node.ELEMENT_NODE -> {
                    child as Element
                    if (child.tagName !in supportedTags ||
                        child.hasAttribute("style") ||
                        child.hasAttribute("class") ||
                        child.childNodes.length > 0
                    ) {
                        return null
                    }
                    // Each shape inherits only from the root svg paint, because there is no deeper
                    // nesting.
                    val paint = Paint.parsePaint(child, svgPaint) ?: return null
                    val pathNodes =
                        when (child.tagName) {
                            "path" -> {
                                // A missing d attribute rejects the icon; an empty d yields no
                                // nodes and is rejected by the empty check after the switch.
                                val parser = PathParser()
                                parser.parsePathString(
                                    child.getAttribute("d").takeIf { child.hasAttribute("d") } ?: return null,
                                )
                                // An empty node list is rejected after the when block.
                                parser.toNodes()
                            }
                            "line" ->
                                buildList {
                                    // Missing endpoints default to 0, so a line with no
                                    // coordinates is a zero-length segment at the origin.
                                    add(PathNode.MoveTo(child.getFloatAttribute("x1") ?: 0f, child.getFloatAttribute("y1") ?: 0f))
                                    add(PathNode.LineTo(child.getFloatAttribute("x2") ?: 0f, child.getFloatAttribute("y2") ?: 0f))
                                }
                            "rect" -> {
                                // Width and height are required, while the position defaults to
                                // the origin. A single radius serves both axes, with rx taking
                                // precedence over ry.
                                val width = child.getFloatAttribute("width") ?: return null
                                val height = child.getFloatAttribute("height") ?: return null
                                val x = child.getFloatAttribute("x") ?: 0f
                                val y = child.getFloatAttribute("y") ?: 0f
                                val rx = child.getFloatAttribute("rx") ?: child.getFloatAttribute("ry") ?: 0f
                                // The radius is clamped to half the shorter side: width 10, height
                                // 4, rx 5 gives radius 2, and a negative rx becomes 0 and draws
                                // square corners.
                                val radius = rx.coerceIn(0f, minOf(width, height) / 2f)
                                PathBuilder()
                                    .apply {
                                        if (radius <= 0f) {
                                            moveTo(x, y)
                                            lineTo(x + width, y)
                                            lineTo(x + width, y + height)
                                            lineTo(x, y + height)
                                            close()
                                        } else {
                                            // Goes clockwise from the top edge, and each arcTo
                                            // with the sweep flag true rounds one corner in turn.
                                            moveTo(x + radius, y)
                                            lineTo(x + width - radius, y)
                                            arcTo(radius, radius, 0f, false, true, x + width, y + radius)
                                            lineTo(x + width, y + height - radius)
                                            arcTo(radius, radius, 0f, false, true, x + width - radius, y + height)
                                            lineTo(x + radius, y + height)
                                            arcTo(radius, radius, 0f, false, true, x, y + height - radius)
                                            lineTo(x, y + radius)
                                            arcTo(radius, radius, 0f, false, true, x + radius, y)
                                            close()
                                        }
                                    }.nodes
                            }
                            "circle" -> {
                                // The radius is required and the centre defaults to the origin.
                                // The circle is drawn as two large-arc halves between its leftmost
                                // and rightmost points: cx 12, cy 12, r 10 moves to (2,12), arcs
                                // to (22,12), then arcs back to (2,12).
                                val radius = child.getFloatAttribute("r") ?: return null
                                val centerX = child.getFloatAttribute("cx") ?: 0f
                                val centerY = child.getFloatAttribute("cy") ?: 0f
                                buildList {
                                    add(PathNode.MoveTo(centerX - radius, centerY))
                                    add(PathNode.ArcTo(radius, radius, 0f, true, false, centerX + radius, centerY))
                                    add(PathNode.ArcTo(radius, radius, 0f, true, false, centerX - radius, centerY))
                                    add(PathNode.Close)
                                }
                            }
                            else -> {
                                // Any token that is not a number returns null from parseSvg itself
                                // through the inline map, so an empty or absent points attribute
                                // also rejects the icon.
                                val values =
                                    child
                                        .getAttribute("points")
                                        .takeIf { child.hasAttribute("points") }
                                        ?.trim()
                                        ?.split(Regex("[\\s,]+"))
                                        ?.map { it.toFloatOrNull() ?: return null } ?: return null
                                // At least two whole points are needed: "0,0 10,10" gives
                                // [0,0,10,10], which becomes MoveTo(0,0) then LineTo(10,10); an
                                // odd count such as five values is rejected.
                                if (values.size < 4 || values.size % 2 != 0) return null
                                buildList {
                                    add(PathNode.MoveTo(values[0], values[1]))
                                    for (pointIndex in 2 until values.size step 2) {
                                        add(PathNode.LineTo(values[pointIndex], values[pointIndex + 1]))
                                    }
                                }
                            }
                        }
                    // A line encloses no area, so without a stroke it would draw nothing.
                    if (pathNodes.isEmpty() || (child.tagName == "line" && paint.stroke == null)) {
                        return null
                    }
                    builder.addPath(
                        pathData = pathNodes,
                        fill = paint.fill?.let(::SolidColor),
                        stroke = paint.stroke?.let(::SolidColor),
                        strokeLineWidth = paint.strokeWidth,
                        strokeLineCap = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[paint.cap],
                        strokeLineJoin = listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[paint.join],
                    )
                }
                else -> return null
            }
        }
        // An svg that contains only comments or whitespace adds no paths and returns null.
        return builder.build().takeIf { it.root.size > 0 }
    }

    /**
     * Strips an optional px suffix, so "12px" gives 12f; an absent attribute or another unit such
     * as "1em" gives null, and callers then use their default or reject the icon.
     */
    private fun Element.getFloatAttribute(name: String): Float? =
        takeIf { hasAttribute(name) }
            ?.getAttribute(name)
            ?.trim()
            ?.removeSuffix("px")
            ?.toFloatOrNull()

    /**
     * Resolved paint for one shape; a null fill or stroke means that part is not drawn.
     */
    private data class Paint(
        val fill: Color?,
        val stroke: Color?,
        val strokeWidth: Float,
        // 0 butt, 1 round, 2 square
        val cap: Int,
        // 0 miter, 1 round, 2 bevel
        val join: Int,
    ) {
        // Prints cap and join as names rather than raw codes.
        override fun toString(): String {
            val capName =
                when (cap) {
                    0 -> "Butt"
                    1 -> "Round"
                    2 -> "Square"
                    else -> "Unknown"
                }
            val joinName =
                when (join) {
                    0 -> "Miter"
                    1 -> "Round"
                    2 -> "Bevel"
                    else -> "Unknown"
                }
            return "Paint(fill=$fill, stroke=$stroke, strokeWidth=$strokeWidth, cap=$capName, join=$joinName)"
        }

        companion object {
            val DEFAULT = Paint(Color.Black, null, 1f, 0, 0)

            /**
             * An absent attribute keeps the inherited value. Any unknown keyword, or a
             * stroke-width that toFloat cannot parse (for example "2px", since
             * NumberFormatException is an IllegalArgumentException), makes the whole result null.
             */
            fun parsePaint(
                element: Element,
                inherited: Paint,
            ): Paint? =
                with(element) {
                    try {
                        Paint(
                            strokeWidth =
                                takeIf { it.hasAttribute("stroke-width") }
                                    ?.getAttribute("stroke-width")
                                    ?.trim()
                                    ?.toFloat() ?: inherited.strokeWidth,
                            cap =
                                when (getAttribute("stroke-linecap")) {
                                    "" -> inherited.cap
                                    "butt" -> 0
                                    "round" -> 1
                                    "square" -> 2
                                    else -> throw IllegalArgumentException("cap")
                                },
                            join =
                                when (getAttribute("stroke-linejoin")) {
                                    "" -> inherited.join
                                    "miter" -> 0
                                    "round" -> 1
                                    "bevel" -> 2
                                    else -> throw IllegalArgumentException("join")
                                },
                            fill = parseColor("fill", inherited.fill),
                            stroke = parseColor("stroke", inherited.stroke),
                        )
                    } catch (_: IllegalArgumentException) {
                        null
                    }
                }

            private fun Element.parseColor(
                name: String,
                inherited: Color?,
            ): Color? {
                val value = getAttribute(name).trim()
                // An absent, empty or "inherit" value keeps the inherited colour.
                if (!hasAttribute(name) || value.isEmpty() || value == "inherit") return inherited
                return when {
                    value == "none" -> null
                    // currentColor always resolves to opaque black.
                    value == "currentColor" -> Color.Black
                    value.startsWith("#") -> {
                        val rgb =
                            value
                                .substring(1)
                                .let { hex ->
                                    if (hex.length == 3) {
                                        // A three-digit shorthand doubles each digit: "#f0a"
                                        // becomes "ff00aa".
                                        hex.map { "$it$it" }.joinToString("")
                                    } else {
                                        hex
                                    }
                                }
                        require(rgb.length == 6) { "hex" }
                        // OR-ing in 0xff000000 makes the colour fully opaque: "ff00aa" becomes
                        // 0xFFFF00AA. Characters that are not hex digits make toLong throw
                        // NumberFormatException, which parsePaint catches.
                        Color(rgb.toLong(16) or 0xff000000L)
                    }
                    else -> throw IllegalArgumentException("paint $value")
                }
            }
        }
    }
}
