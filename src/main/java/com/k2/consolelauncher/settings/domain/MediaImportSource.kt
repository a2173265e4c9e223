/*
 * Marker type with no members, used only as a media import source.
 */
package com.k2.consolelauncher.settings.domain

interface MediaImportSource
