/*
 * Builds a TaskScheduler from three component providers. Each get fetches the executor, the event
 * hub and the settings, in that order.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerFactory implements Supplier2 {
	@Override
	public final TaskScheduler get() {
		// Nothing is cached: every call pulls from the providers again and returns a new
		// TaskScheduler.
		ScheduledExecutorService service = (ScheduledExecutorService) schedulerProvider.get();
		EventHub hub = (EventHub) hubProvider.get();
		SettingsStore settings = (SettingsStore) settingsProvider.get();
		return new TaskScheduler(service, hub, settings);
	}
	
	public final ComponentProvider schedulerProvider;
	public final ComponentProvider hubProvider;
	public final ComponentProvider settingsProvider;

	public SchedulerFactory(ComponentProvider provider, ComponentProvider eventHub, ComponentProvider settings) {
		schedulerProvider = provider;
		hubProvider       = eventHub;
		settingsProvider   = settings;
	}
}
