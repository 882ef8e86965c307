/*
 * Config action that sets the context target's enabled state to the boolean fixed when the action
 * was built.
 */
package unnamed;

public final class ToggleAction implements ConfigAction
{
	public final boolean enabled;

	public ToggleAction(boolean toggle)
	{
		enabled = toggle;
	}

	@Override
	public final void apply(ConfigContext configContext)
	{
		configContext.target.setEnabled(enabled);
	}
}
