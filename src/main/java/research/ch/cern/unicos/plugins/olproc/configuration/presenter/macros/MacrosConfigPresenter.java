/*
 * Handles the macro table of the configuration window. Row edits are passed straight to the view,
 * while copy keeps the selected rows in the session so that a later paste can add them back to the
 * table. The paste control is refreshed according to whether that store holds anything. Saving
 * validates the rows before the shared confirm-change-write step, and import and export go through
 * the macros service with an info or error prompt.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.presenter.macros;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.exception.IncorrectValueInTable;
import research.ch.cern.unicos.plugins.olproc.common.utils.OlprocEventHandlerImpl;
import research.ch.cern.unicos.plugins.olproc.configuration.presenter.ConfigurationPresenterBase;
import research.ch.cern.unicos.plugins.olproc.configuration.service.MacroValidationService;
import research.ch.cern.unicos.plugins.olproc.configuration.service.MacrosService;
import research.ch.cern.unicos.plugins.olproc.configuration.service.change.MacrosChangeOperation;
import research.ch.cern.unicos.plugins.olproc.configuration.session.OlprocConfigurationSession;
import research.ch.cern.unicos.plugins.olproc.configuration.view.IConfigView;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config.Macro;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config.Macro.Description;

@Named
public class MacrosConfigPresenter extends ConfigurationPresenterBase implements IMacrosConfigPresenter {

   @Inject
   private OlprocConfigurationSession olprocConfigurationSession;

   @Inject
   private MacroValidationService macroValidationService;

   @Inject
   private OlprocEventHandlerImpl eventHandler;

   @Inject
   private MacrosService macrosService;

   @Override
   public void saveMacros(IConfigView view, Macro macros) {
      try {
         // Validation runs first, so an invalid table never reaches the confirmation question or
         // the configuration.
         macroValidationService.validate(macros.getDescription());
         save(view, "macros", new MacrosChangeOperation(macros));
      } catch (IncorrectValueInTable incorrectValueInTable) {
         eventHandler.handleWarningWithPrompt(incorrectValueInTable, incorrectValueInTable.getErrorMessage());
         view.focusOnCell(incorrectValueInTable.getRow(), incorrectValueInTable.getColumn());
      }
   }

   @Override
   public void moveUp(IConfigView view) {
      view.macroUp();
   }

   @Override
   public void moveDown(IConfigView view) {
      view.macroDown();
   }

   @Override
   public void copy(IConfigView view, List<Description> selectedRows) {
      // Copied rows are kept in the session rather than in the view. The refresh that follows lets
      // the view enable pasting once the store is non-empty.
      olprocConfigurationSession.storeMacros(selectedRows);
      updateView(view);
   }

   @Override
   public void paste(IConfigView view) {
      // Pasting does not clear the store, so the same rows can be pasted again.
      view.addMacros(olprocConfigurationSession.getStoredMacros());
      updateView(view);
   }

   @Override
   public void add(IConfigView view) {
      view.addEmptyMacro();
   }

   @Override
   public void remove(IConfigView view) {
      view.removeMacro();
   }

   @Override
   public void storeScriptInMacroId(IConfigView view, String script, int index) {
      view.storeScriptInMacroId(script, index);
   }

   @Override
   public void updateView(IConfigView view) {
      // The flag is true only when the session holds copied rows.
      view.updateView(!olprocConfigurationSession.getStoredMacros().isEmpty());
   }

   @Override
   public void importMacros(IConfigView view, String filepath) {
      try {
         List<Description> macros = macrosService.loadMacros(filepath);
         // The count prompt appears before the rows are added. If loading throws, no rows are
         // added and the error prompt names the file.
         eventHandler.handleInfoWithPrompt("Imported " + macros.size() + " macros from " + filepath);

         view.addMacros(macros);
         updateView(view);
      } catch (GenericOlprocException ex) {
         eventHandler.handleErrorWithPrompt(ex, "File " + filepath + " contains incorrect data!");
      }
   }

   @Override
   public void exportMacros(List<Description> selectedRowsContents, String filepath) {
      try {
         // The reported count is the size of the list handed in; for example, three selected rows
         // give "Exported 3 macros into" followed by the path.
         macrosService.saveMacros(selectedRowsContents, filepath);
         eventHandler.handleInfoWithPrompt(
               "Exported " + selectedRowsContents.size() + " macros into " + filepath);
      } catch (GenericOlprocException ex) {
         eventHandler.handleErrorWithPrompt(ex, "Error while saving macros to file " + filepath);
      }
   }

   @Override
   public List<Description> getMacros(IConfigView view) {
      // Reads the rows from the view rather than from the session's configuration.
      return view.getMacros();
   }
}
