/*
 * Construction rejects coordinates outside latitude -90..90 and longitude -180..180, ends
 * included.
 */
package unnamed;

/**
 * Defines an immutable pair of latitude and longitude coordinates.
 */
public final class LatLng implements ConfigValue {

    public final float latitude;

    public final float longitude;

    public LatLng(float latitude, float longitude) {
        // NaN fails every comparison, so a NaN coordinate is rejected as well.
        MathUtils.checkCondition("Invalid latitude or longitude",
                latitude >= -90 && latitude <= 90 && longitude >= -180 && longitude <= 180);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && LatLng.class == obj.getClass()) {
            LatLng other = (LatLng) obj;
            return latitude == other.latitude && longitude == other.longitude;
        }

        return false;
    }

    public int hashCode() {
        int hash = 17;
        // Adding 0.0f turns -0.0f into +0.0f, so both zeros hash alike, as equals requires.
        hash = 31 * hash + (Float.valueOf(latitude + 0.0f)).hashCode();
        hash = 31 * hash + (Float.valueOf(longitude + 0.0f)).hashCode();
        return hash;
    }

    public String toString() {
        return "xyz: latitude=" + latitude + ", longitude=" + longitude;
    }

}
