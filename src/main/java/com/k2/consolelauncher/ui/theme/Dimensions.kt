/*
 * Declares an empty singleton object that defines no members.
 */
package com.k2.consolelauncher.ui.theme

object Dimensions
