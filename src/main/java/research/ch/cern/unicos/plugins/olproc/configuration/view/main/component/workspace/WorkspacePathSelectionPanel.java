/*
 * Shows and edits the workspace directory path. It registers with the view, so a Guava-subscribed
 * SetWorkspaceEvent records the workspace and writes it into the path field. Browsing opens a
 * directory chooser seeded with the field's current text and that recorded workspace, then writes
 * the returned path back into the field.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.view.main.component.workspace;

import com.google.common.eventbus.Subscribe;

import research.ch.cern.unicos.plugins.olproc.configuration.view.IConfigView;
import research.ch.cern.unicos.plugins.olproc.configuration.view.event.SetWorkspaceEvent;
import research.ch.cern.unicos.ui.components.panels.file.PathSelectionPanelBase;
import research.ch.cern.unicos.ui.dialogs.DirChooserDialog;

class WorkspacePathSelectionPanel extends PathSelectionPanelBase
{
  private final transient DirChooserDialog dirChooserDialog;

  /**
   * Stays null until the first SetWorkspaceEvent arrives, so a browse before then passes null to
   * the chooser.
   */
  private String workspace;

  WorkspacePathSelectionPanel(final IConfigView view)
  {
    super();
    dirChooserDialog = new DirChooserDialog();

    // Registering here is what lets the view deliver SetWorkspaceEvent to setWorkspace below.
    view.register(this);
  }

  @Override
  protected String getFileLocationTooltip()
  {
    return "Specify the workspace directory where files will be loaded/saved from";
  }

  @Override
  protected String getBrowseButtonTooltip()
  {
    return "Choose workspace directory (CTRL+E)";
  }

  @Override
  protected String getPathLabel()
  {
    return "Directory";
  }

  @Override
  protected void browse()
  {
    handleWorkspaceBrowseEvent();
  }

  @Override
  protected void updateButtonsRequested()
  {
    // We do not need to update the buttons in this panel.
  }

  private void handleWorkspaceBrowseEvent()
  {
    final String currentPath = getSelectedFilePath();
    // The chooser's return value always replaces the field text.
    setSelectedFilePath(dirChooserDialog.getPath(currentPath,
                                                 workspace,
                                                 "Choose workspace directory"));
  }

  @Subscribe
  public void setWorkspace(final SetWorkspaceEvent event)
  {
    // Kept apart from the field text, so browsing still gets the last event's workspace after the
    // user edits the field.
    this.workspace = event.getWorkspace();
    super.setSelectedFilePath(event.getWorkspace());
  }

}
