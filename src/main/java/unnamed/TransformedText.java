/*
 * Pairs a text value with its offset mapping. Equality compares both through Objects2.equalValues,
 * and the hash is the text hash times 31 plus the mapping hash.
 */
package unnamed;

public final class TransformedText {
    public final ContactRecord text;
    public final TextOffsetMap offsetMapping;

    public TransformedText(ContactRecord text, TextOffsetMap offsetMapping) {
        this.text = text;
        this.offsetMapping = offsetMapping;
   }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
       } else if(!(other instanceof TransformedText)) {
            return false;
       } else {
            TransformedText that = (TransformedText)other;
            if(!Objects2.equalValues(this.text, that.text)) {
                return false;
           } else if(!Objects2.equalValues(this.offsetMapping, that.offsetMapping)) {
                return false;
           } else {
                return true;
           }
       }
   }

    public int hashCode() {
        // Calls hashCode directly, so a null field throws here, while equals handles both through
        // Objects2.equalValues.
        return this.text.hashCode() * 31 + this.offsetMapping.hashCode();
   }

    public String toString() {
        return "TransformedText(text=" + this.text + ", offsetMapping=" + this.offsetMapping + ")";
   }
}
