package research.ch.cern.unicos.plugins.olproc.configuration.view.main.component.macro;

import java.awt.event.FocusEvent;

import research.ch.cern.unicos.plugins.olproc.common.view.components.scriptpanel.AbstractScriptPanel;
import research.ch.cern.unicos.plugins.olproc.configuration.presenter.IConfigPresenter;
import research.ch.cern.unicos.plugins.olproc.configuration.view.IConfigView;

/**
 * Shows macro script.
 * If user change macro script, the script will be stored into currently selected macro.
 */
class MacroScriptPanel extends AbstractScriptPanel {


    private final transient IConfigPresenter presenter;
    private final transient IConfigView view;
    /**
     * Filled when the editor gains focus. Clicking another row before the editor loses focus then
     * still stores the text into the rows that were selected while editing.
     */
    private int[] selectedRows;
    /**
     * The editor's text when it gained the focus. Only a text that differs from it is stored.
     */
    private String scriptWhenFocused;

    MacroScriptPanel(final IConfigPresenter presenter, final IConfigView view) {
        super();
        this.presenter=presenter;
        this.view=view;
        view.register(this);
    }

    @Override
    protected void scriptContentFocusLost(final FocusEvent evt) {
        // An unchanged text is not stored, so passing through the editor leaves each selected row
        // its own script.
        if (scriptContent.getText().equals(scriptWhenFocused)) {
            return;
        }
        // The same text is written to every row selected when editing started.
        for (final int i : selectedRows) {
            this.storeScriptInRowId(scriptContent.getText(), i);
        }
    }

    @Override
    protected void scriptContentFocusGained(final FocusEvent evt) {
        selectedRows = this.view.getSelectedRowsIds();
        scriptWhenFocused = scriptContent.getText();
    }

    /**
     * Stores the script being edited as losing the focus would, so that a save started from the
     * editor (Ctrl+S) takes it.
     */
    void storeEditedScript() {
        if (scriptContent.isFocusOwner()) {
            this.scriptContentFocusLost(null);
        }
    }

    private void storeScriptInRowId(final String text, final int i) {
        this.presenter.storeScriptInMacroId(this.view, text, i);
    }

}
