/*
 * Declares an internal singleton object with no members.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

internal object BackRow
