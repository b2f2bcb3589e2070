// Stand-in for the host application's class.
package research.ch.cern.unicos.ui.components.panels.file;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A label, a path field and a Browse button (also Ctrl+E). Edits of the field call
 * {@link #updateButtonsRequested()}.
 */
public abstract class PathSelectionPanelBase extends JPanel {

    private final JTextField pathField = new JTextField();

    protected PathSelectionPanelBase() {
        super(new BorderLayout());
        final JButton browseButton = new JButton("Browse");
        browseButton.setToolTipText(getBrowseButtonTooltip());
        browseButton.addActionListener(e -> browse());
        pathField.setToolTipText(getFileLocationTooltip());
        pathField.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(final DocumentEvent e) {
                updateButtonsRequested();
            }

            @Override
            public void removeUpdate(final DocumentEvent e) {
                updateButtonsRequested();
            }

            @Override
            public void changedUpdate(final DocumentEvent e) {
                updateButtonsRequested();
            }
        });
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK), "browse");
        getActionMap().put("browse", new AbstractAction() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                browse();
            }
        });

        final JPanel row = new JPanel();
        row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
        row.add(new JLabel(getPathLabel()));
        row.add(Box.createHorizontalStrut(10));
        row.add(pathField);
        row.add(Box.createHorizontalStrut(10));
        row.add(browseButton);
        add(row, BorderLayout.NORTH);
    }

    protected abstract String getPathLabel();

    protected abstract String getFileLocationTooltip();

    protected abstract String getBrowseButtonTooltip();

    protected abstract void browse();

    protected abstract void updateButtonsRequested();

    public String getSelectedFilePath() {
        return pathField.getText();
    }

    public void setSelectedFilePath(final String path) {
        pathField.setText(path);
    }
}
