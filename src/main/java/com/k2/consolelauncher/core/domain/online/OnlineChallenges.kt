/*
 * Challenge operations port with no members; None is its empty default.
 */
package com.k2.consolelauncher.core.domain.online

interface OnlineChallenges {

    data object None : OnlineChallenges

}
