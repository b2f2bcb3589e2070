/*
 * Answers the configuration window's resource package requests by querying the inherited
 * configuration service and passing each result to the view. When a lookup fails, an error prompt
 * names the package by description and version, and the view is not updated. Saving goes through
 * the shared confirm-change-write step.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.presenter.resourcepackage;

import java.util.List;

import javax.inject.Named;

import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.configuration.presenter.ConfigurationPresenterBase;
import research.ch.cern.unicos.plugins.olproc.configuration.service.change.ResourcePackageChangeOperation;
import research.ch.cern.unicos.plugins.olproc.configuration.view.IConfigView;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config.Resourcepackage;
import research.ch.cern.unicos.utilities.IUNICOSMetaModel;

@Named
public class ResourcePackageConfigPresenter extends ConfigurationPresenterBase
      implements IResourcePackageConfigPresenter {

   @Override
   public void deviceTypesRequested(IConfigView view, Resourcepackage resourcepackage) {
      try {
         List<IUNICOSMetaModel> deviceTypes = configurationService.getDeviceTypes(resourcepackage);
         view.setDeviceTypes(deviceTypes);
      } catch (GenericOlprocException e) {
         // The package is named by description and version, so a description X with version 2
         // reads as 'X (2)' in the message.
         String errorMsg = "Error when retrieving device types from resource package '" + resourcepackage
               .getDescription() + " (" + resourcepackage.getVersion() + ")'!";
         errorHandler.handleErrorWithPrompt(e, errorMsg);
      }
   }

   @Override
   public void deviceTypeContentRequested(IConfigView view, String deviceTypeName,
         Resourcepackage resourcepackage) {
      try {
         String content = configurationService.getDeviceTypeContent(deviceTypeName, resourcepackage);
         view.setDeviceTypeContent(content);
      } catch (GenericOlprocException e) {

         // The device type name is quoted first, followed by the same package description and
         // version as for the device type list.
         String errorMsg = "Error when retrieving '" + deviceTypeName + "' device type content from resource package '"
               + resourcepackage.getDescription() + " (" + resourcepackage.getVersion() + ")'!";
         errorHandler.handleErrorWithPrompt(e, errorMsg);
      }
   }

   @Override
   public void saveResourcePackage(IConfigView view, Resourcepackage resourcepackage) {
      // Only the package's description and version are handed to the change operation, so those
      // two values alone identify the package to store.
      save(view, "resource package", new ResourcePackageChangeOperation(resourcepackage.getDescription(),
            resourcepackage.getVersion()));
   }
}
