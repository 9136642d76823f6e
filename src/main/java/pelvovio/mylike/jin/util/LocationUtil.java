/*
 * Declares a utility class with no fields or methods.
 */
package pelvovio.mylike.jin.util;

public class LocationUtil {

}
