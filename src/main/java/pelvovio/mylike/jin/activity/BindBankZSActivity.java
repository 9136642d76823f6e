/*
 * Lets a customer bind a debit card. On start it fetches the holder name from the server and
 * pre-fills any passed-in card number. The camera button runs photo capture, compression and a
 * server OCR upload that fills the number field. Confirm checks the number's length and sends it
 * to an external card check. A debit card of a known bank is then posted to one of two binding
 * endpoints, chosen by KindNoUtils.get1058(kindNo). The reply either opens a web page or moves on
 * to BorrowingActivity or ConfirmHEActivity. appId, kindNo and phoneNo are set once in onCreate
 * and go into later requests and intents, and every network callback dismisses the shared loading
 * indicator.
 */
package pelvovio.mylike.jin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.gson.Gson;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.geimi.ConfirmHEActivity;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.data.home.AccountInfoResp;
import pelvovio.mylike.jin.data.home.BankCardBean;
import pelvovio.mylike.jin.data.home.BankCardImgResp;
import pelvovio.mylike.jin.data.home.BankCardValidateResp;
import pelvovio.mylike.jin.data.home.BankCardZSBean;
import pelvovio.mylike.jin.data.home.IdentityBankCardBean;
import pelvovio.mylike.jin.data.home.SupportBankCardResp;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.request.FileRequest;
import pelvovio.mylike.jin.util.BankParseUtils;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.DialogHelper;
import pelvovio.mylike.jin.util.KindNoUtils;
import pelvovio.mylike.jin.util.MediaUtil;
import pelvovio.mylike.jin.util.OrderManager;
import pelvovio.mylike.jin.util.TakePhotoOrPickerPhotoUtil;
import pelvovio.mylike.jin.util.UserManager;
import pelvovio.mylike.jin.util.firstclick.AntiShake;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindBankZSActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.return_btn) ImageView mReturnBtn;
	@BindView(R.id.et_name) TextView mEtName;
	@BindView(R.id.et_bank_no) TextView mEtBankNo;
	@BindView(R.id.camera_btn) ImageView mCameraBtn;
	@BindView(R.id.confirm_btn) TextView mConfirmBtn;
	private File file;
	/**
	 * Set just before MediaUtil.takePhoto and read back in onActivityResult, so it has to hold the
	 * same path until the camera result arrives.
	 */
	private String currentPicPath;
	private String oldBnakNo;
	private String appId;
	private String kindNo;
	private String phoneNo;
	/**
	 * Request code given to MediaUtil.takePhoto and matched in onActivityResult to pick out the
	 * camera result.
	 */
	private static final int REQUEST_CAMERA_PERM = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_bank_zs);
		ButterKnife.bind(this);
		Intent intent = getIntent();
		// Extra keys are case-sensitive. This screen reads "kindNO", but it passes "kindNO_U" to
		// BorrowingActivity. The passed-in card number only pre-fills the number field.
		oldBnakNo = intent.getStringExtra("oldBnakNo");
		appId = intent.getStringExtra("appId");
		kindNo = intent.getStringExtra("kindNO");
		// Sent as cusTel when the card is bound.
		phoneNo = SPUtils.getInstance().getString("phone_no");
		if (!StringUtils.isEmpty(oldBnakNo)) {
			mEtBankNo.setText(oldBnakNo);
		}
		// The boolean extra defaults to false and is saved as the text "true" or "false", because
		// it is concatenated onto an empty string.
		SPUtils.getInstance().put("isFromHomeFlag",""+intent.getBooleanExtra("isFromHomeFlag",false));
		// The holder name comes only from this request, so confirm shows the missing-name toast
		// until it succeeds.
		getMfCusPersBaseInfoForMl();

	}

	@OnClick({R.id.return_btn,R.id.camera_btn,R.id.tv_forget_card,R.id.confirm_btn,R.id.et_bank_no,R.id.tv_support_bank} )
	public void onClick(View v) {
		// Clicks for which AntiShake.check returns true are dropped before any case runs. A click
		// on et_bank_no is bound here but matches no case, so it does nothing.
		if (AntiShake.check(v.getId())) {
			return;
		}
		switch (v.getId()) {
			case R.id.return_btn:
				finish();
				break;
			case R.id.tv_forget_card:
				// Location and phone permissions must both be granted before the user is sent to
				// ApplyForActivity without a card.
				PermissionUtils.permission(PermissionConstants.LOCATION,PermissionConstants.PHONE)
							  .rationale(new PermissionUtils.OnRationaleListener() {
								  @Override
								  public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
									  // Continues the permission request straight after the
									  // rationale step, with no custom explanation shown.
									  shouldRequest.again(true);
								  }
							  })
							  .callback(new PermissionUtils.FullCallback() {
								  @Override
								  public void onGranted(List<String> permissionsGranted) {
									  Intent intent = new Intent(BindBankZSActivity.this, ApplyForActivity.class);
									  BankCardBean datas = new BankCardBean();
									  datas.setCardOwner(UserManager.getInstance().getCurrentUserInfo().getCusName());
									  // The key and bank name carry the same placeholder text,
									  // which marks the card as not bound.
									  datas.setKey("未绑卡");
									  datas.setBankName("未绑卡");
									  intent.putExtra("data", datas);
									  startActivity(intent);
									  // Finishing removes this screen, so going back from
									  // ApplyForActivity skips it.
									  finish();
								  }

								  @Override
								  public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
									  DialogHelper.showOpenAppSettingDialog();
								  }
							  }).request();
				break;
			case R.id.camera_btn:
				PermissionUtils.permission(PermissionConstants.CAMERA,
						PermissionConstants.STORAGE, PermissionConstants.MICROPHONE)
							  .rationale(new PermissionUtils.OnRationaleListener() {
								  @Override
								  public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
									  shouldRequest.again(true);
								  }
							  })
							  .callback(new PermissionUtils.FullCallback() {
								  @Override
								  public void onGranted(List<String> permissionsGranted) {
									  // A new image path is made for each shot, and the camera
									  // writes its photo there.
									  currentPicPath = MediaUtil.getImgFilePath(getApplicationContext());
									  MediaUtil.takePhoto(BindBankZSActivity.this, REQUEST_CAMERA_PERM, currentPicPath);
								  }

								  @Override
								  public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
									  DialogHelper.showOpenAppSettingDialog();
								  }
							  })
							  .request();
				break;
			case R.id.confirm_btn:
				// Checks run in this order: holder name, then a non-empty number, then length. A
				// 16-digit number passes, while 14 or 20 digits get the length toast.
				if (!TextUtils.isEmpty(mEtName.getText().toString())) {
					String s = mEtBankNo.getText().toString();
					if (TextUtils.isEmpty(s)) {
						ToastUtils.showShort("卡号未获取到");
						return;
					}
					if (s.length() >= 15 && s.length() <= 19) {
						// A "true" value stored under appId + "_appId" skips validation and
						// binding. It is removed first, so the skip works only once per appId.
						if ("true".equals(SPUtils.getInstance().getString(appId + "_appId"))) {
							SPUtils.getInstance().remove(appId + "_appId");

							// Uses the same destination choice as a successful bind in
							// bankCardBindingBaoFu.
							if (KindNoUtils.get1058(kindNo)) {
								Intent intent = new Intent(this, BorrowingActivity.class);
								intent.putExtra("kindNO_U", kindNo);
								intent.putExtra("appId", appId);
								intent.putExtra("from_laod_list", true);
								startActivity(intent);
							} else {
								Intent intent = new Intent(this, ConfirmHEActivity.class);
								intent.putExtra("appId", appId);
								intent.putExtra("kindNO", kindNo);
								intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
								startActivity(intent);
							}
						} else {
							checkBankCard(s);
						}
					} else {
						ToastUtils.showShort("银行卡位数必须是15到19位!");
					}
				} else {
					ToastUtils.showShort("持卡人姓名未获取到!");
				}

				break;
			// The supported-bank list uses the current order's kindNo, not the kindNo extra this
			// screen received.
			case R.id.tv_support_bank:
				Intent intent = new Intent(this, BankCheckActivity.class);
				intent.putExtra("companyId", OrderManager.getInstance().getCurrentOrderBean().getKindNo());
				startActivity(intent);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled shots and other request codes are ignored.
		if (requestCode == REQUEST_CAMERA_PERM && resultCode == Activity.RESULT_OK) {
			TakePhotoOrPickerPhotoUtil.handleImageForServer(BindBankZSActivity.this, currentPicPath, new TakePhotoOrPickerPhotoUtil.CompressCallBack() {
				@Override
				public void callback(File file, boolean isSuccess) {
					// If compression fails, nothing is uploaded and the number field stays as it
					// was.
					if (isSuccess) {
						String path = file.getAbsolutePath();
						bankOcr(path);
					}
				}
			});
		}
	}

	/**
	 * Uploads the compressed photo as multipart field "file" named bankcard.jpg. Only a "SUCCESS"
	 * status writes the recognised number into the number field.
	 */
	private void bankOcr(String path) {
		FileRequest req = new FileRequest();
		req.url("https://gateway.lender.example/v1.0.0/customer/bankOcr");
		List<FileRequest.FileInput> inputList = new ArrayList<>();
		// With an empty path the upload is still sent, but it carries no file.
		if (!TextUtils.isEmpty(path)) {
			inputList.add(new FileRequest.FileInput("file", "bankcard.jpg", new File(path)));
		}
		req.mFileInputList = inputList;
		CommonUtil.showLoadProgress(BindBankZSActivity.this);
		RequestNetManager.postUpload(req, new CustomJsonCallback<BankCardImgResp>() {
			@Override
			public void onSuccess(BankCardImgResp bean) {
				if (bean != null && bean.getData() != null) {
					IdentityBankCardBean data = bean.getData();
					// Any other status, or a null body or data, leaves the field unchanged with no
					// message.
					if ("SUCCESS".equals(data.getStatus())) {
						BankCardBean bankCardBean = new BankCardBean();
						mEtBankNo.setText(data.getBankCardNum());
						bankCardBean.setCardOwner(mEtName.getText().toString());
						bankCardBean.setBankName(mEtName.getText().toString());
					}
				}
				// Dismissed after the response is handled, whether recognition succeeded or not.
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
	 * Posts the customer number stored in preferences and writes the returned name into the name
	 * field.
	 */
	private void getMfCusPersBaseInfoForMl() {
		CRequest req = new CRequest();
		req.url("https://gateway.lender.example/v1.0.0/customer/getMfCusPersBaseInfoForMl");
		Map<String, String> params = new HashMap<>();
		params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
		req.params = params;
		CommonUtil.showLoadProgress(BindBankZSActivity.this);
		RequestNetManager.post(req, new CustomJsonCallback<AccountInfoResp>() {
			@Override
			public void onSuccess(AccountInfoResp bean) {
				CommonUtil.dismissLoadProgress();
				// A null body or data leaves the name field empty.
				if (bean != null && bean.getData() != null) {
					String cusName = bean.getData().getCusName();
					// 姓名
					mEtName.setText(cusName);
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
	 * Accepts the card only when all of these hold: card type is "DC", the bank code is non-empty
	 * and maps to a local bank name, and the service marks it validated.
	 */
	private void checkBankCard(final String cardNo) {
		CRequest req = new CRequest();
		req.url("https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?_input_charset=utf-8");
		Map<String, String> params = new HashMap<>();
		params.put("cardNo", cardNo);
		params.put("cardBinCheck", "true");
		req.params = params;
		CommonUtil.showLoadProgress(BindBankZSActivity.this);
		RequestNetManager.post(req, new CustomJsonCallback<BankCardValidateResp>() {
			@Override
			public void onSuccess(BankCardValidateResp bean) {
				CommonUtil.dismissLoadProgress();
				if (bean != null) {
					// Any card type other than "DC" ends here with a debit-only toast.
					if ("DC".equals(bean.getCardType())) {
						String bankNameFormBankCode = BankParseUtils.bankNameFormBankCode(BindBankZSActivity.this, bean.getBank());
						// An empty bank code or one BankParseUtils cannot name refreshes the
						// supported-bank list and tells the user the bank is not supported.
						if (!TextUtils.isEmpty(bean.getBank()) && !TextUtils.isEmpty(bankNameFormBankCode)) {
							if (bean.isValidated()) {
								BankCardBean bankCardBean = new BankCardBean();
								// Rewrites the field with the checked number, so the number shown
								// is the one being bound.
								mEtBankNo.setText(cardNo);
								bankCardBean.setCardOwner(mEtName.getText().toString());
								bankCardBean.setBank(bean.getBank());
								bankCardBean.setKey(cardNo);
								bankCardBean.setBankName(bankNameFormBankCode);
								bankCardBindingBaoFu(bankCardBean);
							} else {
								ToastUtils.showShort("该卡验证未通过！");
							}
						} else {
							initBankListData(kindNo);
							ToastUtils.showShort("对不起，您提供的银行卡暂不支持，请更换银行卡进行绑定。（请点击右上方按钮查看支持银行列表）");
						}
					} else {
						ToastUtils.showShort("暂不支持借记卡以外的卡类型，请更换银行卡！");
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
	 * The endpoint depends on get1058(kindNo). accountNo is the validated card number, and
	 * bankCode comes from validation.
	 */
	private void bankCardBindingBaoFu(BankCardBean bankCardBean) {
		CRequest req = new CRequest();
		// True selects the bankCardBindingTlGm endpoint, false selects bankCardBindingBaoFu.
		if (KindNoUtils.get1058(kindNo)) {
			req.url("https://gateway.lender.example/v1.0.0/customer/bankCardBindingTlGm");
		} else {
			req.url("https://gateway.lender.example/v1.0.0/customer/bankCardBindingBaoFu");
		}
		Map<String, String> params = new HashMap<>();
		params.put("accountNo", bankCardBean.getKey());
		params.put("cusNo", SPUtils.getInstance().getString("cusNo"));
		params.put("appId", appId);
		params.put("cusTel", phoneNo);
		params.put("bankCode", bankCardBean.getBank());
		params.put("kindNo", kindNo);
		req.params = params;
		CommonUtil.showLoadProgress(BindBankZSActivity.this);
		RequestNetManager.post(req, new CustomJsonCallback<BankCardZSBean>() {
			@Override
			public void onSuccess(BankCardZSBean bean) {
				CommonUtil.dismissLoadProgress();
				// A null body or data ends the flow after the loader closes, and the user stays on
				// this screen.
				if (bean != null && bean.data != null) {
					SPUtils.getInstance().getString(appId + "_appId");
					// Only the exact string "true" sends the user to the web page in urlMessage.
					// Any other value counts as already bound.
					if ("true".equals(bean.data.getIsNeedBand())) {
						//流转到认证页面
						String urlMessage = bean.data.getUrlMessage();
						Intent intent = new Intent(BindBankZSActivity.this, CommonWebViewActivity.class);
						intent.putExtra("url", urlMessage);
						intent.putExtra("appId", appId);
						startActivity(intent);
					} else {
						// Same routing as the confirm shortcut: BorrowingActivity gets kindNO_U,
						// ConfirmHEActivity gets kindNO.
						if (KindNoUtils.get1058(kindNo)) {
							Intent intent = new Intent(BindBankZSActivity.this, BorrowingActivity.class);
							intent.putExtra("kindNO_U", kindNo);
							intent.putExtra("appId", appId);
							intent.putExtra("from_laod_list", true);
							startActivity(intent);
						} else {
							Intent intent = new Intent(BindBankZSActivity.this, ConfirmHEActivity.class);
							intent.putExtra("appId", appId);
							intent.putExtra("kindNO", kindNo);
							intent.putExtra("cusNo", SPUtils.getInstance().getString("cusNo"));
							startActivity(intent);
						}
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
	 * Saves the supported-bank list for kindNo as JSON in bankName1.json under the app's internal
	 * files directory, replacing any earlier content.
	 */
	private void initBankListData(String kindNo) {
		CRequest req = new CRequest();
		req.url("https://gateway.lender.example/v1.0.0/apply/getBankCardList");
		Map map = new HashMap();
		map.put("kindNo", kindNo + "");
		req.params = map;
		RequestNetManager.post(req, new CustomJsonCallback<SupportBankCardResp>() {
			@Override
			public void onSuccess(SupportBankCardResp bean) {
				CommonUtil.dismissLoadProgress();
				// A null or empty list leaves the existing file untouched.
				if (bean.getData() != null && bean.getData().size() > 0) {
					Gson gson = new Gson();
					String bankLisrJson = gson.toJson(bean.getData());
					File filesDir = getFilesDir();
					File jsonFile = new File(filesDir, "bankName1.json");
					// try-with-resources closes the stream, and a write error produces no message.
					try (FileOutputStream fos = new FileOutputStream(jsonFile)) {
						// getBytes uses the platform default charset.
						fos.write(bankLisrJson.getBytes());
						fos.close();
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
}
