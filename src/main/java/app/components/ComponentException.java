package app.components;

/**
 * Thrown by a ComponentController when a component could not be changed.
 */
public class ComponentException extends Exception {
}
