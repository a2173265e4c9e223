/*
 * Adapts one of two Kotlin search batch functions to java.util.function.BiFunction so it can be
 * passed where a plain Java two-argument function is expected.
 */
package com.k2.consolelauncher.settings.presentation.customize;

import java.util.function.BiFunction;

import kotlin.jvm.functions.Function2;

public final class IntBiFunctionAdapter implements BiFunction {
   public final Function2 function;
   public final int kind;

   public IntBiFunctionAdapter(int kind) {
      this.kind = kind;
      // kind selects which search batch function is wrapped
      Function2 selected;
      switch (kind) {
         case 1:
            selected = CustomizeViewModel$onSearchImages$1$searchBatch$5.instance;
            break;
         default:
            selected = CustomizeViewModel$onSearchImages$1$searchBatch$2$1.instance;
      }

      this.function = selected;
   }

   @Override
   public Object apply(Object first, Object second) {
      // Both branches call the same wrapped function. Its result is cast to Integer, so a wrapped
      // function that returns anything else fails with ClassCastException.
      return (Integer)switch (this.kind) {
         case 0 -> this.function.invoke(first, second);
         default -> this.function.invoke(first, second);
      };
   }
}
