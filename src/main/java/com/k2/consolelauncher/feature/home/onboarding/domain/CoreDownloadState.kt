/*
 * Six named states a core download can be in, with no behavior attached.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

enum class CoreDownloadState {
    Downloading,
    Done,
    Failed,
    NoFolderAccess,
    NotWritable,
    BadArchive
}
