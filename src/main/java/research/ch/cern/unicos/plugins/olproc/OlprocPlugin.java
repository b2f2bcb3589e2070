package research.ch.cern.unicos.plugins.olproc;

import javax.inject.Named;

import research.ch.cern.unicos.plugins.interfaces.IPlugin;

/**
 * The Olproc plug-in, as the host application knows it.
 */
@Named
public class OlprocPlugin implements IPlugin {
}
