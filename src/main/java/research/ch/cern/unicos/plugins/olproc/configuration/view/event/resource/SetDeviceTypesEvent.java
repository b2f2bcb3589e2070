/*
 * Carries the device type list for the configuration view.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.view.event.resource;

import java.util.List;

import research.ch.cern.unicos.utilities.IUNICOSMetaModel;

public class SetDeviceTypesEvent {

	private final List<IUNICOSMetaModel> dtList;

	public SetDeviceTypesEvent(List<IUNICOSMetaModel> dtList) {
		// Kept as passed; null is accepted.
		this.dtList = dtList;
	}

	public List<IUNICOSMetaModel> getDtList() {
		return dtList;
	}

}
