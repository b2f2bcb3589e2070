/*
 * Provides the button row under the macro table. The inherited table actions (up, down, copy,
 * paste, add, remove) are each forwarded to the presenter together with the view. Two extra
 * buttons import macros from an XML file, or export the selected rows to one, using a path the
 * user picks. The workspace path arrives through a SetWorkspaceEvent and is the file chooser's
 * starting folder. The owning panel calls updateMacroButtons after each view update to refresh
 * which buttons are enabled.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.view.main.component.macro;

import com.google.common.eventbus.Subscribe;

import javax.swing.JButton;
import javax.swing.JTable;

import org.apache.commons.lang.StringUtils;

import research.ch.cern.unicos.plugins.olproc.common.filter.FileNameExtensionFilters;
import research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons.TableButtonsPanelBase;
import research.ch.cern.unicos.plugins.olproc.configuration.presenter.IConfigPresenter;
import research.ch.cern.unicos.plugins.olproc.configuration.view.IConfigView;
import research.ch.cern.unicos.plugins.olproc.configuration.view.event.SetWorkspaceEvent;
import research.ch.cern.unicos.ui.dialogs.FileChooserDialog;
import research.ch.cern.unicos.ui.utils.UIFactory;

class MacroButtonsPanel extends TableButtonsPanelBase {
    private final transient IConfigPresenter configPresenter;
    private final transient IConfigView view;
    private final transient FileChooserDialog fileChooserDialog = new FileChooserDialog();
    private final JButton jButtonMacroExport = UIFactory.createButton("Export", "Export selected macro(s) into an XML config file");
    private final JButton jButtonMacroImport = UIFactory.createButton("Import", "Import macros from an existing XML config file");
    /**
     * This stays empty until the first SetWorkspaceEvent replaces it.
     */
    private String workspace = "";


    MacroButtonsPanel(final IConfigPresenter configPresenter, final IConfigView view) {
        this.configPresenter = configPresenter;
        this.view = view;
        this.setupButtonActions();
        // Import does not depend on any selection, so it stays enabled; only export is toggled by
        // updateMacroButtons.
        this.jButtonMacroImport.setEnabled(true);
        this.add(UIFactory.encloseInPanel(this.jButtonMacroImport));
        this.add(UIFactory.encloseInPanel(this.jButtonMacroExport));
        view.register(this);
    }

    @Override
    protected void upClicked() {
        this.configPresenter.moveUp(this.view);
    }

    @Override
    protected void downClicked() {
        this.configPresenter.moveDown(this.view);
    }

    @Override
    protected void copy() {
        // The selected rows are read at click time and passed along, so the copy holds the rows as
        // they are at that moment.
        this.configPresenter.copy(this.view, this.view.getSelectedRowsContents());
    }

    @Override
    protected void paste() {
        this.configPresenter.paste(this.view);
    }

    @Override
    protected void addClicked() {
        this.configPresenter.add(this.view);
    }

    @Override
    protected void remove() {
        this.configPresenter.remove(this.view);
    }

    /**
     * The base class sets the shared table buttons from the table and the copied-rows flag, and
     * export is enabled only when at least one row is selected.
     */
    void updateMacroButtons(final JTable table, final boolean copiedRowsExist, final boolean selectedRows) {
        super.updateButtonsStatus(table, copiedRowsExist);
        this.jButtonMacroExport.setEnabled(selectedRows);
        this.repaint();
    }

    private void setupButtonActions() {
        this.jButtonMacroImport.addActionListener(e -> {
            final String path = this.fileChooserDialog.getPath("", this.workspace, "Select file with macros", FileNameExtensionFilters.MACROS_FILE);
            // StringUtils.isBlank is true for null, empty or whitespace-only paths, and in each of
            // those cases the import is skipped.
            if (!StringUtils.isBlank(path)) {
                this.configPresenter.importMacros(this.view, path);
            }
        });
        this.jButtonMacroExport.addActionListener(e -> {
            final String path = this.fileChooserDialog.getPath("", this.workspace, "Select file for macros", FileNameExtensionFilters.MACROS_FILE);
            if (!StringUtils.isBlank(path)) {
                // The export takes the contents of the selected rows as they are when the file is
                // picked, not as they were at click time.
                this.configPresenter.exportMacros(this.view.getSelectedRowsContents(), path);
            }
        });
    }

    @Subscribe
    public void setWorkspace(final SetWorkspaceEvent event) {
        // This is the only place the chooser's starting folder changes; each new event overwrites
        // the previous value.
        this.workspace = event.getWorkspace();
    }

}
