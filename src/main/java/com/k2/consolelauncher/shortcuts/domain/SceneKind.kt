/*
 * Kinds of scene; Diorama3ds is the only value defined.
 */
package com.k2.consolelauncher.shortcuts.domain

enum class SceneKind { Diorama3ds }
