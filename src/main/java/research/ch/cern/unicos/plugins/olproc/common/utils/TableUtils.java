package research.ch.cern.unicos.plugins.olproc.common.utils;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Header styling shared by the Olproc tables.
 */
public final class TableUtils {

   private TableUtils() {
   }

   /**
    * @return a renderer for column headers: centred text in the header colours
    */
   public static DefaultTableCellRenderer getTableCellRenderer() {
      final DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      renderer.setHorizontalAlignment(SwingConstants.CENTER);
      renderer.setBackground(UIManager.getColor("TableHeader.background"));
      renderer.setForeground(UIManager.getColor("TableHeader.foreground"));
      return renderer;
   }

   /**
    * Gives the column the header renderer, each header cell drawn with the border.
    */
   public static void setTableColumnHeader(TableColumn tableColumn, Border border, DefaultTableCellRenderer renderer) {
      tableColumn.setHeaderRenderer((table, value, isSelected, hasFocus, row, column) -> {
         final JComponent cell = (JComponent) renderer.getTableCellRendererComponent(table, value, false, false, row,
               column);
         cell.setBorder(border);
         return cell;
      });
   }
}
