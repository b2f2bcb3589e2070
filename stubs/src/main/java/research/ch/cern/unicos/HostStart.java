// Stand-in for the host application: does its part in starting the plug-in's configuration window.
package research.ch.cern.unicos;

import javax.swing.SwingUtilities;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import research.ch.cern.unicos.plugins.olproc.configuration.presenter.IConfigPresenter;

/**
 * Builds the container over the plug-in's and the host's beans and presents the configuration
 * window, on the Swing thread.
 */
public final class HostStart {

   private HostStart() {
   }

   public static void main(String[] args) {
      SwingUtilities.invokeLater(() -> new AnnotationConfigApplicationContext("research.ch.cern.unicos")
            .getBean(IConfigPresenter.class).present());
   }
}
