package research.ch.cern.unicos.plugins.olproc.common.service;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.inject.Named;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config;

/**
 * Reads and writes Olproc configuration files through JAXB.
 */
@Named
public class XMLFileUtilities {

   /**
    * @throws GenericOlprocException naming the file when it cannot be read or holds no valid
    *                                configuration
    */
   public Config loadConfig(String path) throws GenericOlprocException {
      try (InputStream in = Files.newInputStream(Paths.get(path))) {
         return (Config) JAXBContext.newInstance(Config.class).createUnmarshaller().unmarshal(in);
      } catch (IOException | JAXBException e) {
         throw new GenericOlprocException(e, "Could not read configuration file '" + path + "'");
      }
   }

   /**
    * @throws GenericOlprocException naming the file when it cannot be written
    */
   public void saveConfig(String path, Config config) throws GenericOlprocException {
      try (OutputStream out = Files.newOutputStream(Paths.get(path))) {
         final Marshaller marshaller = JAXBContext.newInstance(Config.class).createMarshaller();
         marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
         marshaller.marshal(config, out);
      } catch (IOException | JAXBException e) {
         throw new GenericOlprocException(e, "Could not write configuration file '" + path + "'");
      }
   }
}
