package research.ch.cern.unicos.plugins.olproc.common.view.events.table;

/**
 * Asks the table to select a cell and take the focus. The column comes first.
 */
public class FocusOnCellEvent {

	private final int column;
	private final int row;

	public FocusOnCellEvent(int column, int row) {
		this.column = column;
		this.row = row;
	}

	public int getColumn() {
		return column;
	}

	public int getRow() {
		return row;
	}

}
