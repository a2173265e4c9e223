/*
 * Gives three audience settings, declared in the order Everyone, Friends, Nobody.
 */
package com.k2.consolelauncher.core.domain.online

enum class AudienceUi { Everyone, Friends, Nobody }
