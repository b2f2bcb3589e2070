/*
 * Lists the operations the configuration window can request on its macro table: reordering,
 * copying, pasting, adding and removing rows, attaching a script to a row, validating and saving,
 * and importing or exporting macro descriptions through a file path. Every call except
 * exportMacros receives the view it acts on.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.presenter.macros;

import java.util.List;

import research.ch.cern.unicos.plugins.olproc.configuration.view.IConfigView;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config.Macro;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config.Macro.Description;

public interface IMacrosConfigPresenter {

   void saveMacros(IConfigView view, Macro macros);

   void moveUp(IConfigView view);

   void moveDown(IConfigView view);

   void copy(IConfigView view, List<Description> selectedRows);

   void paste(IConfigView view);

   void add(IConfigView view);

   void remove(IConfigView view);

   void storeScriptInMacroId(IConfigView view, String script, int index);

   void updateView(IConfigView view);

   void importMacros(IConfigView view, String filepath);

   void exportMacros(List<Description> selectedRowsContents, String filepath);

   List<Description> getMacros(IConfigView view);

}
