/*
 * Builds a new read-only, word-wrapped text window each time present runs, with the text loaded
 * from a class-path resource read as UTF-8.
 */
package research.ch.cern.unicos.plugins.olproc.help.presenter;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.inject.Named;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

import research.ch.cern.unicos.ui.central.CentralizedFrame;

/**
 * Opens a non-modal window with the help text of the configuration window, read from the
 * resource help.txt beside this class.
 */
@Named
public class HelpPresenterImpl implements IHelpPresenter {

   @Override
   public void present() {
      // The 30 rows by 70 columns set the preferred size that pack() gives the frame.
      final JTextArea text = new JTextArea(readHelp(), 30, 70);
      text.setEditable(false);
      text.setLineWrap(true);
      text.setWrapStyleWord(true);
      final CentralizedFrame frame = new CentralizedFrame();
      frame.setTitle("Olproc configuration help");
      // Closing only disposes this frame, so each call's window goes away on its own.
      frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      frame.add(new JScrollPane(text));
      frame.pack();
      frame.setVisible(true);
   }

   private String readHelp() {
      try (InputStream in = HelpPresenterImpl.class.getResourceAsStream("help.txt")) {
         return new String(in.readAllBytes(), StandardCharsets.UTF_8);
      } catch (IOException e) {
         // The failure is wrapped in an unchecked exception because present declares no checked
         // exceptions.
         throw new IllegalStateException("The help text cannot be read", e);
      }
   }
}
