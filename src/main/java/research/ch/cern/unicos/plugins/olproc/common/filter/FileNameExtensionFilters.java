package research.ch.cern.unicos.plugins.olproc.common.filter;

import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The file filters of the Olproc file choosers.
 */
public final class FileNameExtensionFilters {

   /**
    * Macro files are XML configuration files.
    */
   public static final FileNameExtensionFilter MACROS_FILE = new FileNameExtensionFilter("XML files (*.xml)", "xml");

   private FileNameExtensionFilters() {
   }
}
