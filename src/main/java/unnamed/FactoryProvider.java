/*
 * Supplies one of three objects on each get call, chosen by kind. Kind 0 sorts a component's
 * declared dependencies into allowed-interface sets, puts them into a restricted container that
 * delegates to the runtime, and has the component's factory build its instance from that
 * container. Kind 1 makes heartbeat storage from a context and a key. Any other kind builds a data
 * collection config whose default flag comes from the app's private preferences, then from
 * manifest meta-data, and otherwise stays true.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class FactoryProvider implements Provider {
   /**
    * 0, 1 or any other value; first and second are cast per kind in get.
    */
   public final int kind;
   public final Object first;
   public final Object second;

   public FactoryProvider(final int kind, final Object first, final Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            final ComponentRuntime runtime = (ComponentRuntime)this.first;
            final Component component = (Component)this.second;
            ComponentFactory factory = component.factory;
            RestrictedComponentContainer container = new RestrictedComponentContainer();
            HashSet directInterfaces = new HashSet();
            HashSet providerInterfaces = new HashSet();
            HashSet deferredInterfaces = new HashSet();
            HashSet setDirectInterfaces = new HashSet();
            HashSet setProviderInterfaces = new HashSet();
            final Set dependencies = component.dependencies;
            Set publishedEvents = component.publishedEvents;
            Iterator dependencyIterator = dependencies.iterator();

            // Injection 0 goes to the direct sets, 2 to the deferred set, and any other value to
            // the provider sets; within direct and provider, a type of 2 picks the set variant.
            // For example, injection 1 with type 2 lands in setProviderInterfaces.
            while(dependencyIterator.hasNext()) {
               final Dependency dependency = (Dependency)dependencyIterator.next();
               final int injection = dependency.injection;
               final int type = dependency.type;
               final Qualified anInterface = dependency.anInterface;
               if (injection == 0) {
                  if (type == 2) {
                     setDirectInterfaces.add(anInterface);
                  } else {
                     directInterfaces.add(anInterface);
                  }
               } else if (injection == 2) {
                  deferredInterfaces.add(anInterface);
               } else if (type == 2) {
                  setProviderInterfaces.add(anInterface);
               } else {
                  providerInterfaces.add(anInterface);
               }
            }

            // a component that publishes events may also see the publisher
            if (!publishedEvents.isEmpty()) {
               directInterfaces.add(Qualified.unqualified(Publisher.class));
            }

            // The container receives unmodifiable views, and the local sets are not touched
            // afterwards, so the allowed interfaces stay fixed once built.
            container.allowedDirectInterfaces = Collections.unmodifiableSet(directInterfaces);
            container.allowedProviderInterfaces = Collections.unmodifiableSet(providerInterfaces);
            container.allowedDeferredInterfaces = Collections.unmodifiableSet(deferredInterfaces);
            container.allowedSetDirectInterfaces = Collections.unmodifiableSet(setDirectInterfaces);
            container.allowedSetProviderInterfaces = Collections.unmodifiableSet(setProviderInterfaces);
            container.delegateContainer = runtime;

            // A new container is made on each get, so every created instance gets its own.
            return factory.create(container);
         case 1:
            final Context heartBeatContext = (Context)this.first;
            final String heartBeatKey = (String)this.second;
            return new HeartBeatInfoStorage(heartBeatContext, heartBeatKey);
         default:
            final FirebaseApp app = (FirebaseApp)this.first;
            final Context context = (Context)this.second;
            final String persistenceKey = app.getPersistenceKey();
            Publisher publisher = (Publisher)app.componentRuntime.get(Publisher.class);
            DataCollectionConfig config = new DataCollectionConfig();
            // Preferences live in device-protected storage, in a file named after the app's
            // persistence key, so each app instance keeps its own flag.
            final Context storageContext = context.createDeviceProtectedStorageContext();
            boolean enabled = true;

            SharedPreferences preferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:".concat(persistenceKey), 0);
            // A stored preference value wins over anything in the manifest and is read with true
            // as its fallback.
            if (preferences.contains("firebase_data_collection_default_enabled")) {
               enabled = preferences.getBoolean("firebase_data_collection_default_enabled", true);
            } else {
               // falls back to the manifest meta-data, keeping the default when it is absent
               readMetaData: {
                  try {
                     PackageManager packageManager = storageContext.getPackageManager();
                     // A null package manager, a null application info, a null meta-data bundle or
                     // a failed package-name lookup each leaves enabled at true.
                     if (packageManager == null) {
                        break readMetaData;
                     }

                     // Flag 128 is PackageManager.GET_META_DATA; without it the metaData bundle
                     // would not be filled in.
                     ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), 128);
                     if (applicationInfo == null) {
                        break readMetaData;
                     }

                     BaseBundle metaData = applicationInfo.metaData;
                     if (metaData == null) {
                        break readMetaData;
                     }

                     if (metaData.containsKey("firebase_data_collection_default_enabled")) {
                        enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                     }
                  } catch (PackageManager.NameNotFoundException ignored) {
                  }
               }
            }

            config.dataCollectionDefaultEnabled = enabled;
            return config;
      }
   }
}
