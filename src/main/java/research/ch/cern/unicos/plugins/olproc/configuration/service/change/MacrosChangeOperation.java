/*
 * Change operation that replaces the target config's whole macro element with the Macro given at
 * construction, instead of merging descriptions into the existing one.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.service.change;

import research.ch.cern.unicos.plugins.olproc.generated.config.Config;

public class MacrosChangeOperation implements ConfigurationChangeOperation {

   private final Config.Macro macros;

   public MacrosChangeOperation(Config.Macro macros) {
      this.macros = macros;
   }

   @Override
   public void changeConfiguration(Config target) {
      target.setMacro(this.macros);
   }
}
