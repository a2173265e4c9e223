/*
 * Declares an empty singleton object with no members or behaviour.
 */
package com.k2.consolelauncher.dsmeta.nds

object NdsExtractor
