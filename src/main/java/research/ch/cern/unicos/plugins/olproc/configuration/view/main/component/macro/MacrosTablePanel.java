/*
 * Pairs the macro table container with its button row and keeps the buttons in step with the
 * table. A SetMacrosEvent replaces the table's rows, and each UpdateViewEvent recomputes which
 * buttons are enabled. Queries about macros pass straight through to the container.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.view.main.component.macro;

import com.google.common.eventbus.Subscribe;

import java.util.List;

import research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons.TableWithButtonsPanel;
import research.ch.cern.unicos.plugins.olproc.configuration.presenter.IConfigPresenter;
import research.ch.cern.unicos.plugins.olproc.configuration.view.IConfigView;
import research.ch.cern.unicos.plugins.olproc.configuration.view.event.macro.SetMacrosEvent;
import research.ch.cern.unicos.plugins.olproc.configuration.view.event.macro.UpdateViewEvent;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config;

class MacrosTablePanel extends TableWithButtonsPanel {
    private final MacrosTableContainer tableContainer;
    private final MacroButtonsPanel buttons;

    MacrosTablePanel(final IConfigPresenter presenter, final IConfigView view) {
        // Chaining to the private constructor lets the same two new instances go both to the
        // superclass and into this class's fields. A single constructor could not keep references
        // to objects it creates inside the super call.
        this(new MacrosTableContainer(presenter,view), new MacroButtonsPanel(presenter,view));
        this.add(this.tableContainer);
        this.add(this.buttons);
        view.register(this);
    }

    private MacrosTablePanel(final MacrosTableContainer tableContainer, final MacroButtonsPanel buttons) {
        super(tableContainer, buttons);
        this.tableContainer = tableContainer;
        this.buttons = buttons;
    }

    public Config.Macro getMacros() {
        return this.tableContainer.getMacros();
    }

    @Subscribe
    public void setMacros(final SetMacrosEvent event){
        // This replaces the rows, so the table shows exactly the event's list.
        this.tableContainer.showData(event.getMacroList());
    }

    String getMacroScript() {
        return this.tableContainer.getMacroScript();
    }

    int[] getSelectedMacroIds() {
        return this.tableContainer.getSelectedMacroIds();
    }

    int getAllMacrosCount() {
        return this.tableContainer.getAllMacrosCount();
    }

    List<Config.Macro.Description> getSelectedMacros() {
        return this.tableContainer.getSelectedMacros();
    }

    @Subscribe
    public void updateView(final UpdateViewEvent event){
        // The copied-rows flag comes from the event, and export becomes available only when at
        // least one row is selected.
        this.buttons.updateMacroButtons(this.tableContainer.getTable(), event.isCopiedRowsExist(), this.tableContainer.getSelectedMacroIds().length > 0);
    }


}
