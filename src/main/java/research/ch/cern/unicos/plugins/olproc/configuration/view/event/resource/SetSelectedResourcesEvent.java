/*
 * Carries the resource package to mark as selected in the configuration view.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.view.event.resource;

import research.ch.cern.unicos.plugins.olproc.generated.config.Config;

public class SetSelectedResourcesEvent {

	private final Config.Resourcepackage resourcePackage;

	public SetSelectedResourcesEvent(Config.Resourcepackage resourcePackage) {
		// Stored as given; null is accepted unchecked.
		this.resourcePackage = resourcePackage;
	}

	public Config.Resourcepackage getResourcePackage() {
		return resourcePackage;
	}
}
