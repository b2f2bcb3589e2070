// Stand-in for the host application's class.
package research.ch.cern.unicos.utilities;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;
import java.util.stream.Stream;

/**
 * The device types of a package folder: each *.xml file is one definition, named by its file name
 * without ".xml".
 */
public class BaseDeviceTypeFactory implements IDeviceTypeFactory {

   private static final String EXTENSION = ".xml";

   private final Path folder;
   private final List<String> names;

   public BaseDeviceTypeFactory(Path folder) throws CouldNotGetDeviceTypeFactoryException {
      this.folder = folder;
      try (Stream<Path> files = Files.list(folder)) {
         this.names = files.map(file -> file.getFileName().toString()).filter(name -> name.endsWith(EXTENSION))
               .map(name -> name.substring(0, name.length() - EXTENSION.length())).sorted().toList();
      } catch (IOException e) {
         throw new CouldNotGetDeviceTypeFactoryException(e);
      }
   }

   @Override
   public List<String> getAllDeviceTypeNames() {
      return names;
   }

   @Override
   public IUNICOSMetaModel getDeviceType(String name) throws DeviceTypeDefinitionMissingException {
      final Path file = folder.resolve(name + EXTENSION);
      try {
         final String text = Files.readString(file, StandardCharsets.UTF_8);
         final long size = Files.size(file);
         final Date date = new Date(Files.getLastModifiedTime(file).toMillis());
         return new IUNICOSMetaModel() {
            @Override
            public Information getInformation() {
               return () -> name;
            }

            @Override
            public long getSize() {
               return size;
            }

            @Override
            public Date getDate() {
               return date;
            }

            @Override
            public String toString() {
               return text;
            }
         };
      } catch (IOException e) {
         throw new DeviceTypeDefinitionMissingException(e);
      }
   }

   /**
    * The package folder cannot be read.
    */
   public static class CouldNotGetDeviceTypeFactoryException extends Exception {

      public CouldNotGetDeviceTypeFactoryException(Throwable cause) {
         super(cause);
      }
   }

   /**
    * The device type has no definition file.
    */
   public static class DeviceTypeDefinitionMissingException extends Exception {

      public DeviceTypeDefinitionMissingException(Throwable cause) {
         super(cause);
      }
   }
}
