package research.ch.cern.unicos.plugins.olproc.common.presenter;

import research.ch.cern.unicos.plugins.olproc.common.view.IOlprocView;

/**
 * A presenter that shows its view.
 */
public interface IOlprocPresenter {

   IOlprocView present();

}
