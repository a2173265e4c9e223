// Stand-in for JavaSteam (in.dragonbra:javasteam, imported as in.galtano.javasteam; the served
// 1.2.0 lacks most imported classes): the answer to a unified-messages request.
package in.galtano.javasteam.steam.handlers.steamunifiedmessages.callback;

import in.galtano.javasteam.enums.EResult;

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
