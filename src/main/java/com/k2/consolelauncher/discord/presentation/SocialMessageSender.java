/*
 * Sends a typed social message by launching the view model's send coroutine in that view model's
 * own scope. It returns Unit right away, without waiting for the send to finish.
 */
package com.k2.consolelauncher.discord.presentation;

import unnamed.CoroutineLaunchers;
import unnamed.StringUtils;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import unnamed.ViewModelScopes;

public final class SocialMessageSender implements Function1 {
   public final SocialViewModel viewModel;

   public SocialMessageSender(SocialViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      String message = (String)value;
      // Blank messages are ignored
      if (!StringUtils.isBlank(message)) {
         SocialViewModel viewModel = this.viewModel;
         // Each non-blank message starts its own coroutine, so quick repeated sends are neither
         // queued nor merged here.
         CoroutineLaunchers.launch(ViewModelScopes.scopeOf(viewModel), null, null, new SocialViewModel$sendMessage$1(viewModel, message, null), 3);
      }
      return Unit.INSTANCE;
   }
}
