/*
 * Carries whether copied macro rows exist when the configuration view is refreshed.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.view.event.macro;

public class UpdateViewEvent {

	private final boolean copiedRowsExist;

	public UpdateViewEvent(boolean copiedRowsExist) {
		this.copiedRowsExist = copiedRowsExist;
	}

	public boolean isCopiedRowsExist() {
		return copiedRowsExist;
	}

}
