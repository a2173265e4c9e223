package com.k2.consolelauncher.core.presentation.slots

/** Parts of the home preview whose bounds are reported to a [PreviewPartSink]. */
enum class PreviewPart { Dock }
