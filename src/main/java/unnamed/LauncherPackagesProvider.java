/*
 * Zero-argument function whose result depends on mode. Mode 0 returns a set of package names:
 * every activity that answers a MAIN intent with the HOME category, plus the discordPackages list.
 * Any other mode returns, as a boxed Boolean, whether this app may request package installs.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.k2.consolelauncher.di.adapters.ExternalGameAdaptersKt;
import com.k2.consolelauncher.updater.di.UpdaterModuleKt;

import java.util.ArrayList;
import java.util.Set;

public final class LauncherPackagesProvider implements NoArgFunction {
  public final int mode;

  public final PackageManager packageManager;

  public LauncherPackagesProvider(
          PackageManager packagemanager, int i) {
    mode = i;
    packageManager = packagemanager;
  }

  @Override
  public final Object invoke() {
    switch (mode) {
      case 0: {
        Set set = ExternalGameAdaptersKt.systemPackages;

        var intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");

        Iterable iterable =
                packageManager.queryIntentActivities(intent, 0);
        // The initial capacity comes from collectionSizeOrDefault, with 10 as its fallback
        // argument.
        var arraylist = new ArrayList<>(CollectionSizer.collectionSizeOrDefault(iterable, 10));
        // Collect the package of every installed home screen
        for (ResolveInfo info : (Iterable<ResolveInfo>) iterable) {
          arraylist.add(info.activityInfo.packageName);
        }

        // Turning the joined list into a set drops packages that appear both in the query result
        // and in discordPackages.
        return ListAppender.toSet(ListAppender.plus((Iterable) ExternalGameAdaptersKt.discordPackages, arraylist));
      }
      default: {
        var moduleList = UpdaterModuleKt.updaterModule;
        return packageManager.canRequestPackageInstalls();
      }
    }
  }
}
