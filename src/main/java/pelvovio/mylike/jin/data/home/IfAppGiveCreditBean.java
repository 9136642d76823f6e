/*
 * Declares an empty class with no fields, methods or declared supertype.
 */
package pelvovio.mylike.jin.data.home;

public class IfAppGiveCreditBean {
}
