/*
 * Empty marker interface that declares no members.
 */
package com.k2.consolelauncher.core.presentation.slots

interface OnlineLaunchGate
