// Stand-in for the host application's class.
package research.ch.cern.unicos.ui.components.panels.layout;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Stacks its children from top to bottom.
 */
public class VerticalStackPanel extends JPanel {

    public VerticalStackPanel() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }
}
