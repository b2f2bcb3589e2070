/*
 * Change operation that overwrites the target config's workspace with the identifier given at
 * construction; nothing else in the config changes.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.service.change;

import research.ch.cern.unicos.plugins.olproc.generated.config.Config;

public class WorkspaceChangeOperation implements ConfigurationChangeOperation {

   private final String workspace;

   public WorkspaceChangeOperation(final String workspace) {
      this.workspace = workspace;
   }

   @Override
   public void changeConfiguration(final Config target) {
      target.setWorkspace(this.workspace);
   }


}
