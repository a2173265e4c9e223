package com.k2.consolelauncher.feature.home.presentation.home_menus

// Which input currently drives editing.
enum class EditInput { Touch, Controller }
