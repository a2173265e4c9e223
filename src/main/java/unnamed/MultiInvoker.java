/*
 * Packs many unrelated one-shot actions into a single Thunk: the constructor stores a target
 * object and a case number, and invoke casts the target to the type that case expects and runs
 * that case. Cases cover closing or cancelling resources, reading memory and device info, building
 * intents, input connections, database helpers and memory caches, decoding a GIF into a drawable,
 * and reading UI state such as offsets, scroll ranges and anchor targets. Cases with nothing to
 * return give UnitValue.INSTANCE, and several return null when their condition fails. A target of
 * the wrong type for its case fails with a ClassCastException.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.Movie;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import com.k2.consolelauncher.core.domain.DiscordSignInGuard;
import com.k2.consolelauncher.core.domain.StaticAndroidKt;
import com.k2.consolelauncher.core.model.DeviceType;
import com.k2.consolelauncher.core.model.SystemUtilsKt;
import com.k2.consolelauncher.core.presentation.components.DockButton;
import com.k2.consolelauncher.core.presentation.focusplayer.FocusPlayerHostKt;
import com.k2.consolelauncher.core.presentation.focusplayer.FocusPlayerTracker;
import com.k2.consolelauncher.di.adapters.ExternalGameAdaptersKt;
import com.k2.consolelauncher.feature.home.data.FolderGatewayAdapter;
import com.k2.consolelauncher.feature.home.di.HomeModuleKt;
import com.k2.consolelauncher.feature.home.presentation.DockStateKt;
import com.k2.consolelauncher.feature.home.presentation.FolderScan;
import com.k2.consolelauncher.feature.home.presentation.LoungeViewModel;
import com.k2.consolelauncher.frontend.data.platforms.PlatformCache;
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo;
import com.k2.consolelauncher.frontend.data.platforms.model.Player;
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler;
import com.k2.consolelauncher.shortcuts.data.LibraryUpgradeRunner;
import com.k2.consolelauncher.shortcuts.data.db.BrowseKey;
import com.k2.consolelauncher.shortcuts.data.db.FilteredLayout;
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService;
import com.k2.consolelauncher.shortcuts.presentation.AchievementProgress;
import com.ixteno.discord.DiscordClient;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.retroachivements.api.data.pojo.user.GetUserProgress;

/** Runs one of several small actions on {@code target}, chosen by {@code kind}. */
public final class MultiInvoker implements Thunk {
   /**
    * Receiver of the action; its runtime type must match what the chosen case casts it to.
    */
   public final Object target;
   /**
    * Selects the case in invoke; 0 through 28 have their own branch and any other value falls
    * through to the anchor-settling default.
    */
   public final int kind;

   public MultiInvoker(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      final int kind = this.kind;
      // Shared locals: result stays null unless a case sets it, so cases that return it give null
      // when their condition fails; defaultTrue stands for true in the boolean cases.
      boolean defaultTrue = true;
      File file = null;
      Object result = null;
      Object target = this.target;
      switch (kind) {
         case 0:
            ((ClosableResource) target).close();
            return UnitValue.INSTANCE;
         case 1: {
            IndicationHostNode host = (IndicationHostNode) target;
            IndicationConfig config = (IndicationConfig) NodeLocals.currentValueOf(host, IndicationLocals.CONFIG);
            DelegatingIndicationNode current = host.delegatedNode;
            // No indication config: undelegate any attached ripple node and clear the reference,
            // so nothing is drawn.
            if (config == null) {
               if (current != null) {
                  host.undelegate(current);
               }
               host.delegatedNode = null;
            } else if (current == null) {
               IndicationCallback first = new IndicationCallback(host, 0);
               IndicationCallback third = new IndicationCallback(host, 2);
               IndicationCallback second = new IndicationCallback(host, 1);
               // The three callbacks share the host and differ only by index; the second and third
               // are combined into the colour provider.
               CompositeLambda colorProvider = new CompositeLambda(host, third, second, 18);
               InteractionSource source = host.interactionSource;
               boolean bounded = host.bounded;
               float radius = host.radius;
               RippleAlpha defaultAlpha = RippleDefaults.defaultAlpha;
               DelegatingIndicationNode node = new DelegatingIndicationNode();
               node.delegate(new RippleDrawNode(source, bounded, radius, first, colorProvider));
               // The host records the node so a later call with no config can find and undelegate
               // it.
               host.delegate(node);
               host.delegatedNode = node;
            }
            return UnitValue.INSTANCE;
         }
         case 2: {
            ActivityManager manager = (ActivityManager) target;
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(info);
            // Converts bytes to whole mebibytes by integer division, e.g. 4294967296 bytes gives
            // "4096 MB"; any remainder is dropped.
            return info.totalMem / 1048576L + " MB";
         }
         case 3: {
            DeviceType.Type type = ((DeviceType) target).type;
            TextPattern pattern = SystemUtilsKt.labelPattern;
            // Fails with a NullPointerException if the device type is null.
            type.getClass();
            String name = type.name();
            // Runs the enum constant's name through the shared label pattern, replacing its
            // matches with a space to form a readable label.
            return SystemUtilsKt.labelPattern.replace(name, " ");
         }
         case 4:
            return DiscordClient.connectIfInitialized((DiscordClient) target);
         case 5:
            ((DiscordSignInGuard) target).handled = true;
            return UnitValue.INSTANCE;
         case 6: {
            DockButton button = (DockButton) target;
            Set dockKeys = DockStateKt.dockKeys;
            Context context = button.context;
            String label = button.label;
            // Builds a market search URI for the button label limited to the com.android.vending
            // package; 268435456 is FLAG_ACTIVITY_NEW_TASK, needed when the context is not an
            // Activity.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addFlags(268435456);
            intent.setData(Uri.parse("market://search?q=".concat(label)));
            intent.setPackage("com.android.vending");
            StaticAndroidKt.launchIntent(context, intent, null, null, null, 56);
            return UnitValue.INSTANCE;
         }
         case 7: {
            InputSinkOwner owner = (InputSinkOwner) target;
            return new InputSinkAdapter(owner, 1);
         }
         case 8: {
            PlatformCache cache = (PlatformCache) target;
            Set adapterIds = ExternalGameAdaptersKt.adapterIds;
            Object mapping;
            try {
               Iterable platforms = cache.getPlatforms();
               int capacity = CollectionUtils.sizeOrDefault(platforms, 10);
               ArrayList list = new ArrayList<>(capacity);
               // Each platform becomes a pair of its id and its players' app ids; players without
               // an app id are skipped, so a platform can map to an empty list.
               for (PlatformInfo info : (Iterable<PlatformInfo>) platforms) {
                  String platformId = info.platform.id;
                  Iterable players = info.players;
                  ArrayList appIds = new ArrayList<>();
                  for (Player player : (Iterable<Player>) players) {
                     String appId = player.getAppId();
                     if (appId != null) {
                        appIds.add(appId);
                     }
                  }
                  list.add(new ValuePair(platformId, appIds));
               }
               mapping = ExternalGameAdaptersKt.buildAdapterMap(list);
            } catch (Throwable e) {
               mapping = new FailureResult(e);
            }
            EmptyMapping empty = EmptyMapping.INSTANCE;
            return (Map) (mapping instanceof FailureResult ? empty : mapping);
         }
         case 9: {
            List keys = ((FilteredLayout) target).keys;
            // Collects the value of every browse key; duplicates collapse in the set, so its size
            // can be less than the key count.
            int capacity = keys.size() * 2;
            HashSet set = new HashSet<>(capacity);
            Iterator iterator = keys.iterator();
            while (iterator.hasNext()) {
               set.add(((BrowseKey) iterator.next()).value);
            }
            return set;
         }
         case 10: {
            OffsetTracker tracker = (OffsetTracker) target;
            // Offset from the recorded start position, e.g. start (10, 20) and current (15, 5)
            // gives (5, -15).
            Integer dx = Boxing.boxInt(tracker.currentX.getIntValue() - tracker.startX);
            Integer dy = Boxing.boxInt(tracker.currentY.getIntValue() - tracker.startY);
            return new ValuePair(dx, dy);
         }
         case 11: {
            FocusPlayerTracker tracker = (FocusPlayerTracker) target;
            HostLocal hostLocal = FocusPlayerHostKt.hostLocal;
            Integer value = (Integer) tracker.focusedIndex.getValue();
            // Gives the focused index only when at least two players exist; otherwise null, since
            // result is still unset.
            return tracker.playerCount.getIntValue() >= 2 ? value : result;
         }
         case 12: {
            RetroAchievementsHandler handler = ((FolderGatewayAdapter) target).retroAchievements;
            Object progress;
            // A disabled integration yields an empty map rather than any stored progress.
            if (!handler.isEnabled()) {
               progress = EmptyMapping.INSTANCE;
            } else {
               ObservableMap progressByGame = handler.progressByGame;
               int capacity = MapSizing.capacityFor(progressByGame.size());
               Map map = new LinkedHashMap<>(capacity);
               // Copies each game's progress into an insertion-ordered map, narrowing the long
               // achievement counts to int.
               Iterator iterator = progressByGame.entries.iterator();
               while (((StateMapIterator) iterator).hasNext()) {
                  Map.Entry entry = (Map.Entry) ((StateMapIterator) iterator).next();
                  Object key = entry.getKey();
                  GetUserProgress.Response.Progress value = (GetUserProgress.Response.Progress) entry.getValue();
                  int achieved = (int) value.getNumAchieved();
                  int possible = (int) value.getNumPossibleAchievements();
                  map.put(key, new AchievementProgress(achieved, possible));
               }
               progress = map;
            }
            return progress;
         }
         case 13: {
            ((FolderScan) target).onScan.invoke();
            return UnitValue.INSTANCE;
         }
         case 14: {
            LazyOpenHelper owner = (LazyOpenHelper) target;
            String name = owner.name;
            SQLiteOpenHelper helper;
            // With a name and the no-backup option, the database file lives in the no-backup files
            // directory and is opened by absolute path; otherwise the name, including a null name,
            // is passed through unchanged.
            if (name != null && owner.useNoBackupDirectory) {
               Context context = owner.context;
               context.getClass();
               File noBackupFilesDir = context.getNoBackupFilesDir();
               // requireNonNull throws if the platform reports no no-backup directory.
               File databaseFile = new File(Objects.requireNonNull(noBackupFilesDir), name);
               Context helperContext = owner.context;
               String absolutePath = databaseFile.getAbsolutePath();
               DatabaseRefHolder ref = new DatabaseRefHolder(8);
               OpenHelperCallback callback = owner.callback;
               boolean allowDataLoss = owner.allowDataLossOnRecovery;
               helper = new OpenHelper(helperContext, absolutePath, ref, callback, allowDataLoss);
            } else {
               Context context = owner.context;
               String databaseName = owner.name;
               DatabaseRefHolder ref = new DatabaseRefHolder(8);
               OpenHelperCallback callback = owner.callback;
               boolean allowDataLoss = owner.allowDataLossOnRecovery;
               helper = new OpenHelper(context, databaseName, ref, callback, allowDataLoss);
            }
            // Write-ahead logging is applied after the helper is built, in both branches.
            helper.setWriteAheadLoggingEnabled(owner.writeAheadLoggingEnabled);
            return helper;
         }
         case 15: {
            GifDecodeTask task = (GifDecodeTask) target;
            ImageSourceHandle source = task.source;
            DecodeOptions options = task.options;
            // The buffered source is closed on both paths: on failure it is closed and the error
            // rethrown, on success it is closed before the movie is checked.
            ImageSourceHandle buffered = SourceBuffers.buffered(source, true);
            Movie movie;
            try {
               movie = Movie.decodeStream(buffered.getSource().asInputStream());
            } catch (Throwable e) {
               try {
                  throw e;
               } finally {
                  ImageUtils.closeFinally(buffered, e);
               }
            }
            ImageUtils.closeFinally(buffered, null);
            // A null movie, or one with a zero or negative dimension, counts as a failed decode.
            if (movie != null && movie.width() > 0 && movie.height() > 0) {
               // RGB_565 is chosen only for opaque movies when the options allow it; a hardware
               // config request falls back to ARGB_8888; otherwise the requested bitmap config is
               // used.
               Bitmap.Config config = movie.isOpaque() && ((Boolean) OptionExtras.get(options, ImageRequestKeys.allowRgb565)).booleanValue()
                     ? Bitmap.Config.RGB_565
                     : ImageUtils.isHardwareConfig(ImageRequestKeys.configOf(options)) ? Bitmap.Config.ARGB_8888 : (Bitmap.Config) OptionExtras.get(options, ImageRequestKeys.bitmapConfig);
               ScaleMode scale = options.scale;
               AnimatedGifDrawable drawable = new AnimatedGifDrawable(movie, config, scale);
               ExtraKey repeatKey = GifKeys.repeatCount;
               // -2 leaves the drawable's own repeat count; -1 and above are stored; anything
               // below -1, e.g. -3, is rejected as an invalid repeatCount.
               if (((Number) OptionExtras.get(options, repeatKey)).intValue() != -2) {
                  int intValue = ((Number) OptionExtras.get(options, repeatKey)).intValue();
                  if (intValue < -1) {
                     Failures.argumentError(StringConcat.prefixed(intValue, "Invalid repeatCount: "));
                     return result;
                  }
                  drawable.repeatCount = intValue;
               }
               Thunk onStart = (Thunk) OptionExtras.get(options, GifKeys.onStart);
               Thunk onEnd = (Thunk) OptionExtras.get(options, GifKeys.onEnd);
               // Animation callbacks are registered only when at least one of start or end is
               // given.
               if (onStart != null || onEnd != null) {
                  AnimationCallbacks callbacks = new AnimationCallbacks(onStart, onEnd);
                  drawable.callbacks.add(callbacks);
               }
               // Without a transformation the drawable is reset to no transformation and unchanged
               // opacity, then wrapped as the decoded image; a transformation is reported as
               // unsupported.
               if (OptionExtras.get(options, GifKeys.transformation) == null) {
                  drawable.transformation = null;
                  drawable.pixelOpacity = PixelOpacity.UNCHANGED;
                  drawable.softwareScaling = false;
                  drawable.invalidateSelf();
                  DrawableImage image = CoreUtils.toImage(drawable);
                  result = new DecodedResult(image, false);
               } else {
                  FeatureGate.unsupported();
               }
            } else {
               Failures.stateError("Failed to decode GIF.");
            }
            return result;
         }
         case 16: {
            WidgetManagerStore store = (WidgetManagerStore) target;
            DataStoreHandle dataStore;
            // Creates the shared data store once under the class lock, so concurrent callers get
            // the same instance and later calls return the cached one.
            synchronized (WidgetManagerStore.LOCK) {
               dataStore = WidgetManagerStore.dataStore;
               if (dataStore == null) {
                  File legacyFile = StorageFiles.preferencesFile(store.context, "GlanceAppWidgetManager");
                  // An existing preferences file under the GlanceAppWidgetManager name is deleted
                  // before the data store is created.
                  if (legacyFile.exists()) {
                     file = legacyFile;
                     result = file;
                  }
                  if (result != null) {
                     file.delete();
                  }
                  Context context = store.context;
                  dataStore = (DataStoreHandle) WidgetManagerStore.storeDelegate.getValue(context, WidgetManagerProperties.PROPERTIES[0]);
                  WidgetManagerStore.dataStore = dataStore;
               }
            }
            return dataStore;
         }
         case 17: {
            ShortcutImageService service = (ShortcutImageService) target;
            ModuleDefinition homeModule = HomeModuleKt.homeModule;
            return ((Number) service.imageSize.getValue()).intValue();
         }
         case 18: {
            MultiplexedConnection connection = (MultiplexedConnection) target;
            connection.getClass();
            try {
               // Sends a ping; a write failure closes the connection with a protocol error used
               // for both error codes, carrying the exception.
               connection.writer.ping(2, 0, false);
            } catch (IOException e) {
               StreamErrorCode code = StreamErrorCode.PROTOCOL_ERROR;
               connection.closeWith(code, code, e);
            }
            return UnitValue.INSTANCE;
         }
         case 19: {
            Context context = (Context) ((ContextHolder) target).context;
            // The strong cache gets 20% of the app's memory class, or 15% on low-RAM devices; a
            // failed lookup keeps 20%.
            double percent = 0.2;
            try {
               Object systemService = context.getSystemService(ActivityManager.class);
               systemService.getClass();
               if (((ActivityManager) systemService).isLowRamDevice()) {
                  percent = 0.15;
               }
            } catch (Exception e) {
               // keep the default share
            }
            if (0.0 <= percent && percent <= 1.0) {
               WeakReferenceCache weakCache = new WeakReferenceCache(0);
               // Falls back to 256 MB if the memory class cannot be read; apps with the large-heap
               // flag use the large memory class.
               int memoryClassMb = 256;
               try {
                  Object systemService = context.getSystemService(ActivityManager.class);
                  systemService.getClass();
                  ActivityManager manager = (ActivityManager) systemService;
                  // 0x100000 is the large-heap application flag
                  memoryClassMb = (context.getApplicationInfo().flags & 0x100000) != 0 ? manager.getLargeMemoryClass()
                        : manager.getMemoryClass();
               } catch (Exception e) {
                  // keep the default memory class
               }
               // Size in bytes, truncated: 0.2 of 256 MB is 268435456 * 0.2 = 53687091 bytes. One
               // weak cache instance backs both the strong cache and the two-tier cache.
               SizedLruCache strongCache = new SizedLruCache((long) (percent * (memoryClassMb * 1048576L)), weakCache);
               result = new TwoTierMemoryCache(strongCache, weakCache);
            } else {
               Failures.rangeError("percent must be in the range [0.0, 1.0].");
            }
            return result;
         }
         case 20:
            return CoroutineUtils.scopeFrom(((ScopeOwner) target).getCoroutineContext());
         case 21: {
            // getClass fails fast with a NullPointerException if no input method service is
            // returned.
            Object systemService = ((View) ((ViewHolderRef) target).view).getContext().getSystemService("input_method");
            systemService.getClass();
            return (InputMethodManager) systemService;
         }
         case 22: {
            FrameTicker ticker = (FrameTicker) target;
            long now = ((Number) ticker.timeSource.invoke()).longValue();
            LongBox elapsed = new LongBox();
            LongBox frameInterval = new LongBox();
            // Reads the last frame time and the frame rate under the ticker lock so both values
            // come from one consistent state.
            synchronized (ticker.lock) {
               elapsed.value = now - ticker.lastFrameNanos;
               // Frame interval in nanoseconds by integer division, e.g. 60 frames per second
               // gives 16666666 ns.
               frameInterval.value = 1000000000L / ticker.framesPerSecond;
            }
            // The tick task is launched in the ticker's scope with the elapsed time, the interval
            // and the sampled now.
            Coroutines.launch(ticker.scope, null, null, new FrameTickTask(elapsed, frameInterval, ticker, now, null), 3);
            return UnitValue.INSTANCE;
         }
         case 23: {
            SupportProbe probe = ((SupportCheck) target).probe;
            // Only a probe that was checked and found unsupported yields false; an unchecked probe
            // counts as supported.
            return probe.isChecked() && !probe.isSupported() ? false : defaultTrue;
         }
         case 24: {
            TaskHandle job = ((JobOwner) target).job;
            // With no job there is nothing to cancel and the case only returns.
            if (job != null) {
               CoreUtils.cancelTask(job);
            }
            return UnitValue.INSTANCE;
         }
         case 25: {
            View view = ((InputConnectionHost) target).view;
            // false marks the connection as not a full editor.
            return new BaseInputConnection(view, false);
         }
         case 26: {
            Boolean value = (Boolean) ((LibraryUpgradeRunner) target).settings.getState().upgradeNeeded.getValue();
            // Throws if the upgrade flag state holds null instead of a Boolean.
            value.getClass();
            return value;
         }
         case 27: {
            LoungeViewModel model = (LoungeViewModel) target;
            // Switches the lounge to the friends tab and clears the selected item.
            model.selectedTab.set("friends");
            model.selectedItem.set(null);
            return UnitValue.INSTANCE;
         }
         case 28: {
            ScrollRangeState state = (ScrollRangeState) target;
            IntState contentHeight = state.contentHeight;
            // Only when content is taller than the viewport does this return scroll offset plus
            // content height as a float; otherwise null.
            if (contentHeight.getIntValue() > state.viewportHeight.getIntValue()) {
               ((LayoutInfo) state.layoutInfo.getValue()).getClass();
               int height = contentHeight.getIntValue();
               result = (float) (state.scrollOffset() + height);
            }
            return result;
         }
         default: {
            AnchoredState state = (AnchoredState) ((AnchorStateHolder) target).state;
            Object value;
            // While a drag target is set, the derived target wins.
            if (((MutableStateBox) state.dragTarget).getValue() == null ? false : defaultTrue) {
               value = ((DerivedStateBox) state.derivedTarget).getValue();
            } else {
               float offset = ((FloatStateBox) state.offset).getFloatValue();
               // Otherwise, with a real offset that differs from the current value's anchor
               // position, the anchor closest to the offset is used, e.g. anchors at 0 and 100
               // with offset 70 give the one at 100; a missing closest anchor, a NaN offset or
               // anchor position, or an offset already on the anchor keeps the current value.
               if (!Float.isNaN(offset)) {
                  float anchorPosition = state.getAnchors().positionOf(((MutableStateBox) state.currentValue).getValue());
                  if (!Float.isNaN(anchorPosition) && offset != anchorPosition) {
                     Object closest = state.getAnchors().closestAnchor(offset);
                     value = closest == null ? ((MutableStateBox) state.currentValue).getValue() : closest;
                  } else {
                     value = ((MutableStateBox) state.currentValue).getValue();
                  }
               } else {
                  value = ((MutableStateBox) state.currentValue).getValue();
               }
            }
            return value;
         }
      }
   }
}
