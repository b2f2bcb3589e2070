// Stand-in for the host application's class.
package research.ch.cern.unicos.core.extended.exception;

/**
 * A resource package that cannot be had.
 */
public class ResourcesException extends Exception {

   public ResourcesException(String message) {
      super(message);
   }
}
