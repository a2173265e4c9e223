package com.k2.consolelauncher.rommsettings

/**
 * Every callback defaults to a no-op, so callers and previews may wire only the actions they need;
 * the String arguments are platform ids.
 */
internal class RommLibraryActions(
    val syncNow: () -> Unit = {},
    val openPicker: (String) -> Unit = {},
    val closePicker: () -> Unit = {},
    val choose: (String, String) -> Unit = { _, _ -> },
    val ignore: (String) -> Unit = {},
    val useAutomatic: (String) -> Unit = {},
)
