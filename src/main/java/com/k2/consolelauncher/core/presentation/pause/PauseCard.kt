package com.k2.consolelauncher.core.presentation.pause

/** A card of the pause Overview; [page] is the page the card opens. */
enum class PauseCard(val page: PausePage) {
    Overview(PausePage.Overview),
    Game(PausePage.Game),
    LaunchedGame(PausePage.LaunchedGame),
    Suspended(PausePage.Suspended),
    Party(PausePage.Party),
    Achievements(PausePage.Achievements),
    Friends(PausePage.Friends),
    // The online-activity card opens the friends page, where that activity lives.
    Activity(PausePage.Friends),
    Notifications(PausePage.Notifications),
}
