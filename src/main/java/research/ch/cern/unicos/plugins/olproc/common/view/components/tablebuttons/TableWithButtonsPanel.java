package research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Lays a table with its buttons beside it, the buttons first set from the table's state.
 */
public class TableWithButtonsPanel extends JPanel {

    public TableWithButtonsPanel(final TableContainer<?> tableContainer, final TableButtonsPanelBase buttons) {
        this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        this.add(tableContainer);
        this.add(buttons);
        buttons.updateButtonsStatus(tableContainer.getTable(), false);
    }
}
