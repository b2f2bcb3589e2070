package research.ch.cern.unicos.plugins.olproc.common.view;

import javax.swing.JOptionPane;

import com.google.common.eventbus.EventBus;

/**
 * Base of the Swing views: each view has one event bus between itself and its panels, created
 * before the subclass constructor runs.
 */
public abstract class ASwingView implements IOlprocView {

	private final EventBus eventBus = new EventBus();

	@Override
	public void register(Object listener) {
		eventBus.register(listener);
	}

	protected void post(Object event) {
		eventBus.post(event);
	}

	@Override
	public boolean askUser(String question) {
		return JOptionPane.showConfirmDialog(null, question, "Confirm", JOptionPane.YES_NO_OPTION)
				== JOptionPane.YES_OPTION;
	}

}
