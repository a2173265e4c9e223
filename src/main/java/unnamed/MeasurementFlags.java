/*
 * Registers three boolean flags, each defaulting to true, against the URI from UriProvider when
 * the class loads. Only the ad-impression double-conversion flag is kept in a field.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags {
    public static final Flag convertValueToDoubleFlag;

    static {
        Uri uri = UriProvider.getUri();
        FlagBuilder flagBuilder = new FlagBuilder(uri, true, true);
        convertValueToDoubleFlag = flagBuilder.createFlag("measurement.service.ad_impression.convert_value_to_double", true);
        flagBuilder.createFlag("measurement.service.separate_public_internal_event_blacklisting", true);
        flagBuilder.createFlag("measurement.service.ad_impression", true);
    }
}
