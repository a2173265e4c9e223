/*
 * The message names only the file's serverName, not the expected md5.
 */
package com.k2.consolelauncher.romm.download

class Md5MismatchException(file: PlannedFile) : Exception("md5 of ${file.serverName} did not match")
