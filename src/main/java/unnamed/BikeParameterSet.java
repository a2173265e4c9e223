/*
 * Named parameter set with an integer value; three shared instances carry the bike128, bike192 and
 * bike256 names, and construction also passes the integer to a new HorizontalArrangement.
 */
package unnamed;

public final class BikeParameterSet
implements ByteSource2 {
	public static final BikeParameterSet BIKE128 = new BikeParameterSet("bike128", 12323);
	public static final BikeParameterSet BIKE192 = new BikeParameterSet("bike192", 24659);
	public static final BikeParameterSet BIKE256 = new BikeParameterSet("bike256", 40973);
	public final String name;
	public final int securityLevel;

	public BikeParameterSet(String name, int securityLevel) {
		this.name = name;
		this.securityLevel = securityLevel;
		new HorizontalArrangement(securityLevel);
	}
}
