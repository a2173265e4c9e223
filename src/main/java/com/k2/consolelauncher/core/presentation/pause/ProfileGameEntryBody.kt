/*
 * Renders one game row in the profile page's lazy list from the entry at the given index. Its row
 * modifier comes from browserRow with a position-based open tag and a focus key from the entry's
 * ref text. gameEntryCard gets the compact flag, profileId and a remembered action that navigates
 * to the game route for the entry's ref, passing the profile's subject, or null when that subject
 * is default.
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

/** One game row on the profile page; opening it shows that game's page. */
class ProfileGameEntryBody(
    val entries: List<*>,
    val compact: Boolean,
    val profileId: Long,
    val view: ProfileView,
    val landing: Landing,
    val host: AchievementsBrowserHost,
    val profile: AchievementsProfile,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composerArg: Any?, flags: Any?): Any? {
        val idx = (index as Number).toInt()
        val composer = composerArg as Composer
        var dirty = (flags as Number).toInt()
        if ((dirty and 0x6) == 0) {
            dirty = dirty or if (composer.changedInstance(scope)) 0x4 else 0x2
        }
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (composer.changedInt(idx)) 0x20 else 0x10
        }
        // Skipped only when dirty masked by 0x93 equals 0x92: the caller set 0x80, neither scope
        // nor index changed, and force bit 0x1 is clear. Flags 0 yield 0x12, which runs.
        if (composer.shouldExecute((dirty and 0x93) != 0x92, dirty and 1)) {
            val entry = entries[idx] as AchievementsGameEntry
            composer.startReplaceGroup(897445621)

            val focusKey: String = "game:" + entry.ref.text
            val openKey = "achBrowserGame" + idx
            val modifier = browserRow(ModifierTag.tag(Modifier, openKey), view, landing, focusKey, composer)

            // The action is rebuilt only when host, profile or entry change or the slot is still
            // empty; otherwise the same instance is reused, so changes to compact or profileId do
            // not recreate it.
            val invalid = composer.changedInstance(host) or composer.changed(profile) or composer.changed(entry)
            var onOpen = composer.rememberedValue()
            if (invalid || onOpen === Composer.Empty) {
                onOpen = object : Function0<Any?> {
                    override fun invoke(): Any? {
                        val subj = profile.subject
                        host.navigateToRoute(
                            AchievementsRoute.Game(
                                if (subj.isDefault()) null else subj,
                                entry.ref,
                            ),
                            null,
                        )
                        return Unit
                    }
                }
                composer.updateRememberedValue(onOpen)
            }
            gameEntryCard(entry, compact, profileId, modifier, onOpen as Function0<Any?>, composer, 392)
            composer.endReplaceGroup(false)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
