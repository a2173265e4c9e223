package com.k2.consolelauncher.notifications.popup

// Where to place the popup card along the edges.
internal enum class PopupAnchor { TopCenter, TopEnd, TopEndStacked }
