/*
 * Lets the user type or photograph a bank card number, fills in the holder's name, checks the card
 * and passes it to the next binding step. On creation it reads intent extras, prefills the holder
 * name from the customer record and loads the supported-bank list into bankList. In isSecond mode
 * it also fetches the stored card number into a read-only row instead of the editable one. Confirm
 * checks the length locally, then checkBankCard asks an external service for card type and bank
 * code. A debit card from a listed bank goes to BindBankCardDoneLuActivity, except code "CMB",
 * which goes through bankCardBindingBaoFu; bean collects the card fields across these asynchronous
 * callbacks.
 */
package pelvovio.mylike.jin.activity.luzhou;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.gson.Gson;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.BankCheckActivity;
import pelvovio.mylike.jin.activity.CommonWebViewActivity;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.AccountInfoResp;
import pelvovio.mylike.jin.data.home.BankCardBean;
import pelvovio.mylike.jin.data.home.BankCardImgResp;
import pelvovio.mylike.jin.data.home.BankCardResp;
import pelvovio.mylike.jin.data.home.BankCardValidateResp;
import pelvovio.mylike.jin.data.home.BankCardZSBean;
import pelvovio.mylike.jin.data.home.IdentityBankCardBean;
import pelvovio.mylike.jin.data.home.SupportBankCardBean;
import pelvovio.mylike.jin.data.home.SupportBankCardResp;
import pelvovio.mylike.jin.event.EventBusMess;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.request.FileRequest;
import pelvovio.mylike.jin.util.BankParseUtils;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.DialogHelper;
import pelvovio.mylike.jin.util.MediaUtil;
import pelvovio.mylike.jin.util.OrderManager;
import pelvovio.mylike.jin.util.TakePhotoOrPickerPhotoUtil;
import pelvovio.mylike.jin.util.UserManager;
import pelvovio.mylike.jin.util.firstclick.AntiShake;
import pelvovio.mylike.jin.view.DialogView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindBankCardLuActivity extends BaseActivity implements View.OnClickListener {
  /**
   * Request code passed to MediaUtil.takePhoto and matched again in onActivityResult to recognise
   * the camera result.
   */
  private static final int REQUEST_CAMERA_PERM = 100;

  @BindView(R.id.return_btn)
  ImageView mReturnBtn;
  @BindView(R.id.confirm_btn)
  TextView mConfirmBtn;
  @BindView(R.id.et_name)
  EditText mEtName;
  @BindView(R.id.et_bank_no)
  EditText mEtBankNo;
  @BindView(R.id.camera_btn)
  ImageView mCameraBtn;
  /**
   * Read-only row showing the card number; visible only in isSecond mode.
   */
  @BindView(R.id.tr_tv)
  TableRow tr_tv;
  /**
   * Editable card-number row; visible only when isSecond is false.
   */
  @BindView(R.id.tr_ev)
  TableRow tr_ev;
  @BindView(R.id.tv_bank_no)
  TextView tv_bank_no;

  private File file;
  private boolean isSecond;
  /**
   * Shared card record filled step by step: reserved phone from getBankInfoForKindNo, then owner,
   * bank code, card number and bank name in checkBankCard, before it is sent on as the "data"
   * extra.
   */
  BankCardBean bean = new BankCardBean();
  /**
   * Set just before the camera is launched and read back in onActivityResult, so it must still
   * hold the same path when the photo result arrives.
   */
  private String currentPicPath;
  /**
   * Stays null until initBankList succeeds; while it is null, checkBankCard skips the
   * supported-bank check and forwards the card directly.
   */
  private List<SupportBankCardBean> bankList;
  private boolean isFromHomeFlag;
  private boolean isSkipBindCard;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bind_bank_card);
    ButterKnife.bind(this);

    // A previously used number, if given, is written into both the editable and the read-only
    // field so either mode shows it.
    String oldBnakNo = getIntent().getStringExtra("oldBnakNo");
    isSecond = getIntent().getBooleanExtra("isSecond", false);

    if (!StringUtils.isEmpty(oldBnakNo)) {
      mEtBankNo.setText(oldBnakNo);
      tv_bank_no.setText(oldBnakNo);
    }

    if (isSecond) {
      getBankInfoForKindNo();
      tr_tv.setVisibility(View.VISIBLE);
      tr_ev.setVisibility(View.GONE);
    } else {
      tr_tv.setVisibility(View.GONE);
      tr_ev.setVisibility(View.VISIBLE);
    }
    // The timer must exist before registering, because this subscriber takes sticky events: a
    // pending EventBusMess can be delivered during register() and onMessageEvent calls
    // countDownTimer.start().
    initCountDownTimer();
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    isFromHomeFlag = getIntent().getBooleanExtra("isFromHomeFlag", false);
    isSkipBindCard = getIntent().getBooleanExtra("isSkipBindCard", false);
    // The flag is stored as the string "true" or "false", not as a boolean preference.
    SPUtils.getInstance().put("isFromHomeFlag", isFromHomeFlag + "");
    getMfCusPersBaseInfoForMl();
    initBankList();
  }

  @OnClick({R.id.camera_btn, R.id.confirm_btn, R.id.tv_support_bank, R.id.return_btn, R.id.et_name})
  @Override
  public void onClick(View v) {
    // A repeated tap on the same view id, as reported by AntiShake.check, is dropped so a request
    // or screen is not started twice.
    if (AntiShake.check(v.getId())) {
      return;
    }
    switch (v.getId()) {
      case R.id.camera_btn://拍照获取银行卡
        // Asks for the camera, storage and microphone permission groups; the rationale handler
        // simply asks again, a grant creates a fresh image path and opens the camera, and a denial
        // shows the app-settings dialog.
        PermissionUtils.permission("CAMERA", "STORAGE", "MICROPHONE")
            .rationale(new PermissionUtils.OnRationaleListener() {
              @Override
              public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                shouldRequest.again(true);
              }
            })
            .callback(new PermissionUtils.FullCallback() {
              @Override
              public void onGranted(List<String> permissionsGranted) {
                currentPicPath = MediaUtil.getImgFilePath(getApplicationContext());
                MediaUtil.takePhoto(BindBankCardLuActivity.this, REQUEST_CAMERA_PERM, currentPicPath);
              }

              @Override
              public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                DialogHelper.showOpenAppSettingDialog();
              }
            })
            .request();
        break;
      case R.id.confirm_btn://点击确定
        // The holder name is required before any card check runs.
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
          ToastUtils.showShort("请输入持卡人姓名!");
          return;
        } else {
          String mEtBankNoText;
          // The number is read from whichever row is visible: the read-only text in isSecond mode,
          // the edit box otherwise.
          if (isSecond) {
            mEtBankNoText = tv_bank_no.getText().toString();
          } else {
            mEtBankNoText = mEtBankNo.getText().toString();
          }

          if (TextUtils.isEmpty(mEtBankNoText)) {
            ToastUtils.showShort("请输入卡号!");
            return;
          } else if (mEtBankNoText.length() < 15 || mEtBankNoText.length() > 19) {
            ToastUtils.showShort("银行卡位数必须是15到19位!");
            return;
          } else {
            checkBankCard(mEtBankNoText);
          }
        }
        break;
      case R.id.return_btn:
        finish();
        break;
      case R.id.tv_support_bank://支持银行列表
        Intent intent = new Intent(this, BankCheckActivity.class);
        // The supported-bank screen gets the current order's kindNo as "companyId".
        intent.putExtra("companyId", OrderManager.getInstance().getCurrentOrderBean().getKindNo());
        startActivity(intent);
        break;
    }
  }

  /**
   * 消息事件
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onMessageEvent(EventBusMess event) {
    // Only events with isClick set show the loading indicator, which the 3-second timer then
    // hides.
    if (event.isClick) {
      CommonUtil.showLoadProgress(this);
      countDownTimer.start();
    }
  }

  /**
   * 设置倒计时
   */
  private CountDownTimer countDownTimer;

  private void initCountDownTimer() {
    // Runs 3000 ms with 1000 ms ticks; ticks do nothing and only onFinish acts, dismissing the
    // loading indicator.
    countDownTimer = new CountDownTimer(3000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {

      }

      @Override
      public void onFinish() {
        CommonUtil.dismissLoadProgress();
      }
    };
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in onCreate.
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful capture for this screen's request code is handled; the image is compressed
    // first and sent to bankOcr only if compression reports success.
    if (requestCode == REQUEST_CAMERA_PERM && resultCode == RESULT_OK) {
      TakePhotoOrPickerPhotoUtil.handleImageForServer(this, currentPicPath, new TakePhotoOrPickerPhotoUtil.CompressCallBack() {
        @Override
        public void callback(File picFile, boolean isSuccess) {
          if (isSuccess) {
            String path = picFile.getAbsolutePath();
            bankOcr(path);
          }
        }
      });
    }
  }

  /**
   * 图片识别
   */
  private void bankOcr(String path) {
    // Uploads the photo as a multipart part named "file" with file name "bankcard.jpg"; an empty
    // path leaves the part list empty.
    FileRequest fileRequest = new FileRequest();
    fileRequest.url("https://gateway.lender.example/v1.0.0/customer/bankOcr");

    List<FileRequest.FileInput> list = new ArrayList<>();

    if (!TextUtils.isEmpty(path)) {
      list.add(new FileRequest.FileInput("file", "bankcard.jpg", new File(path)));
    }
    fileRequest.mFileInputList = list;
    CommonUtil.showLoadProgress(this);
    RequestNetManager.postUpload(fileRequest, new CustomJsonCallback<BankCardImgResp>() {
      @Override
      public void onSuccess(BankCardImgResp bankCardImgResp) {
        if (null != bankCardImgResp && null != bankCardImgResp.getData()) {
          IdentityBankCardBean bankCardBean = bankCardImgResp.getData();

          // Only a "SUCCESS" status copies the recognised number into both number fields; the name
          // field is left as it is.
          if ("SUCCESS".equals(bankCardBean.getStatus())) {
            BankCardBean bankCard = new BankCardBean();
            mEtBankNo.setText(bankCardBean.getBankCardNum());
            tv_bank_no.setText(bankCardBean.getBankCardNum());
            bankCard.setCardOwner(mEtName.getText().toString());
            bankCard.setBankName(mEtName.getText().toString());
          }
        }

        // The indicator is dismissed whether or not a number was recognised.
        CommonUtil.dismissLoadProgress();
      }

      @Override
      public void onFailure(CustomOkHttpException e) {
        ToastUtils.showShort(e.message);
        CommonUtil.dismissLoadProgress();
      }
    });
  }

  /**
   * 查询客户姓名
   */
  private void getMfCusPersBaseInfoForMl() {
    CRequest request = new CRequest();
    request.url("https://gateway.lender.example/v1.0.0/customer/getMfCusPersBaseInfoForMl");
    Map<String, String> params = new HashMap<>();
    // The customer number comes from the "cusNo" preference written elsewhere in the app.
    params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
    request.params = params;
    CommonUtil.showLoadProgress(this);
    RequestNetManager.post(request, new CustomJsonCallback<AccountInfoResp>() {
      @Override
      public void onSuccess(AccountInfoResp accountInfoBean) {
        CommonUtil.dismissLoadProgress();
        if (null != accountInfoBean && null != accountInfoBean.getData()) {
          mEtName.setText(accountInfoBean.getData().getCusName());
          // Moves the cursor to the end of the prefilled name so typing continues after it.
          mEtName.setSelection(mEtName.getText().toString().length());
        }
      }

      @Override
      public void onFailure(CustomOkHttpException e) {
        CommonUtil.dismissLoadProgress();
        ToastUtils.showShort(e.message);
      }
    });
  }

  /**
   * 查询银行卡
   */
  private void getBankInfoForKindNo() {
    CRequest request = new CRequest();
    request.url("https://gateway.lender.example/v1.0.0/customer/getBankInfoForKindNo");
    Map<String, String> params = new HashMap<>();
    params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
    // The fixed kindNo "1048" is the same value sent by initBankList and bankCardBindingBaoFu.
    params.put("kindNo", "1048");
    request.params = params;
    CommonUtil.showLoadProgress(this);
    RequestNetManager.post(request, new CustomJsonCallback<BankCardResp>() {
      @Override
      public void onSuccess(BankCardResp bankResp) {
        CommonUtil.dismissLoadProgress();
        if (null != bankResp && null != bankResp.getData()) {
          // Shows the stored account number in the read-only row and keeps the reserved phone in
          // bean for the next screen.
          tv_bank_no.setText(bankResp.getData().getAccountNo());
          bean.setReservedPhone(bankResp.getData().getReservedPhone());
        }
      }

      @Override
      public void onFailure(CustomOkHttpException e) {
        CommonUtil.dismissLoadProgress();
        ToastUtils.showShort(e.message);
      }
    });
  }

  /**
   * 校验银行卡
   */
  private void checkBankCard(String cardNo) {
    CRequest request = new CRequest();
    // An external card-information endpoint; with cardBinCheck it returns the card type, bank code
    // and a validated flag that the callback reads.
    request.url("https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?_input_charset=utf-8");
    Map<String, String> params = new HashMap<>();
    params.put("cardNo", cardNo);
    params.put("cardBinCheck", "true");
    request.params = params;

    CommonUtil.showLoadProgress(this);
    RequestNetManager.post(request, new CustomJsonCallback<BankCardValidateResp>() {
      @Override
      public void onSuccess(BankCardValidateResp bankCardValidateResp) {
        CommonUtil.dismissLoadProgress();
        if (null != bankCardValidateResp) {
          // Any card type other than "DC" is rejected before the bank is looked up.
          if (!"DC".equals(bankCardValidateResp.getCardType())) {
            ToastUtils.showShort("暂不支持借记卡以外的卡类型，请更换银行卡！");
            return;
          }

          // BankParseUtils turns the bank code into a display name; an empty code or an empty name
          // is treated as an unsupported bank.
          String bankName = BankParseUtils.bankNameFormBankCode(BindBankCardLuActivity.this, bankCardValidateResp.getBank());//需要设置银行卡名称

          if (TextUtils.isEmpty(bankCardValidateResp.getBank()) || TextUtils.isEmpty(bankName)) {
            // Refreshes the supported-bank file through initBankListData before telling the user
            // the card is unsupported; bankList itself is not changed.
            initBankListData("1048");
            ToastUtils.showShort("对不起，您提供的银行卡暂不支持，请更换银行卡进行绑定。（请点击右上方按钮查看支持银行列表）");
            return;
          }

          // A card failing validation only gets the "not passed" toast; no field or bean value is
          // touched.
          if (bankCardValidateResp.isValidated()) {
            mEtBankNo.setText(cardNo);
            tv_bank_no.setText(cardNo);
            bean.setCardOwner(mEtName.getText().toString());
            //判断后台银行卡列表
            if (null != bankList && !isSecond) {
              for (int i = 0; i < bankList.size(); i++) {
                if (bankList.get(i).getBankCode().equals(bankCardValidateResp.getBank())) {
                  bean.setBank(bankCardValidateResp.getBank());
                  bean.setKey(cardNo);
                  bean.setBankName(bankName);

                  // Code "CMB" goes through the one-step request in bankCardBindingBaoFu instead
                  // of opening the next binding screen.
                  if ("CMB".equals(bankCardValidateResp.getBank())) {
                    //招商银行需要宝付一键绑卡
                    bankCardBindingBaoFu(bean);
                  } else {
                    //其他银行跳转绑卡页面
                    Intent intent = new Intent(BindBankCardLuActivity.this, BindBankCardDoneLuActivity.class);
                    intent.putExtra("isSkipBindCard", isSkipBindCard);
                    intent.putExtra("isFromHomeFlag", isFromHomeFlag);
                    intent.putExtra("isSecond", isSecond);
                    intent.putExtra("data", bean);
                    startActivity(intent);
                  }
                  return;
                }
              }
              //不支持
              final String msg = "不支持【" + bankName + "】银行卡绑定，请更换银行卡";
              DialogView.getInstance()
                  .commonSingButtonDialog(BindBankCardLuActivity.this, msg, new DialogView.IDialogListener() {
                    @Override
                    public void confirm() {
                    }
                  });
              ToastUtils.showShort("不支持该银行卡，请更换！");
            } else {
              // Taken in isSecond mode or when bankList never loaded: the card is forwarded with
              // no supported-bank check.
              bean.setBank(bankCardValidateResp.getBank());
              bean.setKey(cardNo);
              bean.setBankName(bankName);
              //跳转绑卡页面
              Intent intent = new Intent(BindBankCardLuActivity.this, BindBankCardDoneLuActivity.class);
              intent.putExtra("isSkipBindCard", isSkipBindCard);
              intent.putExtra("isFromHomeFlag", isFromHomeFlag);
              intent.putExtra("isSecond", isSecond);
              intent.putExtra("data", bean);
              startActivity(intent);
            }
          } else {
            ToastUtils.showShort("该卡验证未通过！");
          }
        }
      }

      @Override
      public void onFailure(CustomOkHttpException e) {
        CommonUtil.dismissLoadProgress();
        ToastUtils.showShort(e.message);
      }
    });
  }

  /**
   * 下载后台银行卡列表数据
   */
  private void initBankListData(String kindNo) {
    CRequest request = new CRequest();
    request.url("https://gateway.lender.example/v1.0.0/apply/getBankCardList");
    Map<String, String> params = new HashMap<>();
    params.put("kindNo", kindNo + "");
    request.params = params;

    RequestNetManager.post(request, new CustomJsonCallback<SupportBankCardResp>() {
      @Override
      public void onSuccess(SupportBankCardResp bankCardListBean) {
        CommonUtil.dismissLoadProgress();
        // Only a non-empty list is saved, as Gson JSON in "bankName1.json" under the app's
        // internal files directory, replacing any earlier copy.
        if (bankCardListBean.getData() != null && bankCardListBean.getData().size() > 0) {
          String json = new Gson().toJson(bankCardListBean.getData());
          File dir = getFilesDir();
          File file = new File(dir, "bankName1.json");

          // try-with-resources closes the stream even if write throws.
          try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            fileOutputStream.write(json.getBytes());//write()方法接受一个byte数组参数
            fileOutputStream.close();
          } catch (IOException e) {
          }
        }
      }

      @Override
      public void onFailure(CustomOkHttpException e) {
        CommonUtil.dismissLoadProgress();
      }
    });
  }

  /**
   * 宝付一键绑卡
   */
  private void bankCardBindingBaoFu(final BankCardBean bean) {
    CRequest request = new CRequest();
    request.url("https://gateway.lender.example/v1.0.0/customer/bankCardBindingBaoFu");
    Map<String, String> params = new HashMap<>();
    // The card number kept in bean's key is sent as accountNo.
    params.put("accountNo", bean.getKey() + "");
    params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
    params.put("appId", UserManager.getInstance().getCurrentUserInfo().getAppId());
    params.put("cusTel", SPUtils.getInstance().getString("phone_no"));
    params.put("bankCode", bean.getBank());
    OrderManager.getInstance().getCurrentOrderBean().getKindNo();
    params.put("kindNo", "1048");
    request.params = params;
    CommonUtil.showLoadProgress(this);
    RequestNetManager.post(request, new CustomJsonCallback<BankCardZSBean>() {
      @Override
      public void onSuccess(BankCardZSBean bankCardBean) {
        CommonUtil.dismissLoadProgress();
        if (null != bankCardBean && null != bankCardBean.data) {
          String appId1 = UserManager.getInstance().getCurrentUserInfo().getAppId();
          SPUtils.getInstance().getString(appId1 + "_appId");
          // The server's "true" string means a further binding step in a web view at the returned
          // url; any other value goes to ApplyForLuActivity, and finish() removes this screen from
          // the back stack.
          if ("true".equals(bankCardBean.data.getIsNeedBand())) {
            String url = bankCardBean.data.getUrlMessage();
            Intent intent = new Intent(BindBankCardLuActivity.this, CommonWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("appId", appId1);
            startActivity(intent);
          } else {
            Intent intent = new Intent(BindBankCardLuActivity.this, ApplyForLuActivity.class);
            intent.putExtra("data", bean);
            startActivity(intent);
            finish();
          }
        }
      }

      @Override
      public void onFailure(CustomOkHttpException e) {
        CommonUtil.dismissLoadProgress();
        ToastUtils.showShort(e.message);
      }
    });
  }

  /**
   * 初始化银行列表
   */
  private void initBankList() {
    CommonUtil.showLoadProgress(this);
    CRequest request = new CRequest();
    request.url("https://gateway.lender.example/v1.0.0/apply/getBankCardList");
    Map<String, String> params = new HashMap<>();
    params.put("kindNo", "1048");
    request.params = params;
    RequestNetManager.post(request, new CustomJsonCallback<SupportBankCardResp>() {
      @Override
      public void onSuccess(SupportBankCardResp bankCardListBean) {
        CommonUtil.dismissLoadProgress();
        ToastUtils.showShort(bankCardListBean.errorMsg);
        // A response with null data leaves bankList as it was, null on first load, which makes
        // checkBankCard skip the supported-bank check.
        if (bankCardListBean.getData() != null) {
          bankList = new ArrayList<>();
          bankList.addAll(bankCardListBean.getData());
        }
      }

      @Override
      public void onFailure(CustomOkHttpException e) {
        CommonUtil.dismissLoadProgress();
        ToastUtils.showShort(e.message);
      }
    });
  }


}
