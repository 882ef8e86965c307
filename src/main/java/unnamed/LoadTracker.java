/*
 * Holds a callback holder together with two HashSets that start empty and are filled by callers.
 */
package unnamed;

import java.util.HashSet;

public final class LoadTracker {

	public final CallbackHolder listener;

	public final HashSet pendingTiers = new HashSet();
	public final HashSet failedTiers = new HashSet();

	public LoadTracker(CallbackHolder listener) {
		this.listener = listener;
	}
}
