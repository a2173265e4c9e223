package com.k2.consolelauncher.core.presentation.components

import unnamed.FontSpec

data class StringDropdownItem(
    val text: String,
    val id: String,
    val icon: FontSpec? = null
)
