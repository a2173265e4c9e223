/*
 * Declares IconPackTags, an object with no members.
 */
package com.k2.consolelauncher.settings.presentation.customize

object IconPackTags
