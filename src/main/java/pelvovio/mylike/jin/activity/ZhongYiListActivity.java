/*
 * Declares an activity with nothing beyond what BaseActivity provides.
 */
package pelvovio.mylike.jin.activity;

import pelvovio.mylike.jin.core.BaseActivity;

public class ZhongYiListActivity extends BaseActivity {
}
