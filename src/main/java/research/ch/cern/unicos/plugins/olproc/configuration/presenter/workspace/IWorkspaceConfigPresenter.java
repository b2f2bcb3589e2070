package research.ch.cern.unicos.plugins.olproc.configuration.presenter.workspace;

import research.ch.cern.unicos.plugins.olproc.configuration.view.IConfigView;

/**
 * Presenter for the workspace menu: stores the chosen workspace in the configuration and shows it
 * in the view.
 */
public interface IWorkspaceConfigPresenter {

    /**
     * Saves the selected Workspace with the given identifier
     * @param view selected workspace view
     * @param selectedWorkspaceId selected workspace
     */
    void saveWorkspace(IConfigView view, String selectedWorkspaceId);

}
