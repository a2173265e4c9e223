/*
 * Defines a memberless class whose private constructor keeps any instance from being created.
 */
package com.k2.consolelauncher.core.presentation.components

class ClHintPillPadding private constructor()
