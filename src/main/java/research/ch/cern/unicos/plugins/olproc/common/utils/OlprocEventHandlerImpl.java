package research.ch.cern.unicos.plugins.olproc.common.utils;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.inject.Named;
import javax.swing.JOptionPane;

import research.ch.cern.unicos.userreport.UserReportGenerator;

/**
 * Logs every message. The "WithPrompt" methods also show the message in a dialog.
 */
@Named
public class OlprocEventHandlerImpl implements IOlprocEventHandler {

   private static final Logger LOGGER = Logger.getLogger(OlprocEventHandlerImpl.class.getName());

   @Override
   public void handleInfo(String message, UserReportGenerator.type type) {
      LOGGER.info(message);
   }

   public void handleInfoWithPrompt(String message) {
      LOGGER.info(message);
      prompt(message, JOptionPane.INFORMATION_MESSAGE);
   }

   public void handleWarningWithPrompt(Exception exception, String message) {
      LOGGER.log(Level.WARNING, message, exception);
      prompt(message, JOptionPane.WARNING_MESSAGE);
   }

   @Override
   public void handleErrorWithPrompt(Exception exception, String message) {
      LOGGER.log(Level.SEVERE, message, exception);
      prompt(message, JOptionPane.ERROR_MESSAGE);
   }

   /**
    * Shows the message in a modal message dialog of the given JOptionPane message type.
    */
   protected void prompt(String message, int messageType) {
      JOptionPane.showMessageDialog(null, message, "Olproc", messageType);
   }
}
