/*
 * Class with only a private constructor, so it cannot be instantiated from outside.
 */
package com.k2.consolelauncher.core.model

class PushToTalkKey private constructor()
