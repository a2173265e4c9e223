package com.k2.consolelauncher.core.domain.online

/** The moderation state a moderator's screen shows; [OnlineModeration.None] never has one. */
class ModerationUi
