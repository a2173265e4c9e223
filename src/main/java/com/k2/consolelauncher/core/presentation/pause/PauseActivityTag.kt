/*
 * Declares an empty singleton object with no members of its own.
 */
package com.k2.consolelauncher.core.presentation.pause

object PauseActivityTag
