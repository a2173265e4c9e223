/*
 * Snapshot-aware mutable long state that writes only its current value to a Parcel. Reads go
 * through the readable record for the active snapshot. Writes take the global lock to obtain a
 * writable record and then notify the snapshot.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableLongState extends StateObject implements Parcelable, SnapshotStateMarker, MutableLongStateMarker {
   public static final Parcelable.Creator<ParcelableLongState> CREATOR = new StateCreators(22);
   public LongStateRecord state;

   public ParcelableLongState(long value) {
      Snapshot snapshot = ClientRegistry.currentSnapshot();
      LongStateRecord initialRecord = new LongStateRecord(snapshot.getId(), value);
      if (!(snapshot instanceof GlobalSnapshot)) {
         // Inside a nested snapshot, a second record with id 1 and the same value is chained
         // behind the snapshot's own record.
         initialRecord.next = new LongStateRecord(1L, value);
      }

      this.state = initialRecord;
   }

   @Override
   public void prependStateRecord(StateRecord value) {
      value.getClass();
      this.state = (LongStateRecord)value;
   }

   @Override
   public StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
      long currentValue = ((LongStateRecord)current).value;
      long appliedValue = ((LongStateRecord)applied).value;
      // Equal current and applied values merge to the current record. Any difference returns null,
      // which reports the concurrent writes as conflicting.
      return currentValue == appliedValue ? current : null;
   }

   @Override
   public StateRecordPolicy getPolicy() {
      StateRecordPolicy policy = Any.defaultPolicy;
      return policy;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public StateRecord getFirstStateRecord() {
      return this.state;
   }

   public long getValue() {
      return ((LongStateRecord)ClientRegistry.readable(this.state, this)).value;
   }

   public void setValue(long newValue) {
      // An equal value returns before locking, so rewriting the same number records no write and
      // sends no notification.
      LongStateRecord record = (LongStateRecord)ClientRegistry.current(this.state);
      if (record.value != newValue) {
         LongStateRecord currentRecord = this.state;
         Snapshot snapshot;
         synchronized(ClientRegistry.lock) {
            snapshot = ClientRegistry.currentSnapshot();
            ((LongStateRecord)ClientRegistry.overwritableRecord(currentRecord, this, snapshot, record)).value = newValue;
         }

         ClientRegistry.notifyWrite(snapshot, this);
      }
   }

   @Override
   public String toString() {
      return "MutableLongState(value=" + ((LongStateRecord)ClientRegistry.current(this.state)).value + ")@" + this.hashCode();
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Only the value is written; the creator must rebuild the state from that single long.
      dest.writeLong(this.getValue());
   }
}
