/*
 * Wraps a nullable ParsedNinePatch, exposed as the read-only patch property.
 */
package com.k2.consolelauncher.core.presentation.components

class Audited(val patch: ParsedNinePatch?)
