/*
 * Declares a class with no fields or methods, so an instance carries no data.
 */
package pelvovio.mylike.jin.data.home;

public class SysUserBean {
}
