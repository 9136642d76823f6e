/*
 * Adds no fields; it only gives BaseResponse a distinct type name.
 */
package pelvovio.mylike.jin.entity;


import pelvovio.mylike.jin.net.response.BaseResponse;

public class ChangeCardBean extends BaseResponse {

}
