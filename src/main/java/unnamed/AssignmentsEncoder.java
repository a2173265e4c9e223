/*
 * Encodes a rollouts state object by adding its assignments under the "assignments" field; the
 * encoder holds no state, so the one shared INSTANCE serves every caller.
 */
package unnamed;

import java.io.IOException;

public final class AssignmentsEncoder implements ObjectEncoder {

    public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();
    public static final FieldDescriptor ASSIGNMENTS_KEY = FieldDescriptor.of("assignments");

    @Override
    public final void encode(Object o, Object o2) throws IOException {
        RolloutsStateData obj = (RolloutsStateData) o;
        ObjectEncoderContext context = (ObjectEncoderContext) o2;
        context.add(ASSIGNMENTS_KEY, ((RolloutsStateValue) obj).assignments);
    }
}
