/*
 * Creates a new SerializerHolder on every invoke and picks its second argument by the classId
 * fixed at construction. classId 0 passes DispatcherProvider2.INSTANCE again, 1 passes the
 * SavedLink serializer, and every other value takes the SaveSyncTarget branch. All three branches
 * pass DispatcherProvider2.INSTANCE first and 1 last.
 */
package com.k2.consolelauncher.romm.saves;

import unnamed.FeatureSource;
import kotlin.jvm.functions.Function0;
import unnamed.DispatcherProvider2;
import unnamed.SerializerHolder;

public final class SaveStateSerializerFactory implements Function0 {
    /**
     * Selects the branch in invoke. Only 0 and 1 have their own cases, so a value such as 2 or -1
     * yields the SaveSyncTarget holder.
     */
    public final int classId;

    public SaveStateSerializerFactory(int i) {
        this.classId = i;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                SaveStateFile.Companion companion = SaveStateFile.Companion;
                DispatcherProvider2 dispatcherProvider2 = DispatcherProvider2.INSTANCE;
                return new SerializerHolder(dispatcherProvider2, dispatcherProvider2, 1);
            case 1:
                SaveStateFile.Companion companion2 = SaveStateFile.Companion;
                DispatcherProvider2 dispatcherProvider22 = DispatcherProvider2.INSTANCE;
                SavedLink.$serializer INSTANCE = SavedLink.$serializer.INSTANCE;
                return new SerializerHolder(dispatcherProvider22, INSTANCE, 1);
            default:
                SaveStateFile.Companion companion3 = SaveStateFile.Companion;
                DispatcherProvider2 dispatcherProvider23 = DispatcherProvider2.INSTANCE;
                SaveSyncTarget[] values = SaveSyncTarget.values();
                // FeatureSource gets the enum's fully qualified class name and the array from
                // values(), which Java returns as a fresh copy on each call.
                FeatureSource INSTANCE2 = new FeatureSource("com.k2.consolelauncher.romm.saves.SaveSyncTarget", values);
                return new SerializerHolder(dispatcherProvider23, INSTANCE2, 1);
        }
    }
}
