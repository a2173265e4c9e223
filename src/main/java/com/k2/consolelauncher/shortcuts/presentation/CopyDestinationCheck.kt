/*
 * Declares the sealed result of a copy destination check, whose Allow outcome is a stateless
 * object.
 */
package com.k2.consolelauncher.shortcuts.presentation

internal sealed interface CopyDestinationCheck {
    object Allow : CopyDestinationCheck
}
