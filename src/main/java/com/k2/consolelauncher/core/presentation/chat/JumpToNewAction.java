/*
 * Click action for jumping to a new item in the chat list. When a target index is present, it sets
 * the jump-visibility state to true and launches a coroutine in the captured scope, passing it the
 * list state and that index. The action returns whether a job was launched.
 */
package com.k2.consolelauncher.core.presentation.chat;

import java.util.List;

import unnamed.ComposeUtilsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import unnamed.LaunchableKey;
import unnamed.LaunchedJob;
import androidx.compose.runtime.MutableState;

public final class JumpToNewAction implements Function0 {
    public final CoroutineScope $scope;
    public final Integer $newIndex;
    public final LaunchableKey $listState;
    public final MutableState $isJumpVisible;

    public JumpToNewAction(Integer newIndex, CoroutineScope scope, MutableState isJumpVisible, LaunchableKey listState) {
        this.$newIndex = newIndex;
        this.$scope = scope;
        this.$isJumpVisible = isJumpVisible;
        this.$listState = listState;
    }

    @Override
    public final Object invoke() {
        List list = ChatPaneKt.quickReplies;
        Number newIndex = this.$newIndex;
        LaunchedJob job = null;
        // With a null index nothing happens. The visibility state is left alone and the method
        // returns false.
        if (newIndex != null) {
            int index = newIndex.intValue();
            // The visibility flag is set synchronously, before the scroll coroutine is launched.
            this.$isJumpVisible.setValue(Boolean.TRUE);
            ChatPaneKt$ChatPane$jumpToNew$1$1$1$1 task = new ChatPaneKt$ChatPane$jumpToNew$1$1$1$1(this.$listState, index, null);
            job = ComposeUtilsKt.launch(this.$scope, null, null, task, 3);
        }
        return job != null;
    }
}
