/*
 * Declares GlApi, an interface with no members of its own.
 */
package com.k2.consolelauncher.dsmeta.diorama

interface GlApi
