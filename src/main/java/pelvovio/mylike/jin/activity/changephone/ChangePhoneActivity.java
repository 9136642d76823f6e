/*
 * A form with three phone-number inputs: the old number, the new number and the new number
 * repeated. Its next button checks each input locally and, if all pass, posts the three values to
 * a mobile-check service. onCreate sets the layout and binds views with ButterKnife, which sends
 * clicks on return_btn and next_step_btn to onClick. On a success response whose errorCode is
 * "00000", it opens IdentityCardPhoneActivity with the old number, the new number and the returned
 * cusNo, then finishes. A network failure shows the error message both as a toast and in a
 * single-button dialog.
 */
package pelvovio.mylike.jin.activity.changephone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.LoginActivity;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.entity.ChangePhoneBean;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.PhoneUtil;
import pelvovio.mylike.jin.view.DialogView;

import java.util.HashMap;
import java.util.Map;

public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.edit_phone_old)
    EditText edit_phone_old;//原手机号码
    @BindView(R.id.edit_phone_new)
    EditText edit_phone_new;//新手机号码
    @BindView(R.id.edit_phone_again)
    EditText edit_phone_again;//新手机号码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        // Binding must come after setContentView, because the binding looks the views up in the
        // window's view tree.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.return_btn, R.id.next_step_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_btn:
                // Return does not simply pop back. It starts LoginActivity and finishes this
                // screen.
                startActivity(new Intent(ChangePhoneActivity.this, LoginActivity.class));
                finish();
                break;
            case R.id.next_step_btn:
                // A network request is sent only when checkPhone returns true, so nothing is
                // posted while any field is empty or malformed.
                if (checkPhone()){
                    mobileCheck();
                }
                break;
        }
    }

    /**
     * 验证
     */
    private boolean checkPhone(){
        // The checks run in field order (old, new, repeat) and return false at the first failure,
        // so each press shows at most one toast. The repeat field reuses the new field's messages.
        // For example, an empty old field stops here even if the other two fields are also wrong.
        String oldPhone = edit_phone_old.getText().toString();
        String newPhone = edit_phone_new.getText().toString();
        String againPhone = edit_phone_again.getText().toString();

        if (StringUtils.isEmpty(oldPhone)){
            ToastUtils.showShort("原手机号不能为空");
            return false;
        }else if (!PhoneUtil.isPhoneNum(oldPhone)){
            ToastUtils.showShort("手机号格式不正确");
            return false;
        }

        if (StringUtils.isEmpty(newPhone)){
            ToastUtils.showShort("新手机号不能为空");
            return false;
        }else if (!PhoneUtil.isPhoneNum(newPhone)){
            ToastUtils.showShort("新手机号格式不正确");
            return false;
        }

        if (StringUtils.isEmpty(againPhone)){
            ToastUtils.showShort("新手机号不能为空");
            return false;
        }else if (!PhoneUtil.isPhoneNum(againPhone)){
            ToastUtils.showShort("新手机号格式不正确");
            return false;
        }

        // Reaching this line means every one of the three texts is non-empty and passed
        // PhoneUtil.isPhoneNum.
        return true;
    }

    private void mobileCheck() {
        CRequest request = new CRequest();
        request.url("https://gateway.example/v1.0.0/customer/mobileCheck");
        // The texts are read again here rather than taken from checkPhone. The success callback
        // reuses these captured values as extras for the next screen.
        String oldPhone = edit_phone_old.getText().toString();
        String newPhone = edit_phone_new.getText().toString();
        String againPhone = edit_phone_again.getText().toString();

        Map<String, String> map = new HashMap<>();
        map.put("oldMobile", oldPhone);
        map.put("newMobile",newPhone);
        map.put("againMobile", againPhone);

        // The params map carries exactly three keys, oldMobile, newMobile and againMobile, each
        // holding the raw text of its field.
        request.params = map;
        // The progress indicator is shown before the post. Both callbacks dismiss it first, so it
        // is cleared on either outcome.
        CommonUtil.showLoadProgress(ChangePhoneActivity.this);
        RequestNetManager.post(request, new CustomJsonCallback<ChangePhoneBean>() {
            @Override
            public void onSuccess(ChangePhoneBean data) {
                CommonUtil.dismissLoadProgress();
                // The server message is shown on every success response with a body, including ones
                // whose code is not "00000".
                if (data != null) {
                    // Appending an empty string makes a null errorMsg show as the text "null"
                    // rather than passing null to the toast.
                    ToastUtils.showShort(data.errorMsg + "");
                }
                // Only errorCode "00000" moves on to the next screen. Any other code leaves the
                // user on this form, with the server message already shown by the toast above.
                if (data != null && data.errorCode.equals("00000")) {
                    Intent intent = new Intent(ChangePhoneActivity.this, IdentityCardPhoneActivity.class);
                    intent.putExtra("oldMobile",oldPhone);
                    intent.putExtra("newMobile",newPhone);
                    // cusNo comes from the response body, not from the form. The repeated number
                    // is not forwarded.
                    intent.putExtra("cusNo",data.getCusNo());
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(CustomOkHttpException error) {
                CommonUtil.dismissLoadProgress();
                // The same message is shown twice, first as a long toast and then in a dialog. In
                // the dialog, msg + "" turns a null message into the text "null".
                String msg = error.message;
                ToastUtils.showLong(msg);

                DialogView.getInstance().commonSingButtonDialog(ChangePhoneActivity.this, msg + "", new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                    }
                });
            }
        });
    }

}
