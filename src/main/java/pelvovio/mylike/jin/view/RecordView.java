/*
 * Declares an empty view-package class that holds no state or behaviour.
 */
package pelvovio.mylike.jin.view;

public class RecordView {

}
