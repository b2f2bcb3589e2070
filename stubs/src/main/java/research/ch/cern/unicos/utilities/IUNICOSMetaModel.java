// Stand-in for the host application's class.
package research.ch.cern.unicos.utilities;

import java.util.Date;

/**
 * A device type definition. toString() gives the definition's text.
 */
public interface IUNICOSMetaModel {

   Information getInformation();

   /**
    * @return the size of the definition in bytes
    */
   long getSize();

   /**
    * @return the definition's last change
    */
   Date getDate();

   /**
    * The device type's identity.
    */
   interface Information {

      String getName();
   }
}
