/*
 * Handles a picked PlatformFile. A null file is ignored, while a chosen one starts a coroutine
 * block in the stored scope. That block receives the importer, the file, the Android context and
 * resources, the scope, both mutable states and the view model.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation;

import android.content.Context;
import android.content.res.Resources;

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel;
import com.k2.consolelauncher.shortcuts.data.EsdeMediaImporter;

import unnamed.ComposeUtilsKt;
import kotlinx.coroutines.CoroutineScope;
import io.github.vinceglb.filekit.PlatformFile;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class OnboardingPickerCallback implements Function1 {
    public final CoroutineScope scope;
    public final EsdeMediaImporter importer;
    public final Context context;
    public final Resources resources;
    /**
     * Handed to the started block along with onFailed; this class never reads or writes either
     * state.
     */
    public final MutableState onPicked;
    public final OnboardingViewModel viewModel;
    public final MutableState onFailed;

    public OnboardingPickerCallback(CoroutineScope coroutineScope, EsdeMediaImporter esdeMediaImporter, Context context, Resources resources, MutableState mutableState, OnboardingViewModel viewModel, MutableState mutableState2) {
        this.scope = coroutineScope;
        this.importer = esdeMediaImporter;
        this.context = context;
        this.resources = resources;
        this.onPicked = mutableState;
        this.viewModel = viewModel;
        this.onFailed = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        PlatformFile directoryHandle = (PlatformFile)obj;
        // A null file returns Unit without starting any work, so no state changes.
        if (directoryHandle == null) {
            return Unit.INSTANCE;
        } else {
            // The scope is both the launch target and an argument of the block, so the block has
            // the same scope available.
            ComposeUtilsKt.asyncInScopeWithDefaults(
                    this.scope,
                    null,
                    null,
                    new OnboardingScreenKt$OnboardingScreen$pickerState$1$1$1(this.importer, directoryHandle, this.context, this.resources, this.scope, this.onPicked, this.viewModel, this.onFailed, null),
                    3
            );

            return Unit.INSTANCE;
        }
    }
}
