/*
 * Declares an empty class that has no members, state or behaviour.
 */
package com.k2.consolelauncher.settings.presentation.components

class SecondaryButtonKt
