/*
 * Drives the Macro tab of the configuration window through its buttons, table cell editors, script
 * editor and Ctrl+S binding, then checks the table model, the selection, button states, tab
 * titles, prompts and the configuration file. Each test starts from a window opened over the two
 * stored macros, and setup looks up the tab and its table once for the helpers to share. Most
 * steps go through the helpers run and get from the base class. clickOnScreen moves the real mouse
 * with Robot, so the two tests that use it need a screen.
 */
package research.ch.cern.unicos.plugins.olproc.configuration;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons.OlprocJTable;
import research.ch.cern.unicos.plugins.olproc.configuration.view.main.component.macro.MacroMainPanel;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config;

/**
 * The Macro tab: editing the table and the scripts, copy and paste, saving, import and export. The
 * window opens with the stored macros first (c1, s1) and second (c2, s2).
 */
class MacrosTest extends ConfigurationTestBase {

   /**
    * Looked up afresh for every test, since each test opens its own window.
    */
   private MacroMainPanel tab;

   private OlprocJTable table;

   @BeforeEach
   void openWithStoredMacros() throws Exception {
      // The file is written before open so that the window loads the two macros the assertions
      // count on.
      write(CONFIG, STORED_CONFIG);
      open();
      tab = get(() -> first(windowOf(view), MacroMainPanel.class));
      // The tests read column 0 as the name, column 1 as the comment and column 2 as the script.
      table = first(tab, OlprocJTable.class);
   }

   private void click(String button) throws Exception {
      run(() -> button(tab, button).doClick());
   }

   private boolean enabled(String button) {
      return button(tab, button).isEnabled();
   }

   private List<String> column(int column) {
      final List<String> values = new ArrayList<>();
      // Loops over the view's row count but reads the model, so it assumes the table shows the
      // model rows unsorted and unfiltered.
      for (int row = 0; row < table.getRowCount(); row++) {
         values.add((String) table.getModel().getValueAt(row, column));
      }
      return values;
   }

   private static List<String> names(List<Config.Macro.Description> macros) {
      return macros.stream().map(Config.Macro.Description::getName).toList();
   }

   /**
    * Tells the script editor that it gained or lost the focus.
    */
   private static void focus(JTextArea editor, boolean gained) {
      // Calls the listeners directly instead of requesting the focus, so the editor's begin and
      // end of editing run even when the window does not hold the real focus.
      for (FocusListener listener : editor.getFocusListeners()) {
         if (gained) {
            listener.focusGained(new FocusEvent(editor, FocusEvent.FOCUS_GAINED));
         } else {
            listener.focusLost(new FocusEvent(editor, FocusEvent.FOCUS_LOST));
         }
      }
   }

   /**
    * Clicks the component with the mouse, as a user does, then waits for the condition.
    */
   private void clickOnScreen(Component component, Callable<Boolean> condition) throws Exception {
      final Point point = get(() -> {
         // Selects the tab first so the component is showing, because getLocationOnScreen throws
         // for a component that is not on screen; a corner at (300, 200) gives a click at (310,
         // 210).
         first(windowOf(view), JTabbedPane.class).setSelectedComponent(tab);
         final Point corner = component.getLocationOnScreen();
         return new Point(corner.x + 10, corner.y + 10);
      });
      final Robot robot = new Robot();
      robot.mouseMove(point.x, point.y);
      robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
      // Holds the button for 200 ms so the press and release arrive as one ordinary click.
      robot.delay(200);
      robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
      robot.waitForIdle();
      // Polls up to 50 times at 100 ms, about five seconds, and the final assert turns a timeout
      // into a failure.
      for (int wait = 0; wait < 50 && !get(condition); wait++) {
         Thread.sleep(100);
      }
      assertTrue(get(condition));
   }

   private void select(int... rows) throws Exception {
      run(() -> {
         // With no rows given this only clears the selection, as the Save test needs.
         table.clearSelection();
         for (int row : rows) {
            table.addRowSelectionInterval(row, row);
         }
      });
   }

   @Test
   void tableRowsAreAddedEditedMovedAndRemoved() throws Exception {
      assertTrue(titles(tab).contains("Macros (2)"));
      // With nothing selected, Add is the only one of these six buttons that is enabled.
      assertEquals(List.of(false, false, false, false, false, true),
            List.of(enabled("Up"), enabled("Down"), enabled("Copy"), enabled("Remove"), enabled("Export"), enabled("Add")));

      click("Add");
      assertEquals(3, table.getRowCount());
      assertTrue(titles(tab).contains("Macros (3)"));
      // Edits go through the cell editor as a user's would: editCellAt starts the edit and
      // stopCellEditing commits it to the model.
      run(() -> {
         assertTrue(table.editCellAt(2, 0));
         ((JTextField) table.getEditorComponent()).setText("third");
         table.getCellEditor().stopCellEditing();
         assertTrue(table.editCellAt(2, 1));
         ((JTextField) table.getEditorComponent()).setText("c3");
         table.getCellEditor().stopCellEditing();
      });
      assertEquals(List.of("third", "c3", ""), List.of(column(0).get(2), column(1).get(2), column(2).get(2)));

      select(0);
      // Any single selected row enables all five, even Up on the first row.
      assertEquals(List.of(true, true, true, true, true), List.of(enabled("Up"), enabled("Down"), enabled("Copy"),
            enabled("Remove"), enabled("Export")));
      // Moving a row carries the selection with it: row 0 moves down to row 1 and the selection
      // follows.
      click("Down");
      assertEquals(List.of("second", "first", "third"), column(0));
      assertArrayEquals(new int[]{1}, table.getSelectedRows());
      click("Up");
      assertEquals(List.of("first", "second", "third"), column(0));
      assertArrayEquals(new int[]{0}, table.getSelectedRows());

      // Removes two rows that are not next to each other in one click; the selection is gone
      // afterwards, so Remove turns off.
      select(0, 2);
      click("Remove");
      assertEquals(List.of("second"), column(0));
      assertTrue(titles(tab).contains("Macros (1)"));
      assertFalse(enabled("Remove"));
   }

   @Test
   void rowMovesStopAtTheEdgesAndKeepTheSelection() throws Exception {
      click("Add");
      run(() -> table.setValueAt("third", 2, 0));

      // With the first and last rows selected, Up and then Down leave the order as it was.
      select(0, 2);
      click("Up");
      click("Down");
      assertEquals(List.of("first", "second", "third"), column(0));

      select(1, 2);
      // Rows 1 and 2 move up as a block, which pushes "first" to the end, and the selection moves
      // with them to rows 0 and 1.
      click("Up");
      assertEquals(List.of("second", "third", "first"), column(0));
      assertArrayEquals(new int[]{0, 1}, table.getSelectedRows());
      click("Down");
      assertEquals(List.of("first", "second", "third"), column(0));
      assertArrayEquals(new int[]{1, 2}, table.getSelectedRows());
   }

   @Test
   void scriptTypedInTheEditorIsStoredIntoTheRowsSelectedWhenEditingBegan() throws Exception {
      final JTextArea editor = first(tab, JTextArea.class);
      select(1);
      assertEquals("s2", editor.getText());

      // Two rows are selected before editing begins, so both receive the script.
      select(0, 1);
      // Gaining and then losing the focus without typing must leave each row's own script in
      // place.
      run(() -> focus(editor, true));
      run(() -> focus(editor, false));
      assertEquals(List.of("s1", "s2"), column(2));
      run(() -> {
         focus(editor, true);
         editor.setText("shared script");
      });
      // Typing alone changes nothing in the table; the text is written to the rows only when the
      // focus is lost.
      assertEquals(List.of("s1", "s2"), column(2));
      run(() -> focus(editor, false));
      assertEquals(List.of("shared script", "shared script"), column(2));

      click("Save");
      assertEquals("shared script", storedConfig().getMacro().getDescription().get(1).getScript());
   }

   @Test
   void ctrlSSavesTheScriptAndTheCellStillBeingEdited() throws Exception {
      final JTextArea editor = first(tab, JTextArea.class);
      select(1);
      // Gives the editor the real keyboard focus so that Ctrl+S runs in the same state it does for
      // a user.
      clickOnScreen(editor, editor::isFocusOwner);
      run(() -> {
         editor.setText("s2 edited");
         assertTrue(table.editCellAt(0, 0));
         ((JTextField) table.getEditorComponent()).setText("firstX");
         // Finds the action bound to Ctrl+S in the tab's focused-window map and calls it directly
         // with a null event, while the name cell is still being edited.
         final Object key = tab.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
               .get(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK));
         tab.getActionMap().get(key).actionPerformed(null);
      });
      final List<Config.Macro.Description> stored = storedConfig().getMacro().getDescription();
      // Both the uncommitted cell text and the editor text reach the file.
      assertEquals(List.of("firstX", "second"), names(stored));
      assertEquals("s2 edited", stored.get(1).getScript());
   }

   @Test
   void copiedRowsArePastedAsOftenAsAsked() throws Exception {
      // Paste stays off until something has been copied.
      assertFalse(enabled("Paste"));
      select(0);
      click("Copy");
      assertTrue(enabled("Paste"));

      // Each Paste appends the copied rows at the end, scripts included, so two pastes add two
      // rows.
      click("Paste");
      click("Paste");
      assertEquals(List.of("first", "second", "first", "first"), column(0));
      assertEquals(List.of("s1", "s2", "s1", "s1"), column(2));

      // Leaves the edit uncommitted; the real mouse click on Copy must end it first, as the wait
      // for !isEditing shows.
      run(() -> {
         assertTrue(table.editCellAt(0, 0));
         ((JTextField) table.getEditorComponent()).setText("edited");
      });
      clickOnScreen(button(tab, "Copy"), () -> !table.isEditing());
      click("Paste");
      // Row 4 is the row pasted after the two earlier pastes, and it carries the edited name, so
      // Copy took the committed value.
      assertEquals("edited", column(0).get(4));
   }

   @Test
   void saveChecksTheNamesThenStoresTheTableWhenConfirmed() throws Exception {
      click("Add");
      // Clears the selection so the check below shows that Save itself selected the faulty cell.
      select();
      click("Save");
      assertEquals(List.of("The name of the macro is missing. Please, provide it!"), handler.prompts);
      // Save selects the row and column of the missing name, row 2 column 0, and asks no question.
      assertArrayEquals(new int[]{2}, table.getSelectedRows());
      assertEquals(0, table.getSelectedColumn());
      assertTrue(view.questions.isEmpty());

      run(() -> table.setValueAt("third", 2, 0));
      click("Save");
      assertEquals(List.of("Do you want to save the current macros configuration?"), view.questions);
      final List<Config.Macro.Description> stored = storedConfig().getMacro().getDescription();
      assertEquals(List.of("first", "second", "third"), names(stored));
      // The rows that were not edited keep their comment and script in the file.
      assertEquals(List.of("c2", "s2"), List.of(stored.get(1).getComment(), stored.get(1).getScript()));
   }

   @Test
   void importAppendsTheMacrosOfAFile() throws Exception {
      final Path file = dir.resolve("macros.xml");
      // replace changes every "first", so the file holds "imported" and "second".
      write(file, STORED_CONFIG.replace("first", "imported"));

      run(() -> presenter.importMacros(view, file.toString()));
      // Imported rows are appended after the current ones, and a second "second" is accepted here,
      // since names are checked only on Save.
      assertEquals(List.of("first", "second", "imported", "second"), column(0));
      assertEquals(List.of("Imported 2 macros from " + file), handler.prompts);
      assertTrue(titles(tab).contains("Macros (4)"));

      // Content that cannot be read leaves the four rows untouched and adds the error as the
      // second prompt.
      write(file, "macros");
      run(() -> presenter.importMacros(view, file.toString()));
      assertEquals(4, table.getRowCount());
      assertEquals("File " + file + " contains incorrect data!", handler.prompts.get(1));
   }

   @Test
   void exportWritesTheSelectedMacrosThatImportReadsBack() throws Exception {
      final Path file = dir.resolve("exported.xml");
      select(1);
      // Only the selected row 1 is written, hence the count of 1.
      run(() -> presenter.exportMacros(view.getSelectedRowsContents(), file.toString()));
      assertEquals(List.of("Exported 1 macros into " + file), handler.prompts);

      run(() -> presenter.importMacros(view, file.toString()));
      // Reading the export back appends row 2 with the same name, comment and script.
      assertEquals(List.of("second", "c2", "s2"), List.of(column(0).get(2), column(1).get(2), column(2).get(2)));
      assertEquals(3, table.getRowCount());

      Files.delete(file);
      // A directory at the export path makes writing fail, which gives the third prompt.
      Files.createDirectory(file);
      run(() -> presenter.exportMacros(view.getSelectedRowsContents(), file.toString()));
      assertEquals("Error while saving macros to file " + file, handler.prompts.get(2));
   }
}
