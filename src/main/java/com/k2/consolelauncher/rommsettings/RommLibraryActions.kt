package com.k2.consolelauncher.rommsettings

/**
 * Every callback defaults to a no-op, so callers and previews may wire only the actions they need;
 * the Int arguments are RomM platform ids (as PlatformRowUi and PlatformPickerUi hold them).
 */
internal class RommLibraryActions(
    val syncNow: () -> Unit = {},
    val openPicker: (Int) -> Unit = {},
    val closePicker: () -> Unit = {},
    val choose: (Int, String) -> Unit = { _, _ -> },
    val ignore: (Int) -> Unit = {},
    val useAutomatic: (Int) -> Unit = {},
)
