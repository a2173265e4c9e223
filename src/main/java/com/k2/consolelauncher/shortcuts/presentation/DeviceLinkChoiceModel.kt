/*
 * Keeps the string resolver, transports, copy-destination check and suspend callback as
 * properties; stateFor then writes a DestinationVerdict into a MutableFlowRef that the caller
 * owns.
 */
package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.domain.StringResolver
import com.k2.consolelauncher.shortcuts.domain.DestinationVerdict
import unnamed.Checks
import unnamed.CopyLink
import unnamed.DeviceClass
import unnamed.DurationUnit
import unnamed.HorizontalArrangement
import unnamed.LinkProbe
import unnamed.ModuleInitializer
import unnamed.MutableFlowRef
import unnamed.NearbyDevices

internal class DeviceLinkChoiceModel(
        nearby: NearbyDevices,
        private val strings: StringResolver,

        private val transports: DeviceLinkTransports = DeviceLinkTransports.None,
        probe: LinkProbe = HorizontalArrangement.defaultProbe,
        deviceClass: DeviceClass = Checks(16),
        copyLink: CopyLink = DurationUnit.defaultCopyLink,

        private val destination: CopyDestinationCheck = CopyDestinationCheck.Allow,

        private val platformName: suspend () -> Unit = ModuleInitializer(8),
) {
    /**
     * A null target leaves verdictState unchanged, and any non-null target, even an empty string,
     * sets it to Ready without consulting the stored checks.
     */
    suspend fun stateFor(target: String?, verdictState: MutableFlowRef) { if (target != null) verdictState.value = DestinationVerdict.Ready }

    companion object
}
