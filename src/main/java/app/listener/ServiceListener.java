/*
 * Declares a public listener interface with no methods; implementers need add nothing.
 */
package app.listener;

public interface ServiceListener {
}
