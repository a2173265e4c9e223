package com.k2.consolelauncher.core.domain

/**
 * Opaque handle for a game's install confirmation marker.
 */
public interface InstallMarker
