/*
 * Declares GameMerge as a memberless singleton object in the games domain package.
 */
package com.k2.consolelauncher.core.domain.games

object GameMerge
