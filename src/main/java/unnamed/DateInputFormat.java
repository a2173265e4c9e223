/*
 * Describes a date input pattern and its delimiter, alongside a copy of the pattern without the
 * delimiter.
 */
package unnamed;

public final class DateInputFormat {
    public final char delimiter;
    public final String pattern;
    public final String patternWithDelimiters;

    public DateInputFormat(String str, char delimiter) {
        this.patternWithDelimiters = str;
        this.delimiter = delimiter;
        // pattern is the input with the delimiter's string form replaced by an empty string via
        // StringHelper.replace; it is derived, not passed in.
        this.pattern = StringHelper.replace(str, String.valueOf(delimiter), "");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        DateInputFormat dateInputFormat = obj instanceof DateInputFormat ? (DateInputFormat) obj : null;
        // Equality and the hash below use only patternWithDelimiters and delimiter, since pattern
        // follows from them.
        return dateInputFormat != null && this.patternWithDelimiters.equals(dateInputFormat.patternWithDelimiters) && this.delimiter == dateInputFormat.delimiter;
    }

    @Override
    public final int hashCode() {
        // hash = patternWithDelimiters.hashCode() * 31 + the delimiter's char hash.
        int hashCode = this.patternWithDelimiters.hashCode() * 31;
        return Character.hashCode(this.delimiter) + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DateInputFormat(patternWithDelimiters=");
        sb.append(this.patternWithDelimiters);
        sb.append(", delimiter=");
        sb.append(this.delimiter);
        sb.append(")");
        return sb.toString();
    }
}
