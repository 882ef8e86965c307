/*
 * Abstract PayloadSource whose subclasses produce a Payload through buildPayload.
 */
package unnamed;

public abstract class PayloadBuilder extends PayloadSource {
    public abstract Payload buildPayload();
}
