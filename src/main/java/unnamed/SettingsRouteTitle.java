/*
 * Computes a settings-route text inside composition, in one of two modes fixed by which
 * constructor ran. Mode 0 returns a title and never null. For a Nested route it uses the title
 * resource of the setting found by itemKey in the composition-local settings index. For a Page
 * route it uses the matching rail page's title; for any other route, the rail page matching
 * routeKey; when nothing is found, it returns "". Mode 1 returns a subtitle or null: it resolves
 * the subtitle resource of the rail page matching the Page id, or the stored key for non-Page,
 * non-Nested routes. Every path opens and closes composer groups in balanced pairs with fixed
 * keys.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.settings.SettingDef;
import com.k2.consolelauncher.settings.domain.SettingsIndex;
import com.k2.consolelauncher.settings.domain.SettingsRoute;
import com.k2.consolelauncher.settings.presentation.SettingsNavBodyKt;
import com.k2.consolelauncher.settings.presentation.SettingsNavigatorKt;
import com.k2.consolelauncher.settings.presentation.SettingsRailPage;
import com.k2.consolelauncher.settings.presentation.SettingsShellKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class SettingsRouteTitle implements ComposableFunction3 {
  public final int mode;
  public final String routeKey;
  public final ArrayList railPages;

  /**
   * Only the argument order tells the constructors apart: (String, list) selects subtitle mode 1
   * and (list, String) selects title mode 0.
   */
  public SettingsRouteTitle(String routeKey, ArrayList railPages) {
    this.mode = 1;
  
    this.routeKey = routeKey;
    this.railPages = railPages;
  }
  
  public SettingsRouteTitle(ArrayList railPages, String routeKey) {
    this.mode = 0;
  
    this.railPages = railPages;
    this.routeKey = routeKey;
  }

  @Override
  public final Object invoke(Object p0, Object p1, Object p2) {
    final int mode = this.mode;
    String result = null;
    final ArrayList railPages = this.railPages;
    String routeKey = this.routeKey;
    
    SettingsRoute route = (SettingsRoute) p0;
    UiComposer composer = (UiComposer) p1;
    TouchEntryKey local = SettingsShellKt.BackCallbackLocal;
    
      switch (mode) {
        case 0: {
          // Each startGroup must be matched by an endGroup on every path; an unbalanced pair would
          // corrupt the composition's group structure.
          composer.startGroup(130341001);
          String routeTitle = "";
          if (route instanceof SettingsRoute.Nested) {
            composer.startGroup(703653828);
            SettingsRoute.Nested nested = (SettingsRoute.Nested) route;
            Map settingsPageFlags = SettingsNavBodyKt.settingsPageFlags;
            SettingDef findSetting = ((SettingsIndex) composer.consume(SettingsNavigatorKt.LocalSettingsIndex)).findSetting(nested.itemKey);
            // Distinct keys for the found and not-found cases let the composer treat the two
            // shapes as different groups across recompositions.
            if (findSetting == null) {
              composer.startGroup(-1558392815);
            } else {
              composer.startGroup(-1558392814);
              result = SharedComposables.stringResource(findSetting.titleRes, composer);
            }
            composer.endGroup(false);
            if (result != null) {
              routeTitle = result;
            }
            composer.endGroup(false);
          } else if (route instanceof SettingsRoute.Page) {
            composer.startGroup(703657938);
            composer.endGroup(false);
            Iterator _iterator = railPages.iterator();
            Object item;
            // Linear search for the first page whose id matches, yielding null when none does. For
            // example, pages [a, b] and id "c" leave the title as "".
            do {
              if (!_iterator.hasNext()) {
                item = null;
                break;
              }
              item = _iterator.next();
            } while (!ObjectUtils.areEqual(((SettingsRailPage) item).id, ((SettingsRoute.Page) route).id));
            SettingsRailPage settingsRailPage = (SettingsRailPage) item;
            if (settingsRailPage != null) {
              result = settingsRailPage.title;
            }
            if (result != null) {
              routeTitle = result;
            }
          } else {
            composer.startGroup(703660914);
            composer.endGroup(false);
            Iterator _iterator = railPages.iterator();
            Object item;
            do {
              if (!_iterator.hasNext()) {
                item = null;
                break;
              }
              item = _iterator.next();
            } while (!ObjectUtils.areEqual(((SettingsRailPage) item).id, routeKey));
            SettingsRailPage settingsRailPage = (SettingsRailPage) item;
            if (settingsRailPage != null) {
              result = settingsRailPage.title;
            }
            if (result != null) {
              routeTitle = result;
            }
          }
          composer.endGroup(false);
          return routeTitle;
        }
        default: {
          composer.startGroup(423954314);
          // A Page route overrides the stored key with its own id. A Nested route yields no key
          // and so no subtitle.
          if (route instanceof SettingsRoute.Page) {
            routeKey = ((SettingsRoute.Page) route).id;
          } else if (route instanceof SettingsRoute.Nested) {
            routeKey = null;
          }
          Integer routeTitleResId;
          if (routeKey != null) {
            Iterator _iterator = railPages.iterator();
            Object item;
            do {
              if (!_iterator.hasNext()) {
                item = null;
                break;
              }
              item = _iterator.next();
            } while (!ObjectUtils.areEqual(((SettingsRailPage) item).id, routeKey));
            SettingsRailPage settingsRailPage = (SettingsRailPage) item;
            if (settingsRailPage != null) {
              routeTitleResId = settingsRailPage.subtitleRes;
            } else {
              routeTitleResId = null;
            }
          } else {
            routeTitleResId = null;
          }
          if (routeTitleResId == null) {
            composer.startGroup(-1475503139);
            composer.endGroup(false);
          } else {
            // The subtitle resource is resolved to a string inside its own group.
            result = ComposeGroups.stringInGroup(composer, -1475503138, routeTitleResId, composer, false);
          }
          composer.endGroup(false);
          // Null whenever no page matches or the route is Nested.
          return result;
        }
      }
  }
}
