package pelvovio.mylike.jin.activity.geimi;

import pelvovio.mylike.jin.activity.ApplyForActivity;

/**
 * 1035 组资方的确认申请: 与 ApplyForActivity 相同, 用这笔申请已绑定的银行卡
 */
public class ApplyForGeimiActivity extends ApplyForActivity {
}
