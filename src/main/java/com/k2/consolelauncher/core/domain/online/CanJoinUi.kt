/*
 * Answers whether a join can go ahead. Yes allows it, three more plain objects name failures that
 * carry no data, and three data classes carry the game title or the expected and actual values
 * that explain a mismatch.
 */
package com.k2.consolelauncher.core.domain.online

sealed interface CanJoinUi {
    data object Yes : CanJoinUi
    data object Gone : CanJoinUi
    data object PlayerMissing : CanJoinUi
    data object CoreUnknown : CanJoinUi

    data class NotOwned(val gameTitle: String) : CanJoinUi
    data class WrongCore(val expected: String, val actual: String) : CanJoinUi
    data class WrongVersion(val expected: String, val actual: String) : CanJoinUi
}
