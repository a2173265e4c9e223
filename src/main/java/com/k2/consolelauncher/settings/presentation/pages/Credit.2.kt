package com.k2.consolelauncher.settings.presentation.pages

import androidx.annotation.StringRes

/** A credit entry: a title string resource and a link. */
private class Credit(@StringRes val title: Int, val url: String)
