package research.ch.cern.unicos.plugins.olproc.common.view.components.configurationpanel;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

import research.ch.cern.unicos.ui.utils.UIFactory;

/**
 * A configuration tab: the content that the subclass adds with add(...) fills the panel above a
 * Save button, which runs {@link #save()}.
 */
public abstract class ConfigurationSavePanelBase extends JPanel {

    private final JButton saveButton = UIFactory.createButton("Save", "Save this part of the configuration");

    protected ConfigurationSavePanelBase() {
        super(new BorderLayout());
        this.saveButton.addActionListener(e -> save());
        super.add(UIFactory.encloseInPanel(this.saveButton), BorderLayout.SOUTH);
    }

    protected abstract void save();

    public void setSaveButtonEnabled(final boolean enabled) {
        this.saveButton.setEnabled(enabled);
    }

    public JButton getButton() {
        return this.saveButton;
    }
}
