/*
 * Value type pairing an app's package name with its title; equality compares both.
 */
package com.k2.consolelauncher.core.presentation.slots

data class DiscussApp(val packageName: String, val title: String)
