/*
 * Names the two kinds of terms error, Age and Failed.
 */
package com.k2.consolelauncher.core.presentation.safety

enum class TermsError {
    Age,
    Failed,
}
