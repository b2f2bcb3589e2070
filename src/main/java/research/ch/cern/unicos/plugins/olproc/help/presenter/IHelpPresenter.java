package research.ch.cern.unicos.plugins.olproc.help.presenter;

/**
 * Shows the help of the configuration window.
 */
public interface IHelpPresenter {

   void present();

}
