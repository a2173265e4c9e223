/*
 * Declares a member-less class whose private constructor stops any outside code from creating an
 * instance.
 */
package com.k2.consolelauncher.feature.home.domain

class TopScreenLook private constructor()
