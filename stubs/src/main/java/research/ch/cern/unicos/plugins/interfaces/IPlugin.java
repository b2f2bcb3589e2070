// Stand-in for the host application's class: the interface of a plug-in that the host loads.
package research.ch.cern.unicos.plugins.interfaces;

/**
 * A plug-in loaded by the host application.
 */
public interface IPlugin {
}
