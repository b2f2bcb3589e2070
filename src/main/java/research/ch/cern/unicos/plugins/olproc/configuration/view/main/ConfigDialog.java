/*
 * Builds the config editor window, a frame with one tabbed pane holding the resource package,
 * macro and workspace panels. All three panels are built with the same presenter and view, so
 * their actions reach one presenter. The constructor makes the panels first and only then lays out
 * the frame, because the tab setup adds those panels. The three public getters pass macro queries
 * on to the macro panel. Asking for all macros first commits any script or cell edit still open in
 * that panel.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.view.main;

import java.awt.Font;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;

import research.ch.cern.unicos.plugins.olproc.configuration.presenter.IConfigPresenter;
import research.ch.cern.unicos.plugins.olproc.configuration.view.IConfigView;
import research.ch.cern.unicos.plugins.olproc.configuration.view.main.component.macro.MacroMainPanel;
import research.ch.cern.unicos.plugins.olproc.configuration.view.main.component.resource.ResourcePackageMainPanel;
import research.ch.cern.unicos.plugins.olproc.configuration.view.main.component.workspace.WorkspacePanel;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config;
import research.ch.cern.unicos.ui.central.CentralizedFrame;

/**
 * Config editor GUI
 * This GUI consists of 3 parts.
 * Resource packages
 * Macros (macro name, comments, script)
 * Workspace
 */
public class ConfigDialog extends CentralizedFrame {
    private final JTabbedPane tabbedPane = new JTabbedPane();
    private final ResourcePackageMainPanel resourcePackageMainPanel;
    private final MacroMainPanel macroPanel;
    private final WorkspacePanel workspacePanel;

    public ConfigDialog(final IConfigView view, final IConfigPresenter presenter) {
        this.resourcePackageMainPanel = new ResourcePackageMainPanel(presenter, view);
        this.macroPanel = new MacroMainPanel(presenter, view);
        this.workspacePanel = new WorkspacePanel(presenter, view);
        // This call must come after the three panel fields are set, because setupTabbedPane adds
        // them as tab contents.
        this.initComponents();
    }

    /**
     * This method is called from within the constructor to initialise the form.
     */
    private void initComponents() {

        // Closing the window disposes only this frame rather than exiting the application.
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        this.setTitle("File config");
        // The frame can't be shrunk below 783 by 400 pixels, and the pack call at the end starts
        // from the layout's preferred size.
        this.setMinimumSize(new java.awt.Dimension(783, 400));
        this.setupTabbedPane();
        this.layoutComponents();

        pack();
    }

    private void setupTabbedPane() {
        this.tabbedPane.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        // The labels are padded with spaces, which widens each tab header, so changing the padding
        // changes the tab widths.
        this.tabbedPane.addTab(" Resource package ", this.resourcePackageMainPanel);
        this.tabbedPane.addTab("             Macro             ", this.macroPanel);
        this.tabbedPane.addTab("        Workspace        ", this.workspacePanel);
    }

    private void layoutComponents() {
        final GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        // Horizontally, the tabbed pane spans the content pane, with the default container gap on
        // each side.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                            .addContainerGap()
                            .addComponent(this.tabbedPane)
                            .addContainerGap()));
        // Vertically, the tabbed pane prefers 808 pixels and may grow without limit
        // (Short.MAX_VALUE), so pack sizes the frame from that preferred height.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                            .addContainerGap()
                            .addComponent(this.tabbedPane, GroupLayout.DEFAULT_SIZE, 808, Short.MAX_VALUE)
                            .addContainerGap()));
    }

    public int[] getSelectedMacrosIds() {
        return this.macroPanel.getSelectedMacrosIds();
    }

    public List<Config.Macro.Description> getSelectedMacros() {
        return this.macroPanel.getSelectedMacros();
    }

    /**
     * The list covers every table row, not only the selected ones, and is built after open script
     * and cell edits are stored, so it matches what the user typed.
     */
    public List<Config.Macro.Description> getAllMacros() {
        return this.macroPanel.getAllMacros();
    }
}
