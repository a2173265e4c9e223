package com.k2.consolelauncher.feature.home;

public final class R {
   private R() {
   }

   public static final class drawable {
      private drawable() {
      }
   }

   public static final class plurals {
      private plurals() {
      }
   }

   public static final class string {
      private string() {
      }
   }
}
