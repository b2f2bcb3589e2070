// Stand-in for the host application's class.
package research.ch.cern.unicos.updates.registry;

import java.nio.file.Path;

/**
 * A resource package: its name (artifact id), its version and the folder holding its device types.
 */
public class UabResource {

   private final String artifactId;
   private final String version;
   private final Path folder;

   public UabResource(String artifactId, String version, Path folder) {
      this.artifactId = artifactId;
      this.version = version;
      this.folder = folder;
   }

   public String getArtifactId() {
      return artifactId;
   }

   public String getVersion() {
      return version;
   }

   public Path getFolder() {
      return folder;
   }
}
