/*
 * Reports a night-mode value to a theme delegate from one of two sources, fixed by which
 * constructor ran. Kind 0 follows the power save mode; kind 1 judges day or night from the last
 * known location and computed sunrise and sunset times. createIntentFilter names the broadcasts
 * each kind reacts to, getNightMode returns 2 for night and 1 for day, and refresh asks the
 * delegate to reapply day/night. Kind 1 keeps its answer in the LocationState cache until an
 * expiry time, so calls made before then skip the location lookup.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;
import android.util.Log;

import java.util.Calendar;

public final class PowerSaveTwilightMonitor extends BaseMonitor {
   /**
    * Holds a PowerManager for kind 0 or a LocationState for kind 1. getNightMode casts it
    * according to kind, so the two fields must stay in step.
    */
   public final Object $strategy;
   public final int kind;
   public final ThemeDelegate delegate;

   public PowerSaveTwilightMonitor(ThemeDelegate delegate, Context context) {
      super(delegate);
      this.kind = 0;
      this.delegate = delegate;
      // The service is taken from the application context, not from the context passed in.
      PowerManager powerManager = (PowerManager)context.getApplicationContext().getSystemService("power");
      this.$strategy = powerManager;
   }

   public PowerSaveTwilightMonitor(ThemeDelegate delegate, LocationState state) {
      super(delegate);
      this.kind = 1;
      this.delegate = delegate;
      this.$strategy = state;
   }

   @Override
   public final IntentFilter createIntentFilter() {
      switch(this.kind) {
      case 0: {
         IntentFilter filter = new IntentFilter();
         filter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
         return filter;
      }
      default: {
         IntentFilter filter = new IntentFilter();
         // Kind 1 is rechecked when the clock is set, when the time zone changes, and on every
         // minute tick.
         filter.addAction("android.intent.action.TIME_SET");
         filter.addAction("android.intent.action.TIMEZONE_CHANGED");
         filter.addAction("android.intent.action.TIME_TICK");
         return filter;
      }
      }
   }

   @Override
   public final int getNightMode() {
      int nightMode = 2;
      Object strategy = this.$strategy;
      switch(this.kind) {
      case 0:
         // Power save on gives 2, and power save off gives 1.
         return !PowerSaveHelper.isPowerSaveMode((PowerManager)strategy) ? 1 : nightMode;
      default: {
         LocationState state = (LocationState)strategy;
         TwilightCache cache = (TwilightCache)state.cache;
         LocationManager manager = (LocationManager)state.manager;
         boolean isNight;
         // While the cache is still valid, its answer is reused without touching location or the
         // calculator.
         if(cache.expiry > System.currentTimeMillis()) {
            isNight = cache.isNight;
         } else {
            Context context = (Context)state.context;
            int coarseGranted = DbUtil.checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
            Location gpsLocation = null;
            Location lastKnownLocation;
            // A result of 0 is taken as granted. The network provider is asked only with coarse
            // permission and when it is enabled, and any exception counts as no fix.
            if(coarseGranted == 0) {
               try {
                  if(manager.isProviderEnabled("network")) {
                     lastKnownLocation = manager.getLastKnownLocation("network");
                  } else {
                     lastKnownLocation = null;
                  }
               } catch (Exception e) {
                  Log.d("TwilightManager", "Failed to get last known location", e);
                  lastKnownLocation = null;
               }
            } else {
               lastKnownLocation = null;
            }

            // GPS needs fine location permission. Failures are logged and leave gpsLocation null.
            if(DbUtil.checkPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
               try {
                  if(manager.isProviderEnabled("gps")) {
                     gpsLocation = manager.getLastKnownLocation("gps");
                  }
               } catch (Exception e) {
                  Log.d("TwilightManager", "Failed to get last known location", e);
               }
            }

            // Prefer the newer of the GPS and network fixes.
            if(gpsLocation != null && lastKnownLocation != null
                  ? gpsLocation.getTime() > lastKnownLocation.getTime() : gpsLocation != null) {
               // When both fixes carry the same time, the network fix is kept.
               lastKnownLocation = gpsLocation;
            }

            isNight = false;
            if(lastKnownLocation != null) {
               long now = System.currentTimeMillis();
               if(TwilightCalculator.instance == null) {
                  TwilightCalculator.instance = new TwilightCalculator();
               }

               TwilightCalculator calculator = TwilightCalculator.instance;
               calculator.update(now - 86400000L, lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
               calculator.update(now, lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
               // State 1 from the calculator marks night; any other state leaves isNight false.
               if(calculator.state == 1) {
                  isNight = true;
               }

               // Today's sunrise and sunset are read here, before the next update overwrites them
               // with tomorrow's values.
               long nextChange = calculator.sunrise;
               long sunset = calculator.sunset;
               calculator.update(86400000L + now, lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
               long tomorrowSunrise = calculator.sunrise;
               long expiry;
               if(nextChange != -1L && sunset != -1L) {
                  // Picks the next change: after sunset it is tomorrow's sunrise, after sunrise it
                  // is today's sunset, and before sunrise it is today's sunrise. For example, now
                  // 20:00 with sunset at 18:30 picks tomorrow's sunrise, and expiry is one minute
                  // after it.
                  if(now > sunset) {
                     nextChange = tomorrowSunrise;
                  } else if(now > nextChange) {
                     nextChange = sunset;
                  }

                  expiry = nextChange + 60000L;
               } else {
                  // If sunrise or sunset is -1, the cache is kept for 12 hours (43200000 ms) from
                  // now.
                  expiry = now + 43200000L;
               }

               cache.isNight = isNight;
               cache.expiry = expiry;
            } else {
               Log.i("TwilightManager", "Could not get last known location. This is probably because the app does not have any location permissions. Falling back to hardcoded sunrise/sunset values.");
               // Field 11 is Calendar.HOUR_OF_DAY (0 to 23): before 6 or from 22 counts as night.
               // The cache is not written on this path, so the next call tries the location again.
               int hour = Calendar.getInstance().get(11);
               if(hour < 6 || hour >= 22) {
                  isNight = true;
               }
            }
         }

         return !isNight ? 1 : nightMode;
      }
      }
   }

   @Override
   public final void refresh() {
      int kind = this.kind;
      ThemeDelegate delegate = this.delegate;
      switch(kind) {
      case 0:
         // Both kinds make the same applyDayNight(true, true) call on the delegate.
         delegate.applyDayNight(true, true);
         return;
      default:
         delegate.applyDayNight(true, true);
      }
   }
}
