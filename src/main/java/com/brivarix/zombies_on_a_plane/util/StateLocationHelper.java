/*
 * Declares an empty class with no fields or methods.
 */
package com.brivarix.zombies_on_a_plane.util;

public class StateLocationHelper {

}
