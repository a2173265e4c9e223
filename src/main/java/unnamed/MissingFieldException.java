/*
 * Serialization failure naming the required fields that were missing for a serial name. Both
 * public constructors build the message, leave the cause null and require a non-null serial name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MissingFieldException extends SerializationFailure {
    public final List missingFields;
    public final String serialName;

    public MissingFieldException(String str, String str2) {
        // For field "id" and type "User", the message reads "Field 'id' is required for type with
        // serial name 'User', but it was missing".
        this(TextConcat.concat("Field '", str, "' is required for type with serial name '", str2, "', but it was missing"), null, ListUtils.singletonOf(str), Objects.requireNonNull(str2, "serialName"));
    }

    public MissingFieldException(ArrayList arrayList, String str) {
        // A one-element list uses the singular message. Any other size, empty included, uses the
        // list's toString, e.g. "Fields [a, b] are required…". The message is assembled before the
        // serial name is null-checked.
        this(arrayList.size() == 1 ? StringBuilderJoin.appendAll(new StringBuilder("Field '"), (String) arrayList.get(0), "' is required for type with serial name '", str, "', but it was missing") : "Fields " + ((Object) arrayList) + " are required for type with serial name '" + str + "', but they were missing", null, arrayList, Objects.requireNonNull(str, "serialName"));
    }

    public MissingFieldException(String str, MissingFieldException missingFieldException, List list, String str2) {
        super(str, missingFieldException);
        // The stored list is the caller's own, or a single-element list for the one-field
        // constructor.
        this.missingFields = list;
        this.serialName = str2;
    }
}
