/*
 * Carries the text to show for a device type's content.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.view.event.resource;

public class SetDeviceTypeContentEvent {

	private final String content;

	public SetDeviceTypeContentEvent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

}
