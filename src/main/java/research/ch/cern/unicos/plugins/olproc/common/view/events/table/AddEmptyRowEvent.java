package research.ch.cern.unicos.plugins.olproc.common.view.events.table;

/**
 * Asks the table to append an empty row.
 */
public class AddEmptyRowEvent {
}
