/*
 * Immutable record of six application strings with field-by-field equality, a matching hash and a
 * readable text form. equals and hashCode read the same fields, so equal instances hash alike.
 * identifier and version are dereferenced without null checks, so both must be set; the other four
 * may be null.
 */
package unnamed;

public final class ApplicationInfo2 extends ApplicationInfoBase {
    public final String identifier;
    public final String version;
    public final String displayVersion;
    public final String installationUuid;
    public final String developmentPlatform;
    public final String developmentPlatformVersion;

    public ApplicationInfo2(String identifier, String version, String displayVersion, String installationUuid, String developmentPlatform, String developmentPlatformVersion) {
        this.identifier = identifier;
        this.version = version;
        this.displayVersion = displayVersion;
        this.installationUuid = installationUuid;
        this.developmentPlatform = developmentPlatform;
        this.developmentPlatformVersion = developmentPlatformVersion;
    }

    /**
     * Compares identifier and version first with plain equals, then the four nullable strings,
     * where two nulls count as a match; the first differing field returns false.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApplicationInfoBase)) {
            return false;
        }
        ApplicationInfoBase applicationInfoBase = (ApplicationInfoBase) obj;
        String str5 = this.identifier;
        ApplicationInfo2 other = (ApplicationInfo2) applicationInfoBase;
        if (str5.equals(other.identifier)) {
            ApplicationInfo2 other2 = (ApplicationInfo2) applicationInfoBase;
            if (this.version.equals(other2.version)) {
                String str6 = this.displayVersion;
                if (str6 != null ? !str6.equals(other2.displayVersion) : other2.displayVersion != null) {
                    return false;
                }
                String str7 = this.installationUuid;
                if (str7 != null ? !str7.equals(other2.installationUuid) : other2.installationUuid != null) {
                    return false;
                }
                String str8 = this.developmentPlatform;
                if (str8 != null ? !str8.equals(other2.developmentPlatform) : other2.developmentPlatform != null) {
                    return false;
                }
                String str9 = this.developmentPlatformVersion;
                // The last field decides the result directly: true when both are null or equal,
                // false otherwise.
                if (str9 == null) {
                    if (other2.developmentPlatformVersion == null) {
                        return true;
                    }
                } else if (str9.equals(other2.developmentPlatformVersion)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public int hashCode() {
        // Each step XORs in one field's hash and multiplies by 1000003, so field order changes the
        // result; a null field contributes 0.
        int iHashCode = (((this.identifier.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode()) * 1000003;
        String str = this.displayVersion;
        // The extra ^ 0 round mixes a constant zero in between displayVersion and
        // installationUuid, matching the organization slot that toString prints as null.
        int iHashCode2 = (((iHashCode ^ (str == null ? 0 : str.hashCode())) * 1000003) ^ 0) * 1000003;
        String str2 = this.installationUuid;
        int iHashCode3 = (iHashCode2 ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
        String str3 = this.developmentPlatform;
        int iHashCode4 = (iHashCode3 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003;
        String str4 = this.developmentPlatformVersion;
        return iHashCode4 ^ (str4 != null ? str4.hashCode() : 0);
    }

    public String toString() {
        // Prints all six fields, with organization fixed at null.
        return "Application{identifier=" + this.identifier + ", version=" + this.version + ", displayVersion=" + this.displayVersion + ", organization=null, installationUuid=" + this.installationUuid + ", developmentPlatform=" + this.developmentPlatform + ", developmentPlatformVersion=" + this.developmentPlatformVersion + "}";
    }
}
