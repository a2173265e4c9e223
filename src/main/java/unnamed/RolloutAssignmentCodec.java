/*
 * Encodes and parses rollout assignment records. The static encoder registers one RolloutEncoder
 * for both this class and RolloutAssignmentValue. parseRolloutAssignment reads five required
 * fields from a JSON string into a RolloutAssignmentValue.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RolloutAssignmentCodec {
    public static final HostMatcher encoder;

    static {
        EncoderConfig config = new EncoderConfig();
        RolloutEncoder rolloutEncoder = RolloutEncoder.INSTANCE;
        config.register(RolloutAssignmentCodec.class, rolloutEncoder);
        config.register(RolloutAssignmentValue.class, rolloutEncoder);
        encoder = new HostMatcher(config, 12);
    }

    /**
     * Each getString and getLong call throws JSONException when its key is missing or cannot be
     * converted, so a partial record fails as a whole rather than yielding nulls.
     */
    public static RolloutAssignmentValue parseRolloutAssignment(String str) throws JSONException {
        JSONObject jSONObject = new JSONObject(str);
        String string = jSONObject.getString("rolloutId");
        String string2 = jSONObject.getString("parameterKey");
        String string3 = jSONObject.getString("parameterValue");
        String string4 = jSONObject.getString("variantId");
        long j = jSONObject.getLong("templateVersion");
        // Parameter values are cut to 256 characters
        if (string3.length() > 256) {
            string3 = string3.substring(0, 256);
        }
        return new RolloutAssignmentValue(string, string2, string3, string4, j);
    }
}
