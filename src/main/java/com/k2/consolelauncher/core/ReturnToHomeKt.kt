/*
 * Declares an empty class with no members, state or behavior.
 */
package com.k2.consolelauncher.core

class ReturnToHomeKt
