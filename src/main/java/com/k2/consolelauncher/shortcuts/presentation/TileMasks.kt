/*
 * Resolves a shortcut tile's mask and overlay images into a TileLook, turning the mask bitmap into
 * a rounded vector outline and caching each result in TileLooks.cache. Both asset paths are
 * resolved to files through LocalSurfaceImages and wrapped as FrameImage values. A look already in
 * the cache is shown at once. Otherwise produceState builds it in TileLooks.lookupProvider and
 * stores it under a key made from both frames. To build the outline, the mask is traced on a 64x64
 * alpha grid, straight runs are merged, corners are cut for smoothness and the points are scaled
 * into 0..1.
 */
package com.k2.consolelauncher.shortcuts.presentation

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asImageBitmap
import com.k2.consolelauncher.core.presentation.components.LocalSurfaceImages
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.MaskShape
import com.k2.consolelauncher.ui.theme.addEdgePoint
import com.k2.consolelauncher.ui.theme.isCellSetInBounds
import kotlinx.coroutines.withContext

/**
 * Returns TileLook.EMPTY when neither asset resolves, and also while a look is still being built
 * and none is cached.
 */
@Composable
internal fun rememberTileLook(entity: ShortcutEntity): TileLook {
    val theme = ClTheme.tokens
    val tileSpec = TileFrames.overlayFor(entity, theme.iconOverlays)
    val maskAssetPath = tileSpec.mask
    val overlayAsset = tileSpec.overlay
    val surfaceImages = LocalSurfaceImages.current
    // Keyed on the asset path and the image source, so the file lookup reruns only when either
    // changes, not on every recomposition.
    val savedFileFrame =
        remember(
            maskAssetPath,
            surfaceImages,
        ) {
            FrameImage.fromFile(maskAssetPath?.let(surfaceImages::fileFor))
        }
    val overlayFileFrame =
        remember(
            overlayAsset,
            surfaceImages,
        ) {
            FrameImage.fromFile(overlayAsset?.let(surfaceImages::fileFor))
        }
    // Checked synchronously so a cached look appears on the first frame instead of starting from
    // EMPTY and swapping in later.
    val cachedLook =
        if (savedFileFrame == null && overlayFileFrame == null) {
            TileLook.EMPTY
        } else {
            TileLooks.cache[TileLooks.buildCacheKey(savedFileFrame, overlayFileFrame)]
        } ?: TileLook.EMPTY
    // The producer restarts only when a frame's cacheKey changes; until it sets a value, the
    // initial look stays visible.
    return produceState(
        initialValue = cachedLook,
        savedFileFrame?.cacheKey,
        overlayFileFrame?.cacheKey,
    ) {
        val knownLook =
            if (savedFileFrame == null && overlayFileFrame == null) {
                TileLook.EMPTY
            } else {
                TileLooks.cache[TileLooks.buildCacheKey(savedFileFrame, overlayFileFrame)]
            }
        value =
            knownLook
                ?: withContext(TileLooks.lookupProvider) {
                    if (savedFileFrame == null && overlayFileFrame == null) {
                        return@withContext TileLook.EMPTY
                    }
                    // The cache is read again here because another tile with the same frames may
                    // have filled it in the meantime; a newly built look is stored under lookKey
                    // for later tiles.
                    val lookKey = TileLooks.buildCacheKey(savedFileFrame, overlayFileFrame)
                    TileLooks.cache[lookKey]
                        ?: TileLook(
                            shape = savedFileFrame?.let { maskFrame ->
                                FrameBitmaps.loadBitmap(maskFrame)?.let { maskBitmap ->
                                    val maskKey = maskFrame.cacheKey
                                    // The shape is null when there is no mask, its bitmap fails to
                                    // load, or no pixel is opaque enough. Scaling to 64x64 fixes
                                    // the grid size for any mask size, and every later 64 and 65
                                    // depends on it.
                                    val scaledBitmap = Bitmap.createScaledBitmap(maskBitmap, 64, 64, true)
                                    val pixels = IntArray(64 * 64)
                                    scaledBitmap.getPixels(pixels, 0, 64, 0, 0, 64, 64)
                                    // A cell is set when the pixel's alpha (the top 8 bits of the
                                    // ARGB int) is at least 128, so half-transparent pixels count
                                    // as solid.
                                    val grid: (Int, Int) -> Boolean = { x, y -> (pixels[y * 64 + x] ushr 24) >= 128 }
                                    // Outline edges between cell corners; a corner on the 65x65 lattice is keyed as y * 65 + x.
                                    val edges = HashMap<Int, ArrayDeque<Int>>()
                                    var hasCells = false
                                    for (y in 0 until 64) {
                                        for (x in 0 until 64) {
                                            // Each side of a set cell that faces an unset
                                            // neighbour becomes an edge, added as top, right,
                                            // bottom, left so edges run clockwise on screen; sides
                                            // shared by two set cells add nothing. Example: a lone
                                            // cell at (2,3) adds 2,3→3,3, 3,3→3,4, 3,4→2,4 and
                                            // 2,4→2,3.
                                            if (grid.isCellSetInBounds(x, y)) {
                                                if (!grid.isCellSetInBounds(x, y - 1)) {
                                                    edges.addEdgePoint(65, x, y, x + 1, y)
                                                }
                                                if (!grid.isCellSetInBounds(x + 1, y)) {
                                                    edges.addEdgePoint(65, x + 1, y, x + 1, y + 1)
                                                }
                                                if (!grid.isCellSetInBounds(x, y + 1)) {
                                                    edges.addEdgePoint(65, x + 1, y + 1, x, y + 1)
                                                }
                                                if (!grid.isCellSetInBounds(x - 1, y)) {
                                                    edges.addEdgePoint(65, x, y + 1, x, y)
                                                }
                                                hasCells = true
                                            }
                                        }
                                    }
                                    if (!hasCells) {
                                        null
                                    } else {
                                        val path = Path()
                                        // Each pass of this loop walks one outline, so separate
                                        // islands and holes each become their own closed subpath
                                        // of the same Path.
                                        while (edges.isNotEmpty()) {
                                            val start = edges.keys.first()
                                            val contour = ArrayList<Offset>()
                                            var points: List<Offset> = contour
                                            var current = start
                                            // Walk one closed contour, consuming its edges.
                                            while (true) {
                                                // The non-null assertions hold because start comes
                                                // from the keys and current only moves to next after
                                                // containsKey(next) succeeds. A corner is removed
                                                // once its queue is empty, which lets the outer loop
                                                // end.
                                                val next = edges[current]!!.removeFirst()
                                                if (edges[current]!!.isEmpty()) {
                                                    edges.remove(current)
                                                }
                                                contour.add(Offset((current % 65).toFloat(), (current / 65).toFloat()))
                                                // Stops when the walk returns to start, closing the
                                                // contour, or when next has no edges left to follow.
                                                if (next == start || !edges.containsKey(next)) {
                                                    break
                                                }
                                                current = next
                                            }
                                            // Contours with fewer than three corners enclose no
                                            // area, so they skip straightening and are left out of
                                            // the path below.
                                            if (contour.size >= 3) {
                                                // Drop corners lying on a straight line between their neighbours.
                                                points = contour.filterIndexed { index, point ->
                                                    val previous = contour[(contour.size + index - 1) % contour.size]
                                                    // A corner is kept only when the cross product of
                                                    // its incoming and outgoing steps is non-zero.
                                                    // Example: in (0,0),(1,0),(2,0),(2,1), the corner
                                                    // (1,0) has both steps along x, so the product is 0
                                                    // and it is dropped.
                                                    val following = contour[(index + 1) % contour.size]
                                                    (following.y - point.y) * (point.x - previous.x) -
                                                        (following.x - point.x) * (point.y - previous.y) != 0f
                                                }
                                            }
                                            // Round the outline with up to three corner-cutting passes.
                                            var pass = 0
                                            while (pass < 3 && points.size >= 3) {
                                                val source = points
                                                // Each point yields two points, a quarter and three
                                                // quarters of the way to the next one, doubling the
                                                // count per pass. Example: edge (0,0)→(4,0) gives
                                                // (1,0) and (3,0); a 4-corner square ends with 32
                                                // points.
                                                points = buildList(source.size * 2) {
                                                    source.forEachIndexed { index, point ->
                                                        val following = source[(index + 1) % source.size]
                                                        add(
                                                            Offset(
                                                                point.x * 0.75f + following.x * 0.25f,
                                                                point.y * 0.75f + following.y * 0.25f,
                                                            ),
                                                        )
                                                        add(
                                                            Offset(
                                                                point.x * 0.25f + following.x * 0.75f,
                                                                point.y * 0.25f + following.y * 0.75f,
                                                            ),
                                                        )
                                                    }
                                                }
                                                pass++
                                            }
                                            if (points.size >= 3) {
                                                // Path coordinates are normalised to the 0..1 range.
                                                points.forEachIndexed { index, point ->
                                                    if (index == 0) {
                                                        // Dividing by 64 maps lattice corners 0..64 onto
                                                        // 0..1, so the shape can be scaled to any tile size.
                                                        path.moveTo(point.x / 64f, point.y / 64f)
                                                    } else {
                                                        path.lineTo(point.x / 64f, point.y / 64f)
                                                    }
                                                }
                                                path.close()
                                            }
                                        }
                                        MaskShape(maskKey, path)
                                    }
                                }
                            },
                            overlay = overlayFileFrame?.let(FrameBitmaps::loadBitmap)?.let { overlayBitmap ->
                                overlayBitmap.asImageBitmap()
                            },
                        ).also { createdLook ->
                            TileLooks.cache.put(lookKey, createdLook)
                        }
                }
    }.value
}
