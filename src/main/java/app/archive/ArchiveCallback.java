/*
 * Declares a public interface in the archive package that has no methods.
 */
package app.archive;

public interface ArchiveCallback {
}
