// Stand-in for the host application's class: only the message types are used.
package research.ch.cern.unicos.userreport;

/**
 * The host's report of messages to the user.
 */
public class UserReportGenerator {

   /**
    * The kinds of message.
    */
   public enum type {
      DATA
   }
}
