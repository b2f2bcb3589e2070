/*
 * Stacks six buttons vertically and wires each one to an abstract hook that the subclass
 * implements to act on its table. The panel does no table work itself. The owner calls
 * updateButtonsStatus to refresh which buttons are enabled; TableWithButtonsPanel does so once,
 * with no copied rows.
 */
package research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;

import research.ch.cern.unicos.ui.utils.UIFactory;

/**
 * A column of buttons acting on a table: Up, Down, Copy, Paste, Add and Remove. Subclasses add
 * their own buttons below with add(...).
 */
public abstract class TableButtonsPanelBase extends JPanel {

    private final JButton upButton = UIFactory.createButton("Up", "Move the selected row(s) up");
    private final JButton downButton = UIFactory.createButton("Down", "Move the selected row(s) down");
    private final JButton copyButton = UIFactory.createButton("Copy", "Copy the selected row(s)");
    private final JButton pasteButton = UIFactory.createButton("Paste", "Append the copied row(s)");
    private final JButton addButton = UIFactory.createButton("Add", "Append an empty row");
    private final JButton removeButton = UIFactory.createButton("Remove", "Remove the selected row(s)");

    /**
     * Each listener only calls its hook, so the hooks run on the event dispatch thread when the
     * button is clicked.
     */
    protected TableButtonsPanelBase() {
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        this.upButton.addActionListener(e -> upClicked());
        this.downButton.addActionListener(e -> downClicked());
        this.copyButton.addActionListener(e -> copy());
        this.pasteButton.addActionListener(e -> paste());
        this.addButton.addActionListener(e -> addClicked());
        this.removeButton.addActionListener(e -> remove());
        // The array order sets the top-to-bottom order of the buttons, so buttons that a subclass
        // adds later appear below Remove.
        for (final JButton button : new JButton[]{upButton, downButton, copyButton, pasteButton, addButton, removeButton}) {
            this.add(UIFactory.encloseInPanel(button));
        }
    }

    protected abstract void upClicked();

    protected abstract void downClicked();

    protected abstract void copy();

    protected abstract void paste();

    protected abstract void addClicked();

    protected abstract void remove();

    /**
     * Up, Down, Copy and Remove need a selected row, Paste needs copied rows, Add is always on.
     */
    public void updateButtonsStatus(final JTable table, final boolean copiedRowsExist) {
        // Enabling is worked out again from the given table on every call, and nothing is kept
        // between calls.
        final boolean rowSelected = table.getSelectedRowCount() > 0;
        this.upButton.setEnabled(rowSelected);
        this.downButton.setEnabled(rowSelected);
        this.copyButton.setEnabled(rowSelected);
        this.removeButton.setEnabled(rowSelected);
        // Paste depends only on the caller's flag, because this panel keeps no record of copied
        // rows.
        this.pasteButton.setEnabled(copiedRowsExist);
        this.addButton.setEnabled(true);
    }
}
