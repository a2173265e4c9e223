// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): a request's pending answer.
package in.dragonbra.javasteam.types;

import java.util.concurrent.CompletableFuture;

public class AsyncJobSingle<T> {
    private final CompletableFuture<T> future;

    public AsyncJobSingle(CompletableFuture<T> future) {
        this.future = future;
    }

    public CompletableFuture<T> toFuture() {
        return future;
    }
}
