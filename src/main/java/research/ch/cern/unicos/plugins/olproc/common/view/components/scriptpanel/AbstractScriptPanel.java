/*
 * Builds a monospaced script editor inside a scroll pane and forwards its focus changes to two
 * abstract hooks, so a subclass can act when editing of the script starts and when it ends.
 * setMacroContent replaces the whole text and shows it from the start.
 */
package research.ch.cern.unicos.plugins.olproc.common.view.components.scriptpanel;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A script editor in a scroll pane. Subclasses are told when the editor gains and loses the focus.
 */
public abstract class AbstractScriptPanel extends JPanel {

    protected final JTextArea scriptContent = new JTextArea(10, 20);

    protected AbstractScriptPanel() {
        super(new BorderLayout());
        this.scriptContent.setFont(new Font("Monospaced", Font.PLAIN, 12));
        this.scriptContent.setToolTipText("Script of the selected macro(s)");
        // One anonymous listener forwards both focus events, so a subclass only implements the two
        // hooks and never registers a listener itself.
        this.scriptContent.addFocusListener(new FocusListener() {
            @Override
            public void focusGained(final FocusEvent e) {
                scriptContentFocusGained(e);
            }

            @Override
            public void focusLost(final FocusEvent e) {
                scriptContentFocusLost(e);
            }
        });
        this.add(new JScrollPane(this.scriptContent), BorderLayout.CENTER);
    }

    protected abstract void scriptContentFocusGained(FocusEvent evt);

    protected abstract void scriptContentFocusLost(FocusEvent evt);

    public void setMacroContent(final String script) {
        this.scriptContent.setText(script);
        // Putting the caret at 0 makes the scroll pane show the new script from its first line,
        // whatever position the earlier text left the caret at.
        this.scriptContent.setCaretPosition(0);
    }
}
