/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.k2.consolelauncher.shortcuts.presentation

class ArtShadowKt() {
}
