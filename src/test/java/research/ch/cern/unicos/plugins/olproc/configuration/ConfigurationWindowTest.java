/*
 * Each test prepares CONFIG or leaves it absent, then uses start() or open() from the base class.
 * It then checks the window, the recorded infos and prompts, and the session, reading Swing state
 * only through run and get on the event dispatch thread.
 */
package research.ch.cern.unicos.plugins.olproc.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.Test;

import research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons.OlprocJTable;
import research.ch.cern.unicos.plugins.olproc.configuration.session.OlprocConfigurationSession;
import research.ch.cern.unicos.plugins.olproc.configuration.view.IConfigView;
import research.ch.cern.unicos.plugins.olproc.configuration.view.main.component.macro.MacroMainPanel;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config;

/**
 * Opening, hiding and reopening the window, its help, and the stored values it offers the rest of
 * the plug-in.
 */
class ConfigurationWindowTest extends ConfigurationTestBase {

   @Test
   void firstOpenCreatesTheFolderAndAnEmptyConfiguration() throws Exception {
      open();

      assertTrue(Files.isRegularFile(CONFIG));
      // With no file, the creation message comes before the usage message, and nothing else is
      // reported.
      assertEquals(List.of("Creating new config file under path: '" + CONFIG + "'",
            "Using '" + CONFIG + "' as configuration file path"), handler.infos);
      final Config stored = storedConfig();
      assertEquals("", stored.getWorkspace());
      assertTrue(stored.getMacro().getDescription().isEmpty());
      assertEquals("File config", ((Frame) windowOf(view)).getTitle());
      assertTrue(windowOf(view).isVisible());
   }

   @Test
   void opensWithTheStoredPackageMacrosAndWorkspace() throws Exception {
      write(CONFIG, STORED_CONFIG);
      open();

      run(() -> {
         // Packages appear in the combo as the name followed by the version in brackets, and the
         // stored package is selected.
         assertEquals("other (2.0)", first(windowOf(view), JComboBox.class).getSelectedItem());
         final OlprocJTable macros = first(windowOf(view), OlprocJTable.class);
         assertEquals(2, macros.getRowCount());
         // Row 1 is the second stored macro: column 0 holds its name and column 1 its comment.
         assertEquals("second", macros.getValueAt(1, 0));
         assertEquals("c2", macros.getValueAt(1, 1));
         assertEquals("/stored/space", first(windowOf(view), JTextField.class).getText());
      });
      // An existing file gives only the usage message.
      assertEquals(List.of("Using '" + CONFIG + "' as configuration file path"), handler.infos);
   }

   @Test
   void badXmlInTheConfigurationIsPromptedAndTheWindowStaysClosed() throws Exception {
      write(CONFIG, "<config><workspace>");
      // start() alone already reads the file, before any window is presented.
      start();

      // The unreadable file leaves the session without a configuration and produces one prompt
      // that carries the reader's message.
      assertNull(get(() -> context.getBean(OlprocConfigurationSession.class).getConfiguration()));
      assertEquals(1, handler.prompts.size());
      assertTrue(handler.prompts.get(0).startsWith("Error while accessing olproc configuration file or incorrect data "
            + "found in configuration file, Could not read configuration file '" + CONFIG + "'"));

      // Presenting still returns the view, but it prompts once more and keeps the window hidden.
      assertEquals(view, get(() -> presenter.present()));
      assertEquals(2, handler.prompts.size());
      assertFalse(windowOf(view).isVisible());
   }

   @Test
   void f1OnTheMacroTabOpensTheHelpWindow() throws Exception {
      open();

      final List<String> titles = get(() -> {
         final MacroMainPanel panel = first(windowOf(view), MacroMainPanel.class);
         // F1 is bound in the panel's WHEN_IN_FOCUSED_WINDOW map, and its action is run directly
         // with a null event instead of a key press.
         final Object key = panel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke("F1"));
         panel.getActionMap().get(key).actionPerformed(null);
         final List<String> shown = new ArrayList<>();
         for (Window window : Window.getWindows()) {
            // Any visible window other than the configuration window counts, so the list must hold
            // only the help window.
            if (window.isVisible() && window != windowOf(view)) {
               shown.add(((Frame) window).getTitle());
            }
         }
         return shown;
      });
      assertEquals(List.of("Olproc configuration help"), titles);
   }

   @Test
   void hiddenWindowIsShownAgainByPresent() throws Exception {
      write(CONFIG, STORED_CONFIG);
      open();

      // After hiding, present shows the same window object again and returns the same view.
      run(() -> presenter.hideConfigWindow(view));
      assertFalse(windowOf(view).isVisible());
      final IConfigView shown = get(() -> presenter.present());
      assertEquals(view, shown);
      assertTrue(windowOf(view).isVisible());
      run(() -> {
         final JComboBox<?> packages = first(windowOf(view), JComboBox.class);
         assertEquals(2, packages.getItemCount());
         // After reopening, both packages are listed once and in this order, and the stored
         // selection is kept.
         assertEquals(List.of("demo (1.0)", "other (2.0)"), List.of(packages.getItemAt(0), packages.getItemAt(1)));
         assertEquals("other (2.0)", packages.getSelectedItem());
      });
   }

   @Test
   void storedValuesAreOfferedToThePlugin() throws Exception {
      write(CONFIG, STORED_CONFIG);
      start();
      final OlprocConfigurationSession session = context.getBean(OlprocConfigurationSession.class);
      final List<Object> notified = new ArrayList<>();
      session.addObserver((observable, argument) -> notified.add(observable));

      // Before present, the session offers an empty workspace; presenting loads the stored one and
      // notifies the observers once.
      assertEquals("", session.getWorkspace());
      run(() -> presenter.present());
      assertEquals("/stored/space", session.getWorkspace());
      assertEquals(1, notified.size());

      // A row added in the window is not among the macros the presenter returns, which are only
      // the two stored ones, in order.
      run(() -> view.addEmptyMacro());
      final List<Config.Macro.Description> macros = presenter.getMacros(view);
      assertEquals(List.of("first", "second"), macros.stream().map(Config.Macro.Description::getName).toList());

      // Saving a workspace notifies the observers a second time.
      run(() -> presenter.saveWorkspace(view, "/new/space"));
      assertEquals(2, notified.size());
   }
}
