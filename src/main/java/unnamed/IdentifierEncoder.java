/*
 * Writes an ml1 value's a field, read through a cast to f40, to the ul5 context under the shared
 * "identifier" key. The single static instance holds no state.
 */
package unnamed;

import java.io.IOException;

public final class IdentifierEncoder implements tl5 {

    public static final IdentifierEncoder instance = new IdentifierEncoder();

    public static final yq2 identifierKey = yq2.a("identifier");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        ml1 value = (ml1) obj;
        ul5 context = (ul5) obj2;

        context.g(identifierKey, ((f40) value).a);
    }
}
