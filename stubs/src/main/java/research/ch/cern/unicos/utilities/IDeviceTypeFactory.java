// Stand-in for the host application's class.
package research.ch.cern.unicos.utilities;

import java.util.List;

/**
 * Gives the device types of one resource package.
 */
public interface IDeviceTypeFactory {

   List<String> getAllDeviceTypeNames();

   IUNICOSMetaModel getDeviceType(String name) throws BaseDeviceTypeFactory.DeviceTypeDefinitionMissingException;
}
