// Stand-in for the host application's class.
package research.ch.cern.unicos.ui.dialogs;

import javax.swing.JFileChooser;

import org.apache.commons.lang.StringUtils;

/**
 * A modal directory chooser.
 */
public class DirChooserDialog {

    /**
     * Opens at currentPath, else at defaultPath.
     *
     * @return the chosen directory, or currentPath when cancelled
     */
    public String getPath(final String currentPath, final String defaultPath, final String title) {
        final JFileChooser chooser = new JFileChooser(StringUtils.isBlank(currentPath) ? defaultPath : currentPath);
        chooser.setDialogTitle(title);
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (chooser.showDialog(null, "Select") == JFileChooser.APPROVE_OPTION) {
            return chooser.getSelectedFile().getAbsolutePath();
        }
        return currentPath;
    }
}
