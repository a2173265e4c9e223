/*
 * Writes a session report into an ObjectEncoderContext as named fields, through a shared INSTANCE
 * and a fixed set of keys. Each report field is added under its own key, in the same order the
 * keys are declared.
 */
package unnamed;

import java.io.IOException;

public final class SessionEncoder implements Encoder2 {
    /**
     * Single shared encoder. It holds no per-call state, so one instance can serve every report.
     */
    public static final SessionEncoder INSTANCE;

    static {
        INSTANCE = new SessionEncoder();
    }

    /**
     * Keys are created once at class load, and their names are the field names written by encode.
     */
    public static final FieldKey generatorKey = FieldKey.of("generator");
    public static final FieldKey identifierKey = FieldKey.of("identifier");
    public static final FieldKey appQualitySessionIdKey = FieldKey.of("appQualitySessionId");
    public static final FieldKey startedAtKey = FieldKey.of("startedAt");
    public static final FieldKey endedAtKey = FieldKey.of("endedAt");
    public static final FieldKey crashedKey = FieldKey.of("crashed");
    public static final FieldKey appKey = FieldKey.of("app");
    public static final FieldKey userKey = FieldKey.of("user");
    public static final FieldKey osKey = FieldKey.of("os");
    public static final FieldKey deviceKey = FieldKey.of("device");
    public static final FieldKey eventsKey = FieldKey.of("events");
    public static final FieldKey generatorTypeKey = FieldKey.of("generatorType");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, so passing any other types throws
        // ClassCastException.
        SessionReport sessionReport = (SessionReport) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(generatorKey, ((SessionReportData) sessionReport).generator);
        SessionReportData sessionReportData = (SessionReportData) sessionReport;
        // The identifier is written as bytes encoded with ReportEncoding.charset, not as a string.
        objectEncoderContext.add(identifierKey, sessionReportData.identifier.getBytes(ReportEncoding.charset));
        objectEncoderContext.add(appQualitySessionIdKey, sessionReportData.appQualitySessionId);
        // startedAt, crashed and generatorType use the primitive-typed adders for long, boolean
        // and int; the other fields go through the general add.
        objectEncoderContext.addLong(startedAtKey, sessionReportData.startedAt);
        objectEncoderContext.add(endedAtKey, sessionReportData.endedAt);
        objectEncoderContext.addBoolean(crashedKey, sessionReportData.crashed);
        objectEncoderContext.add(appKey, sessionReportData.app);
        objectEncoderContext.add(userKey, sessionReportData.user);
        objectEncoderContext.add(osKey, sessionReportData.os);
        objectEncoderContext.add(deviceKey, sessionReportData.device);
        objectEncoderContext.add(eventsKey, sessionReportData.events);
        objectEncoderContext.addInt(generatorTypeKey, sessionReportData.generatorType);
    }
}
