package com.k2.consolelauncher.core.presentation.focusplayer

/**
 * Périphérique d'entrée **de jeu** (manette) tel que vu par l'hôte, réduit au strict nécessaire pour la
 * répartition en joueurs — sans dépendance au framework Android.
 *
 * [builtIn] distingue un gamepad intégré (non externe, joueur 1) des manettes externes.
 */
data class PlayerDevice(
    val id: Int,
    val builtIn: Boolean,
)
