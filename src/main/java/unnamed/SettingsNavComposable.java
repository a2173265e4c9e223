/*
 * Adapts ten stored arguments into one of two composable calls, chosen by kind. Kind 0 renders a
 * settings entry from a route and nine SettingsAction handlers. Any other kind renders a shortcut
 * media header from scraper sources, results, text, callbacks, a modifier, a web bar and an aspect
 * filter. Each Object slot is cast to the type its position takes in the chosen call, the composer
 * argument is passed through, and the call always returns Unit.
 */
package unnamed;

import com.k2.consolelauncher.scraper.data.AspectFilter;
import com.k2.consolelauncher.scraper.data.ScraperSources;
import com.k2.consolelauncher.settings.domain.SettingsRoute;
import com.k2.consolelauncher.settings.presentation.SettingsNavBodyKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.MediaWebBar;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaHeaderControlsKt;

import java.util.List;

public final class SettingsNavComposable implements BinaryInvokable {
   /**
    * Kind 0 selects SettingsEntry, and every other value selects ShortcutMediaHeader.
    */
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;
   public final Object seventh;
   public final Object eighth;
   public final Object ninth;
   public final Object tenth;

   /**
    * Slots are stored in the order of the target call's parameters. The kind must agree with what
    * the slots hold, or the casts in invoke throw ClassCastException.
    */
   public SettingsNavComposable(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, Object ninth, Object tenth, int changedFlags, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.eighth = eighth;
      this.ninth = ninth;
      this.tenth = tenth;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int kind = this.kind;
      Object unit = UnitValue.INSTANCE;
      Object tenth = this.tenth;
      Object ninth = this.ninth;
      Object eighth = this.eighth;
      Object seventh = this.seventh;
      Object sixth = this.sixth;
      Object fifth = this.fifth;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch(kind) {
      case 0:
         // Slot one is the route, and slots two to ten are the nine actions, passed in the same
         // order.
         SettingsRoute route = (SettingsRoute)first;
         SettingsAction secondAction = (SettingsAction)second;
         SettingsAction thirdAction = (SettingsAction)third;
         SettingsAction fourthAction = (SettingsAction)fourth;
         SettingsAction fifthAction = (SettingsAction)fifth;
         SettingsAction sixthAction = (SettingsAction)sixth;
         SettingsAction seventhAction = (SettingsAction)seventh;
         SettingsAction eighthAction = (SettingsAction)eighth;
         SettingsAction ninthAction = (SettingsAction)ninth;
         SettingsAction tenthAction = (SettingsAction)tenth;
         ComposeSession settingsComposer = (ComposeSession)composer;
         SettingsNavBodyKt.SettingsEntry(route, secondAction, thirdAction, fourthAction, fifthAction, sixthAction, seventhAction, eighthAction, ninthAction, tenthAction, settingsComposer, ChangedFlags.update(1));
         break;
      default:
         // Here the slots map in order to the sources, the results list, the text, three
         // callbacks, the modifier, the web bar, the aspect filter and a final callback.
         ScraperSources sources = (ScraperSources)first;
         List results = (List)second;
         String text = (String)third;
         UnaryCallback fourthCallback = (UnaryCallback)fourth;
         NullaryInvokable fifthCallback = (NullaryInvokable)fifth;
         UnaryCallback sixthCallback = (UnaryCallback)sixth;
         ViewModifier modifier = (ViewModifier)seventh;
         MediaWebBar bar = (MediaWebBar)eighth;
         AspectFilter filter = (AspectFilter)ninth;
         UnaryCallback tenthCallback = (UnaryCallback)tenth;
         ComposeSession headerComposer = (ComposeSession)composer;
         ShortcutMediaHeaderControlsKt.ShortcutMediaHeader(sources, results, text, fourthCallback, fifthCallback, sixthCallback, modifier, bar, filter, tenthCallback, headerComposer, ChangedFlags.update(1));
      }

      return unit;
   }
}
