/*
 * Lets the user pick a workspace directory and save it through the configuration presenter. The
 * constructor builds a path-selection panel tied to the view, puts it in a border titled
 * "Location" and enables the save button. When saving, save() reads the path shown in that panel
 * and hands it, together with the view, to the presenter.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.view.main.component.workspace;

import research.ch.cern.unicos.plugins.olproc.common.view.components.configurationpanel.ConfigurationSavePanelBase;
import research.ch.cern.unicos.plugins.olproc.configuration.presenter.IConfigPresenter;
import research.ch.cern.unicos.plugins.olproc.configuration.view.IConfigView;
import research.ch.cern.unicos.ui.utils.UIFactory;

public class WorkspacePanel extends ConfigurationSavePanelBase
{
  private final transient IConfigPresenter presenter;

  private final transient IConfigView view;

  private final WorkspacePathSelectionPanel directorySelectionPanel;

  public WorkspacePanel(final IConfigPresenter presenter,
                        final IConfigView view)
  {
    super();
    this.presenter = presenter;
    this.view = view;
    // The child panel registers itself with the view, so events from the view can fill in the path
    // before the user saves.
    this.directorySelectionPanel = new WorkspacePathSelectionPanel(view);

    directorySelectionPanel.setBorder(UIFactory.createBorder("Location"));

    add(directorySelectionPanel);

    setSaveButtonEnabled(true);
  }

  @Override
  protected void save()
  {
    // Whatever the path field holds at save time is used, whether it was typed, browsed or set by
    // an event.
    String workspace = getSelectedWorkspace();

    presenter.saveWorkspace(view, workspace);
  }

  private String getSelectedWorkspace()
  {
    return directorySelectionPanel.getSelectedFilePath();
  }

}
