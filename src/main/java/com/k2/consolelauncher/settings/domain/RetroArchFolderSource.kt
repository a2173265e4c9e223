/*
 * Marker type with no members, accepted by checkFolderAccess.
 */
package com.k2.consolelauncher.settings.domain

interface RetroArchFolderSource
