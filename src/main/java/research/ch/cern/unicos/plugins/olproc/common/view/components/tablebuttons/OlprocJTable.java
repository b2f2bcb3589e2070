package research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * A table over a {@link DefaultTableModel} whose rows can be cleared and read as text.
 */
public class OlprocJTable extends JTable {

    public OlprocJTable() {
        super(new DefaultTableModel());
    }

    /**
     * Removes every row.
     */
    public void clear() {
        ((DefaultTableModel) getModel()).setRowCount(0);
    }

    /**
     * @return one list per selected row, holding the text of every model column, hidden ones too
     */
    public List<List<String>> getSelectedRowsContents() {
        final List<List<String>> contents = new ArrayList<>();
        for (final int row : getSelectedRows()) {
            final List<String> rowContents = new ArrayList<>();
            for (int column = 0; column < getModel().getColumnCount(); column++) {
                final Object value = getModel().getValueAt(row, column);
                rowContents.add(value == null ? null : value.toString());
            }
            contents.add(rowContents);
        }
        return contents;
    }
}
