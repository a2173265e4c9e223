/*
 * Callback whose behaviour is selected by kind and which shares state through holder.value. Kinds
 * 0 and 1 pass the string argument to the DepotManifest helpers. Kind 2 collects traversed items
 * into a list, kind 3 stores the classification of a Throwable, and any other kind stores the
 * argument itself.
 */
package unnamed;

import com.k2.consolelauncher.scraper.domain.ScrapeFailureClassifier;

import in.dragonbra.javasteam.types.DepotManifest;

import java.util.List;

public final class ManifestVisitor implements UnaryCallback {
   public final int kind;
   public final ScopeTask holder;

   public ManifestVisitor(ScopeTask holder, int kind) {
      this.kind = kind;
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      ScopeTask holder = this.holder;
      switch (kind) {
         case 0:
            return DepotManifest.b(holder, (String)arg);
         case 1:
            return DepotManifest.a(holder, (String)arg);
         case 2: {
            ValueHolder node = (ValueHolder)arg;
            TraversedItem item = ((ValueNode)node).item;
            List items = (List)holder.value;
            // The first item creates the list and later items append to it. Writing the list back
            // is what stores a newly created list.
            if (items != null) {
               items.add(item);
            } else {
               items = CollectionUtils.mutableListOf(new TraversedItem[]{item});
            }
            holder.value = items;
            // Records this node and then skips its descendants while the traversal continues.
            return TraverseAction.SkipSubtreeAndContinueTraversal;
         }
         case 3: {
            Throwable error = (Throwable)arg;
            List keywords = ScrapeFailureClassifier.authKeywords;
            // Replaces any earlier value with the failure classification.
            holder.value = ScrapeFailureClassifier.classify(error);
            return unit;
         }
         default:
            // Any kind beyond 3 casts the argument to SerializedBase, so another type throws
            // ClassCastException.
            holder.value = (SerializedBase)arg;
            return unit;
      }
   }
}
