/*
 * Maps each pause host mode to an ordered list of cards and an ordered list of pages. Both lists
 * start from the host-specific card from resolveCard, if there is one. Party is added only when
 * hasParty is set, among fixed entries. Each appendTo step copies the lists into a new ArrayList.
 */
package com.k2.consolelauncher.core.presentation.pause

import java.util.ArrayList


enum class PauseHost {
    InGame,
    OverGame,
    OverApp,
    OverLauncher,
    OverLauncherWithoutSuspended;

    // Party card is included only when hasParty is set
    fun buildCards(hasParty: Boolean): ArrayList<PauseCard> {
        val cards = listOfNotNull(resolveCard())

        // For example, OverLauncher with a party gives Suspended, Party, Achievements, Friends,
        // Activity, Notifications.
        val withParty = appendTo(listOfNotNull(if (hasParty) PauseCard.Party else null), cards)
        return appendTo(
            listOf(
                PauseCard.Achievements,
                PauseCard.Friends,
                PauseCard.Activity,
                PauseCard.Notifications
            ),
            withParty
        )
    }

    /**
     * OverApp and OverLauncherWithoutSuspended have no host card, so they add nothing to either
     * list.
     */
    fun resolveCard(): PauseCard? = when (this) {
        OverLauncherWithoutSuspended -> null
        OverLauncher -> PauseCard.Suspended
        OverApp -> null
        OverGame -> PauseCard.LaunchedGame
        InGame -> PauseCard.Game
    }

    fun buildPages(hasParty: Boolean): ArrayList<PausePage> {
        val pages = listOf(PausePage.Overview)
        // The host page comes right after Overview, so OverApp without a party yields six pages:
        // Overview, Achievements, Friends, Notifications, Controllers, System.
        val resolved = appendTo(listOfNotNull(resolveCard()?.page), pages)
        val packages = appendTo(
            listOf(
                PausePage.Achievements,
                PausePage.Friends
            ),
            resolved
        )
        // Party page is included only when hasParty is set
        val withParty = appendTo(listOfNotNull(if (hasParty) PausePage.Party else null), packages)
        return appendTo(
            listOf(
                PausePage.Notifications,
                PausePage.Controllers,
                PausePage.System
            ),
            withParty
        )
    }

    /** [tail] appended after [head]. */
    private fun <T> appendTo(tail: List<T>, head: List<T>): ArrayList<T> = ArrayList(head + tail)
}
