/*
 * Launches a request by looking up the integer code stored under $key in the registry's codes map.
 * It adds the key to the registry's pending list, then passes code, contract and input to the
 * registry's dispatch. If dispatch throws, the key is removed from pending and the exception is
 * rethrown. An unknown key is reported through Failures.illegalState, and unregister hands the key
 * to the registry's release.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** Launcher registered with a registry under a key. */
public final class RegisteredLauncher extends LauncherBase {
    public RegisteredLauncher(LauncherRegistry registry, String s, ModifierTag modifiertag, int i) {
      this.variant = i;
      this.registry = registry;
      this.$key = s;
      this.contract = modifiertag;
   }

   /**
    * Variant 0 casts the contract to ResultContract before dispatch, and any other variant passes
    * it on as a ModifierTag. Apart from that, both branches follow the same steps.
    */
   public final void launch(Object input) {
      switch (this.variant) {
      case 0: {
        String key = this.$key;
        LauncherRegistry registry2 = this.registry;
        LinkedHashMap codes2 = registry2.codes;
        ArrayList launchedKeys2 = registry2.pending;
        Object code = codes2.get(key);
        // The cast runs before the null check, so a contract that is not a ResultContract throws
        // ClassCastException even when the key is unregistered.
        ResultContract typedContract = (ResultContract) this.contract;
        if (code != null) {
           int requestCode = ((Number) code).intValue();
           // The key is added before dispatch so it is already pending while dispatch runs. The
           // catch undoes the add so a failed launch leaves no entry behind.
           launchedKeys2.add(key);

           try {
        	   registry2.dispatch(requestCode, typedContract, input);
           } catch (Exception e) {
              launchedKeys2.remove(key);
              throw e;
           }
        } else {
           Failures.illegalState(typedContract, " and input ", input,
                   ". You must ensure the ActivityResultLauncher is registered before calling launch().",
                   "Attempting to launch an unregistered ActivityResultLauncher with contract ");
        }

        break;
      }
      default: {
        String key4 = this.$key;
        LauncherRegistry registry4 = this.registry;
        ArrayList launchedKeys4 = registry4.pending;
        ModifierTag contract4 = this.contract;
        Object code = registry4.codes.get(key4);
        if (code != null) {
           int requestCode4 = ((Number) code).intValue();
           // As in variant 0, the key is pending during dispatch and is taken back out only if
           // dispatch throws.
           launchedKeys4.add(key4);

           try {
        	   registry4.dispatch(requestCode4, contract4, input);
           } catch (Exception e) {
              launchedKeys4.remove(key4);
              throw e;
           }
        } else {
           Failures.illegalState(contract4, " and input ", input,
                   ". You must ensure the ActivityResultLauncher is registered before calling launch().",
                   "Attempting to launch an unregistered ActivityResultLauncher with contract ");
        }

          break;
      }
      }
   }

   public void unregister() {
      this.registry.release(this.$key);
   }

   public final int variant;

   public final LauncherRegistry registry;
   public final String $key;
   public final ModifierTag contract;
}
