package com.k2.consolelauncher.core.presentation.pause

data class PauseNavState(
    /** Picks the page and card lists. */
    val host: PauseHost,
    val page: PausePage = PausePage.Overview,
    val focus: PauseFocusTarget = PauseFocusTarget.Primary,
    val transition: PauseTransition = PauseTransition.None,
    /** The sub page open over [page], if any. */
    val sub: PauseSubPage? = null,
    /** The row the current sub page was opened from. */
    val row: String? = null,
    /** The page the surface was opened directly on. Back from it leaves the surface instead of
     * returning to the Overview. */
    val directPage: PausePage? = null,
    /** Passed to the host when it builds its page and card lists. */
    val inParty: Boolean = false,
    /** Set when Back returns from a sub page. */
    val returned: Boolean = false,
) {
    /**
     * Order matters: the exit check runs before the sub page check, so the Overview exits even if
     * a sub page is still set.
     */
    fun back(): PauseNavResult = when {
        // On the Overview, or on the direct page with no sub page open, Back leaves the surface.
        page == PausePage.Overview || sub == null && page == directPage ->
            PauseNavResult.Exit
        // Inside a sub page, Back returns to its parent and to the row it was opened from.
        sub != null -> PauseNavResult.Moved(
            copy(
                transition = PauseTransition.Slide(false),
                sub = sub.parent,
                row = sub.openedFrom ?: row,
                returned = true,
            ),
        )

        // Closing a card returns to the Overview with that card focused.
        else -> {
            // A page with no card in the host's list falls back to a plain backward slide.
            val card = findCard(page)
            PauseNavResult.Moved(
                if (card != null) {
                    copy(
                        page = PausePage.Overview,
                        focus = PauseFocusTarget.Card(card),
                        transition = PauseTransition.Close(card),
                        row = null,
                    )
                } else {
                    copy(page = PausePage.Overview, transition = PauseTransition.Slide(false), row = null)
                },
            )
        }
    }

    /** Pops sub pages until [target] is open; null closes every sub page. A target outside the
     * open chain leaves the state unchanged. */
    fun popTo(target: PauseSubPage?): PauseNavState {
        // Nothing to pop, or already there, returns the same instance.
        val current = sub
        if (current == null || target == current) return this
        // Guards against jumping to a sub page that is not an ancestor of the open one.
        if (target != null && generateSequence(current.parent) { it.parent }.none { it == target }) return this
        // The child of target in the chain is the page popped last, so focus returns to the row
        // that child was opened from; with target null this is the root sub page.
        val child = generateSequence(current) { it.parent }.firstOrNull { it.parent == target }
        return copy(
            transition = PauseTransition.Slide(false),
            sub = target,
            row = child?.openedFrom ?: row,
            returned = true,
        )
    }

    fun findCard(page: PausePage): PauseCard? =
        host.buildCards(inParty).find { it.page == page }

    /** The host's pages for the current party state. */
    fun pages(): ArrayList<PausePage> = host.buildPages(inParty)

    /** Moves to [target], opening or closing its card when leaving or entering the Overview. */
    fun changePage(target: PausePage, forward: Boolean): PauseNavState {
        // Every branch clears sub, row and directPage, so after any page change Back returns to
        // the Overview rather than leaving.
        val primary = PauseFocusTarget.Primary
        if (page == PausePage.Overview) {
            val card = findCard(target)
            return copy(
                page = target,
                focus = primary,
                transition = if (card != null) PauseTransition.Open(card) else PauseTransition.Slide(forward),
                sub = null,
                row = null,
                directPage = null,
            )
        }
        // Reached only when leaving a card page, since the Overview case returned above.
        if (target == PausePage.Overview) {
            val card = findCard(page)
            return copy(
                page = target,
                focus = if (card != null) PauseFocusTarget.Card(card) else primary,
                transition = if (card != null) PauseTransition.Close(card) else PauseTransition.Slide(forward),
                sub = null,
                row = null,
                directPage = null,
            )
        }
        return copy(
            page = target,
            focus = primary,
            transition = PauseTransition.Slide(forward),
            sub = null,
            row = null,
            directPage = null,
        )
    }

    /** Opens [target] over the current card page; ignored on the Overview. */
    fun openSub(target: PauseSubPage, openedFrom: String?): PauseNavState {
        if (page == PausePage.Overview) return this
        // An explicit row wins; otherwise a nested sub page keeps the current row and a first sub
        // page clears it.
        val fromRow = openedFrom ?: if (sub != null) row else null
        return copy(transition = PauseTransition.Slide(true), sub = target, row = fromRow, returned = false)
    }

    /** Moves to [target] if the host shows it, sliding by its position relative to the current page. */
    fun selectPage(target: PausePage): PauseNavState =
        if (target != page && pages().contains(target)) {
            // Forward when the target comes later in the host's page order; pages() is rebuilt for
            // each call.
            changePage(target, pages().indexOf(target) > pages().indexOf(page))
        } else {
            this
        }
}
