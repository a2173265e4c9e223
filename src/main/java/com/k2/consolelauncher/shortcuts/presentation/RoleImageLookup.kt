package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.shortcuts.domain.ResolvedMedia

/** Wrapper so a null observed role image means unresolved, not first-emission-pending. */
internal class RoleImageLookup(val info: ResolvedMedia?)
