/*
 * Registers measurement flags once, when the class loads, on one shared content URI. It registers
 * a boolean consent-state flag and keeps only the long storage-consent-support flag, built with
 * 203600, as STORAGE_CONSENT.
 */
package unnamed;

import android.net.Uri;

public final class ConsentFlags {
    public static final Flag STORAGE_CONSENT;

    static {
        Uri flags = UriProvider.contentUri();
        FlagBuilder flagbuilder = new FlagBuilder(flags, true, true);
        flagbuilder.registerBoolean("measurement.client.3p_consent_state_v1", true);
        STORAGE_CONSENT = flagbuilder.longFlag(203600L, "measurement.service.storage_consent_support_version");
    }
}
