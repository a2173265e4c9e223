package com.k2.consolelauncher.shortcuts.domain.mix

/**
 * Issue du traitement d'une entrée de mix.
 *
 * @property Generated   produit.
 * @property Regenerated régénéré.
 * @property SkippedExisting ignoré : cible déjà existante.
 * @property SkippedFresh ignoré : déjà à jour.
 * @property SkippedNoBase ignoré : pas de base.
 * @property Failed échec (avec motif).
 */
sealed interface MixOutcome {
    /**
     * Each outcome is a singleton except Failed, which carries its reason, so plain equality
     * checks work on the others.
     */
    data object Generated : MixOutcome
    data object Regenerated : MixOutcome
    data object SkippedExisting : MixOutcome
    data object SkippedFresh : MixOutcome
    data object SkippedNoBase : MixOutcome
    data class Failed(val reason: String) : MixOutcome
}
