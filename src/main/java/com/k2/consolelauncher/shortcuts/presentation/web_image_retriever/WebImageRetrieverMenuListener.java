/*
 * Handles taps on a WebView context menu: item id 0 takes the hit-test result's extra string, sets
 * the view model to loading and launches its setImageFromUrl coroutine on the view model's IO
 * dispatcher in its view model scope. Every click returns true whatever the id, so the menu treats
 * it as handled.
 */
package com.k2.consolelauncher.shortcuts.presentation.web_image_retriever;

import android.view.MenuItem;
import android.webkit.WebView;

import unnamed.DismissedState;
import unnamed.ComposeUtilsKt;

public final class WebImageRetrieverMenuListener implements MenuItem.OnMenuItemClickListener {
    public final WebImageRetrieverViewModel viewModel;

    public final WebView.HitTestResult hitTestResult;

    public WebImageRetrieverMenuListener(WebImageRetrieverViewModel webImageRetrieverViewModel, WebView.HitTestResult hitTestResult) {
        this.viewModel = webImageRetrieverViewModel;
        this.hitTestResult = hitTestResult;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        menuItem.getClass();
        if (menuItem.getItemId() == 0) {
            String str = this.hitTestResult.getExtra();
            // getClass() throws NullPointerException when the hit test carried no extra string,
            // and it does so before loading is set.
            str.getClass();
            this.viewModel.isLoading.setValue(Boolean.TRUE);
            ComposeUtilsKt.asyncInScopeWithDefaults(DismissedState.getViewModelScope(this.viewModel), this.viewModel.getIoDispatcher(), null,
                    new WebImageRetrieverViewModel$setImageFromUrl$1(this.viewModel, str, null), 2);
            return true;
        }
        return true;
    }
}
