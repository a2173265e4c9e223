/*
 * The message puts the received byte count beside the planned sizeBytes.
 */
package com.k2.consolelauncher.romm.download

class SizeMismatchException(file: PlannedFile, got: Long) :
    Exception("size of ${file.serverName} is $got, expected ${file.sizeBytes}")
