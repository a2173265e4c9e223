/*
 * Defines an unchecked exception that carries only a message string.
 */
package com.k2.consolelauncher.dsmeta.io

class BannerFormatException(message: String) : RuntimeException(message)
