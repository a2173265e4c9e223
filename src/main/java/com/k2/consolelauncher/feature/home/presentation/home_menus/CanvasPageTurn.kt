package com.k2.consolelauncher.feature.home.presentation.home_menus

// Direction of a page turn.
internal enum class CanvasPageTurn(val forward: Boolean) { Back(false), Forward(true) }
