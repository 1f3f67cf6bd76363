/*
 * Declares a generic class with no fields, methods or constructors of its own.
 */
package com.garrarix.lerko.club.Action;

public class EmptyObservable<T> {
}
