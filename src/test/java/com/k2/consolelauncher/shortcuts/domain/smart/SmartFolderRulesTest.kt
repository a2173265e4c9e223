package com.k2.consolelauncher.shortcuts.domain.smart

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.smart.BuiltInSmartFolder
import com.k2.consolelauncher.core.model.smart.GameFacts
import com.k2.consolelauncher.core.model.smart.SmartCondition
import com.k2.consolelauncher.core.model.smart.SmartFolderEvaluator
import com.k2.consolelauncher.core.model.smart.SmartFolderSpec
import com.k2.consolelauncher.core.model.smart.SmartGenre
import com.k2.consolelauncher.shortcuts.domain.CommonMetadata
import com.k2.consolelauncher.shortcuts.domain.FolderMetadata
import kotlin.test.assertEquals
import org.junit.Test

/**
 * J22: a user smart folder stores its rule set in the folder metadata; read back, the rules pick
 * the right games of the library (hidden games out, pinned games first), and a built-in folder
 * uses its own fixed rules whatever its metadata holds.
 */
class SmartFolderRulesTest {

    private val library = listOf(
        GameFacts(id = "chrono", title = "Chrono Trigger", platform = "platform_snes", genres = setOf(SmartGenre.Rpg)),
        GameFacts(id = "mario_kart", title = "Super Mario Kart", platform = "platform_snes", genres = setOf(SmartGenre.Racing)),
        GameFacts(id = "golden_sun", title = "Golden Sun", platform = "platform_gba", genres = setOf(SmartGenre.Rpg)),
        GameFacts(id = "earthbound", title = "EarthBound", platform = "platform_snes", genres = setOf(SmartGenre.Rpg)),
        GameFacts(id = "secret_mana", title = "Secret of Mana", platform = "platform_snes", genres = setOf(SmartGenre.Action, SmartGenre.Rpg)),
    )

    @Test
    fun userFolderRulesSelectTheMatchingGames() {
        val rules = SmartFolderSpec(
            conditions = listOf(
                SmartCondition.GenreAny(listOf(SmartGenre.Rpg)),
                SmartCondition.PlatformAny(listOf("platform_snes")),
            ),
            hidden = listOf("earthbound"),
        )
        val folder = SmartFolderMetadata.withSpec(
            FolderMetadata(commonMetadata = CommonMetadata(titleOverride = "SNES RPGs"), childIds = listOf(ShortcutId.of("mario_kart"))),
            rules,
        )

        val stored = SmartFolderMetadata.readSpec(folder, "smart-1234")
        assertEquals(rules, stored)
        val pinned = SmartFolderMetadata.childrenOf(folder).map { it.value }
        val shown = SmartFolderEvaluator.evaluate(stored, library, pinned).map { it.id }

        // The pinned game leads, then the SNES RPGs by title; the hidden one and the GBA RPG are out.
        assertEquals(listOf("mario_kart", "chrono", "secret_mana"), shown)
    }

    @Test
    fun builtInFolderUsesItsOwnRules() {
        // Stored extras of a built-in id are ignored: its fixed spec is used.
        val folder = SmartFolderMetadata.withSpec(FolderMetadata(), SmartFolderSpec(listOf(SmartCondition.GenreAny(listOf(SmartGenre.Racing)))))
        val spec = SmartFolderMetadata.readSpec(folder, BuiltInSmartFolder.Rpg.id)

        val shown = SmartFolderEvaluator.evaluate(spec, library).map { it.id }
        assertEquals(listOf("chrono", "earthbound", "golden_sun", "secret_mana"), shown)
    }
}
