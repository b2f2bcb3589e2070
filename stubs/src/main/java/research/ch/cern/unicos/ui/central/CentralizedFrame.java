// Stand-in for the host application's class.
package research.ch.cern.unicos.ui.central;

import javax.swing.JFrame;

/**
 * A frame centred on the screen when it is shown.
 */
public class CentralizedFrame extends JFrame {

    @Override
    public void setVisible(final boolean visible) {
        if (visible) {
            setLocationRelativeTo(null);
        }
        super.setVisible(visible);
    }
}
