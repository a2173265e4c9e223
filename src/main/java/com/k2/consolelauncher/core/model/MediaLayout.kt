/*
 * Lists the four ways media can be arranged, including a Default option.
 */
package com.k2.consolelauncher.core.model

enum class MediaLayout {
    Default,
    Grid,
    List,
    Row
}
