/*
 * Stateless shared encoder that writes a PerformanceData into an ObjectEncoderContext as three
 * named fields, in the order in which the static descriptors are declared.
 */
package unnamed;

import java.io.IOException;

public final class SessionDataEncoder implements Encoder2 {
    public static final SessionDataEncoder INSTANCE = new SessionDataEncoder();
    public static final FieldDescriptor performance = FieldDescriptor.of("performance");
    public static final FieldDescriptor crashlytics = FieldDescriptor.of("crashlytics");
    public static final FieldDescriptor session = FieldDescriptor.of("sessionSamplingRate");

    @Override // unnamed.Encoder2
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments arrive as Object and are cast, so a value of any other type fails with a
        // ClassCastException.
        PerformanceData performanceData = (PerformanceData) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(performance, performanceData.performance);
        objectEncoderContext.add(crashlytics, performanceData.crashlytics);
        objectEncoderContext.add(session, performanceData.samplingRate);
    }
}
