/*
 * Declares a class with no members whose private constructor blocks outside instantiation.
 */
package com.k2.consolelauncher.core.presentation.components

class ClHintPriority private constructor()
