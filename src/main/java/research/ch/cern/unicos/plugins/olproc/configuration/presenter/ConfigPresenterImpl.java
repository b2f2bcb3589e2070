/*
 * Presents the configuration window and routes each of its requests to the presenter for that
 * area: macro table operations go to the macros presenter, workspace saving to the workspace
 * presenter, and resource package queries and saving to the resource package presenter. It builds
 * its own Swing view once, at construction, and in present fills that view from the session's
 * configuration before showing it. Help requests go to the help presenter, and hiding acts on
 * whichever view the caller passes.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.presenter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.olproc.configuration.presenter.macros.MacrosConfigPresenter;
import research.ch.cern.unicos.plugins.olproc.configuration.presenter.resourcepackage.IResourcePackageConfigPresenter;
import research.ch.cern.unicos.plugins.olproc.configuration.presenter.workspace.WorkspaceConfigPresenter;
import research.ch.cern.unicos.plugins.olproc.configuration.service.ConfigurationService;
import research.ch.cern.unicos.plugins.olproc.configuration.session.OlprocConfigurationSession;
import research.ch.cern.unicos.plugins.olproc.configuration.view.IConfigView;
import research.ch.cern.unicos.plugins.olproc.configuration.view.SwingConfigViewImpl;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config.Macro;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config.Macro.Description;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config.Resourcepackage;
import research.ch.cern.unicos.plugins.olproc.help.presenter.IHelpPresenter;

@Named
public class ConfigPresenterImpl implements IConfigPresenter {

   /**
    * Built once in the constructor with this presenter as its listener, so every call to present
    * hands back this same instance.
    */
   private final IConfigView view;

   @Inject
   private OlprocConfigurationSession session;

   @Inject
   private ConfigurationService configurationService;

   @Inject
   private IHelpPresenter helpPresenter;

   @Inject
   private WorkspaceConfigPresenter workspaceConfigPresenter;

   @Inject
   private IResourcePackageConfigPresenter resourcePackageConfigPresenter;

   @Inject
   private MacrosConfigPresenter macrosConfigPresenter;

   protected ConfigPresenterImpl() {
      this.view = new SwingConfigViewImpl(this);
   }

   @Override
   public void help() {
      helpPresenter.present();
   }

   @Override
   public IConfigView present() {
      // When this is null, the view is still returned to the caller, but it is neither filled nor
      // shown.
      Config config = session.getConfiguration();
      // The view is filled before it is shown, so the window never appears with empty fields. A
      // configuration that could not be loaded has been prompted already, and the window stays
      // closed.
      if (config != null) {
         populateView(config);
         view.showOlprocConfig();
      }

      return view;
   }

   private void populateView(Config config) {
      // The list of available resource packages is loaded first, and the configured package is
      // then selected among those choices.
      view.setAvailableResources(configurationService.getAvailableResources());
      view.setSelectedResource(config.getResourcePackage());

      // The table receives the description list that the configuration's macro element returns.
      view.setMacros(config.getMacro().getDescription());

      view.setOlprocWorkspace(config.getWorkspace());
   }

   @Override
   public void exportMacros(List<Description> selectedRowsContents, String path) {
      macrosConfigPresenter.exportMacros(selectedRowsContents, path);
   }

   @Override
   public List<Description> getMacros(IConfigView view) {
      // Reads from the session's loaded configuration, not from the view argument. It needs a
      // configuration to be loaded, because a null from getConfiguration would end in a
      // NullPointerException here.
      return session.getConfiguration().getMacro().getDescription();
   }

   @Override
   public void saveMacros(IConfigView view, Macro macros) {
      macrosConfigPresenter.saveMacros(view, macros);
   }

   @Override
   public void moveUp(IConfigView view) {
      macrosConfigPresenter.moveUp(view);
   }

   @Override
   public void moveDown(IConfigView view) {
      macrosConfigPresenter.moveDown(view);
   }

   @Override
   public void copy(IConfigView view, List<Description> selectedRows) {
      macrosConfigPresenter.copy(view, selectedRows);
   }

   @Override
   public void paste(IConfigView view) {
      macrosConfigPresenter.paste(view);
   }

   @Override
   public void add(IConfigView view) {
      macrosConfigPresenter.add(view);
   }

   @Override
   public void remove(IConfigView view) {
      macrosConfigPresenter.remove(view);
   }

   @Override
   public void storeScriptInMacroId(IConfigView view, String script, int index) {
      macrosConfigPresenter.storeScriptInMacroId(view, script, index);
   }

   @Override
   public void updateView(IConfigView view) {
      // Refreshes the view's paste state from the macros presenter's shared clipboard in the
      // session.
      macrosConfigPresenter.updateView(view);
   }

   @Override
   public void importMacros(IConfigView view, String filepath) {
      macrosConfigPresenter.importMacros(view, filepath);
   }

   @Override
   public void saveWorkspace(IConfigView view, String selectedWorkspace) {
      workspaceConfigPresenter.saveWorkspace(view, selectedWorkspace);
   }

   @Override
   public void deviceTypesRequested(IConfigView view, Resourcepackage resourcepackage) {
      resourcePackageConfigPresenter.deviceTypesRequested(view, resourcepackage);
   }

   @Override
   public void deviceTypeContentRequested(IConfigView view, String deviceTypeName, Resourcepackage resourcepackage) {
      resourcePackageConfigPresenter.deviceTypeContentRequested(view, deviceTypeName, resourcepackage);
   }

   @Override
   public void saveResourcePackage(IConfigView view, Resourcepackage resourcepackage) {
      resourcePackageConfigPresenter.saveResourcePackage(view, resourcepackage);
   }

   @Override
   public void hideConfigWindow(IConfigView view) {
      // Hides the view the caller passes, which need not be the one this presenter built.
      view.hide();
   }

}
