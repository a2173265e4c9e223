/*
 * Renders one achievement row in the game page's lazy list, called with the item scope, the row
 * index, the composer and change flags. It reads the achievement at that index and builds the row
 * modifier through browserRow, using an open tag and a focus key that both come from the
 * achievement id. It gives achievementCard a remembered action that opens the detail route for
 * that achievement, sending a default subject as null.
 */
package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.AchievementsGameRef
import com.k2.consolelauncher.core.model.AchievementsSubject
import com.k2.consolelauncher.core.model.PauseAchievement
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function4
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import unnamed.ModifierTag
import unnamed.Strings
import kotlin.Unit

/** One achievement row on the game page; opening it shows the achievement's details. */
class GamePageItemBody(
    val achievements: List<*>,
    val compact: Boolean,
    val view: GameView,
    val landing: Landing,
    val host: AchievementsBrowserHost,
    val subject: AchievementsSubject,
    val gameRef: AchievementsGameRef,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composerArg: Any?, flags: Any?): Any? {
        val idx = (index as Number).toInt()
        val composer = composerArg as Composer
        var dirty = (flags as Number).toInt()
        // Scope bits are filled only when the caller left them unset: 0x4 marks a change and 0x2
        // none; the index bits below use 0x20 and 0x10 the same way.
        if ((dirty and 0x6) == 0) {
            dirty = dirty or if (composer.changedInstance(scope)) 0x4 else 0x2
        }
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (composer.changedInt(idx)) 0x20 else 0x10
        }
        // Flags 0 with nothing changed give dirty 0x12, and 0x12 masked by 0x93 is not 0x92, so
        // the row still runs.
        if (composer.shouldExecute((dirty and 0x93) != 0x92, dirty and 1)) {
            val ach = achievements[idx] as PauseAchievement
            composer.startReplaceGroup(-665042261)

            val focusKey = Strings.concat("ach:", ach.achievementId)
            val openKey = "achBrowserAchievement:" + ach.achievementId
            val modifier = browserRow(ModifierTag.tag(Modifier, openKey), view, landing, focusKey, composer)

            // The non-short-circuit or makes every changed() call run and record its input on each
            // pass, and the action is rebuilt when host, subject, game ref or achievement differ.
            val invalid = composer.changedInstance(host) or composer.changed(subject) or
                composer.changed(gameRef) or composer.changed(ach)
            var onOpen = composer.rememberedValue()
            if (invalid || onOpen === Composer.Empty) {
                onOpen = object : Function0<Any?> {
                    override fun invoke(): Any? {
                        val target = if (subject.isDefault()) null else subject
                        host.navigateToRoute(AchievementsRoute.Detail(target, gameRef, ach.achievementId), null)
                        return Unit
                    }
                }
                composer.updateRememberedValue(onOpen)
            }
            achievementCard(ach, compact, modifier, onOpen as Function0<Any?>, composer, 0)
            composer.endReplaceGroup(false)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
