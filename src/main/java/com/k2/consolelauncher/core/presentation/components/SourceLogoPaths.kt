package com.k2.consolelauncher.core.presentation.components

/** Path data of the achievement sources' logos, in a 24 by 24 viewport. */
internal object SourceLogoPaths {
    /** A round badge with a linked pair of discs, as on Steam's mark. */
    const val STEAM =
        "M12,2A10,10 0,1 1,2 12A10,10 0,0 1,12 2Z" +
            "M15.5,6A3,3 0,1 0,15.5 12A3,3 0,1 0,15.5 6Z" +
            "M8,13.5A2.5,2.5 0,1 0,8 18.5A2.5,2.5 0,1 0,8 13.5Z" +
            "M9.2,14.6L13.6,11.2L14.6,12.4L10.2,15.8Z"

    /** A trophy cup on a stand, RetroAchievements' mark. */
    const val RETRO_ACHIEVEMENTS =
        "M7,3H17V5H21V8A4,4 0,0 1,17 12A5,5 0,0 1,13 15V18H16V21H8V18H11V15A5,5 0,0 1,7 12" +
            "A4,4 0,0 1,3 8V5H7Z" +
            "M5,7V8A2,2 0,0 0,7 10V7Z" +
            "M17,7V10A2,2 0,0 0,19 8V7Z"
}
