/*
 * Declares a public interface in the callback package with no methods at all.
 */
package app.callback;

public interface ProgramCallback {
}
