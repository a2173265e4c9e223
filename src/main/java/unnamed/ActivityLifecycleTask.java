/*
 * Queued task that forwards one activity lifecycle event to the measurement service. The
 * constructor records the activity and an event type, and runTask turns the activity into an
 * ActivityInfoRecord and calls the matching service callback with the task's event time.
 */
package unnamed;

import android.app.Activity;

public final class ActivityLifecycleTask extends ScionTask {
  public final int type;
  public final Activity activity;
  public final ScionOwner owner;

  public ActivityLifecycleTask(ScionOwner owner, Activity activity, int type) {
    super((ScionServiceContext) owner.host, true);
    this.type = type;
    this.owner = owner;
    this.activity = activity;
  }

  @Override
  public final void runTask() {
    // The service is looked up when the task runs rather than when it is created, and is checked
    // non-null before dispatch.
    MeasurementService service = ((ScionServiceContext) this.owner.host).service;
    Checks.checkNotNull(service);
    // Types 0 to 3 mean start, resume, pause and stop; any other value is handled as destroy.
    switch (type) {
      case 0:
        service.onActivityStartedByScionActivityInfo(
            ActivityInfoRecord.from(this.activity), this.eventTime);
        return;
      case 1:
        service.onActivityResumedByScionActivityInfo(
            ActivityInfoRecord.from(this.activity), this.eventTime);
        return;
      case 2:
        service.onActivityPausedByScionActivityInfo(
            ActivityInfoRecord.from(this.activity), this.eventTime);
        return;
      case 3:
        service.onActivityStoppedByScionActivityInfo(
            ActivityInfoRecord.from(this.activity), this.eventTime);
        return;
      default:
        service.onActivityDestroyedByScionActivityInfo(
            ActivityInfoRecord.from(this.activity), this.eventTime);
        return;
    }
  }
}
