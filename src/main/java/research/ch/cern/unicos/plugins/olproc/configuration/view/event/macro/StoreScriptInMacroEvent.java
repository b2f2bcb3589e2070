/*
 * Carries a script text and the index of the macro row that should receive it.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.view.event.macro;

public class StoreScriptInMacroEvent {

	private final String script;
	private final int index;

	public StoreScriptInMacroEvent(String script, int index) {
		this.script = script;
		this.index = index;
	}

	public String getScript() {
		return script;
	}

	public int getIndex() {
		return index;
	}

}
