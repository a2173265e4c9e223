/*
 * Adapts one value before passing it to the next callback, in one of three modes set by the
 * constructor used. Mode 0 sets a bearer Authorization header from the stored string, hands the
 * request on and returns unit. Modes 1 and 2 behave the same way. They turn a stored metadata row
 * into domain form, or build a default from the string when there is no row. The next callback
 * transforms it, and the result is mapped back to a row keyed by the same string.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataDefaultsKt;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutMappersKt;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataTable;
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata;

import java.util.List;

public final class InvocationAdapter implements UnaryCallback {
   public final int kind;
   public final UnaryCallback next;
   public final String value;

   /**
    * This constructor selects mode 1. The other two constructors select modes 2 and 0, told apart
    * by argument order and count.
    */
   public InvocationAdapter(UnaryCallback next, String string) {
      this.kind = 1;
      this.next = next;
      this.value = string;
   }

   @Override
   public final Object invoke(Object applied) {
      switch (this.kind) {
         case 0: {
            HttpRequest request = (HttpRequest)applied;
            List headerNames = HeaderNames.all;
            TextFactory.setHeader(request, "Authorization", "Bearer ".concat(this.value));
            // Whatever the next callback returns is dropped; this mode always returns unit.
            this.next.invoke(request);
            return UnitValue.INSTANCE;
         }
         case 1: {
            ShortcutMetadataTable table = (ShortcutMetadataTable)applied;
            // A null row means nothing is stored yet, so the default built from the string stands
            // in as the starting metadata.
            ShortcutMetadata localInput = table != null ? ShortcutMappersKt.toDomain(table) : ShortcutMetadataDefaultsKt.defaultShortcutMetadata(this.value);
            // The cast fails if the next callback returns anything other than ShortcutMetadata.
            ShortcutMetadata updated = (ShortcutMetadata)this.next.invoke(localInput);
            return ShortcutMappersKt.toTable(updated, this.value);
         }
         default: {
            ShortcutMetadataTable table = (ShortcutMetadataTable)applied;
            ShortcutMetadata localInput = table != null ? ShortcutMappersKt.toDomain(table) : ShortcutMetadataDefaultsKt.defaultShortcutMetadata(this.value);
            ShortcutMetadata updated = (ShortcutMetadata)this.next.invoke(localInput);
            return ShortcutMappersKt.toTable(updated, this.value);
         }
      }
   }

   public InvocationAdapter(String string, UnaryCallback next) {
      this.kind = 2;
      this.value = string;
      this.next = next;
   }

   /**
    * This constructor selects mode 0.
    */
   public InvocationAdapter(String string, UnaryCallback next, AccessTokenRefresher refresher) {
      this.kind = 0;
      this.value = string;
      this.next = next;
   }
}
