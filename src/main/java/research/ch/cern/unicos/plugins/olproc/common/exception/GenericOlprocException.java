package research.ch.cern.unicos.plugins.olproc.common.exception;

/**
 * Failure of an Olproc operation, such as reading or writing a configuration file. The message,
 * when given, says what failed.
 */
public class GenericOlprocException extends Exception {

   public GenericOlprocException(Throwable cause) {
      super(cause);
   }

   public GenericOlprocException(Throwable cause, String message) {
      super(message, cause);
   }
}
