/*
 * Declares a singleton object that holds no members or state.
 */
package com.k2.consolelauncher.core.presentation.chat

object ChatPaneTags
