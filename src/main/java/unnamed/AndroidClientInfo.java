/*
 * Immutable value object holding twelve device and build fields, set once by the constructor and
 * read directly through public final fields. toString, equals and hashCode each walk all twelve
 * fields in declaration order, so a new field has to be added to the constructor and to all three
 * methods together.
 */
package unnamed;

public final class AndroidClientInfo extends AndroidClientInfoBase {

    /**
     * Boxed Integer rather than int; equals and hashCode call methods on it, so they need it
     * non-null.
     */
    public final Integer sdkVersion;

    public final String model;

    public final String hardware;

    public final String device;

    public final String product;

    public final String osBuild;

    public final String manufacturer;

    public final String fingerprint;

    public final String locale;

    public final String country;

    public final String mccMnc;

    public final String applicationBuild;

    /**
     * Stores each argument as given, with no null checks.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    /**
     * Appends each field name and value into one builder; the last field and the closing brace go
     * to Strings.appendSuffixed, which produces the returned string.
     */
    public final String toString() {
        return Strings.appendSuffixed(new StringBuilder("AndroidClientInfo{sdkVersion=").append(this.sdkVersion).append(", model=").append(this.model).append(", hardware=").append(this.hardware).append(", device=").append(this.device).append(", product=").append(this.product).append(", osBuild=").append(this.osBuild).append(", manufacturer=").append(this.manufacturer).append(", fingerprint=").append(this.fingerprint).append(", locale=").append(this.locale).append(", country=").append(this.country).append(", mccMnc=").append(this.mccMnc).append(", applicationBuild="), this.applicationBuild, "}");
    }

    /**
     * Two instances are equal when all twelve fields match by equals; the identity check returns
     * early for the same object.
     */
    public final boolean equals(Object obj) {

        if (obj == this) {
            return true;
        }
        if (obj instanceof AndroidClientInfoBase) {
            AndroidClientInfo other = (AndroidClientInfo) obj;
            // Each field is compared by calling equals on this side's value, so all of this
            // instance's fields must be non-null.
            if (this.sdkVersion.equals(other.sdkVersion) && this.model.equals(other.model) && this.hardware.equals(other.hardware) && this.device.equals(other.device) && this.product.equals(other.product) && this.osBuild.equals(other.osBuild) && this.manufacturer.equals(other.manufacturer) && this.fingerprint.equals(other.fingerprint) && this.locale.equals(other.locale) && this.country.equals(other.country) && this.mccMnc.equals(other.mccMnc) && this.applicationBuild.equals(other.applicationBuild)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // Multiply-and-XOR hash: it starts from the sdkVersion hash XOR 1000003 (0xf4243), then
        // for each next field multiplies by 1000003 and XORs in that field's hash, with int
        // overflow wrapping. For sdkVersion 33 the seed is 33 ^ 1000003 = 1000034 before the first
        // multiply.
        int hash = (((((((((((this.sdkVersion.hashCode() ^ 0xf4243) * 1000003 ^ this.model.hashCode()) * 1000003 ^ this.hardware.hashCode()) * 1000003
                ^ this.device.hashCode()) * 1000003 ^ this.product.hashCode()) * 1000003 ^ this.osBuild.hashCode()) * 1000003 ^ this.manufacturer.hashCode()) * 1000003
                ^ this.fingerprint.hashCode()) * 1000003 ^ this.locale.hashCode()) * 1000003 ^ this.country.hashCode()) * 1000003 ^ this.mccMnc.hashCode())
                * 1000003;
        // applicationBuild is XORed in last, after the final multiply, so its hash is not scaled
        // by 1000003.
        return this.applicationBuild.hashCode() ^ hash;
    }
}
