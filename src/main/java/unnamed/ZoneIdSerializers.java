/*
 * Turns zone id strings or ZoneId objects into ZoneValue instances, choosing the offset subtype
 * whenever the zone has a fixed offset.
 */
package unnamed;

import java.time.DateTimeException;
import java.time.ZoneId;
import java.time.ZoneOffset;

public final class ZoneIdSerializers {
    public static ZoneValue parse(String zoneId) {
        zoneId.getClass();
        try {
            // Lowercase "z" is mapped to "Z" so it parses as UTC; a DateTimeException becomes a
            // ZoneParseException, and other exceptions pass through unchanged.
            ZoneId id = ZoneId.of(zoneId.equals("z") ? "Z" : zoneId);
            id.getClass();
            return of(id);
        } catch (Exception e) {
            if (e instanceof DateTimeException) {
                throw new ZoneParseException(e);
            }
            throw e;
        }
    }

    public static ZoneValue of(ZoneId id) {
        if (id instanceof ZoneOffset) {
            Object offsetCompanion = ZoneOffsetValue.Companion;
            Object utcCompanion = UtcOffsetValue.Companion;
            ZoneOffset offset = (ZoneOffset) id;
            new UtcOffsetValue(offset);
            return new ZoneOffsetValue(offset);
        }
        boolean hasConstantOffset = false;
        try {
            // An ArrayIndexOutOfBoundsException from the rules lookup leaves the flag false, so
            // the zone becomes a plain ZoneValue.
            hasConstantOffset = id.getRules().isFixedOffset();
        } catch (ArrayIndexOutOfBoundsException e) {}
        ZoneValue zone;
        if (hasConstantOffset) {
            Object offsetCompanion = ZoneOffsetValue.Companion;
            Object utcCompanion = UtcOffsetValue.Companion;
            ZoneId normalized = id.normalized();
            normalized.getClass();
            ZoneOffset offset = (ZoneOffset) normalized;
            new UtcOffsetValue(offset);
            // A fixed-offset region keeps its own id here, so ZoneId.of("UTC") yields a
            // ZoneOffsetValue wrapping that region id rather than the normalized offset.
            zone = new ZoneOffsetValue(id);
        } else {
            zone = new ZoneValue(id);
        }
        return zone;
    }

    public final KSerializer serializer() {
        return ZoneIdSerializer.INSTANCE;
    }
}
