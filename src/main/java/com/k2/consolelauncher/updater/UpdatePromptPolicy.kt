/*
 * Declares an empty internal object with no members.
 */
package com.k2.consolelauncher.updater

internal object UpdatePromptPolicy
