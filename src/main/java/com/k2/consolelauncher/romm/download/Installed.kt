package com.k2.consolelauncher.romm.download

// Document URIs of an install and the md5s it was installed with.
data class Installed(val uris: List<String>, val md5s: List<String>)
