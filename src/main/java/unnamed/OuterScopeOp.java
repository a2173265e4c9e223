/*
 * Operation with one object argument, a tn6 scope. When the scope has an entry in the context's
 * scope map, it pushes the context's current e onto a stack j and replaces e with the entry's X.
 * With no map, or no entry, it changes nothing.
 */
package unnamed;

import java.util.ArrayList;

public final class OuterScopeOp extends er5 {
   /**
    * DEFAULT declares 0 ints and 1 object, matching the single g(0) read in a.
    */
   public static final OuterScopeOp DEFAULT = new OuterScopeOp(0, 1, 1);

   public OuterScopeOp(int intCount, int objectCount, int extra) {
      super(intCount, objectCount, extra);
   }

   @Override
   public final void a(hz0 arguments, bu applier, st7 writer, np6 context, fr5 listener) {
      tn6 scope = (tn6)arguments.g(0);
      yc5 scopeMap = context.i;
      a46 entry;
      if (scopeMap != null) {
         entry = (a46)scopeMap.g(scope);
      } else {
         entry = null;
      }

      if (entry != null) {
         ArrayList stack = context.j;
         // The stack list is created on the first push and kept on the context for later pushes.
         if (stack == null) {
            ArrayList created = new ArrayList();
            context.j = created;
            stack = created;
         }

         stack.add(context.e);
         context.e = entry.X;
      }

   }
}
