/*
 * Final GeneratedBuilder over a given GeneratedMessage, with no further behaviour.
 */
package unnamed;

public final class BuilderWrapper extends GeneratedBuilder {
    public BuilderWrapper(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
