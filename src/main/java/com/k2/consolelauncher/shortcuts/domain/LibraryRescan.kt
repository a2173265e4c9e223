/*
 * Declares LibraryRescan, an interface with no members to implement.
 */
package com.k2.consolelauncher.shortcuts.domain

interface LibraryRescan
