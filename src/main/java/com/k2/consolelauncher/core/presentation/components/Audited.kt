package com.k2.consolelauncher.core.presentation.components

/**
 * Has only a constructor holding the parsed nine-patch and no other members.
 */
private class Audited(val ninePatch: ParsedNinePatch)
