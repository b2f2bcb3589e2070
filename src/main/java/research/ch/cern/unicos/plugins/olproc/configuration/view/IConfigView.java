/*
 * Operations the configuration presenter uses on its dialog: showing and hiding it, filling in
 * workspace, resource and device type data, editing the macro table row by row, and reading the
 * current and selected macros back.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.view;

import java.util.List;

import research.ch.cern.unicos.plugins.olproc.common.view.IOlprocView;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config;
import research.ch.cern.unicos.updates.registry.UabResource;
import research.ch.cern.unicos.utilities.IUNICOSMetaModel;

public interface IConfigView extends IOlprocView {

	// public methods for the presenters
	void hide();

	void showOlprocConfig();

	void setOlprocWorkspace(String workspace);

	void setAvailableResources(List<UabResource> pluginResources);

	void setSelectedResource(Config.Resourcepackage resourcePackage);

	void setDeviceTypes(List<IUNICOSMetaModel> dtList);

	void setDeviceTypeContent(String content);

	/**
	 * Returns the indices of the selected macro rows.
	 */
	int[] getSelectedRowsIds();

	List<Config.Macro.Description> getSelectedRowsContents();

	List<Config.Macro.Description> getMacros();

	void setMacros(List<Config.Macro.Description> macroList);

	void updateView(boolean copiedRowsExist);

	void macroUp();

	void macroDown();

	void addEmptyMacro();

	void removeMacro();

	/**
	 * The index picks which macro row receives the script.
	 */
	void storeScriptInMacroId(String script, int index);

	void addMacros(List<Config.Macro.Description> storedMacros);

	/**
	 * Takes the row before the column.
	 */
	void focusOnCell(int row, int column);

}
