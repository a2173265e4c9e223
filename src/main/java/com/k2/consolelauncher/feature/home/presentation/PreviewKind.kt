package com.k2.consolelauncher.feature.home.presentation

/** The kind of media the preview panel shows. */
internal enum class PreviewKind { Video, Screenshot, TitleScreen, BoxArt, Fanart, Icon, Off }
