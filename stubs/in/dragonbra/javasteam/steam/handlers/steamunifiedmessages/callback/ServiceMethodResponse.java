// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): the answer to a unified-messages request.
package in.dragonbra.javasteam.steam.handlers.steamunifiedmessages.callback;

import in.dragonbra.javasteam.enums.EResult;

public class ServiceMethodResponse<T> {
    private final EResult result;
    private final T body;

    public ServiceMethodResponse(EResult result, T body) {
        this.result = result;
        this.body = body;
    }

    public EResult getResult() { return result; }

    public T getBody() { return body; }
}
