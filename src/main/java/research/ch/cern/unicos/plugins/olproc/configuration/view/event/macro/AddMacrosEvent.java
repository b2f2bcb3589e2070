/*
 * Carries macro descriptions to be added to the configuration view's macro table.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.view.event.macro;

import java.util.Collections;
import java.util.List;

import research.ch.cern.unicos.plugins.olproc.generated.config.Config;

public class AddMacrosEvent {

	private final List<Config.Macro.Description> storedMacros;

	public AddMacrosEvent(List<Config.Macro.Description> storedMacros) {
		// Wrapped, not copied, so later changes to the caller's list still show; null throws.
		this.storedMacros = Collections.unmodifiableList(storedMacros);
	}

	public List<Config.Macro.Description> getStoredMacros() {
		return storedMacros;
	}

}
