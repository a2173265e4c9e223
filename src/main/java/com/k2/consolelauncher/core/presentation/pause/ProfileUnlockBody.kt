/*
 * Renders one unlock row in the profile page's lazy list from the PauseUnlock at the given index.
 * It first derives a detail route, which exists only when the unlock has both a game id and an
 * achievement id. It then builds the row modifier through browserRow with index-based open and
 * focus keys. A nested replace group holds the remembered open action only in the branch that has
 * a route, and unlockCard receives either that action or null.
 */
package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.AchievementsGameRef
import com.k2.consolelauncher.core.model.AchievementsProfile
import com.k2.consolelauncher.core.model.PauseUnlock
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function4
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import unnamed.ModifierTag
import kotlin.Unit

/**
 * One unlock row on the profile page. It opens the achievement's details only
 * when the unlock carries both a game id and an achievement id.
 */
class ProfileUnlockBody(
    val unlocks: List<*>,
    val profile: AchievementsProfile,
    val profileId: Long,
    val view: ProfileView,
    val landing: Landing,
    val host: AchievementsBrowserHost,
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
        if (composer.shouldExecute((dirty and 0x93) != 0x92, dirty and 1)) {
            val unlock = unlocks[idx] as PauseUnlock
            composer.startReplaceGroup(-1063284246)

            val focusKey: String = "unlock:" + idx
            val profileSubject = profile.subject
            val gameId = unlock.gameId
            var onOpen: Function0<Any?>? = null
            // Stays null when either id is missing; for example, a game id with a null achievement
            // id gives no route and so no open action.
            val detail: AchievementsRoute.Detail?
            if (gameId != null) {
                val achievementId = unlock.achievementId
                if (achievementId != null) {
                    val target = if (profileSubject.isDefault()) null else profileSubject
                    detail = AchievementsRoute.Detail(target, AchievementsGameRef.Ra(gameId), achievementId)
                } else {
                    detail = null
                }
            } else {
                detail = null
            }

            val openKey = "achBrowserUnlock" + idx
            val modifier = browserRow(ModifierTag.tag(Modifier, openKey), view, landing, focusKey, composer)

            // The two group keys differ, so moving between having and lacking a route drops the
            // remembered action slot rather than reading it in the other branch.
            if (detail == null) {
                composer.startReplaceGroup(-1063042107)
            } else {
                composer.startReplaceGroup(-1063042106)

                // Rebuilt when host or the detail route differ; the route already carries the
                // subject, the game id and the achievement id.
                val invalid = composer.changedInstance(host) or composer.changed(detail)
                var remembered = composer.rememberedValue()
                if (invalid || remembered === Composer.Empty) {
                    remembered = object : Function0<Any?> {
                        override fun invoke(): Any? {
                            host.navigateToRoute(detail, null)
                            return Unit
                        }
                    }
                    composer.updateRememberedValue(remembered)
                }
                onOpen = remembered as Function0<Any?>
            }
            // Closes whichever inner group was opened above, before the card is drawn; the outer
            // group is closed after the card.
            composer.endReplaceGroup(false)

            unlockCard(unlock, profileId, modifier, onOpen, composer, 48)
            composer.endReplaceGroup(false)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
