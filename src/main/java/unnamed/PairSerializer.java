/*
 * Flattens a set of token pairs into one string once, at construction, and keeps it beside an
 * encoder.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class PairSerializer {

    public final TypedHolder2 encoder;
    public final String serialized;

    public PairSerializer(Set<TokenPair> pairs, TypedHolder2 encoder) {
        this.serialized = serialize(pairs);
        this.encoder = encoder;
    }

    public static String serialize(Set<TokenPair> pairs) {
        StringBuilder builder = new StringBuilder();
        // Each pair becomes first/second, joined by single spaces with none trailing, in set
        // iteration order; for example {(a,b),(c,d)} gives a/b c/d.
        Iterator<TokenPair> iterator = pairs.iterator();
        while (iterator.hasNext()) {
            TokenPair pair = iterator.next();
            builder.append(pair.first).append('/').append(pair.second);
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }
}
