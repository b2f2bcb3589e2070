package research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons;

import com.google.common.eventbus.Subscribe;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;

import research.ch.cern.unicos.plugins.olproc.common.view.IOlprocView;
import research.ch.cern.unicos.plugins.olproc.common.view.events.table.AddEmptyRowEvent;
import research.ch.cern.unicos.plugins.olproc.common.view.events.table.FocusOnCellEvent;
import research.ch.cern.unicos.plugins.olproc.common.view.events.table.MoveRowsDownEvent;
import research.ch.cern.unicos.plugins.olproc.common.view.events.table.MoveRowsUpEvent;
import research.ch.cern.unicos.plugins.olproc.common.view.events.table.RemoveSelectedRowsEvent;

/**
 * Holds a table and carries out the row events of its view on it: add, remove, move up and down,
 * and focus on a cell.
 *
 * @param <T> the type of one row's data
 */
public abstract class TableContainer<T> extends JPanel {

    protected TableContainer(final IOlprocView view) {
        super(new BorderLayout());
        view.register(this);
    }

    public abstract OlprocJTable getTable();

    protected abstract void showData(List<T> data);

    protected abstract Object[] getEmptyRowValues();

    private DefaultTableModel getModel() {
        return (DefaultTableModel) getTable().getModel();
    }

    /**
     * Appends an empty row and selects it.
     */
    @Subscribe
    public void addEmptyRow(final AddEmptyRowEvent event) {
        getModel().addRow(getEmptyRowValues());
        final int row = getTable().getRowCount() - 1;
        getTable().changeSelection(row, 0, false, false);
    }

    @Subscribe
    public void removeSelectedRows(final RemoveSelectedRowsEvent event) {
        final int[] rows = getTable().getSelectedRows();
        for (int i = rows.length - 1; i >= 0; i--) {
            getModel().removeRow(rows[i]);
        }
    }

    /**
     * Moves the selected rows one place up, keeping them selected. Nothing moves when the first
     * row is selected.
     */
    @Subscribe
    public void moveRowsUp(final MoveRowsUpEvent event) {
        moveSelectedRows(-1);
    }

    /**
     * Moves the selected rows one place down, keeping them selected. Nothing moves when the last
     * row is selected.
     */
    @Subscribe
    public void moveRowsDown(final MoveRowsDownEvent event) {
        moveSelectedRows(1);
    }

    private void moveSelectedRows(final int offset) {
        final int[] rows = getTable().getSelectedRows();
        if (rows.length == 0 || rows[0] + offset < 0 || rows[rows.length - 1] + offset >= getTable().getRowCount()) {
            return;
        }
        getTable().clearSelection();
        for (int i = 0; i < rows.length; i++) {
            // Moving down starts from the last row, so no row passes over another selected one.
            final int row = offset < 0 ? rows[i] : rows[rows.length - 1 - i];
            getModel().moveRow(row, row, row + offset);
        }
        for (final int row : rows) {
            getTable().addRowSelectionInterval(row + offset, row + offset);
        }
    }

    @Subscribe
    public void focusOnCell(final FocusOnCellEvent event) {
        getTable().changeSelection(event.getRow(), event.getColumn(), false, false);
        getTable().requestFocusInWindow();
    }
}
