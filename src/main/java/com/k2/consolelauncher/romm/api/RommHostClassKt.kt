/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.k2.consolelauncher.romm.api

class RommHostClassKt
