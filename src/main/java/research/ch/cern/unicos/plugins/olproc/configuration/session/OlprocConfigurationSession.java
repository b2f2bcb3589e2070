/*
 * Keeps the configuration of the open session and a clipboard of copied macro descriptions, and
 * tells Observable observers whenever the configuration is replaced. The configuration is loaded
 * from the injected service on the first getConfiguration call, while getWorkspace reads it
 * without loading.
 */
package research.ch.cern.unicos.plugins.olproc.configuration.session;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.utils.IOlprocEventHandler;
import research.ch.cern.unicos.plugins.olproc.configuration.service.ConfigurationService;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config;

/**
 * Session controller to hold all the information regarding the opened Session.
 */
@Named
public class OlprocConfigurationSession extends Observable {

	private final List<Config.Macro.Description> copiedMacros = new ArrayList<>();
	private Config configuration;

	@Inject
	private ConfigurationService configurationService;
	@Inject
	private IOlprocEventHandler eventHandler;

	/**
	 * Returns the live list itself, so edits by the caller change the stored macros.
	 */
	public List<Config.Macro.Description> getStoredMacros() {
		return copiedMacros;
	}

	public void storeMacros(List<Config.Macro.Description> toStore) {
		// Clearing first makes a store replace the earlier copy instead of appending to it.
		copiedMacros.clear();
		copiedMacros.addAll(toStore);
	}

	public Config getConfiguration() {
		if (configuration == null) {
			try {
				setConfiguration(configurationService.getConfiguration());
			} catch (GenericOlprocException e) {
				// On failure the field stays null, so null is returned and the next call tries
				// loading again.
				eventHandler.handleErrorWithPrompt(e,
						"Error while accessing olproc configuration file or incorrect data found in configuration file, "
						+ e.getMessage());
			}
		}

		return configuration;
	}

	public void setConfiguration(Config configuration) {
		this.configuration = configuration;
		// Without setChanged, notifyObservers sends nothing.
		setChanged();
		notifyObservers();
	}

	public String getWorkspace() {
		if (configuration == null) {
			return "";
		}
		return configuration.getWorkspace();
	}

}
