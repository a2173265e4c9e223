/*
 * Adapts a raw call into an HttpCall through the wrapped CallAdapter and awaits it as a suspend
 * call, using the continuation found in the last argument. The isNullable flag picks between the
 * nullable and the non-null await.
 */
package unnamed;

public final class CoroutineCallAdapter extends CallAdapterBase {
   public final CallAdapter callAdapter;
   public final boolean isNullable;

   public CoroutineCallAdapter(RequestFactory requestFactory, CallFactory callFactory, ResponseConverter responseConverter, CallAdapter callAdapter, boolean isNullable) {
      super(requestFactory, callFactory, responseConverter);
      this.callAdapter = callAdapter;
      this.isNullable = isNullable;
   }

   @Override
   public final Object adapt(RawCall call, Object[] args) {
      HttpCall adapted = (HttpCall)this.callAdapter.adapt(call);
      // the continuation is passed as the last argument of a suspend call
      Continuation continuation = (Continuation)args[args.length - 1];

      Object result;
      try {
         if (this.isNullable) {
            result = CallAwaits.awaitNullable(adapted, continuation);
            return result;
         }

         result = CallAwaits.await(adapted, continuation);
      } catch (VirtualMachineError e) {
         throw e;
      } catch (ThreadDeath e) {
         throw e;
      } catch (LinkageError e) {
         throw e;
      } catch (Throwable e) {
         // The failure is handed to suspendAndThrow with the same continuation, and the caller
         // gets the suspension marker instead of an exception thrown from this frame.
         CallAwaits.suspendAndThrow(continuation, e);
         return CoroutineSingletons.COROUTINE_SUSPENDED;
      }

      return result;
   }
}
