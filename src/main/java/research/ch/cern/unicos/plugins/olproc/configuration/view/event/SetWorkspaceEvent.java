/*
 * Carries a workspace string posted to the configuration view when the workspace is set.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.view.event;

public class SetWorkspaceEvent {

	private final String workspace;

	public SetWorkspaceEvent(String workspace) {
		this.workspace = workspace;
	}

	public String getWorkspace() {
		return workspace;
	}

}
