// Stand-in for the host application's class.
package research.ch.cern.unicos.ui.utils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Builds the common Swing pieces of the host's windows.
 */
public final class UIFactory {

    private UIFactory() {
    }

    public static Border createBorder(final String title) {
        return BorderFactory.createTitledBorder(title);
    }

    public static JButton createButton(final String text, final String tooltip) {
        final JButton button = new JButton(text);
        button.setToolTipText(tooltip);
        return button;
    }

    /**
     * @return a panel holding the component at its preferred size
     */
    public static JPanel encloseInPanel(final JComponent component) {
        final JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 2));
        panel.add(component);
        return panel;
    }

    /**
     * @return a panel that the component fills
     */
    public static JPanel encloseInFillingPanel(final JComponent component) {
        final JPanel panel = new JPanel(new BorderLayout());
        panel.add(component, BorderLayout.CENTER);
        return panel;
    }
}
