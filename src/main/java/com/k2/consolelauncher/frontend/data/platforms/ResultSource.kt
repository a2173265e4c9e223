/*
 * Lists the two sources a result can be attributed to.
 */
package com.k2.consolelauncher.frontend.data.platforms

enum class ResultSource {
    LAUNCHBOX_DB,
    DSESS
}
