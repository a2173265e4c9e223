/*
 * Holds one boolean measurement service flag that defaults to false.
 */
package unnamed;

public final class MeasurementEdpbFlags {
    public static final Flag edpbServiceFlag = new FlagBuilder(UriProvider.getUri(), true, true).defineBoolean("measurement.edpb.service", false);
}
