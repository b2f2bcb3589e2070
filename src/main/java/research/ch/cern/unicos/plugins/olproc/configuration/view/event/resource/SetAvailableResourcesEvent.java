/*
 * Carries the list of available plugin resources to the configuration view.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.view.event.resource;

import java.util.List;

import research.ch.cern.unicos.updates.registry.UabResource;

public class SetAvailableResourcesEvent {

	private final List<UabResource> pluginResources;

	public SetAvailableResourcesEvent(List<UabResource> pluginResources) {
		// Stored as given, without the read-only wrapping the macro events apply.
		this.pluginResources = pluginResources;
	}

	public List<UabResource> getPluginResources() {
		return pluginResources;
	}

}
