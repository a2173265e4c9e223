/*
 * A class with no members and only a private constructor, so nothing outside it can create one.
 */
package com.k2.consolelauncher.rommsettings.download

class DownloadPromptTags private constructor()
