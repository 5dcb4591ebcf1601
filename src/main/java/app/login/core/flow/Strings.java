/*
 * Empty abstract class with no fields or methods; it cannot be instantiated.
 */
package app.login.core.flow;

public abstract class Strings {

}
