/*
 * Builds a new KeyValueSerializer on each call, chosen by kind. Kind 0 pairs text keys with
 * FolderLedgerStore.EntryJson values. Every other kind pairs text keys with text values.
 */
package com.k2.consolelauncher.shortcuts.domain.mix;

import kotlin.jvm.functions.Function0;
import unnamed.KeyValueSerializer;
import unnamed.TextSerializer;

public final class LedgerSerializerFactory implements Function0 {
    public final int kind;

    public LedgerSerializerFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FolderLedgerStore.LedgerJson.Companion companion = FolderLedgerStore.LedgerJson.Companion;
                return new KeyValueSerializer(TextSerializer.instance, FolderLedgerStore.EntryJson.$serializer.INSTANCE, 1);
            default:
                FolderLedgerStore.LedgerJson.Companion companion2 = FolderLedgerStore.LedgerJson.Companion;
                TextSerializer textSerializer = TextSerializer.instance;
                return new KeyValueSerializer(textSerializer, textSerializer, 1);
        }
    }
}
