/*
 * Marker interface for device-link transports, with None as the empty default.
 */
package com.k2.consolelauncher.shortcuts.presentation

interface DeviceLinkTransports { object None : DeviceLinkTransports }
