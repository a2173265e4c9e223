/*
 * Closed set of three status values, with ordinals 0 to 2 in declared order.
 */
package unnamed;

public enum PlayServicesStatus {
   Available,
   Unavailable,
   PlayerTooOld;
}
