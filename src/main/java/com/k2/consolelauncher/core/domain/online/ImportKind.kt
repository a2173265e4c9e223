package com.k2.consolelauncher.core.domain.online

/** What an imported file is, so the preview can count and label it and it lands in the right folder. */
enum class ImportKind { Save, State, Screenshot }
