/*
 * Stacks the device type table above a read-only monospaced text area that shows the content of
 * the selected device type. A table selection calls back here, and the request travels up through
 * the content panel to the presenter. The answer comes back as a SetDeviceTypeContentEvent
 * delivered by the view to the subscribed method. The border title starts at zero and is rewritten
 * by the table each time its list changes.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.view.main.component.resource;

import com.google.common.eventbus.Subscribe;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import research.ch.cern.unicos.plugins.olproc.configuration.view.IConfigView;
import research.ch.cern.unicos.plugins.olproc.configuration.view.event.resource.SetDeviceTypeContentEvent;
import research.ch.cern.unicos.ui.utils.UIFactory;

class ResourcePackageDisplayPanel extends JPanel {

    private final DeviceTypesScrollPane deviceTypesTableScrollPane;
    private final JScrollPane deviceTypeContentScrollPane = new JScrollPane();
    private final JTextArea deviceTypeContent = new JTextArea();
    private final ResourcePackageContentPanel resourcePackageContentPanel;

    ResourcePackageDisplayPanel(final ResourcePackageContentPanel resourcePackageContentPanel, final IConfigView view) {
        this.resourcePackageContentPanel = resourcePackageContentPanel;
        // The table receives this panel as its back-reference before it is added by the layout.
        deviceTypesTableScrollPane = new DeviceTypesScrollPane(this, view);
        this.setBorder(UIFactory.createBorder("Device types (0)"));
        setupDeviceTypeContentPane();
        layoutComponents();
        view.register(this);
    }

    void deviceTypeContentRequested(final String selectedDtName) {
        resourcePackageContentPanel.deviceTypeContentRequested(selectedDtName);
    }

    /**
     * The title is part of the border object, so the whole border is replaced, and the repaint
     * makes the new text appear at once.
     */
    public void setTitle(String title) {
        setBorder(UIFactory.createBorder(title));
        repaint();
    }

    private void setupDeviceTypeContentPane() {
        deviceTypeContent.setEditable(false);
        deviceTypeContent.setColumns(20);
        deviceTypeContent.setFont(new Font("Monospaced", Font.PLAIN, 12)); // NOI18N
        deviceTypeContent.setRows(5);
        deviceTypeContent.setToolTipText("Content of the selected device type");
        this.deviceTypeContentScrollPane.setViewportView(deviceTypeContent);
        this.deviceTypeContentScrollPane.setPreferredSize(new Dimension(706, 285));
    }

    private void layoutComponents() {
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        this.add(deviceTypesTableScrollPane);
        this.add(Box.createRigidArea(new Dimension(0, 10)));
        this.add(deviceTypeContentScrollPane);
    }

    @Subscribe
    public void setDeviceTypeContent(final SetDeviceTypeContentEvent event) {
        deviceTypeContent.setText(event.getContent());
        // Putting the caret at the start keeps the scroll pane on the first line of newly loaded
        // text.
        deviceTypeContent.setCaretPosition(0);
    }

}
