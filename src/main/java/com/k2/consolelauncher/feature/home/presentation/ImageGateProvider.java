package com.k2.consolelauncher.feature.home.presentation;

import kotlin.jvm.functions.Function0;
import unnamed.TouchEntryKey;

/**
 * Supplies a default: the Coil decode gate, or the default info title art.
 */
public final class ImageGateProvider implements Function0 {

    public final /* synthetic */ int variant;

    public /* synthetic */ ImageGateProvider(int variant) {
        this.variant = variant;
    }

    @Override // unnamed.ClickAction
    public final Object invoke() {
        // Variant 0 gives the Coil decode gate, and any other variant gives the default title art.
        switch (this.variant) {
            case 0:
                // This read only touches the field. The value returned is the shared instance on
                // the next line.
                ImageDecodeGate defaultDecodeGate = HeldUntilDecodedKt.defaultDecodeGate;
                return HeldUntilDecodedKt$CoilDecodeGate$1.instance;
            default:
                TouchEntryKey focusedArtState = InfoScreenKt.focusedArtState;
                return DefaultInfoTitleArt.instance;
        }
    }
}
