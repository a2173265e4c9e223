package com.k2.consolelauncher.core.presentation.slots

/** The online pages the pause menu opens: sign-in, add friend, requests, messages and invite. */
enum class OnlineSurface { SignIn, AddFriend, Requests, Messages, Invite }
