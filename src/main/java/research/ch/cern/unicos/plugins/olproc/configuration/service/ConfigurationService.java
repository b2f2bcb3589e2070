package research.ch.cern.unicos.plugins.olproc.configuration.service;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.core.extended.bo.ResourcesBO;
import research.ch.cern.unicos.core.extended.exception.ResourcesException;
import research.ch.cern.unicos.plugins.interfaces.IPlugin;
import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.service.DeviceTypeFactoryUtils;
import research.ch.cern.unicos.plugins.olproc.common.service.XMLFileUtilities;
import research.ch.cern.unicos.plugins.olproc.common.utils.IOlprocEventHandler;
import research.ch.cern.unicos.plugins.olproc.configuration.service.change.ConfigurationChangeOperation;
import research.ch.cern.unicos.plugins.olproc.configuration.session.OlprocConfigurationSession;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config;
import research.ch.cern.unicos.updates.registry.UabResource;
import research.ch.cern.unicos.userreport.UserReportGenerator;
import research.ch.cern.unicos.utilities.BaseDeviceTypeFactory;
import research.ch.cern.unicos.utilities.IDeviceTypeFactory;
import research.ch.cern.unicos.utilities.IUNICOSMetaModel;

/**
 * Business logic to handle the methods used to modify the Olproc configurations menus
 */
@Named
public class ConfigurationService {

   // Configuration files directory path
   static final String CONFIG_DIRECTORY = System.getProperty("user.home") + File.separator + "Olproc" + File.separator;

   // Configuration file path
   static final String CONFIG_FILE = CONFIG_DIRECTORY + "config.xml";

   /**
    * Utilities class for config file and device types operations
    */
   @Inject
   private XMLFileUtilities xmlFileUtilities;

   /**
    * Resource utils class
    */
   @Inject
   private ResourcesBO resourcesUtils;

   /**
    * Current plugin
    */
   @Inject
   private IPlugin plugin;

   /**
    * Olproc Configuration Session
    */
   @Inject
   private OlprocConfigurationSession session;

   /**
    * Util class to get device type factory
    */
   @Inject
   private DeviceTypeFactoryUtils deviceTypeFactoryUtils;

   /**
    * Receives the informational messages about which configuration file is used or created.
    */
   @Inject
   private IOlprocEventHandler eventHandler;

   /**
    * This method loads the configuration file of the Olproc plugin
    *
    * @return the configuration, or if it is not present a valid Configuration object
    * @throws GenericOlprocException when the configuration file cannot be loaded.
    */
   public Config getConfiguration() throws GenericOlprocException {

      // On first use an empty configuration is written to disk before loading. The file is then
      // always read back through loadConfig, even when it was just created.
      if (!Files.exists(Paths.get(CONFIG_FILE))) { // If we don't have a config file we create an empty configuration
         final Config configDTO = createNewConfig();
         saveConfiguration(configDTO); // We save the new configuration
      }

      // Logged on every call, not only when the file is created.
      eventHandler.handleInfo("Using '" + CONFIG_FILE + "' as configuration file path",
                              UserReportGenerator.type.DATA);

      return xmlFileUtilities.loadConfig(CONFIG_FILE);
   }

   /**
    * This method creates the configuration file of the OLPROC with empty data.
    *
    * @return an empty config object with boilerplate content
    * @throws GenericOlprocException if the configuration directory cannot be created
    */
   private Config createNewConfig() throws GenericOlprocException {
      eventHandler.handleInfo("Creating new config file under path: '" + CONFIG_FILE + "'",
                              UserReportGenerator.type.DATA);

      // Files.createDirectory creates only the last path level, so the user home directory must
      // already exist. If the directory appears between the check and the create, the resulting
      // IOException is also reported as GenericOlprocException.
      if (!Files.exists(Paths.get(CONFIG_DIRECTORY))) {
         try {
            Files.createDirectory(Paths.get(CONFIG_DIRECTORY));
         } catch (IOException e) {
            throw new GenericOlprocException(e, "Could not create directory for olproc configuration file '" +
                                                CONFIG_DIRECTORY + "'");
         }
      }

      // Every member gets a non-null value (empty strings and an empty Macro).
      // ResourcePackageChangeOperation dereferences the resource package without a null check.
      Config configDTO = new Config();

      final Config.Resourcepackage resourcePackageDTO = new Config.Resourcepackage();
      resourcePackageDTO.setDescription("");
      resourcePackageDTO.setVersion("");

      configDTO.setResourcePackage(resourcePackageDTO);
      configDTO.setWorkspace("");
      configDTO.setMacro(new Config.Macro());

      return configDTO;
   }

   /**
    * Save the given configuration object into the Olproc config file
    *
    * @param config , configuration content
    * @throws GenericOlprocException if it was not possible to save the configuration file
    */
   public void saveConfiguration(final Config config) throws GenericOlprocException {
      // The configuration directory is created only by createNewConfig, never here. On a fresh
      // home directory, getConfiguration must have run first.
      xmlFileUtilities.saveConfig(CONFIG_FILE, config);
   }

   /**
    * Method to get the currently selected resources package and get the available deviceTypes from the resources
    *
    * @param resourcepackage , contains the name and version of the resources package selected by the user
    * @return list of meta models of the device types in the resources package
    * @throws GenericOlprocException if it was not possible to obtain the deviceTypes
    */
   public List<IUNICOSMetaModel> getDeviceTypes(final Config.Resourcepackage resourcepackage) throws GenericOlprocException {
      // The package description is used as the resources name for the lookup.
      final String selectedResourcesName = resourcepackage.getDescription();
      final String selectedResourcesVersion = resourcepackage.getVersion();

      IDeviceTypeFactory dtFactory;
      try {
         final UabResource resource = resourcesUtils.getPluginResources(selectedResourcesName,
                                                                        selectedResourcesVersion,
                                                                        plugin);
         dtFactory = deviceTypeFactoryUtils.getInstance(resource);
         final List<String> dtIDList = dtFactory.getAllDeviceTypeNames();
         final List<IUNICOSMetaModel> dtList = new ArrayList<>();

         // One lookup per device type name. A single missing definition aborts the whole call,
         // with no partial list returned.
         for (String dtID : dtIDList) {
            dtList.add(dtFactory.getDeviceType(dtID));
         }

         return dtList;
      } catch (BaseDeviceTypeFactory.CouldNotGetDeviceTypeFactoryException | ResourcesException | BaseDeviceTypeFactory.DeviceTypeDefinitionMissingException e) {
         throw new GenericOlprocException(e);
      }
   }

   /**
    * Method to get the content of the given device type from the given Resource Package
    *
    * @param deviceTypeName  , selected device type row
    * @param resourcepackage , contains the name and version of the resources package selected by the user
    * @return , string containing the content of the device type
    * @throws GenericOlprocException if it was not possible to obtain the device type
    */
   public String getDeviceTypeContent(final String deviceTypeName, final Config.Resourcepackage resourcepackage)
         throws GenericOlprocException {
      IDeviceTypeFactory dtFactory;
      try {
         final UabResource resource = resourcesUtils.getPluginResources(resourcepackage.getDescription(),
                                                                        resourcepackage.getVersion(), plugin);
         dtFactory = deviceTypeFactoryUtils.getInstance(resource);
         // The device type's toString() is returned as its content.
         return dtFactory.getDeviceType(deviceTypeName).toString();
      } catch (BaseDeviceTypeFactory.DeviceTypeDefinitionMissingException | ResourcesException | BaseDeviceTypeFactory.CouldNotGetDeviceTypeFactoryException e) {
         throw new GenericOlprocException(e);
      }

   }

   /**
    * Method to get the resources available for the plugin
    *
    * @return list of available resources
    */
   public List<UabResource> getAvailableResources() {
      // Declares no checked exception, unlike the other resource lookups here.
      return resourcesUtils.getPluginResources(this.plugin);
   }

   /**
    * Change the olproc configuration accordingly to the given change operation.
    *
    * @param configurationChangeOperation the change to apply to the session configuration
    * @return the changed configuration
    */
   public Config changeConfiguration(ConfigurationChangeOperation configurationChangeOperation) {
      // The session configuration is changed in place and stored back into the session. Nothing is
      // written to the config file here; that needs a separate saveConfiguration call.
      Config config = this.session.getConfiguration();
      configurationChangeOperation.changeConfiguration(config);
      this.session.setConfiguration(config);
      return config;
   }
}
