package com.k2.consolelauncher.core.presentation.navigation

import com.k2.consolelauncher.core.model.ShortcutId
import kotlinx.serialization.Serializable

@Serializable
sealed interface SharedScreen {

    @Serializable
    data object Startup : SharedScreen

    @Serializable
    data object Onboarding : SharedScreen

    @Serializable
    data object OnboardingPreview : SharedScreen

    @Serializable
    data object Main : SharedScreen

    /**
     * The folder is identified by a ShortcutId, the same id type the shortcut screens use.
     */
    @Serializable
    data class Folder(
        val folderId: ShortcutId,
    ) : SharedScreen

    /**
     * Only shortcutId is required; tab and autoPlay fall back to their defaults when a caller
     * omits them.
     */
    @Serializable
    data class ShortcutMenu(
        val shortcutId: ShortcutId,
        /** Optional initial tab to open. */
        val tab: String? = null,
        /** One-shot auto-play flag. */
        val autoPlay: Boolean = false,
    ) : SharedScreen

    /**
     * A null folderId means no folder was given.
     */
    @Serializable
    data class ShortcutSelector(
        val folderId: ShortcutId? = null,
    ) : SharedScreen

    @Serializable
    data class ShortcutMedia(
        val shortcutId: ShortcutId,
    ) : SharedScreen

    /**
     * Settings surface, optionally opened at [tab] and [setting].
     */
    @Serializable
    data class Settings(
        val tab: String? = null,
        val setting: String? = null,
    ) : SharedScreen

    /**
     * Both flags default to false, so a plain AppDrawer() opens without find and with back
     * enabled.
     */
    @Serializable
    data class AppDrawer(
        val openFind: Boolean = false,
        val disableBackButton: Boolean = false,
    ) : SharedScreen

    /**
     * Without arguments this opens the Activity tab with no conversation selected.
     */
    @Serializable
    data class Online(
        val tab: OnlineTab = OnlineTab.Activity,

        val conversation: String? = null,
    ) : SharedScreen

    @Serializable
    data object Party : SharedScreen

    @Serializable
    data object GlobalSearch : SharedScreen

    @Serializable
    data object Market : SharedScreen

    @Serializable
    data object Info : SharedScreen {
        /**
         * A const inside the object is not a constructor property, so it adds nothing to the
         * encoded route.
         */
        const val bufferSize: Int = 8
    }

    /** Game lobby. [gameId] is the open game, if any. */
    @Serializable
    data class Lobby(
        val gameId: String? = null,
    ) : SharedScreen

    /** One forum board's thread list. [boardKey] is the board's key;
     * [tagKind]/[tagRef]/[tagTitle] optionally select a single tag. */
    @Serializable
    data class OnlineForumBoard(
        val boardKey: String,
        val tagKind: String = "",
        val tagRef: String = "",
        val tagTitle: String = "",
    ) : SharedScreen

    /** The board-select hub for the forum. */
    @Serializable
    data object OnlineForums : SharedScreen

    /** One forum thread. */
    @Serializable
    data class OnlineForumThread(
        val threadId: String,
    ) : SharedScreen

    /** The forum compose surface: a new thread or a reply to [threadId], an edit
     * of the post [editId], or a quote-reply to [quotePostId] by [quoteAuthor].
     * [boardKey] and the tag fields tell which board the post is for. */
    @Serializable
    data class OnlineForumCompose(
        val boardKey: String = "",
        val tagKind: String = "",
        val tagRef: String = "",
        val tagTitle: String = "",
        val threadId: String = "",
        val quotePostId: String = "",
        val quoteAuthor: String = "",
        val editId: String = "",
        val editBody: String = "",
        // Initial state of the compose screen's spoiler toggle.
        val editSpoiler: Boolean = false,
    ) : SharedScreen

    /** The forum's notices view. */
    @Serializable
    data object OnlineForumNotices : SharedScreen
}
