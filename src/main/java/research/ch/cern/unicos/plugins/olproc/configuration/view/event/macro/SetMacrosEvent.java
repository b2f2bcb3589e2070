/*
 * Carries the full macro list that replaces the view's macro table.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.view.event.macro;

import java.util.Collections;
import java.util.List;

import research.ch.cern.unicos.plugins.olproc.generated.config.Config;

public class SetMacrosEvent {

	private final List<Config.Macro.Description> macroList;

	public SetMacrosEvent(List<Config.Macro.Description> macroList) {
		// Wrapped read-only, not copied; a null list throws NullPointerException.
		this.macroList = Collections.unmodifiableList(macroList);
	}

	public List<Config.Macro.Description> getMacroList() {
		return macroList;
	}

}
