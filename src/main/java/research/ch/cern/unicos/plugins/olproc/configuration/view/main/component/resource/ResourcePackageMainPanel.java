/*
 * Top-level panel for picking a resource package and saving that choice through the presenter. It
 * holds the content panel and enables the save button inherited from its base class. The package
 * passed to save is not stored here; it is rebuilt from the selector's combo box text each time it
 * is read, so it always reflects the current choice.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.view.main.component.resource;

import java.awt.Dimension;

import research.ch.cern.unicos.plugins.olproc.common.view.components.configurationpanel.ConfigurationSavePanelBase;
import research.ch.cern.unicos.plugins.olproc.configuration.presenter.IConfigPresenter;
import research.ch.cern.unicos.plugins.olproc.configuration.view.IConfigView;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config;

public class ResourcePackageMainPanel extends ConfigurationSavePanelBase {

    private final ResourcePackageContentPanel resourcePackageContentPanel;
    private final transient IConfigPresenter presenter;
    private final transient IConfigView view;


    public ResourcePackageMainPanel(final IConfigPresenter presenter, final IConfigView view) {
        this.presenter = presenter;
        this.view = view;
        this.setPreferredSize(new Dimension(700, 783));
        resourcePackageContentPanel = new ResourcePackageContentPanel(presenter, this.view);
        layoutComponents();
    }

    private Config.Resourcepackage getSelectedResourcepackage() {
        return resourcePackageContentPanel.getSelectedResourcepackage();
    }


    private void layoutComponents() {
        // The save button is enabled from the start, so saving needs no prior edit.
        this.getButton().setEnabled(true);
        add(resourcePackageContentPanel);
    }

    @Override
    protected void save() {
        presenter.saveResourcePackage(view, getSelectedResourcepackage());
    }
}
