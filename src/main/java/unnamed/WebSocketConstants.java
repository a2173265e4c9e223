/*
 * Shared constants for WebSocket sessions: a class handle looked up by name, labels for the
 * incoming and outgoing processor coroutines, and the normal close reason.
 */
package unnamed;

public abstract class WebSocketConstants {
    public static final NamedHandle webSocketClassId;
    public static final CoroutineLabel incomingProcessor;
    public static final CoroutineLabel outgoingProcessor;
    public static final CloseReason normalCloseReason;

    static {
        webSocketClassId = NamedHandles.forName("io.ktor.websocket.WebSocket");
        incomingProcessor = new CoroutineLabel("ws-incoming-processor");
        outgoingProcessor = new CoroutineLabel("ws-outgoing-processor");
        CloseCodeTable codeTable = CloseReasons.codeTable;
        // 1000 is the WebSocket normal-closure status code.
        normalCloseReason = new CloseReason((short) 1000, "OK");
    }
}
