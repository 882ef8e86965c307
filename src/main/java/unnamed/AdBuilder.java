/*
 * Abstract step that turns a BuildInput plus BuildOptions into a BuildResult.
 */
package unnamed;

public abstract class AdBuilder {

    public abstract BuildResult build(BuildInput input, BuildOptions options);
}
