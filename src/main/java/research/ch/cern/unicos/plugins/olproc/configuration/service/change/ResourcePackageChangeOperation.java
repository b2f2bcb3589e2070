/*
 * Change operation that selects a resource package by writing the stored name and version into the
 * target's existing package.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.service.change;

import research.ch.cern.unicos.plugins.olproc.generated.config.Config;

public class ResourcePackageChangeOperation implements ConfigurationChangeOperation {

   private final String resourcesName;
   private final String resourcesVersion;

   public ResourcePackageChangeOperation(String resourcesName, String resourcesVersion) {
      this.resourcesName = resourcesName;
      this.resourcesVersion = resourcesVersion;
   }

   @Override
   public void changeConfiguration(Config target) {
      // Requires the target to already hold a resource package; the package name goes into its
      // description field.
      target.getResourcePackage().setDescription(this.resourcesName);
      target.getResourcePackage().setVersion(this.resourcesVersion);
   }
}
