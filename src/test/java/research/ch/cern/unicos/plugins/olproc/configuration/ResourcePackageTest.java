/*
 * Tests the Resource package tab against the package folders under resources: the package list,
 * the device types of the chosen package, the definition of the selected type, and saving the
 * choice. The tab and its table are looked up again on every call, and every test opens its own
 * window. Failures are caused by deleting files or replacing the configuration file with a
 * directory, then read from handler.prompts.
 */
package research.ch.cern.unicos.plugins.olproc.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

import research.ch.cern.unicos.plugins.olproc.configuration.view.main.component.resource.ResourcePackageMainPanel;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config;

/**
 * The Resource package tab: packages, their device types and definitions, and saving the chosen
 * package.
 */
class ResourcePackageTest extends ConfigurationTestBase {

   private ResourcePackageMainPanel tab() throws Exception {
      return first(windowOf(view), ResourcePackageMainPanel.class);
   }

   private JTable deviceTypes() throws Exception {
      return first(tab(), JTable.class);
   }

   @Test
   void choosingAPackageListsItsDeviceTypes() throws Exception {
      open();

      run(() -> {
         final JComboBox<?> packages = first(tab(), JComboBox.class);
         // Packages are listed as "name (version)", and the first one is chosen when the window
         // opens.
         assertEquals(List.of("demo (1.0)", "other (2.0)"), List.of(packages.getItemAt(0), packages.getItemAt(1)));
         assertEquals(2, packages.getItemCount());
         assertEquals(2, deviceTypes().getRowCount());
         assertTrue(titles(tab()).contains("Device types (2)"));

         // Changing the choice reloads the table: the type name is in column 0 and a Long in
         // column 1.
         packages.setSelectedItem("other (2.0)");
         assertEquals("Valve", deviceTypes().getValueAt(0, 0));
         assertEquals(26L, deviceTypes().getValueAt(0, 1));
         assertTrue(titles(tab()).contains("Device types (1)"));
      });
      assertTrue(handler.prompts.isEmpty());

      // The folder is deleted after open, so the error shows that the device types are read again
      // each time a package is chosen.
      deleteAll(resources.resolve("demo"));
      run(() -> first(tab(), JComboBox.class).setSelectedItem("demo (1.0)"));
      assertEquals(List.of("Error when retrieving device types from resource package 'demo (1.0)'!"), handler.prompts);
   }

   @Test
   void selectingADeviceTypeShowsItsDefinition() throws Exception {
      open();

      run(() -> {
         deviceTypes().setRowSelectionInterval(1, 1);
         assertEquals("<deviceType name=\"DigitalOutput\"/>", first(tab(), JTextArea.class).getText());
         // Clearing the selection empties the definition area.
         deviceTypes().clearSelection();
         assertEquals("", first(tab(), JTextArea.class).getText());
      });

      // Row 0 is AnalogInput; its definition is read from its file when the row is selected, so
      // deleting the file gives the error.
      Files.delete(resources.resolve("demo/1.0/AnalogInput.xml"));
      run(() -> deviceTypes().setRowSelectionInterval(0, 0));
      assertEquals(List.of("Error when retrieving 'AnalogInput' device type content from resource package 'demo (1.0)'!"),
            handler.prompts);
   }

   @Test
   void saveStoresTheChosenPackageOnlyWhenConfirmed() throws Exception {
      open();
      run(() -> first(tab(), JComboBox.class).setSelectedItem("other (2.0)"));

      // A refused question stores nothing, and the description keeps its empty value.
      view.answer = false;
      run(() -> button(tab(), "Save").doClick());
      assertEquals("", storedConfig().getResourcePackage().getDescription());

      view.answer = true;
      run(() -> button(tab(), "Save").doClick());
      final Config.Resourcepackage stored = storedConfig().getResourcePackage();
      // The name and the version are stored as two separate fields.
      assertEquals(List.of("other", "2.0"), List.of(stored.getDescription(), stored.getVersion()));
      assertEquals("Do you want to save the current resource package configuration?", view.questions.get(0));

      Files.delete(CONFIG);
      // A directory where the configuration file should be makes the save fail; the two saves
      // before it gave no prompt.
      Files.createDirectory(CONFIG);
      run(() -> button(tab(), "Save").doClick());
      assertEquals(List.of("Error when saving resource package configuration"), handler.prompts);
   }
}
