/*
 * Maps an IdentityRef to a PauseMenuTab; the result is nullable, so a caller may get no tab back.
 */
package com.k2.consolelauncher.core.presentation.slots

import com.k2.consolelauncher.core.model.IdentityRef
import com.k2.consolelauncher.core.presentation.PauseMenuTab

interface SocialPanel {
    fun tabFor(identity: IdentityRef): PauseMenuTab?
}
