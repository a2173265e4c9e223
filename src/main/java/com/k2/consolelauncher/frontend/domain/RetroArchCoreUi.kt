/*
 * Display model of one core: its name, size label and file name.
 */
package com.k2.consolelauncher.frontend.domain

data class RetroArchCoreUi(
    val name: String,
    val size: String,
    val fileName: String
)
