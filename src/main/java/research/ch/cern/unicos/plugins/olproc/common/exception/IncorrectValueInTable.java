package research.ch.cern.unicos.plugins.olproc.common.exception;

/**
 * An invalid value in a table cell, located by its row and column.
 */
public class IncorrectValueInTable extends Exception {

   private final int row;
   private final int column;

   public IncorrectValueInTable(int row, int column, String message) {
      super(message);
      this.row = row;
      this.column = column;
   }

   public int getRow() {
      return row;
   }

   public int getColumn() {
      return column;
   }

   public String getErrorMessage() {
      return getMessage();
   }
}
