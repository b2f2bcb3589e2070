/*
 * Checks that saving the Workspace tab's directory stores it, keeps it in the field and passes it
 * to the macro file choosers. The choosers' folder is read by reflection from the private field
 * workspace of the MacroButtonsPanel in the window. The test starts from the stored configuration,
 * so it can first check the stored folder.
 */
package research.ch.cern.unicos.plugins.olproc.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.lang.reflect.Field;
import java.util.List;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import research.ch.cern.unicos.plugins.olproc.configuration.view.main.component.macro.MacroMainPanel;
import research.ch.cern.unicos.plugins.olproc.configuration.view.main.component.workspace.WorkspacePanel;

/**
 * The Workspace tab: saving the directory of the Directory field.
 */
class WorkspaceTest extends ConfigurationTestBase {

   /**
    * The folder the macro file choosers start in.
    */
   private String macroChooserFolder() throws Exception {
      // Loads the class by name from MacroMainPanel's package; a renamed class or field makes
      // Class.forName or getDeclaredField throw, and asSubclass throws if the class is not a
      // Component.
      final Class<?> buttons = Class.forName(MacroMainPanel.class.getPackageName() + ".MacroButtonsPanel");
      final Field workspace = buttons.getDeclaredField("workspace");
      workspace.setAccessible(true);
      return (String) workspace.get(first(windowOf(view), buttons.asSubclass(Component.class)));
   }

   @Test
   void savedWorkspaceIsStoredShownAndUsedByTheMacroChoosers() throws Exception {
      write(CONFIG, STORED_CONFIG);
      open();
      final WorkspacePanel tab = get(() -> first(windowOf(view), WorkspacePanel.class));
      final JTextField directory = first(tab, JTextField.class);
      // Before any save, the choosers start in the folder given by the stored configuration.
      assertEquals("/stored/space", macroChooserFolder());

      run(() -> directory.setText(dir.toString()));
      run(() -> button(tab, "Save").doClick());
      assertEquals(dir.toString(), storedConfig().getWorkspace());
      // After the save, the field and the choosers both hold the new directory without the window
      // being reopened.
      assertEquals(List.of(dir.toString(), dir.toString()), List.of(directory.getText(), macroChooserFolder()));
      assertEquals("Do you want to save the current workspace configuration?", view.questions.get(0));
   }
}
