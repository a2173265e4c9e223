/*
 * Writes one named value into a ks6 builder: d skips a null value or a null string form, otherwise
 * passes the key, the value's toString() result and the flag to builder.a, b or d according to
 * kind. The constructor keeps the given type as kind unchanged, so kind 0 uses a, 1 uses b, and
 * every other value, 2 included, uses d.
 */
package unnamed;

import java.util.Objects;

public final class NamedValueWriter extends pw4 {
    public final int kind;
    public final vl0 converter;
    public final boolean flag;
    public final String key;

    public NamedValueWriter(String name, boolean b, int type) {
        // All three branches store the same values: a null name throws NullPointerException with
        // the message name == null, and converter is always vl0.X.
        switch (type) {
            case 1:
                this.kind = type;
                Objects.requireNonNull(name, "name == null");
                this.key = name;
                this.converter = vl0.X;
                this.flag = b;
                break;
            case 2:
                this.kind = type;
                Objects.requireNonNull(name, "name == null");
                this.key = name;
                this.converter = vl0.X;
                this.flag = b;
                break;
            default:
                this.kind = type;
                Objects.requireNonNull(name, "name == null");
                this.key = name;
                this.converter = vl0.X;
                this.flag = b;
                break;
        }
    }

    // Writes the value's string form under the key, using the builder call chosen by kind.
    @Override
    public final void d(ks6 builder, Object object) {
        switch (this.kind) {
            case 0: {
                if (object == null) {
                    break;
                }
                // getClass() is called here only for its null check, so a null converter would
                // throw before the value is converted.
                this.converter.getClass();
                String convert = object.toString();
                if (convert == null) {
                    break;
                }
                builder.a(this.key, convert, this.flag);
                break;
            }
            case 1: {
                if (object == null) {
                    break;
                }
                this.converter.getClass();
                String convert = object.toString();
                if (convert == null) {
                    break;
                }
                builder.b(this.key, convert, this.flag);
                break;
            }
            default: {
                if (object == null) {
                    break;
                }
                this.converter.getClass();
                String convert = object.toString();
                if (convert == null) {
                    break;
                }
                builder.d(this.key, convert, this.flag);
                break;
            }
        }
    }

}
