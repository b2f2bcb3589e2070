package research.ch.cern.unicos.plugins.olproc.common.service;

import javax.inject.Named;

import research.ch.cern.unicos.updates.registry.UabResource;
import research.ch.cern.unicos.utilities.BaseDeviceTypeFactory;
import research.ch.cern.unicos.utilities.IDeviceTypeFactory;

/**
 * Gives the device type factory of a resource package.
 */
@Named
public class DeviceTypeFactoryUtils {

   /**
    * @throws BaseDeviceTypeFactory.CouldNotGetDeviceTypeFactoryException when the package's device
    *                                                                     types cannot be read
    */
   public IDeviceTypeFactory getInstance(UabResource resource)
         throws BaseDeviceTypeFactory.CouldNotGetDeviceTypeFactoryException {
      return new BaseDeviceTypeFactory(resource.getFolder());
   }
}
