/*
 * Declares an empty marker type for copy destinations.
 */
package com.k2.consolelauncher.shortcuts.domain

interface CopyDestinations
