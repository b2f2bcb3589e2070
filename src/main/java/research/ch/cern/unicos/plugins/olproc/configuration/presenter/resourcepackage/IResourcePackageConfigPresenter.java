/*
 * Declares the requests the configuration window makes about a resource package: listing its
 * device types, fetching one device type's content, and saving the package choice.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.presenter.resourcepackage;

import research.ch.cern.unicos.plugins.olproc.configuration.view.IConfigView;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config.Resourcepackage;

public interface IResourcePackageConfigPresenter {

   void deviceTypesRequested(IConfigView view, Resourcepackage resourcepackage);

   void deviceTypeContentRequested(IConfigView view, String deviceTypeName, Resourcepackage resourcepackage);

   void saveResourcePackage(IConfigView view, Resourcepackage resourcepackage);

}
