package com.k2.consolelauncher.feature.home.presentation.home_menus

/** Layout of the Stream home grid: several rows ([Grid]) or one row ([SingleRow]). */
enum class StreamMode { Grid, SingleRow }
