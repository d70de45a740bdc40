/*
 * A generic class with two type parameters and no fields, methods or constructors.
 */
package app.bridge;

public final class KeyValueHolder<K, V>  {}
