/*
 * Declares a public helper class that has no fields, constructors or methods.
 */
package app.helper;

public class ListHelper {
}
