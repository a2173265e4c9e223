/*
 * Renders one award row in the profile page's lazy list, called with the item scope, index,
 * composer and change flags. It reads the game entry at that index and tags the row with a
 * position-based open key, while its focus key comes from the entry's ref text. gameAwardCard gets
 * a remembered action that opens the game route for that ref, sending the profile's subject as
 * null when it is default.
 */
package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.AchievementsGameEntry
import com.k2.consolelauncher.core.model.AchievementsProfile
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function4
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import unnamed.ModifierTag
import kotlin.Unit

/** One award row on the profile page; opening it shows that game's page. */
class ProfileAwardBody(
    val awards: List<*>,
    val view: ProfileView,
    val landing: Landing,
    val host: AchievementsBrowserHost,
    val profile: AchievementsProfile,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composerArg: Any?, flags: Any?): Any? {
        val idx = (index as Number).toInt()
        val composer = composerArg as Composer
        var dirty = (flags as Number).toInt()
        // Scope and index bits are set only if the caller left them empty: 0x4 or 0x20 mark a
        // change, and 0x2 or 0x10 mark none.
        if ((dirty and 0x6) == 0) {
            dirty = dirty or if (composer.changedInstance(scope)) 0x4 else 0x2
        }
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (composer.changedInt(idx)) 0x20 else 0x10
        }
        if (composer.shouldExecute((dirty and 0x93) != 0x92, dirty and 1)) {
            val award = awards[idx] as AchievementsGameEntry
            composer.startReplaceGroup(1694804151)

            val focusKey: String = "award:" + award.ref.text
            // Keyed by position, unlike focusKey, so after the list reorders the same tag lands on
            // a different award.
            val openKey = "achBrowserAward" + idx
            val modifier = browserRow(ModifierTag.tag(Modifier, openKey), view, landing, focusKey, composer)

            // All three changed() calls run each time because or does not short-circuit; the
            // profile's subject is read when the action fires, not here.
            val invalid = composer.changedInstance(host) or composer.changed(profile) or composer.changed(award)
            var onOpen = composer.rememberedValue()
            if (invalid || onOpen === Composer.Empty) {
                onOpen = object : Function0<Any?> {
                    override fun invoke(): Any? {
                        val subj = profile.subject
                        host.navigateToRoute(
                            AchievementsRoute.Game(
                                if (subj.isDefault()) null else subj,
                                award.ref,
                            ),
                            null,
                        )
                        return Unit
                    }
                }
                composer.updateRememberedValue(onOpen)
            }
            gameAwardCard(award, modifier, onOpen as Function0<Any?>, composer, 8)
            composer.endReplaceGroup(false)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
