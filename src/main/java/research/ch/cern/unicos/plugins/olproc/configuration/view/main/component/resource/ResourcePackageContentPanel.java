/*
 * Joins the resource package selector to the device type display, forwarding a request for one
 * device type's content to the presenter together with the package currently chosen in the
 * selector. The selector is kept as a field because both this request and the main panel's save
 * read its current choice. The display panel is given a reference back to this panel so that table
 * selections can reach the presenter.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.view.main.component.resource;

import research.ch.cern.unicos.plugins.olproc.configuration.presenter.IConfigPresenter;
import research.ch.cern.unicos.plugins.olproc.configuration.view.IConfigView;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config;
import research.ch.cern.unicos.ui.components.panels.layout.VerticalStackPanel;

class ResourcePackageContentPanel extends VerticalStackPanel {

    private final ResourcePackageSelectorPanel resourcePackageSelectorPanel;
    private final transient IConfigPresenter presenter;
    private final transient IConfigView view;


    ResourcePackageContentPanel(IConfigPresenter presenter, final IConfigView view) {
        this.presenter = presenter;
        this.view = view;
        this.resourcePackageSelectorPanel = new ResourcePackageSelectorPanel(presenter, view);
        final var resourcePackageDisplayPanel = new ResourcePackageDisplayPanel(this, view);
        this.add(resourcePackageSelectorPanel);
        this.add(resourcePackageDisplayPanel);
    }


    Config.Resourcepackage getSelectedResourcepackage() {
        return resourcePackageSelectorPanel.getSelectedResourcepackage();
    }


    void deviceTypeContentRequested(final String selectedDtName) {
        presenter.deviceTypeContentRequested(view, selectedDtName, getSelectedResourcepackage());
    }
}
