package com.k2.consolelauncher.shortcuts.domain.smart

/** Normalisation des champs texte des jeux. */
internal object GameFactsMapper {
    /** Trim en null dès que le champ est vide. */
    fun trimToNull(value: String?): String? =
        value?.trim()?.ifEmpty { null }
}
