/*
 * Holds the JTable of macros, with Name and Comment columns and a hidden Script column, and
 * converts between its rows and Config.Macro descriptions. Rows are filled from description lists,
 * either replacing or appending. They are read back as the whole macro list, the selected macros,
 * or the selected row's script. The user cannot edit the script column in the table, and in this
 * class a row's script changes after loading only through StoreScriptInMacroEvent. Every finished
 * selection change asks the presenter to update the view.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.view.main.component.macro;

import com.google.common.eventbus.Subscribe;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import research.ch.cern.unicos.plugins.olproc.common.utils.TableUtils;
import research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons.OlprocJTable;
import research.ch.cern.unicos.plugins.olproc.configuration.presenter.IConfigPresenter;
import research.ch.cern.unicos.plugins.olproc.configuration.view.IConfigView;
import research.ch.cern.unicos.plugins.olproc.configuration.view.event.macro.StoreScriptInMacroEvent;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config;

class MacrosTableScrollPane extends JScrollPane {

    /**
     * This is the script column's header text, and it is also the key getColumn uses to find and
     * hide that column.
     */
    private static final String SCRIPT_COLUMN_LABEL = "_Script";

    private final OlprocJTable jTableMacros = new OlprocJTable();
    private final transient IConfigPresenter presenter;
    private final transient IConfigView view;


    MacrosTableScrollPane(final IConfigPresenter presenter, final IConfigView view){
        super();
        this.presenter=presenter;
        this.view=view;
        this.jTableMacros.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                        "Name", "Comment", SCRIPT_COLUMN_LABEL
                }
        ) {
            // This is indexed by model column: name and comment can be typed into, but the script
            // cannot.
            final boolean[] canEdit = new boolean[]{
                    true, true,false
            };

            @Override
            public boolean isCellEditable(final int rowIndex, final int columnIndex) {
                return this.canEdit[columnIndex];
            }
        });
        jTableMacros.setToolTipText("Existing macros");
        jTableMacros.setRowHeight(22);
        // With reordering off, view column 2 is always the script, which the row getters and
        // storeScriptInMacroId rely on by using the fixed index 2.
        jTableMacros.getTableHeader().setReorderingAllowed(false);
        // An edit still open in a cell is committed when the focus leaves the table, for example
        // for a button, so the buttons act on what the table shows.
        jTableMacros.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        jTableMacros.setVisible(true);
        this.add(jTableMacros);

        this.setViewportView(jTableMacros);
        this.initMacrosTable();
        this.hideMacroTableScriptCol();
        this.addMacroTableListeners();
        // This asks for 300 pixels of height.
        this.setPreferredSize(new Dimension(0, 300));
        view.register(this);
    }

    public OlprocJTable getTable() {
        return this.jTableMacros;
    }
    private void addMacroTableListeners() {
        this.jTableMacros.getSelectionModel().addListSelectionListener((final ListSelectionEvent e) -> {
            // Ignoring events while the selection is still adjusting, for example during a mouse
            // drag, gives one updateView call per finished change.
            if (!e.getValueIsAdjusting()) {
                this.presenter.updateView(view);
            }
        });
    }

    private void hideMacroTableScriptCol() {
        //Hide Script Column
        this.jTableMacros.getColumn(SCRIPT_COLUMN_LABEL).setWidth(0);
        this.jTableMacros.getColumn(SCRIPT_COLUMN_LABEL).setMinWidth(0);
        this.jTableMacros.getColumn(SCRIPT_COLUMN_LABEL).setMaxWidth(0);

    }

    private void initMacrosTable() {
        final DefaultTableCellRenderer renderer = TableUtils.getTableCellRenderer();
        final Border border = UIManager.getBorder("TableHeader.cellBorder");

        // The bound getColumnCount() - 1 leaves out the last column, the hidden script, so only
        // Name and Comment get the styled header.
        for (int i = 0; i < jTableMacros.getColumnCount() - 1; i++) {
            final TableColumn tableColumn = jTableMacros.getColumnModel().getColumn(i);
            TableUtils.setTableColumnHeader(tableColumn, border, renderer);
        }
    }

    void loadMacros(final List<Config.Macro.Description> data) {
        // Clearing first turns this into a replace, whereas addMacros on its own appends.
        this.jTableMacros.clear();
        this.addMacros(data);
    }

    private int getSelectedRow() {
        return jTableMacros.getSelectedRow();
    }

    String getMacroScript() {
        final int index = getSelectedRow();
        // getSelectedRow gives the lowest selected index, so with rows 1 and 3 selected the script
        // of row 1 is returned; -1 means no selection.
        if (index != -1) {
            return getMacroScript(index);
        }

        return "";
    }

    int[] getSelectedMacroIds() {
       return this.jTableMacros.getSelectedRows();
    }

    public Config.Macro getMacros(){
        // Ctrl+S leaves the focus where it is, so an edit still open in a cell is committed here.
        if (this.jTableMacros.isEditing()) {
            // Stopping the editor writes its value into the model, so the loop below reads it.
            this.jTableMacros.getCellEditor().stopCellEditing();
        }
        final Config.Macro macros= new Config.Macro();
        // This makes one description per row, in table order, so for example two rows give a
        // Config.Macro holding two descriptions.
        for(int row = 0; row< this.getAllMacrosCount(); row++){
            final Config.Macro.Description description = new Config.Macro.Description();
            description.setName(this.getMacroName(row));
            description.setComment(this.getMacroComment(row));
            description.setScript(this.getMacroScript(row));
            macros.getDescription().add(description);
        }
        return macros;
    }

    private String getMacroScript(final int row) {
        // Cells are read with toString, so every cell in a row must hold a non-null value.
        return jTableMacros.getValueAt(row, 2).toString();
    }

    private String getMacroComment(final int row) {
        return jTableMacros.getValueAt(row, 1).toString();
    }

    private String getMacroName(final int row) {
        return jTableMacros.getValueAt(row, 0).toString();
    }

    int getAllMacrosCount() {
        return this.jTableMacros.getRowCount();
    }

    void addMacros(final List<Config.Macro.Description> data) {
        for (Config.Macro.Description description : data) {
            // Each description becomes a new row at the bottom, in list order, and an empty list
            // adds nothing.
            final DefaultTableModel tableModel = (DefaultTableModel) this.jTableMacros.getModel();
            tableModel.addRow(new Object[]{
                    description.getName(),
                    description.getComment(),
                    description.getScript()
            });
        }
    }

    List<Config.Macro.Description> getSelectedMacros() {
        final List<Config.Macro.Description> macros = new ArrayList<>();
        // Each row's content list is read by position, with 0 as Name, 1 as Comment and 2 as
        // Script, matching the model's column order.
        for (final List<String> rowData : this.jTableMacros.getSelectedRowsContents()) {
            final Config.Macro.Description description = new Config.Macro.Description();
            description.setName(rowData.get(0));
            description.setComment(rowData.get(1));
            description.setScript(rowData.get(2));
            macros.add(description);
        }
        return macros;
    }

    @Subscribe
    public void storeScriptInMacroId(final StoreScriptInMacroEvent event) {
        // The event's index is a table row, and column 2 is the hidden script column; setValueAt
        // writes it even though isCellEditable is false, since that check only limits user edits.
        this.jTableMacros.setValueAt(event.getScript(), event.getIndex(), 2);
    }

}
