package com.k2.consolelauncher.frontend.data.platforms.model

class ExtensionAcceptor(val regexes: List<Regex>) {
    val extensions = HashSet<String>()
    val unmatchedPatterns = ArrayList<Regex>()

    companion object {
        // Matches the regex's source text, so only the exact form ^(.*)\.(?:iso|bin)$ is reduced,
        // giving "iso" and "bin" without dots.
        private val extensionListPattern = "\\^\\(\\.\\*\\)\\\\\\.\\(\\?:([A-Za-z0-9_|-]+)\\)\\\$".toRegex()
    }

    init {
        // Patterns of the form ^(.*)\.(?:a|b|c)$ are reduced to their extension lists
        regexes.forEach { regex ->
            val extListMatch = extensionListPattern.find(regex.pattern)?.groupValues?.get(1)
            if (extListMatch != null) {
                extensions.addAll(extListMatch.split('|'))
            } else {
                unmatchedPatterns.add(regex)
            }
        }
    }

    /** Accepted when the file's extension is listed, or a pattern that names no list matches it. */
    fun acceptsFilename(filename: String): Boolean {
        val extension = filename.substringAfterLast('.', "")
        return (extension.isNotEmpty() && extension in extensions) || unmatchedPatterns.any { it.matches(filename) }
    }
}
