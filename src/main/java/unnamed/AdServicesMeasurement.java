/*
 * Hands an Android MeasurementManager to the MeasurementSupport base class and adds no behaviour
 * of its own.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;

public final class AdServicesMeasurement extends MeasurementSupport
{
    public AdServicesMeasurement(MeasurementManager manager)
    {
        super(manager);
    }
}
