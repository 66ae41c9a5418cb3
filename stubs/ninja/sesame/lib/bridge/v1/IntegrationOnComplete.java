/*
 * Stand-in for the Sesame bridge library (not served): callback kept while the Sesame app confirms
 * an integration change. No member is called by the project.
 */
package ninja.sesame.lib.bridge.v1;

public interface IntegrationOnComplete {
}
