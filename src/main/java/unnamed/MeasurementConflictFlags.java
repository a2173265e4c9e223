/*
 * Holds one boolean measurement flag that defaults to false, built on the URI from UriProvider.
 */
package unnamed;

public final class MeasurementConflictFlags {
    public static final Flag conflictingFirstPartyFlag = new FlagBuilder(UriProvider.getUri(), true, true).defineBoolean("measurement.remove_conflicting_first_party_apis.dev", false);
}
