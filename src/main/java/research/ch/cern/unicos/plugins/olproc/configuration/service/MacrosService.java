/*
 * Reads and writes macro descriptions in a config XML file at a caller-given path, through the
 * injected XMLFileUtilities; reading and writing each work on a whole Config object.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.service;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.service.XMLFileUtilities;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config;

@Named
public class MacrosService {
   private final XMLFileUtilities xmlFileUtilities;

   @Inject
   MacrosService(final XMLFileUtilities xmlFileUtilities) {
      this.xmlFileUtilities = xmlFileUtilities;
   }

   public List<Config.Macro.Description> loadMacros(String filepath) throws GenericOlprocException {
      // Only the macro descriptions are kept; the rest of the loaded config is discarded.
      return xmlFileUtilities.loadConfig(filepath).getMacro().getDescription();
   }

   public void saveMacros(final List<Config.Macro.Description> macrosToSave, final String filepath) throws GenericOlprocException {
      Config.Macro macros = new Config.Macro();
      macros.getDescription().addAll(macrosToSave);
      // The written Config is built fresh with only its macro element set, so no workspace or
      // resource package is put into this file.
      Config config = new Config();
      config.setMacro(macros);
      this.xmlFileUtilities.saveConfig(filepath, config);
   }
}
