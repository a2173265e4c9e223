/*
 * Maps each built-in smart folder to the integer string resource of its localized name.
 */
package com.k2.consolelauncher.shortcuts.domain.smart

import androidx.annotation.StringRes
import com.k2.consolelauncher.core.model.smart.BuiltInSmartFolder

/** Ressource du nom localisé d'un dossier smart pré-construit. */
@StringRes
fun BuiltInSmartFolder.labelResId(): Int {
    // The when has no else branch, so every BuiltInSmartFolder value must appear here; adding a
    // new one breaks compilation until it gets an id.
    return when (this) {
        // These ids are literal integers, so each must match a string resource present in the
        // build.
        BuiltInSmartFolder.Multiplayer    -> 2131888921
        BuiltInSmartFolder.Coop           -> 2131888917
        BuiltInSmartFolder.Versus         -> 2131888931
        BuiltInSmartFolder.Rpg            -> 2131888928
        BuiltInSmartFolder.Platformer     -> 2131888923
        BuiltInSmartFolder.Racing         -> 2131888925
        BuiltInSmartFolder.Fighting       -> 2131888919
        BuiltInSmartFolder.Shooter        -> 2131888929
        BuiltInSmartFolder.Puzzle         -> 2131888924
        BuiltInSmartFolder.Sports         -> 2131888930
        BuiltInSmartFolder.NeverPlayed    -> 2131888922
        BuiltInSmartFolder.RecentGames    -> 2131888926
        BuiltInSmartFolder.RecentlyPlayed -> 2131888927
        BuiltInSmartFolder.Favorites      -> 2131888918
        BuiltInSmartFolder.MostPlayed     -> 2131888920
    }
}
