// Stand-in for the host application's class.
package research.ch.cern.unicos.ui.dialogs;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.commons.lang.StringUtils;

/**
 * A modal file chooser in which a new file name may be typed.
 */
public class FileChooserDialog {

    /**
     * Opens at currentPath, else at defaultPath.
     *
     * @return the chosen file, or an empty string when cancelled
     */
    public String getPath(final String currentPath, final String defaultPath, final String title,
                          final FileNameExtensionFilter filter) {
        final JFileChooser chooser = new JFileChooser(StringUtils.isBlank(currentPath) ? defaultPath : currentPath);
        chooser.setDialogTitle(title);
        chooser.setFileFilter(filter);
        if (chooser.showDialog(null, "Select") == JFileChooser.APPROVE_OPTION) {
            return chooser.getSelectedFile().getAbsolutePath();
        }
        return "";
    }
}
