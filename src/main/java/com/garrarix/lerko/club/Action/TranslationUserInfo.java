/*
 * Declares a class with no fields or methods, so it carries no state.
 */
package com.garrarix.lerko.club.Action;

public class TranslationUserInfo {
}
