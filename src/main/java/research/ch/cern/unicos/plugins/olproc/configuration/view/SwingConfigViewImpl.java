/*
 * Swing implementation of the configuration view around one ConfigDialog built at construction.
 * Every method that changes what is shown wraps its arguments in an event object and hands it to
 * post from ASwingView, rather than touching the dialog's widgets here. Methods that read data,
 * and hide, show and close, call the dialog directly, so reads return the table state at the
 * moment of the call. Row moves, additions and removal reuse the shared table events, while the
 * rest use configuration-specific events.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.view;

import java.util.List;

import research.ch.cern.unicos.plugins.olproc.common.view.ASwingView;
import research.ch.cern.unicos.plugins.olproc.common.view.events.table.AddEmptyRowEvent;
import research.ch.cern.unicos.plugins.olproc.common.view.events.table.FocusOnCellEvent;
import research.ch.cern.unicos.plugins.olproc.common.view.events.table.MoveRowsDownEvent;
import research.ch.cern.unicos.plugins.olproc.common.view.events.table.MoveRowsUpEvent;
import research.ch.cern.unicos.plugins.olproc.common.view.events.table.RemoveSelectedRowsEvent;
import research.ch.cern.unicos.plugins.olproc.configuration.presenter.IConfigPresenter;
import research.ch.cern.unicos.plugins.olproc.configuration.view.event.SetWorkspaceEvent;
import research.ch.cern.unicos.plugins.olproc.configuration.view.event.macro.AddMacrosEvent;
import research.ch.cern.unicos.plugins.olproc.configuration.view.event.macro.SetMacrosEvent;
import research.ch.cern.unicos.plugins.olproc.configuration.view.event.macro.StoreScriptInMacroEvent;
import research.ch.cern.unicos.plugins.olproc.configuration.view.event.macro.UpdateViewEvent;
import research.ch.cern.unicos.plugins.olproc.configuration.view.event.resource.SetAvailableResourcesEvent;
import research.ch.cern.unicos.plugins.olproc.configuration.view.event.resource.SetDeviceTypeContentEvent;
import research.ch.cern.unicos.plugins.olproc.configuration.view.event.resource.SetDeviceTypesEvent;
import research.ch.cern.unicos.plugins.olproc.configuration.view.event.resource.SetSelectedResourcesEvent;
import research.ch.cern.unicos.plugins.olproc.configuration.view.main.ConfigDialog;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config;
import research.ch.cern.unicos.updates.registry.UabResource;
import research.ch.cern.unicos.utilities.IUNICOSMetaModel;

public class SwingConfigViewImpl extends ASwingView implements IConfigView {

	/**
	 * Created once and used for the whole life of the view; close disposes it.
	 */
	private final ConfigDialog configDialog;

	public SwingConfigViewImpl(IConfigPresenter presenter) {
		// The dialog receives this view before configDialog is assigned, so during its
		// construction it cannot use view methods that reach the dialog.
		this.configDialog = new ConfigDialog(this, presenter);
	}

	public void close() {
		// Dispose releases the dialog's window resources, unlike hide, which only makes it
		// invisible.
		this.configDialog.dispose();
	}

	@Override
	public void hide() {
		this.configDialog.setVisible(false);
	}

	@Override
	public void showOlprocConfig() {
		this.configDialog.setVisible(true);
	}

	@Override
	public void setOlprocWorkspace(String workspace) {
		post(new SetWorkspaceEvent(workspace));
	}

	@Override
	public void setAvailableResources(List<UabResource> pluginResources) {
		post(new SetAvailableResourcesEvent(pluginResources));
	}

	@Override
	public void setSelectedResource(Config.Resourcepackage resourcePackage) {
		post(new SetSelectedResourcesEvent(resourcePackage));
	}

	@Override
	public void setDeviceTypes(List<IUNICOSMetaModel> dtList) {
		post(new SetDeviceTypesEvent(dtList));
	}

	@Override
	public void setDeviceTypeContent(String content) {
		post(new SetDeviceTypeContentEvent(content));
	}

	@Override
	public void updateView(boolean copiedRowsExist) {
		post(new UpdateViewEvent(copiedRowsExist));
	}

	@Override
	public void macroUp() {
		// These row events carry no arguments, so which rows they affect is decided where they are
		// handled.
		post(new MoveRowsUpEvent());
	}

	@Override
	public void macroDown() {
		post(new MoveRowsDownEvent());
	}

	@Override
	public void addEmptyMacro() {
		post(new AddEmptyRowEvent());
	}

	@Override
	public void removeMacro() {
		post(new RemoveSelectedRowsEvent());
	}

	@Override
	public void storeScriptInMacroId(String script, int index) {
		post(new StoreScriptInMacroEvent(script, index));
	}

	@Override
	public void addMacros(List<Config.Macro.Description> storedMacros) {
		post(new AddMacrosEvent(storedMacros));
	}

	@Override
	public void focusOnCell(int row, int column) {
		// FocusOnCellEvent is built with the column first and the row second, the reverse of this
		// method's parameters.
		post(new FocusOnCellEvent(column, row));
	}

	@Override
	public List<Config.Macro.Description> getSelectedRowsContents() {
		// Read synchronously from the dialog rather than through an event, so the result reflects
		// the table when called.
		return this.configDialog.getSelectedMacros();
	}

	@Override
	public List<Config.Macro.Description> getMacros() {
		return this.configDialog.getAllMacros();
	}

	@Override
	public void setMacros(List<Config.Macro.Description> macroList) {
		// Replacing the macros also posts a view update with copiedRowsExist false, after the new
		// rows, whatever macros the session holds.
		post(new SetMacrosEvent(macroList));
		post(new UpdateViewEvent(false));
	}

	@Override
	public int[] getSelectedRowsIds() {
		return this.configDialog.getSelectedMacrosIds();
	}

}
