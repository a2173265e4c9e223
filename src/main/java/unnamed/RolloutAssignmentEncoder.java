/*
 * Stateless singleton encoder that writes a rollout assignment as four named fields into an
 * ObjectEncoderContext, using descriptors created once at class load.
 */
package unnamed;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements Encoder2 {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
    public static final FieldDescriptor rolloutVariantDescriptor = FieldDescriptor.of("rolloutVariant");
    public static final FieldDescriptor parameterKeyDescriptor = FieldDescriptor.of("parameterKey");
    public static final FieldDescriptor parameterValueDescriptor = FieldDescriptor.of("parameterValue");
    public static final FieldDescriptor templateVersionDescriptor = FieldDescriptor.of("templateVersion");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The object must actually be a RolloutAssignmentValue, since every field is read through
        // that cast; other types throw ClassCastException.
        RolloutAssignment assignment = (RolloutAssignment) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(rolloutVariantDescriptor, ((RolloutAssignmentValue) assignment).rolloutVariant);
        objectEncoderContext.add(parameterKeyDescriptor, ((RolloutAssignmentValue) assignment).parameterKey);
        objectEncoderContext.add(parameterValueDescriptor, ((RolloutAssignmentValue) assignment).parameterValue);
        // templateVersion is written with addLong, while the three other fields go through add;
        // any IOException from the context propagates to the caller.
        objectEncoderContext.addLong(templateVersionDescriptor, ((RolloutAssignmentValue) assignment).templateVersion);
    }
}
