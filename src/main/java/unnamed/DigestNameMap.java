/*
 * Builds a read-only map at class load from numbers paired with digest algorithm names, passed to
 * Strings.putPair.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class DigestNameMap {
    public static final Map DIGEST_OIDS;

    static {
        HashMap hashMap = new HashMap();
        // Each call passes two number-and-name pairs; the map is wrapped as unmodifiable
        // afterward, so any later put throws UnsupportedOperationException.
        Strings.putPair(13004, hashMap, "RIPEMD128", 12748, "RIPEMD160");
        Strings.putPair(13260, hashMap, "SHA-1", 14540, "SHA-224");
        Strings.putPair(13516, hashMap, "SHA-256", 14028, "SHA-384");
        Strings.putPair(13772, hashMap, "SHA-512", 14796, "SHA-512/224");
        Strings.putPair(15052, hashMap, "SHA-512/256", 14284, "Whirlpool");
        DIGEST_OIDS = Collections.unmodifiableMap(hashMap);
    }
}
