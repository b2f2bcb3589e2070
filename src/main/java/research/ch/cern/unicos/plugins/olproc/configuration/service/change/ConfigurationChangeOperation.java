package research.ch.cern.unicos.plugins.olproc.configuration.service.change;

import research.ch.cern.unicos.plugins.olproc.generated.config.Config;

/**
 * Defines a change in the OLPROC configuration. Allow to parametrise all the operation which change the olproc
 * configuration and use it with {@link ConfigurationService#changeConfiguration(ConfigurationChangeOperation)}.
 */
public interface ConfigurationChangeOperation {

   /**
    * Modify the configuration object including the change defined by the change operation
    *
    * @param config the configuration to modify
    */
   void changeConfiguration(Config config);
}
