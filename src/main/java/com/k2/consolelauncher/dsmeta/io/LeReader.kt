/*
 * Declares an internal class built from a byte array, with no members.
 */
package com.k2.consolelauncher.dsmeta.io

internal class LeReader(bytes: ByteArray)
