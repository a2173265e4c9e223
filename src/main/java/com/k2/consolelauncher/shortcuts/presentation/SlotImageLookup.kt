/*
 * Holds one nullable resolved media value as a read-only property.
 */
package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.shortcuts.domain.ResolvedMedia

internal class SlotImageLookup(val media: ResolvedMedia?)
