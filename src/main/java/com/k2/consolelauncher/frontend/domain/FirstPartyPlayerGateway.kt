package com.k2.consolelauncher.frontend.domain

/**
 * The first-party player of builds that ship one. This build binds a do-nothing instance
 * (play/di/NoPlayerModule); no member is called on it.
 */
interface FirstPartyPlayerGateway
