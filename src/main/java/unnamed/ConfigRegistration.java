/*
 * Joins LaunchScope and ContextElement into one type, adding no members.
 */
package unnamed;

public interface ConfigRegistration extends LaunchScope, ContextElement {
}
