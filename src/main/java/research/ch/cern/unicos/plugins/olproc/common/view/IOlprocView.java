package research.ch.cern.unicos.plugins.olproc.common.view;

/**
 * A view the presenters drive: it asks the user yes/no questions and delivers its events to the
 * registered listeners.
 */
public interface IOlprocView {

	/**
	 * @return true when the user answers yes
	 */
	boolean askUser(String question);

	/**
	 * Registers an object whose @Subscribe methods receive the events of this view.
	 */
	void register(Object listener);

}
