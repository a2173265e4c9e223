/*
 * Pairs whether a folder scan is running with the callback that starts one.
 */
package com.k2.consolelauncher.feature.home.presentation

class FolderScan(
    val running: Boolean,
    val onScan: () -> Unit,
)
