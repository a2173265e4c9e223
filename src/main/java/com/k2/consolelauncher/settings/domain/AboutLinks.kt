/*
 * Declares AboutLinks, a singleton object with no members of its own.
 */
package com.k2.consolelauncher.settings.domain

object AboutLinks
