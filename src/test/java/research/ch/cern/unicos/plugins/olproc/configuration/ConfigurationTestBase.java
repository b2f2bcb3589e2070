/*
 * Gives the configuration tests a shared fixture and helpers. Before each test the Olproc folder
 * under the real home is removed, and the packages are written to a temporary folder named through
 * the resources.folder property. start() then builds the context on the event dispatch thread and
 * swaps the presenter's private view for a TestView, so open() shows that window. run and get
 * carry every Swing step onto the event dispatch thread and rethrow its failures on the test
 * thread. all, first, button and titles search the component tree for assertions.
 */
package research.ch.cern.unicos.plugins.olproc.configuration;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import research.ch.cern.unicos.plugins.olproc.common.service.XMLFileUtilities;
import research.ch.cern.unicos.plugins.olproc.common.utils.OlprocEventHandlerImpl;
import research.ch.cern.unicos.plugins.olproc.configuration.presenter.IConfigPresenter;
import research.ch.cern.unicos.plugins.olproc.configuration.view.SwingConfigViewImpl;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config;
import research.ch.cern.unicos.userreport.UserReportGenerator;

/**
 * Runs the plug-in as the start does: the Spring context over research.ch.cern.unicos, with the
 * prompts recorded instead of shown and the window's confirmations answered by the test. Each test
 * gets an empty home folder and two resource packages: demo (1.0) with AnalogInput and
 * DigitalOutput, other (2.0) with Valve.
 */
abstract class ConfigurationTestBase {

   /**
    * The real home folder is used, so tests share this path and depend on the cleanup in
    * prepareHomeAndResources, not on the temporary folder.
    */
   static final Path CONFIG = Paths.get(System.getProperty("user.home"), "Olproc", "config.xml");

   static final String STORED_CONFIG = "<config><resourcepackage><description>other</description>"
         + "<version>2.0</version></resourcepackage><workspace>/stored/space</workspace><macro>"
         + "<description><name>first</name><comment>c1</comment><script>s1</script></description>"
         + "<description><name>second</name><comment>c2</comment><script>s2</script></description>"
         + "</macro></config>";

   @TempDir
   Path dir;

   Path resources;

   AnnotationConfigApplicationContext context;

   IConfigPresenter presenter;

   RecordingHandler handler;

   /**
    * The window of the presenter, whose confirmations the test answers.
    */
   TestView view;

   @BeforeEach
   void prepareHomeAndResources() throws Exception {
      // Removes any configuration left by an earlier test or run, so each test starts from the
      // first-open case unless it writes CONFIG itself.
      deleteAll(CONFIG.getParent());
      // Only the home folder is made sure to exist; the Olproc folder stays absent for the plug-in
      // to create.
      Files.createDirectories(CONFIG.getParent().getParent());
      resources = dir.resolve("resources");
      write(resources.resolve("demo/1.0/AnalogInput.xml"), "<deviceType name=\"AnalogInput\"/>");
      write(resources.resolve("demo/1.0/DigitalOutput.xml"), "<deviceType name=\"DigitalOutput\"/>");
      write(resources.resolve("other/2.0/Valve.xml"), "<deviceType name=\"Valve\"/>");
      // This is set here, before start() builds the context, and the window later lists exactly
      // these packages.
      System.setProperty("resources.folder", resources.toString());
   }

   @AfterEach
   void closeWindowsAndContext() throws Exception {
      // Disposal and closing run on the event dispatch thread. The context is null when the test
      // never called start().
      run(() -> {
         for (Window window : Window.getWindows()) {
            window.dispose();
         }
         if (context != null) {
            context.close();
         }
      });
   }

   /**
    * Builds the context as the start does and gives the presenter a view whose confirmations the
    * test answers.
    */
   void start() throws Exception {
      run(() -> {
         context = new AnnotationConfigApplicationContext();
         // RecordingHandler extends OlprocEventHandlerImpl, which the scan also finds, so marking
         // it primary makes it the one injected wherever a single handler is needed.
         context.registerBean(RecordingHandler.class, definition -> definition.setPrimary(true));
         context.scan("research.ch.cern.unicos");
         context.refresh();
         presenter = context.getBean(IConfigPresenter.class);
         handler = context.getBean(RecordingHandler.class);
         view = new TestView(presenter);
         // The private field named view is overwritten by reflection, so renaming that field
         // breaks every test.
         final Field viewField = presenter.getClass().getDeclaredField("view");
         viewField.setAccessible(true);
         viewField.set(presenter, view);
      });
   }

   /**
    * Starts, then presents the window.
    */
   void open() throws Exception {
      start();
      run(() -> presenter.present());
   }

   Config storedConfig() throws Exception {
      return context.getBean(XMLFileUtilities.class).loadConfig(CONFIG.toString());
   }

   static void write(Path file, String content) throws Exception {
      Files.createDirectories(file.getParent());
      Files.writeString(file, content);
   }

   static void deleteAll(Path path) throws Exception {
      if (Files.exists(path)) {
         try (Stream<Path> paths = Files.walk(path)) {
            for (Path each : paths.sorted(Comparator.reverseOrder()).toList()) {
               Files.delete(each);
            }
         }
      }
   }

   static void run(Action action) throws Exception {
      get(() -> {
         action.run();
         return null;
      });
   }

   /**
    * invokeAndWait blocks until the step has run on the event dispatch thread. The result and any
    * throwable come back through atomic references, so an assertion that fails there surfaces as
    * itself on the test thread. This must not be called from the event dispatch thread.
    */
   static <T> T get(Callable<T> action) throws Exception {
      final AtomicReference<T> result = new AtomicReference<>();
      final AtomicReference<Throwable> failure = new AtomicReference<>();
      SwingUtilities.invokeAndWait(() -> {
         try {
            result.set(action.call());
         } catch (Throwable e) {
            failure.set(e);
         }
      });
      // Errors, assertion failures among them, are rethrown unchanged; any other throwable is
      // treated as an exception.
      if (failure.get() instanceof Error) {
         throw (Error) failure.get();
      } else if (failure.get() != null) {
         throw (Exception) failure.get();
      }
      return result.get();
   }

   /**
    * The window of the view.
    */
   static Container windowOf(SwingConfigViewImpl view) throws Exception {
      // Reads the private field configDialog, which holds the window the view shows and hides.
      final Field dialog = SwingConfigViewImpl.class.getDeclaredField("configDialog");
      dialog.setAccessible(true);
      return (Container) dialog.get(view);
   }

   /**
    * Every component of the type under the root, in tree order.
    */
   static <T extends Component> List<T> all(Component root, Class<T> type) {
      final List<T> found = new ArrayList<>();
      // The root itself counts, and each container's children follow it depth first, so first()
      // gives the outermost match.
      if (type.isInstance(root)) {
         found.add(type.cast(root));
      }
      if (root instanceof Container) {
         for (Component child : ((Container) root).getComponents()) {
            found.addAll(all(child, type));
         }
      }
      return found;
   }

   static <T extends Component> T first(Component root, Class<T> type) {
      // Fails with IndexOutOfBoundsException when no component of the type exists.
      return all(root, type).get(0);
   }

   static AbstractButton button(Component root, String text) {
      // Matches the exact text and fails with NoSuchElementException when no button has it.
      return all(root, AbstractButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().orElseThrow();
   }

   /**
    * The titles of the titled borders under the root.
    */
   static List<String> titles(Component root) {
      final List<String> titles = new ArrayList<>();
      for (JComponent component : all(root, JComponent.class)) {
         // Only a component's own border is checked, so a titled border nested inside another
         // border is not found.
         if (component.getBorder() instanceof TitledBorder) {
            titles.add(((TitledBorder) component.getBorder()).getTitle());
         }
      }
      return titles;
   }

   /**
    * A step that may throw.
    */
   interface Action {

      void run() throws Exception;
   }

   /**
    * Records what the plug-in reports instead of showing it.
    */
   static class RecordingHandler extends OlprocEventHandlerImpl {

      final List<String> infos = new ArrayList<>();

      final List<String> prompts = new ArrayList<>();

      @Override
      public void handleInfo(String message, UserReportGenerator.type type) {
         // Still logs through the parent before recording.
         super.handleInfo(message, type);
         infos.add(message);
      }

      @Override
      protected void prompt(String message, int messageType) {
         // Leaving out the parent call keeps a modal dialog from blocking the test.
         prompts.add(message);
      }
   }

   /**
    * The configuration window, its confirmations answered by the test.
    */
   static class TestView extends SwingConfigViewImpl {

      final List<String> questions = new ArrayList<>();

      /**
       * The answer defaults to yes; a test sets false to answer no to the questions that follow.
       */
      boolean answer = true;

      TestView(IConfigPresenter presenter) {
         super(presenter);
      }

      @Override
      public boolean askUser(String question) {
         // Every question is recorded, whatever the answer.
         questions.add(question);
         return answer;
      }
   }
}
