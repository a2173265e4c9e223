/*
 * Declares PauseRowId as an empty singleton object with no members.
 */
package com.k2.consolelauncher.core.presentation.pause

object PauseRowId
