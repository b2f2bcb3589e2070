/*
 * Shows the device types of the chosen resource package as a read-only, single-selection table of
 * name, size and date, and passes the selected row on to its display panel. The table is refilled
 * whenever the view delivers a SetDeviceTypesEvent to the subscribed method, which also rewrites
 * the panel title with the row count. A settled selection asks the owning panel for that device
 * type's content, while an empty selection clears the content area with an empty event.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.view.main.component.resource;

import com.google.common.eventbus.Subscribe;

import java.awt.Dimension;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import research.ch.cern.unicos.plugins.olproc.common.utils.TableUtils;
import research.ch.cern.unicos.plugins.olproc.configuration.view.IConfigView;
import research.ch.cern.unicos.plugins.olproc.configuration.view.event.resource.SetDeviceTypeContentEvent;
import research.ch.cern.unicos.plugins.olproc.configuration.view.event.resource.SetDeviceTypesEvent;
import research.ch.cern.unicos.utilities.IUNICOSMetaModel;

class DeviceTypesScrollPane extends JScrollPane {

    private final JTable jTableDeviceTypes = new JTable();
    private final ResourcePackageDisplayPanel resourcePackageDisplayPanel;

    /**
     * The table model is installed before the selection listener is added, and the pane registers
     * with the view only after both exist.
     */
    DeviceTypesScrollPane(final ResourcePackageDisplayPanel resourcePackageDisplayPanel, final IConfigView view) {
        this.resourcePackageDisplayPanel = resourcePackageDisplayPanel;
        this.setPreferredSize(new Dimension(706, 305));
        initDeviceTypesTable();
        addDTTableListeners();
        view.register(this);
    }

    /**
     * Initialises the Device Type table with columns.
     */
    private void initDeviceTypesTable() {
        // Initialize the table with columns
        jTableDeviceTypes.setModel(new DefaultTableModel(new Object[][]{}, new String[]{"File", "Size (bytes)", "Date"}) {
            // Every entry is false, so no cell can be edited; the array length must match the
            // three column names, or isCellEditable would throw for an extra column.
            final boolean[] canEdit = new boolean[]{
                    false, false, false
            };

            @Override
            public boolean isCellEditable(final int rowIndex, final int columnIndex) {
                return canEdit[columnIndex];
            }
        });

        jTableDeviceTypes.setToolTipText("Existing device types");
        jTableDeviceTypes.setRowHeight(22);
        jTableDeviceTypes.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jTableDeviceTypes.getTableHeader().setReorderingAllowed(false);
        this.setViewportView(jTableDeviceTypes);

        DefaultTableCellRenderer renderer = TableUtils.getTableCellRenderer();
        Border border = UIManager.getBorder("TableHeader.cellBorder");

        // General settings and renderer
        for (var colNo = 0; colNo < jTableDeviceTypes.getColumnCount(); colNo++) {
            final TableColumn tableColumn = jTableDeviceTypes.getColumnModel().getColumn(colNo);
            TableUtils.setTableColumnHeader(tableColumn, border, renderer);
        }

    }

    /**
     * Adds listeners on the Device Type list.
     */
    private void addDTTableListeners() {
        jTableDeviceTypes.getSelectionModel().addListSelectionListener(e -> {
            // Intermediate events fire while a selection is still changing, so only the final one
            // reaches the presenter.
            if (!e.getValueIsAdjusting()) {
                // Row -1 means nothing is selected, as after the table is cleared, and then the
                // content area is emptied instead of requesting content.
                if (jTableDeviceTypes.getSelectedRow() != -1) {
                    resourcePackageDisplayPanel.deviceTypeContentRequested(getSelectedDtName());
                } else {
                    resourcePackageDisplayPanel.setDeviceTypeContent(new SetDeviceTypeContentEvent(""));
                }
            }
        });

    }

    /**
     * Reads the File column of the selected row and returns null when no row is selected; the
     * listener calls it only after checking for a selected row.
     */
    private String getSelectedDtName() {
        final var i = jTableDeviceTypes.getSelectedRow();
        if (i != -1) {
            return jTableDeviceTypes.getValueAt(i, 0).toString();
        } else {
            return null;
        }
    }


    @Subscribe
    public void setAvailableDeviceTypes(final SetDeviceTypesEvent event) {
        final List<IUNICOSMetaModel> dtList = event.getDtList();

        DefaultTableModel tableModel = (DefaultTableModel) jTableDeviceTypes.getModel();
        // Clearing first makes a new list replace the old rows instead of being appended to them;
        // removing a selected row also empties the selection, which blanks the content area
        // through the listener.
        tableModel.setRowCount(0); //Clear all rows
        for (IUNICOSMetaModel dt : dtList) {
            tableModel.addRow(new Object[]{dt.getInformation().getName(), dt.getSize(), dt.getDate()});
        }
        // The count is read back from the table after filling, so three device types give "Device
        // types (3)".
        resourcePackageDisplayPanel.setTitle("Device types (" + jTableDeviceTypes.getRowCount() + ")");
    }

}
