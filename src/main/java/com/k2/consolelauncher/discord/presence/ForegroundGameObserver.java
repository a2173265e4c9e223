/*
 * Stamps each reported package name with the watcher's current clock reading and passes it to the
 * watcher's game detector as an Observation on its event channel.
 */
package com.k2.consolelauncher.discord.presence;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.channels.ChannelsKt;

public final class ForegroundGameObserver implements Function1 {
   public final ExternalGameWatcher watcher;

   public ForegroundGameObserver(ExternalGameWatcher watcher) {
      this.watcher = watcher;
   }

   @Override
   public final Object invoke(Object value) {
      String packageName = (String)value;
      ExternalGameWatcher watcher = this.watcher;
      ForegroundGameDetector detector = watcher.gameDetector;
      // The clock is read on every call, so each observation carries the time it was reported, not
      // the time the observer was created.
      long now = ((Number)watcher.clock.invoke()).longValue();
      // The result of the send is dropped, so a refused send is not reported to the caller.
      ChannelsKt.trySendBlocking(detector.events, new ForegroundGameDetector.Observation(packageName, now));
      return Unit.INSTANCE;
   }
}
