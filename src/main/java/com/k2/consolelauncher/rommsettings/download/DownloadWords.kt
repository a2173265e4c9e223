/*
 * An interface with no members, which AndroidDownloadWords implements.
 */
package com.k2.consolelauncher.rommsettings.download

interface DownloadWords
