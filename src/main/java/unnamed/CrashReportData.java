/*
 * Immutable value holding one crash report's identifiers, version strings and its optional
 * session, native payload and app-exit parts, with value equality, hashing, a text form and a
 * toBuilder copy. equals and hashCode call methods on sdkVersion, gmpAppId, installationUuid,
 * buildVersion and displayVersion without null checks, so those five must be non-null. The other
 * three strings and the three objects may be null. equals and hashCode use the same twelve fields,
 * so equal reports get equal hashes.
 */
package unnamed;

public final class CrashReportData extends CrashReportBase {

    public final String sdkVersion;

    public final String gmpAppId;

    public final int platform;

    public final String installationUuid;

    public final String firebaseInstallationId;

    public final String firebaseAuthenticationToken;

    public final String appQualitySessionId;

    public final String buildVersion;

    public final String displayVersion;

    public final SessionData session;

    public final NdkPayloadData ndkPayload;

    public final AppExitData appExitInfo;

    /**
     * Copies each field reference into a new builder, so the builder shares the session,
     * ndkPayload and appExitInfo objects with this report; setFlags is set to 1 as well.
     */
    public final CrashReportBuilder toBuilder() {
        CrashReportBuilder builder = new CrashReportBuilder();
        builder.sdkVersion = this.sdkVersion;
        builder.gmpAppId = this.gmpAppId;
        builder.platform = this.platform;
        builder.installationUuid = this.installationUuid;
        builder.firebaseInstallationId = this.firebaseInstallationId;
        builder.firebaseAuthenticationToken = this.firebaseAuthenticationToken;
        builder.appQualitySessionId = this.appQualitySessionId;
        builder.buildVersion = this.buildVersion;
        builder.displayVersion = this.displayVersion;
        builder.session = this.session;
        builder.ndkPayload = this.ndkPayload;
        builder.appExitInfo = this.appExitInfo;
        builder.setFlags = (byte) 1;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CrashReportBase) {
            CrashReportData other = (CrashReportData) (CrashReportBase) obj;
            // Required fields are compared directly. The nullable ones below use the null-safe
            // form, where two nulls match and a null never matches a value.
            if (this.sdkVersion.equals(other.sdkVersion) && this.gmpAppId.equals(other.gmpAppId) && this.platform == other.platform && this.installationUuid.equals(other.installationUuid)) {
                String str = this.firebaseInstallationId;
                if (str == null ? other.firebaseInstallationId == null : str.equals(other.firebaseInstallationId)) {
                    String str2 = this.firebaseAuthenticationToken;
                    if (str2 == null ? other.firebaseAuthenticationToken == null : str2.equals(other.firebaseAuthenticationToken)) {
                        String str3 = this.appQualitySessionId;
                        if (str3 == null ? other.appQualitySessionId == null : str3.equals(other.appQualitySessionId)) {
                            if (this.buildVersion.equals(other.buildVersion) && this.displayVersion.equals(other.displayVersion)) {
                                SessionData sessionData = this.session;
                                if (sessionData == null ? other.session == null : sessionData.equals(other.session)) {
                                    NdkPayloadData ndkPayloadData = this.ndkPayload;
                                    if (ndkPayloadData == null ? other.ndkPayload == null : ndkPayloadData.equals(other.ndkPayload)) {
                                        AppExitData appExitData = this.appExitInfo;
                                        AppExitData otherAppExitData = other.appExitInfo;
                                        if (appExitData == null ? otherAppExitData == null : appExitData.equals(otherAppExitData)) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes fields in declaration order as h = (h ^ field) * 1000003. 0xf4243 equals 1000003,
        // so the first term is the same as starting from h = 1. Null fields contribute 0, and
        // platform enters as its raw int.
        int iHashCode = ((((this.sdkVersion.hashCode() ^ 0xf4243) * 1000003 ^ this.gmpAppId.hashCode()) * 1000003 ^ this.platform) * 1000003 ^ this.installationUuid.hashCode()) * 1000003;
        String str = this.firebaseInstallationId;
        int iHashCode2 = str == null ? 0 : str.hashCode();
        int i2 = (iHashCode ^ iHashCode2) * 1000003;
        String str2 = this.firebaseAuthenticationToken;
        int iHashCode3 = str2 == null ? 0 : str2.hashCode();
        int i3 = (i2 ^ iHashCode3) * 1000003;
        String str3 = this.appQualitySessionId;
        int iHashCode4 = (((((i3 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003) ^ this.buildVersion.hashCode()) * 1000003) ^ this.displayVersion.hashCode()) * 1000003;
        SessionData sessionData = this.session;
        int iHashCode5 = (iHashCode4 ^ (sessionData == null ? 0 : sessionData.hashCode())) * 1000003;
        NdkPayloadData ndkPayloadData = this.ndkPayload;
        int iHashCode6 = (iHashCode5 ^ (ndkPayloadData == null ? 0 : ndkPayloadData.hashCode())) * 1000003;
        AppExitData appExitData = this.appExitInfo;
        // The last field is XORed in without the trailing multiply.
        return iHashCode6 ^ (appExitData != null ? appExitData.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists all twelve fields in declaration order; the three objects go through
        // String.valueOf, which prints a null as "null".
        return "CrashlyticsReport{sdkVersion=" + this.sdkVersion + ", gmpAppId=" + this.gmpAppId + ", platform=" + this.platform + ", installationUuid=" + this.installationUuid + ", firebaseInstallationId=" + this.firebaseInstallationId + ", firebaseAuthenticationToken=" + this.firebaseAuthenticationToken + ", appQualitySessionId=" + this.appQualitySessionId + ", buildVersion=" + this.buildVersion + ", displayVersion=" + this.displayVersion + ", session=" + String.valueOf(this.session) + ", ndkPayload=" + String.valueOf(this.ndkPayload) + ", appExitInfo=" + String.valueOf(this.appExitInfo) + "}";
    }

    /**
     * Parameters follow field declaration order, with the eight strings in sequence and the int
     * platform third. Nothing is checked here, so the non-null rule for the five required strings
     * rests on the caller.
     */
    public CrashReportData(String str, String str2, int i, String str3, String str4, String str5, String str6, String str7, String str8, SessionData sessionData, NdkPayloadData ndkPayloadData, AppExitData appExitData) {
        this.sdkVersion = str;
        this.gmpAppId = str2;
        this.platform = i;
        this.installationUuid = str3;
        this.firebaseInstallationId = str4;
        this.firebaseAuthenticationToken = str5;
        this.appQualitySessionId = str6;
        this.buildVersion = str7;
        this.displayVersion = str8;
        this.session = sessionData;
        this.ndkPayload = ndkPayloadData;
        this.appExitInfo = appExitData;
    }
}
