package com.k2.consolelauncher.pauseoverlay

/** The [ShownWindow] that hosts a [ChatWheelOverlay]. */
interface ChatWheelWindow : ShownWindow
