/*
 * Records where a laid-out status cluster sits, in dp, in the static StatusClusterEdge.entries map
 * under this lambda's key, then pushes the same bounds to the shared state source. Every instance
 * writes to the same map, so the latest layout for each key replaces the earlier one. Both kinds
 * do the same work.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.StatusClusterBounds;
import com.k2.consolelauncher.core.presentation.components.StatusClusterEdge;
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopBarKt;

import java.util.LinkedHashMap;

/**
 * Records the bounds of a laid-out status cluster under its key and publishes them.
 */
public final class StatusClusterLambda implements UnaryCallback {
   public final int kind;
   public final DensityScope density;
   public final Object key;

   public StatusClusterLambda(DensityScope density, Object key, int kind) {
      this.kind = kind;
      this.density = density;
      this.key = key;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      Object key = this.key;
      DensityScope density = this.density;
      NodeCoordinates coordinates = (NodeCoordinates) value;
      switch (kind) {
         case 0: {
            coordinates.getClass();
            // Left and bottom of the computed rectangle are turned from pixels into dp with the
            // captured density.
            RectBounds rect = DrawContextHelper.computeBounds(coordinates, true);
            LinkedHashMap entries = StatusClusterEdge.entries;
            StatusClusterBounds bounds = new StatusClusterBounds(density.toDp(rect.left), density.toDp(rect.bottom), null);
            // A null key throws here, so no entry with a null key is ever stored.
            key.getClass();
            // Putting an existing key replaces its bounds but keeps its place in the map's
            // insertion order.
            StatusClusterEdge.entries.put(key, bounds);
            CounterState stateSource = StatusClusterEdge.stateSource;
            stateSource.getClass();
            // The map already holds the new bounds when the state update is sent.
            stateSource.updateState(null, bounds);
            return unit;
         }
         default: {
            CompositionLocal localTopBarEnabled = M3TopBarKt.LocalTopBarEnabled;
            coordinates.getClass();
            RectBounds rect = DrawContextHelper.computeBounds(coordinates, true);
            LinkedHashMap entries = StatusClusterEdge.entries;
            StatusClusterBounds bounds = new StatusClusterBounds(density.toDp(rect.left), density.toDp(rect.bottom), null);
            key.getClass();
            StatusClusterEdge.entries.put(key, bounds);
            CounterState stateSource = StatusClusterEdge.stateSource;
            stateSource.getClass();
            stateSource.updateState(null, bounds);
            return unit;
         }
      }
   }

}
