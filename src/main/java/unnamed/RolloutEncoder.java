/*
 * Writes a rollout's rolloutId and variantId to an encoder context under two fixed field keys,
 * through one shared INSTANCE. The value must be a RolloutDataImpl, because both reads cast to it.
 */
package unnamed;

import java.io.IOException;

public final class RolloutEncoder implements ValueEncoder {
    public static final RolloutEncoder INSTANCE = new RolloutEncoder();
    public static final FieldKey ROLLOUTID_DESCRIPTOR = FieldKey.of("rolloutId");
    public static final FieldKey VARIANTID_DESCRIPTOR = FieldKey.of("variantId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        RolloutData rolloutData = (RolloutData) obj;
        EncoderContext objectEncoderContext = (EncoderContext) obj2;
        objectEncoderContext.add(ROLLOUTID_DESCRIPTOR, ((RolloutDataImpl) rolloutData).rolloutId);
        objectEncoderContext.add(VARIANTID_DESCRIPTOR, ((RolloutDataImpl) rolloutData).variantId);
    }
}
