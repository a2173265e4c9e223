/*
 * Lays out a list of sized items inside a rectangle, shrinking each item through its own ordered
 * levels, collapsing it or dropping it until everything fits. solveFit drives that search by
 * changing a shared per-item level index array and calling tryFit after each change. tryFit tries
 * every way of cutting the items, in order, into consecutive groups, as rows and again as columns,
 * and one split where the last item is laid first. evaluateGroups sizes each grouping and scores
 * it, and the lowest score wins. currentLevel maps an index to sizes, where an index equal to the
 * level count means collapsed.
 */
package com.k2.consolelauncher.core.presentation.components.layout

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

/**
 * Returns an empty list when the container has no area, when there are no specs, or when nothing
 * is left to shrink, collapse or drop. Otherwise it returns placements for the included items
 * only, so a dropped spec has no placement.
 */
fun solveFit(
    container: Size,
    specs: List<FitSpec>,
    gap: Float = 0f
): List<FitPlacement> {
    if (specs.isEmpty() || container.width <= 0f || container.height <= 0f) return emptyList()
    val g = gap.coerceAtLeast(0f)
    // Per-spec level index: 0 is the preferred level, and levels.size means collapsed, which
    // currentLevel turns into the collapse size.
    val currentLevelIndex = IntArray(specs.size)
    var include = specs.indices.toMutableList()

    while (true) {
        val placed = tryFit(include, container, g, specs, currentLevelIndex)
        if (placed != null) {
            // Walk levels back up while the layout still fits, highest priority first.
            var best: List<FitPlacement> = placed
            var changed = true
            // Each pass may undo a shrink that an earlier pass kept, so passes repeat until a full
            // pass changes nothing.
            while (changed) {
                changed = false
                val order = include.sortedByDescending { specs[it].priority }
                for (idx in order) {
                    if (currentLevelIndex[idx] == 0) continue
                    currentLevelIndex[idx] -= 1
                    val r = tryFit(include, container, g, specs, currentLevelIndex)
                    if (r != null) {
                        best = r
                        changed = true
                    } else {
                        currentLevelIndex[idx] += 1
                    }
                }
            }
            return best
        }

        // Shrinks evenly: of the items that still have a later level, the least shrunk goes first
        // and a tie goes to the lowest priority. For indices [0, 1, 0], items 0 and 2 compete and
        // the lower-priority one moves to level 1.
        val degradable = include.filter { currentLevelIndex[it] + 1 < specs[it].levels.size }
        if (degradable.isNotEmpty()) {
            val lowestRank = degradable.minOf { currentLevelIndex[it] }
            val victim = degradable.filter { currentLevelIndex[it] == lowestRank }
                .minByOrNull { specs[it].priority }!!
            currentLevelIndex[victim] += 1
            continue
        }

        // Only reached once no included item has a later level, so these are items on their last
        // level that have a collapse size.
        val alreadyHalf = include.filter {
            specs[it].collapse != null && currentLevelIndex[it] < specs[it].levels.size
        }
        if (alreadyHalf.isNotEmpty()) {
            val halve = alreadyHalf.minByOrNull { specs[it].priority }!!
            // Setting the index past the last level marks the item collapsed, so neither filter
            // above picks it again.
            currentLevelIndex[halve] = specs[halve].levels.size
            continue
        }

        // Dropping comes last, after no item can be shrunk or collapsed. If no droppable item is
        // left, the loop ends with no layout.
        val drop = include.filter { specs[it].droppable }.minByOrNull { specs[it].priority } ?: break
        include = include.toMutableList().apply { remove(drop) }
    }
    return emptyList()
}

/**
 * Returns the lowest-scoring placement list, or null when no grouping and no split fits.
 */
private fun tryFit(
    include: List<Int>,
    container: Size,
    g: Float,
    specs: List<FitSpec>,
    currentLevelIndex: IntArray
): List<FitPlacement>? {
    if (include.isEmpty()) return emptyList()
    var best: List<FitPlacement>? = null
    var bestScore = Float.POSITIVE_INFINITY
    fun consider(placed: List<FitPlacement>, score: Float) {
        if (score < bestScore) {
            bestScore = score
            best = placed
        }
    }
    // Builds every composition of include into consecutive groups, 2^(n-1) of them for n items.
    // Each new group is put in front, so groups are listed in reverse item order and the last
    // items come first.
    fun enumerateGroups(start: Int, groups: List<List<Int>>) {
        if (start == include.size) {
            evaluateGroups(container, g, specs, currentLevelIndex, include, groups, swapped = false, ::consider)
            evaluateGroups(container, g, specs, currentLevelIndex, include, groups, swapped = true, ::consider)
            return
        }
        var end = start + 1
        while (end <= include.size) {
            enumerateGroups(end, listOf(include.subList(start, end)) + groups)
            end++
        }
    }

    enumerateGroups(0, emptyList())

    // Split: the last item takes a band across the top, the rest are solved recursively below it.
    if (include.size >= 3) {
        // The last item takes the band at y = 0, and the others are laid out beneath it.
        val bottomIdx = include.last()
        val bl = currentLevel(specs, currentLevelIndex, bottomIdx)
        if (bl.min.width <= container.width) {
            // Tries the preferred band height first and then the min height, once each if they are
            // equal.
            val bh = listOf(bl.preferred.height, bl.min.height).distinct().sortedDescending()
            for (h0 in bh) {
                val h = h0.coerceAtLeast(bl.min.height)
                val topH = container.height - h - g
                if (topH <= 0f) continue
                // Each item is pinned to its current level with no collapse or drop, so the nested
                // solveFit either places all of them or returns fewer.
                val topIndices = include.dropLast(1)
                val topContainer = Size(container.width, topH)
                val topSpecs = topIndices.map { i ->
                    specs[i].copy(
                        levels = listOf(currentLevel(specs, currentLevelIndex, i)),
                        collapse = null,
                        droppable = false
                    )
                }
                val topRes = solveFit(topContainer, topSpecs, g)
                if (topRes.size != topIndices.size) continue
                // A non-growing band is 1.75 × its preferred width and is widened to the full
                // width once that reaches 70 %. In a 400 wide container, a preferred width of 100
                // gives 175, centred at x = 112.5, while 170 gives 297.5 ≥ 280 and so the full
                // 400.
                val bottomW = if (specs[bottomIdx].grow == 0f) {
                    val want = (bl.preferred.width * 1.75f).coerceAtLeast(bl.min.width)
                    if (want >= 0.7f * container.width) container.width else minOf(container.width, want)
                } else container.width
                val bx = (container.width - bottomW) / 2f
                val bottomRect = Rect(bx, 0f, bx + bottomW, h)
                // Picks the first, largest level whose min fits the given rect, with 0.001 of
                // slack. That can be a better level than the current one, and the current index is
                // kept when none fits.
                val bi = specs[bottomIdx].levels.indexOfFirst {
                    it.min.width <= bottomW + 0.001f && it.min.height <= h + 0.001f
                }.let { if (it < 0) currentLevelIndex[bottomIdx] else it }
                val full = ArrayList<FitPlacement>().apply {
                    add(FitPlacement(bottomIdx, bottomRect, bi))
                    topRes.forEach { p ->
                        val origIdx = topIndices[p.index]
                        val r = p.rect
                        val rect = Rect(r.left, r.top + h + g, r.right, r.bottom + h + g)
                        val li = specs[origIdx].levels.indexOfFirst {
                            it.min.width <= r.width + 0.001f && it.min.height <= r.height + 0.001f
                        }.let { if (it < 0) currentLevelIndex[origIdx] else it }
                        add(FitPlacement(origIdx, rect, li))
                    }
                }
                var score = 0.0
                full.forEach { p ->
                    val lvl = currentLevel(specs, currentLevelIndex, p.index).preferred
                    // Lower is better: level × 1000 plus any shortfall against the current
                    // preferred size, weighted by priority. Level 1 with 20 px short and priority
                    // 2 scores (1000 + 20) × 3 = 3060.
                    score += ((p.level * 1000f + maxOf(0f, lvl.width - p.rect.width) + maxOf(0f, lvl.height - p.rect.height)) * (maxOf(0, specs[p.index].priority) + 1f)).toDouble()
                }
                consider(full, score.toFloat())
            }
        }
    }

    return best
}

private fun evaluateGroups(
    container: Size,
    g: Float,
    specs: List<FitSpec>,
    currentLevelIndex: IntArray,
    include: List<Int>,
    groups: List<List<Int>>,
    swapped: Boolean,
    consider: (List<FitPlacement>, Float) -> Unit
) {
    // In the swapped pass groups become columns, so widths and heights trade places.
    fun swap(s: Size): Size = if (swapped) Size(s.height, s.width) else s
    fun oLevel(i: Int): FitLevel {
        val l = currentLevel(specs, currentLevelIndex, i)
        return FitLevel(swap(l.min), swap(l.preferred))
    }
    val W = swap(container).width
    val H = swap(container).height

    // Each row starts at the tallest min height among its items, and the whole layout is dropped
    // if the rows plus gaps, or any row's min widths plus gaps, overflow.
    val rowMins = groups.map { grp -> grp.maxOf { oLevel(it).min.height } }
    val rowHeights = rowMins.toMutableList()
    val used = rowMins.sum() + (groups.size - 1) * g
    if (used > H) return
    if (groups.any { grp -> (grp.size - 1) * g + grp.sumOf { oLevel(it).min.width.toDouble() }.toFloat() > W }) return
    var extraV = H - used

    // Widths start at the min widths, then the rest goes to items in priority order up to their
    // preferred width, and what remains is split by grow, or evenly when no item grows. For W =
    // 300, g = 10, mins 50 and 80, preferreds 100 and 90, the first with the higher priority: rem
    // 160 gives 100 and 90, then 50 each gives 150 and 140.
    val colWidths = groups.map { grp ->
        val inner = W - (grp.size - 1) * g
        val ws = grp.map { oLevel(it).min.width }.toMutableList()
        var rem = inner - ws.sum()
        for (j in grp.indices.sortedByDescending { specs[grp[it]].priority }) {
            val add = minOf(rem, maxOf(0f, oLevel(grp[j]).preferred.width - ws[j]))
            ws[j] += add
            rem -= add
        }
        val tot = grp.sumOf { specs[it].grow.toDouble() }.toFloat()
        if (tot > 0f) {
            for (j in grp.indices) ws[j] += rem * specs[grp[j]].grow / tot
        } else {
            for (j in grp.indices) ws[j] += rem / grp.size
        }
        ws
    }

    // Rows with the highest item priority get spare height first.
    val rowOrder = groups.indices.sortedByDescending { i -> groups[i].maxOf { specs[it].priority } }
    for (r in rowOrder) {
        for (j in groups[r].indices.sortedByDescending { specs[groups[r][it]].priority }) {
            val idx = groups[r][j]
            // Looks at the current level and all later ones, keeping only those whose min width
            // fits the column, and grows the row toward the shortest of them within the height
            // left.
            val cand = specs[idx].levels.drop(currentLevelIndex[idx])
                .map { Size(swap(it.min).width, swap(it.min).height) }
                .filter { it.width <= colWidths[r][j] }
                .minByOrNull { it.height }
            if (cand != null) {
                val add = minOf(extraV, maxOf(0f, cand.height - rowHeights[r]))
                rowHeights[r] += add
                extraV -= add
            }
        }
    }
    // A second pass grows rows toward the tallest preferred height. The height still left is then
    // shared by each row's largest grow value, or evenly.
    for (r in rowOrder) {
        val want = groups[r].maxOf { oLevel(it).preferred.height }
        val add = minOf(extraV, maxOf(0f, want - rowHeights[r]))
        rowHeights[r] += add
        extraV -= add
    }
    val totalH = extraV
    val rg = groups.map { grp -> grp.maxOf { specs[it].grow } }
    val rgSum = rg.sum()
    for (i in rowHeights.indices) {
        if (rgSum > 0f) rowHeights[i] += totalH * rg[i] / rgSum
        else rowHeights[i] += totalH / groups.size
    }

    val placed = ArrayList<FitPlacement>()
    var score = 0f
    var y = 0f
    for ((r, grp) in groups.withIndex()) {
        var x = 0f
        for ((j, idx) in grp.withIndex()) {
            val w = colWidths[r][j]
            val pref = oLevel(idx).preferred
            // Without grow, the real width is held to 1.75 × preferred and the real height to 1.1
            // × preferred in both passes. Only the real width snaps to its full slot once it wants
            // 70 % of it, and the item sits at the slot's top-left.
            val ww = if (specs[idx].grow == 0f) {
                val want = (pref.width * (if (swapped) 1.1f else 1.75f)).coerceAtLeast(oLevel(idx).min.width)
                if (swapped) {
                    minOf(w, want)
                } else {
                    if (want >= w * 0.7f) w else minOf(w, want)
                }
            } else w
            val hh = if (specs[idx].grow == 0f) {
                val want = (pref.height * (if (swapped) 1.75f else 1.1f)).coerceAtLeast(oLevel(idx).min.height)
                if (!swapped) {
                    minOf(rowHeights[r], want)
                } else {
                    if (want >= rowHeights[r] * 0.7f) rowHeights[r] else minOf(rowHeights[r], want)
                }
            } else rowHeights[r]
            val rect = if (swapped) Rect(y, x, y + hh, x + ww) else Rect(x, y, x + ww, y + hh)
            var li = specs[idx].levels.indexOfFirst {
                it.min.width <= rect.width + 0.001f && it.min.height <= rect.height + 0.001f
            }
            if (li < 0) li = currentLevelIndex[idx]
            // An index past the last level means collapsed, so the collapse size is what the
            // scored size is compared with.
            val lvl = specs[idx].levels.getOrNull(li)?.preferred ?: specs[idx].collapse!!
            score += (li * 1000f + maxOf(0f, lvl.width - rect.width) + maxOf(0f, lvl.height - rect.height)) * (maxOf(0, specs[idx].priority) + 1f)
            placed.add(FitPlacement(idx, rect, li))
            // x moves by the whole slot width even when the item is narrower, so the rest of the
            // slot stays empty.
            x += w + g
        }
        y += rowHeights[r] + g
    }
    // Neighbouring items of the same pair are penalised unless they share a column in the swapped pass.
    for ((i, j) in include.zipWithNext()) {
        // Only neighbours in include order are checked, and in the row pass a matching pair is
        // always penalised.
        val pi = specs[i].group
        if (pi == null || pi != specs[j].group) continue
        var split = false
        if (swapped) {
            for (grp in groups) {
                if (i in grp && j in grp) { split = true; break }
            }
            if (split) continue
        }
        score += 10_000f
    }

    consider(placed, score)
}

/**
 * An index past the last level gives the collapse size as both min and preferred.
 */
private fun currentLevel(specs: List<FitSpec>, currentLevelIndex: IntArray, i: Int): FitLevel =
    specs[i].levels.getOrNull(currentLevelIndex[i]) ?: FitLevel(specs[i].collapse!!, specs[i].collapse!!)
