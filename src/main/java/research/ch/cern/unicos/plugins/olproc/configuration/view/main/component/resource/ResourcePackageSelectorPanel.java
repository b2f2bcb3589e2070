/*
 * Lets the user pick a resource package from a combo box whose items are "artifactId (version)"
 * strings, and turns the chosen text back into a Config.Resourcepackage by splitting it with two
 * regular expressions. The item list and the current choice arrive as events from the view and are
 * handled by the two subscribed methods. Every selection change fires the action listener, which
 * asks the presenter for the device types of the new package, so filling the list or selecting an
 * item also triggers that request.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.view.main.component.resource;

import com.google.common.eventbus.Subscribe;

import java.awt.Dimension;
import java.util.regex.Pattern;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import research.ch.cern.unicos.plugins.olproc.configuration.presenter.IConfigPresenter;
import research.ch.cern.unicos.plugins.olproc.configuration.view.IConfigView;
import research.ch.cern.unicos.plugins.olproc.configuration.view.event.resource.SetAvailableResourcesEvent;
import research.ch.cern.unicos.plugins.olproc.configuration.view.event.resource.SetSelectedResourcesEvent;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config;
import research.ch.cern.unicos.ui.utils.UIFactory;
import research.ch.cern.unicos.updates.registry.UabResource;

class ResourcePackageSelectorPanel extends JPanel {


    /**
     * Both groups are greedy: for "pkg (1.2)" the name pattern captures "pkg" up to the last " (",
     * and the version pattern captures "1.2" between the first "(" and the last ")".
     */
    private static final Pattern RESOURCE_NAME = Pattern.compile("(.*) \\(");
    private static final Pattern RESOURCE_VERSION = Pattern.compile("\\((.*)\\)");
    private final JLabel descriptionLabel = new JLabel("Description");
    private final JComboBox<String> jComboBoxResourcesPackage = new JComboBox<>();
    private final transient IConfigView view;

    ResourcePackageSelectorPanel(IConfigPresenter presenter, IConfigView view) {
        this.view = view;
        this.setBorder(UIFactory.createBorder("Resource packages"));

        descriptionLabel.setPreferredSize(new Dimension(55, 14));

        jComboBoxResourcesPackage.setToolTipText("Choose resource package to be used");
        jComboBoxResourcesPackage.setPreferredSize(new Dimension(6, 20));
        jComboBoxResourcesPackage.addActionListener(evt -> presenter.deviceTypesRequested(this.view, getSelectedResourcepackage()));

        layoutComponents();
        view.register(this);
    }

    private void layoutComponents() {
        this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        this.add(Box.createRigidArea(new Dimension(10, 0)));
        this.add(descriptionLabel);
        this.add(Box.createRigidArea(new Dimension(10, 0)));
        this.add(jComboBoxResourcesPackage);
    }


    /**
     * A new object is built on every call from the combo box text, so later changes to it do not
     * affect the selector.
     */
    final Config.Resourcepackage getSelectedResourcepackage() {
        final var resourcepackage = new Config.Resourcepackage();
        resourcepackage.setDescription(getSelectedResourcesName());
        resourcepackage.setVersion(getSelectedResourcesVersion());

        return resourcepackage;
    }

    private String getSelectedResourcesName() {
        return extractFromSelectedResource(RESOURCE_NAME, getSelectedResource());
    }

    private String getSelectedResourcesVersion() {
        return extractFromSelectedResource(RESOURCE_VERSION, getSelectedResource());
    }

    private String getSelectedResource() {
        return jComboBoxResourcesPackage.getItemAt(jComboBoxResourcesPackage.getSelectedIndex());
    }

    @Subscribe
    public void setSelectedResource(SetSelectedResourcesEvent event) {
        Config.Resourcepackage resourcePackage = event.getResourcePackage();
        // Rebuilds the same "description (version)" format that setResources uses, so
        // setSelectedItem can find an equal item; in this non-editable combo box a value not in
        // the list leaves the choice unchanged.
        jComboBoxResourcesPackage.setSelectedItem(resourcePackage.getDescription() + " (" + resourcePackage.getVersion() + ")");
    }

    private String extractFromSelectedResource(final Pattern pattern, final String selectedResource) {
        final var m = pattern.matcher(selectedResource);

        if (m.find()) {
            // Group 1 is the captured part, while group 0 would include the surrounding brackets
            // or the " (" separator.
            return m.group(1);
        } else {
            return "";
        }
    }

    @Subscribe
    public void setResources(final SetAvailableResourcesEvent event) {
        // A fresh empty model drops the old items, and the first item added to it becomes
        // selected, which fires the action listener and requests that package's device types.
        jComboBoxResourcesPackage.setModel(new DefaultComboBoxModel<>());
        for (UabResource pluginResource : event.getPluginResources()) {
            jComboBoxResourcesPackage.addItem(pluginResource.getArtifactId() + " (" + pluginResource.getVersion() + ")");
        }
    }
}
