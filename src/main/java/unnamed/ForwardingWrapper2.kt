/*
 * Wraps a Session, forwarding Session members to delegate while also being a ClientSession.
 */
package unnamed

class ForwardingWrapper2(
    call: CallHandle,
    val delegate: Session
) : Session by delegate, ClientSession
