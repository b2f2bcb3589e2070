package research.ch.cern.unicos.plugins.olproc.common.view.events.table;

/**
 * Asks the table to move its selected rows one place down.
 */
public class MoveRowsDownEvent {
}
