/*
 * Defines a single presenter contract for the configuration window, joining the macro, resource
 * package and workspace operations with the generic presenter contract. It narrows present to
 * return the configuration view and adds help and hiding the window.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.presenter;

import research.ch.cern.unicos.plugins.olproc.common.presenter.IOlprocPresenter;
import research.ch.cern.unicos.plugins.olproc.configuration.presenter.macros.IMacrosConfigPresenter;
import research.ch.cern.unicos.plugins.olproc.configuration.presenter.resourcepackage.IResourcePackageConfigPresenter;
import research.ch.cern.unicos.plugins.olproc.configuration.presenter.workspace.IWorkspaceConfigPresenter;
import research.ch.cern.unicos.plugins.olproc.configuration.view.IConfigView;

public interface IConfigPresenter
      extends IOlprocPresenter, IMacrosConfigPresenter, IResourcePackageConfigPresenter, IWorkspaceConfigPresenter {

   @Override
   IConfigView present();

   void help();

   void hideConfigWindow(IConfigView view);

}
