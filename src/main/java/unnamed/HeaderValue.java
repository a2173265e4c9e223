/*
 * Holds one header value with its parameters and derives a quality weight from its "q" parameter.
 * The constructor takes the first parameter for which Objects2.v holds against "q" and parses its
 * value. The value is kept only when it lies from 0 to 1; otherwise quality stays 1.0. Equality,
 * hashing and toString use value and params only; quality is derived from params, so equal objects
 * share it.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class HeaderValue {
    public final String value;
    public final List params;
    public final double quality;

    public HeaderValue(String string, List list) {
        string.getClass();
        list.getClass();
        this.value = string;
        this.params = list;
        double d = 1.0;
        Iterator iterator = list.iterator();
        // Only the first matching parameter counts; any later "q" parameters are ignored.
        Object k;
        while (true) {
            if (!iterator.hasNext()) {
                k = null;
                break;
            }
            k = iterator.next();
            if (!Objects2.v(((HeaderParameter)k).a, "q")) continue;
            break;
        }
        HeaderParameter parameter = (HeaderParameter)k;
        // A missing parameter, a parameter without a value, text rejected by NumericStrings.I, or
        // a NumberFormatException all leave d at 1.0.
        if (parameter != null && parameter.b != null) {
            String raw = parameter.b;
            Double parsed;
            try {
                if (!NumericStrings.I(raw)) {
                    parsed = null;
                } else {
                    parsed = Double.parseDouble(raw);
                }
            }
            catch (NumberFormatException numberFormatException) {
                parsed = null;
            }
            if (parsed != null) {
                double doubleValue = parsed.doubleValue();
                // The range check keeps q=0.5 as 0.5 but turns q=1.5 or q=-1 into the default 1.0;
                // NaN fails both comparisons and is dropped as well.
                if (0.0 <= doubleValue && doubleValue <= 1.0) {
                    d = doubleValue;
                }
            }
        }
        this.quality = d;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HeaderValue)) {
            return false;
        }
        HeaderValue headerValue = (HeaderValue)object;
        if (!Objects2.v(this.value, headerValue.value)) {
            return false;
        }
        return Objects2.v(this.params, headerValue.params);
    }

    public final int hashCode() {
        int n = this.value.hashCode();
        return n * 31 + this.params.hashCode();
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("HeaderValue(value=");
        stringBuilder.append(this.value);
        stringBuilder.append(", params=");
        stringBuilder.append(this.params);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
