/*
 * Presenter that saves a chosen workspace identifier by passing the inherited save a
 * WorkspaceChangeOperation under the "workspace" label, then shows the same identifier in the
 * view.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.presenter.workspace;

import javax.inject.Named;

import research.ch.cern.unicos.plugins.olproc.configuration.presenter.ConfigurationPresenterBase;
import research.ch.cern.unicos.plugins.olproc.configuration.service.change.WorkspaceChangeOperation;
import research.ch.cern.unicos.plugins.olproc.configuration.view.IConfigView;

@Named
public class WorkspaceConfigPresenter extends ConfigurationPresenterBase implements IWorkspaceConfigPresenter {

    @Override
    public void saveWorkspace(IConfigView view, String selectedWorkspaceId) {
        save(view, "workspace", new WorkspaceChangeOperation(selectedWorkspaceId));
        // Runs only if save returns without throwing, so a failed save leaves the view unchanged.
        view.setOlprocWorkspace(selectedWorkspaceId);
    }

}
