/*
 * Wraps the macro table and script editor in the save-capable panel base, and sends the edited
 * macros to the presenter on save. Each save, whether through the base class's save hook or
 * Ctrl+S, builds a fresh Config.Macro from the table after open edits are committed. F1 asks the
 * presenter for help, and the public getters serve the dialog.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.view.main.component.macro;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import research.ch.cern.unicos.plugins.olproc.common.view.components.configurationpanel.ConfigurationSavePanelBase;
import research.ch.cern.unicos.plugins.olproc.configuration.presenter.IConfigPresenter;
import research.ch.cern.unicos.plugins.olproc.configuration.view.IConfigView;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config;

/**
 * Config editor Macro part
 */
public class MacroMainPanel extends ConfigurationSavePanelBase {
    private final MacroContentsPanel macroContentsPanel;
    private final transient IConfigPresenter presenter;
    private final transient IConfigView view;

    public MacroMainPanel(final IConfigPresenter presenter, final IConfigView view) {
        this.presenter=presenter;
        this.view=view;
        this.macroContentsPanel = new MacroContentsPanel(presenter,view);
        this.add(macroContentsPanel);
        this.setKeyboardActions();
        // The save control is enabled from the start, without waiting for any edit.
        this.setSaveButtonEnabled(true);
    }

    public int[] getSelectedMacrosIds() {
        return this.macroContentsPanel.getSelectedMacroIds();
    }

    public List<Config.Macro.Description> getSelectedMacros() {
        return this.macroContentsPanel.getSelectedMacros();
    }

    public List<Config.Macro.Description> getAllMacros() {
        // This returns every row, not only the selected ones, after pending script and cell edits
        // are stored.
        return this.macroContentsPanel.getMacros().getDescription();
    }

    @Override
    protected void save() {
        // Each save rebuilds the macro list from the table, so it carries the current rows,
        // including any edits committed just before.
        this.presenter.saveMacros(this.view, this.getMacros());
    }

    private Config.Macro getMacros() {
        return this.macroContentsPanel.getMacros();
    }

    private void setKeyboardActions() {
        // Ctrl + s for saving the Macro part of the config file
        Action action = new AbstractAction(){
            @Override public void actionPerformed(final ActionEvent e) {
                save();
            }
        };
        // WHEN_IN_FOCUSED_WINDOW makes Ctrl+S fire while any component in this window has focus,
        // such as the table or the script editor, not only this panel.
        this.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK), "actionSave");
        this.getActionMap().put("actionSave", action);

        // F1 for help
        action = new AbstractAction(){
            @Override public void actionPerformed(final ActionEvent e) {
                // The MacroMainPanel.this qualifier reaches the outer panel's presenter from
                // inside the anonymous action.
                MacroMainPanel.this.presenter.help();
            }
        };
        // F1 is bound the same way as Ctrl+S, so it works across the whole window.
        this.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("F1"), "actionHelp");
        this.getActionMap().put("actionHelp", action);
    }
}
