// Stand-in for the host application's class: the host hands this bean to the plug-in.
package research.ch.cern.unicos.core.extended.bo;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import javax.inject.Named;

import research.ch.cern.unicos.core.extended.exception.ResourcesException;
import research.ch.cern.unicos.plugins.interfaces.IPlugin;
import research.ch.cern.unicos.updates.registry.UabResource;

/**
 * The resource packages are the folders NAME/VERSION/ under the folder named by the system
 * property resources.folder (default stubs/resources).
 */
@Named
public class ResourcesBO {

   private static Path resourcesFolder() {
      return Paths.get(System.getProperty("resources.folder", "stubs/resources"));
   }

   /**
    * @return every resource package, by name then version
    */
   public List<UabResource> getPluginResources(IPlugin plugin) {
      final List<UabResource> resources = new ArrayList<>();
      for (Path name : subFolders(resourcesFolder())) {
         for (Path version : subFolders(name)) {
            resources.add(new UabResource(name.getFileName().toString(), version.getFileName().toString(), version));
         }
      }
      return resources;
   }

   /**
    * @throws ResourcesException when the package is not there
    */
   public UabResource getPluginResources(String name, String version, IPlugin plugin) throws ResourcesException {
      final Path folder = resourcesFolder().resolve(name).resolve(version);
      if (name.isEmpty() || version.isEmpty() || !Files.isDirectory(folder)) {
         throw new ResourcesException("No resource package '" + name + "' in version '" + version + "'");
      }
      return new UabResource(name, version, folder);
   }

   private static List<Path> subFolders(Path folder) {
      try (Stream<Path> children = Files.list(folder)) {
         return children.filter(Files::isDirectory).sorted().toList();
      } catch (IOException e) {
         return List.of();
      }
   }
}
