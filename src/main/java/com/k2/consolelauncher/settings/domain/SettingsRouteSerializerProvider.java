/*
 * Returns, on each invoke, a new RoomDispatchContext holding the serializer from
 * SettingsRoute.Companion_3, with 0 as its second argument.
 */
package com.k2.consolelauncher.settings.domain;

import unnamed.RoomDispatchContext;

public final class SettingsRouteSerializerProvider implements unnamed.Function0 {
    @Override // unnamed.Function0
    public final Object invoke() {
        SavedSettingsNav.Companion companion = SavedSettingsNav.Companion;
        return new RoomDispatchContext(SettingsRoute.Companion_3.serializer(), 0);
    }
}
