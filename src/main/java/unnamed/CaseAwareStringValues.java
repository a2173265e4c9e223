/*
 * Read-only multi-valued string map. The constructor copies every name and value list into its own
 * storage, either a case-insensitive map or an insertion-ordered LinkedHashMap depending on the
 * flag, and all lookups then read that copy. names and entries expose unmodifiable views of it.
 * equals and hashCode are built from the case flag plus the entry set, so any StringValuesView
 * with the same flag and entries compares equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CaseAwareStringValues implements StringValuesView {
   public final boolean caseInsensitive;
   public final Map values;

   @Override
   public final List getAll(String name) {
      // Throws NullPointerException for a null name; an unknown name returns null rather than an
      // empty list.
      name.getClass();
      return (List)this.values.get(name);
   }

   @Override
   public final boolean isCaseInsensitive() {
      return this.caseInsensitive;
   }

   @Override
   public final String getFirst(String name) {
      // An absent name short-circuits to null without calling the list helper.
      List list = (List)this.values.get(name);
      String first;
      if (list != null) {
         first = (String)CollectionUtils.firstOrNull(list);
      } else {
         first = null;
      }

      return first;
   }

   @Override
   public final void forEach(BinaryInvokable body) {
      Iterator iterator = this.values.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         body.invoke((String)entry.getKey(), (List)entry.getValue());
      }

   }

   @Override
   public final Set entries() {
      Set entrySet = this.values.entrySet();
      entrySet.getClass();
      Set unmodifiable = Collections.unmodifiableSet(entrySet);
      unmodifiable.getClass();
      return unmodifiable;
   }

   @Override
   public final Set names() {
      Set keySet = this.values.keySet();
      keySet.getClass();
      Set unmodifiable = Collections.unmodifiableSet(keySet);
      unmodifiable.getClass();
      return unmodifiable;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other instanceof StringValuesView) {
         StringValuesView view = (StringValuesView)other;
         if (this.caseInsensitive == view.isCaseInsensitive()) {
            return this.entries().equals(view.entries());
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      Set entries = this.entries();
      // 961 is 31 squared; with the flag set, Boolean.hashCode gives 1231, adding 1231 * 961 =
      // 1182991 to the entry-set hash, and 1237 * 961 = 1188757 otherwise.
      int caseHash = Boolean.hashCode(this.caseInsensitive) * 961;
      return entries.hashCode() + caseHash;
   }

   @Override
   public final boolean isEmpty() {
      return this.values.isEmpty();
   }

   @Override
   public String toString() {
      // Prints case=true when the map is case-sensitive, the inverse of the stored flag.
      return "StringValues(case=" + !this.caseInsensitive + ") " + this.entries();
   }

   public CaseAwareStringValues(Map values, boolean caseInsensitive) {
      values.getClass();
      this.caseInsensitive = caseInsensitive;
      Map target;
      if (caseInsensitive) {
         target = new CaseInsensitiveMap();
      } else {
         target = new LinkedHashMap();
      }

      Iterator iterator = values.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         String key = (String)entry.getKey();
         List value = (List)entry.getValue();
         // Each list is copied element by element with a String cast, so later changes to the
         // caller's lists do not reach this object, and a non-String element throws
         // ClassCastException.
         int size = value.size();
         ArrayList list = new ArrayList(size);

         for (int i = 0; i < size; i++) {
            list.add((String)value.get(i));
         }

         target.put(key, list);
      }

      this.values = target;
   }
}
