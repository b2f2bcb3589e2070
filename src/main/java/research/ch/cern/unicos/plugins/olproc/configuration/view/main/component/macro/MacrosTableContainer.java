/*
 * Adapts the macro scroll pane to the generic TableContainer for macro descriptions. The base
 * class works through getTable and showData, and each call here is passed on to the scroll pane
 * that owns the JTable. The class also listens for AddMacrosEvent and appends that event's macros
 * to the table.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.view.main.component.macro;

import com.google.common.eventbus.Subscribe;

import java.util.List;

import research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons.OlprocJTable;
import research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons.TableContainer;
import research.ch.cern.unicos.plugins.olproc.configuration.presenter.IConfigPresenter;
import research.ch.cern.unicos.plugins.olproc.configuration.view.IConfigView;
import research.ch.cern.unicos.plugins.olproc.configuration.view.event.macro.AddMacrosEvent;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config;

class MacrosTableContainer extends TableContainer<Config.Macro.Description> {
    private final MacrosTableScrollPane macrosTableScrollPane;

    MacrosTableContainer(final IConfigPresenter presenter, final IConfigView view) {
        super(view);
        this.macrosTableScrollPane = new MacrosTableScrollPane(presenter, view);
        this.add(macrosTableScrollPane);
        view.register(this);
    }

    @Override
    public OlprocJTable getTable() {
        return this.macrosTableScrollPane.getTable();
    }

    @Override
    protected void showData(final List<Config.Macro.Description> data) {
        // This replaces the table contents, because loadMacros clears the rows before adding the
        // new ones.
        this.macrosTableScrollPane.loadMacros(data);
    }

    @Override
    protected Object[] getEmptyRowValues() {
        return new Object[]{"", "", "", "", "1"};
    }

    public Config.Macro getMacros() {
        return this.macrosTableScrollPane.getMacros();
    }

    String getMacroScript() {
        return this.macrosTableScrollPane.getMacroScript();
    }

    int[] getSelectedMacroIds() {
        return this.macrosTableScrollPane.getSelectedMacroIds();
    }

    int getAllMacrosCount() {
        return this.macrosTableScrollPane.getAllMacrosCount();
    }

    List<Config.Macro.Description> getSelectedMacros() {
        return this.macrosTableScrollPane.getSelectedMacros();
    }

    @Subscribe
    public void addMacros(final AddMacrosEvent event){
        // Unlike showData, this keeps the existing rows and appends the stored macros after them.
        this.macrosTableScrollPane.addMacros(event.getStoredMacros());
    }
}
