/*
 * Stacks the macro table and its buttons above the script editor in one titled panel. On each
 * UpdateViewEvent, it rewrites the title with the row count and shows the selected macro's script
 * in the editor. Reading the macros first stores any script still being edited, so the table
 * already holds it.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.view.main.component.macro;

import com.google.common.eventbus.Subscribe;

import java.util.List;

import research.ch.cern.unicos.plugins.olproc.configuration.presenter.IConfigPresenter;
import research.ch.cern.unicos.plugins.olproc.configuration.view.IConfigView;
import research.ch.cern.unicos.plugins.olproc.configuration.view.event.macro.UpdateViewEvent;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config;
import research.ch.cern.unicos.ui.components.panels.layout.VerticalStackPanel;
import research.ch.cern.unicos.ui.utils.UIFactory;

class MacroContentsPanel extends VerticalStackPanel {

    private final MacrosTablePanel macrosTablePanel;
    private final MacroScriptPanel macroTextFieldPanel;

    MacroContentsPanel(final IConfigPresenter presenter, final IConfigView view) {
        this.macrosTablePanel = new MacrosTablePanel(presenter, view);
        this.macroTextFieldPanel = new MacroScriptPanel(presenter,view);
        // The title starts with a count of zero and is rewritten on each UpdateViewEvent.
        this.setBorder(UIFactory.createBorder("Macros (0)"));
        this.add(this.macrosTablePanel);
        this.add(UIFactory.encloseInFillingPanel(this.macroTextFieldPanel));
        view.register(this);
    }

    public Config.Macro getMacros() {
        // This must run before the table is read, or a script still open in the focused editor
        // would be missing from the result.
        this.macroTextFieldPanel.storeEditedScript();
        return this.macrosTablePanel.getMacros();
    }

    int[] getSelectedMacroIds() {
        return this.macrosTablePanel.getSelectedMacroIds();
    }

    List<Config.Macro.Description> getSelectedMacros() {
        return this.macrosTablePanel.getSelectedMacros();
    }

    @Subscribe
    public void updateView(final UpdateViewEvent event) {
        this.setBorder(UIFactory.createBorder("Macros (" + this.macrosTablePanel.getAllMacrosCount() + ")"));
        // This yields the script of the lowest selected row, or an empty string when nothing is
        // selected, which clears the editor.
        final String macroScript = this.macrosTablePanel.getMacroScript();
        this.macroTextFieldPanel.setMacroContent(macroScript);
    }
}
