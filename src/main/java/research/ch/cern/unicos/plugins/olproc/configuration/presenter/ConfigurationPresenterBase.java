/*
 * Provides the shared saving step for the configuration presenters. It asks the user to confirm,
 * applies a change operation to the configuration through the configuration service, and then
 * writes the resulting configuration. A failed write is reported in a prompt rather than thrown.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.presenter;

import javax.inject.Inject;

import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.utils.IOlprocEventHandler;
import research.ch.cern.unicos.plugins.olproc.common.view.IOlprocView;
import research.ch.cern.unicos.plugins.olproc.configuration.service.ConfigurationService;
import research.ch.cern.unicos.plugins.olproc.configuration.service.change.ConfigurationChangeOperation;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config;

public class ConfigurationPresenterBase {

   @Inject
   protected IOlprocEventHandler errorHandler;

   @Inject
   protected ConfigurationService configurationService;

   /**
    * savingTarget names the area in both the question and any error prompt; for example, "macros"
    * gives "Do you want to save the current macros configuration?". If the user declines, the
    * change operation is never applied.
    */
   protected void save(IOlprocView view, String savingTarget, ConfigurationChangeOperation configurationChangeOperation) {
      boolean confirmation = view.askUser("Do you want to save the current " + savingTarget + " configuration?");

      if (confirmation) {
         Config config = configurationService.changeConfiguration(configurationChangeOperation);
         saveConfiguration(savingTarget, config);
      }
   }

   private void saveConfiguration(String savingTarget, Config config) {
      try {
         configurationService.saveConfiguration(config);
      } catch (GenericOlprocException e) {
         errorHandler.handleErrorWithPrompt(e, "Error when saving " + savingTarget + " configuration");
      }
   }

}
