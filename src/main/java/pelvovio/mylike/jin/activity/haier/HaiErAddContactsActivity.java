/*
 * Collects two contacts for an application, fills them in from saved server data, checks them,
 * saves them, and then sends the user to the next step. onCreate reads the intent extras and
 * builds the relationship option lists from the marital status. It then calls getLinkMan to
 * prefill the fields and cache the contacts in UserManager, and either starts a location fix or
 * opens the GPS settings. The user fills each contact by typing, by picking from the phone book
 * (inspectPermission then onActivityResult), or through a relationship select dialog; four
 * TextWatchers clear any field that duplicates the other contact. The next-step button runs
 * checkTextFieldValueLegal, then updateLinkManForMlQr, then onOffVideo, which either opens video
 * recording or calls requestBankCardInfo to choose the following screen. Location fixes arrive
 * through locationListener and are copied into latitude and longitude by mHandler on the main
 * thread.
 */
package pelvovio.mylike.jin.activity.haier;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.ApplyForActivity;
import pelvovio.mylike.jin.activity.BindBankCardActivity;
import pelvovio.mylike.jin.activity.CommonWebViewActivity;
import pelvovio.mylike.jin.activity.RecordVideoActivity1;
import pelvovio.mylike.jin.activity.geimi.ApplyForGeimiActivity;
import pelvovio.mylike.jin.core.BaseActivity;
import pelvovio.mylike.jin.core.BaseApplication;
import pelvovio.mylike.jin.data.home.AccountInfoBean;
import pelvovio.mylike.jin.data.home.BankCardResp;
import pelvovio.mylike.jin.data.home.KeyValuePaireBean;
import pelvovio.mylike.jin.data.user.ContactBean;
import pelvovio.mylike.jin.data.user.ContactInfoResp;
import pelvovio.mylike.jin.entity.ContactsInfo;
import pelvovio.mylike.jin.entity.OnOffVideo;
import pelvovio.mylike.jin.net.RequestNetManager;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.response.BaseResponse;
import pelvovio.mylike.jin.util.CommonUtil;
import pelvovio.mylike.jin.util.ContactUtil;
import pelvovio.mylike.jin.util.DialogHelper;
import pelvovio.mylike.jin.util.KindNoUtils;
import pelvovio.mylike.jin.util.PhoneUtil;
import pelvovio.mylike.jin.util.UserManager;
import pelvovio.mylike.jin.view.CustomCommonSelectDialog;
import pelvovio.mylike.jin.view.DialogView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HaiErAddContactsActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.return_btn)
    ImageView mReturnBtn;
    @BindView(R.id.tv_contact_relative)
    TextView mTvContactRelative;
    @BindView(R.id.tv_contact_name)
    EditText mTvContactName;
    @BindView(R.id.tv_contact_phone)
    EditText mTvContactPhone;
    @BindView(R.id.tv_emerge_contact_relative)
    TextView mTvEmergeContactRelative;
    @BindView(R.id.tv_emerge_contact_name)
    EditText mTvEmergeContactName;
    @BindView(R.id.tv_emerge_contact_phone)
    EditText mTvEmergeContactPhone;
    @BindView(R.id.next_step_btn)
    TextView mNextStepBtn;
    @BindView(R.id.tv_contact_name_label)
    TextView mTvContactNameLabel;
    @BindView(R.id.tv_contact_phone_label)
    TextView mTvContactPhoneLabel;
    @BindView(R.id.tv_emerge_contact_name_label)
    TextView mTvEmergeContactNameLabel;
    @BindView(R.id.tv_emerge_contact_phone_label)
    TextView mTvEmergeContactPhoneLabel;
    @BindView(R.id.iv_add_contact)
    ImageView mIvAddContact;
    @BindView(R.id.iv_emerge_add_contact)
    ImageView mIvEmergeAddContact;
    @BindView(R.id.tv_emerge_contact_relative_label)
    TextView mTvEmergeContactRelativeLabel;
    @BindView(R.id.tv_contact_relative_label)
    TextView mTvContactRelativeLabel;

    @BindView(R.id.tb_emerge_panel)
    TableLayout mTbEmergePanel;
    //从前页面传递过来的参数
    private String marrageName;
    /**
     * Product kind taken from the intent; requestBankCardInfo uses it to choose the next screen,
     * while onOffVideo uses a separately stored kind value read from SharedPreferences.
     */
    private String kindNo;
    private String appId;
    private String qq;
    /**
     * Account data from the intent; only requestURLForOther reads it, for the phone, name and ID
     * number it puts into the URL.
     */
    private AccountInfoBean mBean;

    /**
     * Request codes handed through inspectPermission to startActivityForResult; onActivityResult
     * fills the first contact for 1002 and the second contact for any other code except
     * REQUEST_LOCATION.
     */
    public static final int REQUEST_EMERAGCY_ADD_CONTACT = 1001;
    public static final int REQUEST_ADD_CONTACT = 1002;

    /**
     * Relationship key sent as "relative" for the first contact; getLinkMan or the relationship
     * dialog replaces this default.
     */
    private String relationId = "1";
    /**
     * Relationship key sent as "relative2"; the default "3" matches the parents entry in
     * keyValuePaireBeans1.
     */
    private String urgentRelationId = "3";
    private CustomCommonSelectDialog dialog;
    /**
     * Key/label pairs for the first contact's relationship; index order matters because the select
     * dialog reports a position into this list.
     */
    private List<KeyValuePaireBean> keyValuePaireBeans = new ArrayList<>();
    /**
     * Options for the second contact; the same keys as the first list plus key "4" for other
     * relatives.
     */
    private List<KeyValuePaireBean> keyValuePaireBeans1 = new ArrayList<>();
    /**
     * Labels for the currently open select dialog, rebuilt on each open so that index i matches
     * the bean at index i.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Created lazily by location() with the listener registered once, and stopped in onDestroy.
     */
    LocationClient mLocationClient;
    /**
     * Used both as the request code for the GPS settings screen and, when passed to location(), as
     * a scan span of 1000 ms.
     */
    private final int REQUEST_LOCATION = 1000;
    public BDLocation bdLocation;
    /**
     * Stay null until the handler copies the first fix into them; message 1 treats an empty value
     * as a failed location.
     */
    private String latitude;
    private String longitude;
    private String contactId;
    private String contactId2;

    /**
     * Runs on the main thread. Message 0 copies coordinates out of bdLocation, and message 1 ends
     * a wait for a location.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (null != bdLocation) {
                    // String concatenation turns a double such as 31.2 into "31.2", which is the
                    // format sent onward.
                    latitude = bdLocation.getLatitude() + "";
                    longitude = bdLocation.getLongitude() + "";
                }
            } else if (msg.what == 1) {
                // Message 1: if either coordinate is still empty, a dialog offers a retry;
                // confirming restarts location with a 1000 ms span and arms a new check 3 seconds
                // later. Once both coordinates are present, the contacts are saved.
                CommonUtil.dismissLoadProgress();
                if (StringUtils.isEmpty(latitude) || StringUtils.isEmpty(longitude)) {
                    DialogView.getInstance().commonSingButtonDialog(HaiErAddContactsActivity.this, "位置信息获取失败，请重试", new DialogView.IDialogListener() {
                        @Override
                        public void confirm() {
                            CommonUtil.showLoadProgress(HaiErAddContactsActivity.this);
                            location(REQUEST_LOCATION);
                            // Removing pending 1 messages before re-sending keeps at most one
                            // delayed check queued when the retry is confirmed several times.
                            mHandler.removeMessages(1);
                            mHandler.sendEmptyMessageDelayed(1, 3000);
                        }
                    });
                } else {
                    updateLinkManForMlQr();
                }
            }
        }
    };
    /**
     * A null fix starts another single request. A real fix is stored and handed to the handler,
     * and the client is stopped, so periodic updates end after the first non-null fix even when a
     * scan span was set.
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null) {
                location(0);
                return;
            }
            HaiErAddContactsActivity.this.bdLocation = bdLocation;
            mHandler.sendEmptyMessage(0);
            mLocationClient.stop();

        }
    };

    //联系人2电话与联系人1电话相同时清空联系人2电话
    TextWatcher textWatcherEmergeContactPhone = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Compares the whole current texts after every edit; once the second phone equals the
            // first, it is cleared. The setText("") call fires this watcher again, but the empty
            // check ends that second pass.
            if (!TextUtils.isEmpty(mTvEmergeContactPhone.getText().toString())
                    && !TextUtils.isEmpty(mTvContactPhone.getText().toString())
                    && mTvContactPhone.getText().toString().equals(mTvEmergeContactPhone.getText().toString())) {
                ToastUtils.showShort("联系人2电话不能和联系人1电话相同");
                mTvEmergeContactPhone.setText("");
            }
        }
    };

    //联系人2姓名与联系人1姓名相同时清空联系人2姓名
    TextWatcher textWatcherEmergeContactName = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same rule for names, except the field being edited (the second name) is the one that
            // gets cleared.
            if (!TextUtils.isEmpty(mTvEmergeContactName.getText().toString())
                    && !TextUtils.isEmpty(mTvContactName.getText().toString())
                    && mTvContactName.getText().toString().equals(mTvEmergeContactName.getText().toString())) {
                ToastUtils.showShort("联系人1姓名不能和联系人2姓名相同");
                mTvEmergeContactName.setText("");
            }
        }
    };

    //联系人1电话与联系人2电话相同时清空联系人1电话
    TextWatcher textWatcherContactPhone = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Mirror of the second-phone watcher: here the first phone is cleared, so whichever
            // field was edited last loses the duplicate.
            if (!TextUtils.isEmpty(mTvEmergeContactPhone.getText().toString())
                    && !TextUtils.isEmpty(mTvContactPhone.getText().toString())
                    && mTvContactPhone.getText().toString().equals(mTvEmergeContactPhone.getText().toString())) {
                ToastUtils.showShort("联系人1电话不能和联系人2电话相同");
                mTvContactPhone.setText("");
            }
        }
    };

    //联系人1姓名与联系人2姓名相同时清空联系人1姓名
    TextWatcher textWatcherContactName = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Mirror of the second-name watcher; a duplicate first name is cleared.
            if (!TextUtils.isEmpty(mTvEmergeContactName.getText().toString())
                    && !TextUtils.isEmpty(mTvContactName.getText().toString())
                    && mTvContactName.getText().toString().equals(mTvEmergeContactName.getText().toString())) {
                ToastUtils.showShort("联系人2姓名不能和联系人1姓名相同");
                mTvContactName.setText("");
            }
        }
    };


    /**
     * A t of 1000 or more becomes the scan span in milliseconds and repeats fixes; smaller values,
     * such as 0, leave the span unset for a single request. Each call sets GPS on, bd09ll
     * coordinates, address lookup and high-accuracy mode, then starts the client and asks for a
     * fix.
     */
    public void location(int t) {
        if (null == mLocationClient) {
            mLocationClient = new LocationClient(getApplicationContext());
            mLocationClient.registerLocationListener(locationListener);
        }

        LocationClientOption option = new LocationClientOption();
        if (t >= 1000) {
            option.setScanSpan(t);
        }
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
        mLocationClient.requestLocation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maxiao_add_contacts);
        // The extras are read before binding and before isMarrage() runs, because isMarrage
        // depends on marrageName being set.
        kindNo = getIntent().getStringExtra("kindNo");
        appId = getIntent().getStringExtra("appId");
        qq = getIntent().getStringExtra("qq");
        mBean = (AccountInfoBean) getIntent().getSerializableExtra("AccountInfoBean");
        marrageName = getIntent().getStringExtra("marrageName");
        ButterKnife.bind(this);
        // When married, the first contact is locked to the spouse label and key "1", and both
        // option lists start with key "1".
        if (isMarrage()) {
            mTvContactRelative.setText("配偶");
            mTvContactRelative.setEnabled(false);
            relationId = "1";

            KeyValuePaireBean item = new KeyValuePaireBean("1", "配偶");
            keyValuePaireBeans.add(item);
            item = new KeyValuePaireBean("2", "子女");
            keyValuePaireBeans.add(item);
            item = new KeyValuePaireBean("3", "父母");
            keyValuePaireBeans.add(item);
            KeyValuePaireBean item1 = new KeyValuePaireBean("1", "配偶");
            keyValuePaireBeans1.add(item1);
            item1 = new KeyValuePaireBean("2", "子女");
            keyValuePaireBeans1.add(item1);
            item1 = new KeyValuePaireBean("3", "父母");
            keyValuePaireBeans1.add(item1);
            item1 = new KeyValuePaireBean("4", "其他亲戚");
            keyValuePaireBeans1.add(item1);
        } else {
            // When unmarried, the first bean is replaced before it is added, so the first list
            // holds keys "2" and "3" and the second holds "2", "3" and "4".
            KeyValuePaireBean item = new KeyValuePaireBean("1", "配偶");
            item = new KeyValuePaireBean("2", "子女");
            keyValuePaireBeans.add(item);
            item = new KeyValuePaireBean("3", "父母");
            keyValuePaireBeans.add(item);
            KeyValuePaireBean item1 = new KeyValuePaireBean("1", "配偶");
            item1 = new KeyValuePaireBean("2", "子女");
            keyValuePaireBeans1.add(item1);
            item1 = new KeyValuePaireBean("3", "父母");
            keyValuePaireBeans1.add(item1);
            item1 = new KeyValuePaireBean("4", "其他亲戚");
            keyValuePaireBeans1.add(item1);
        }
        //先查询是否有联系人数据
        getLinkMan();

        //校验是否启动了GPS服务，未启动则跳转到设置界面，否则开始定位
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Location starts only when the GPS provider is on. Otherwise the settings screen opens
        // with REQUEST_LOCATION, and the return from it starts a single fix.
        if (!isGpsAble(locationManager)) {
            goToOpenGPS();
        } else {
            location(REQUEST_LOCATION);
        }
    }

    /**
     * Only the GPS provider is checked; an enabled network provider alone still sends the user to
     * the settings screen.
     */
    private boolean isGpsAble(LocationManager lm) {
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ? true : false;
    }

    /**
     * 跳转到开启gps界面
     */
    public void goToOpenGPS() {
        // Returning from the settings screen arrives in onActivityResult as REQUEST_LOCATION, and
        // that path starts a single fix.
        ToastUtils.showShort("请打开GPS~");
        Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(i, REQUEST_LOCATION);
    }

    /**
     * Returns true only when marrageName is non-null and contains the married marker text; null or
     * any other value gives false.
     */
    public boolean isMarrage() {
        if (marrageName != null) {
            if (marrageName.contains("已婚")) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 查询已保存的联系人
     */
    private void getLinkMan() {
        // Sends the customer number stored in SharedPreferences; the progress dialog shown below
        // is dismissed in both callbacks.
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/getLinkMan");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", (String) SPUtils.getInstance().getString("cusNo"));
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<ContactInfoResp>() {

            @Override
            public void onSuccess(ContactInfoResp result) {
                CommonUtil.dismissLoadProgress();
                // The first item fills the first contact, and every later item overwrites the
                // second contact, so with three items the third one is what remains shown.
                if (result != null && result.getData() != null) {
                    for (int i = 0; i < result.getData().size(); i++) {
                        ContactBean contactBean = result.getData().get(i);
                        if (i == 0) {
                            // When married, the first contact's relation is forced to key "1"
                            // whatever relation the server returned.
                            if (isMarrage()) {
                                mTvContactRelative.setEnabled(false);
                                mTvContactRelative.setText(getStrByRelative("1"));
                                mTvContactName.setText(contactBean.getRelName());
                                // Spaces are removed from the phone and a null phone becomes "",
                                // so "138 0000 0000" is shown as "13800000000".
                                mTvContactPhone.setText(contactBean.getRelTel() == null ? "" : contactBean.getRelTel().replace(" ", "").trim());
                                contactId = contactBean.getId();
                                relationId = "1";
                            } else {
                                mTvContactRelative.setText(getStrByRelative(contactBean.getRelative()));
                                mTvContactName.setText(contactBean.getRelName());
                                mTvContactPhone.setText(contactBean.getRelTel() == null ? "" : contactBean.getRelTel().replace(" ", "").trim());
                                contactId = contactBean.getId();
                                relationId = contactBean.getRelative();
                            }
                            // Updates the cached first contact in UserManager, or adds a new
                            // type-1 entry when none is cached; the second contact uses type 2 the
                            // same way.
                            if (UserManager.getInstance().getCommerContactInfo() != null) {
                                UserManager.getInstance().getCommerContactInfo().setPhone(contactBean.getRelTel() == null ? "" : contactBean.getRelTel().replace(" ", "").trim());
                                UserManager.getInstance().getCommerContactInfo().setName(contactBean.getRelName());
                            } else {
                                ContactsInfo contactsInfo = new ContactsInfo();
                                contactsInfo.setName(contactBean.getRelName());
                                contactsInfo.setPhone(contactBean.getRelTel() == null ? "" : contactBean.getRelTel().replace(" ", "").trim());
                                contactsInfo.setType(1);
                                UserManager.getInstance().getCurrentUserInfo().getContactInfos().add(contactsInfo);
                            }

                        } else {
                            mTvEmergeContactRelative.setText(getStrByRelative1(contactBean.getRelative()));
                            mTvEmergeContactName.setText(contactBean.getRelName());
                            mTvEmergeContactPhone.setText(contactBean.getRelTel() == null ? "" : contactBean.getRelTel().replace(" ", "").trim());
                            contactId2 = contactBean.getId();
                            urgentRelationId = contactBean.getRelative();
                            if (UserManager.getInstance().getEgmeContactInfo() != null) {
                                UserManager.getInstance().getEgmeContactInfo().setPhone(contactBean.getRelTel() == null ? "" : contactBean.getRelTel().replace(" ", "").trim());
                                UserManager.getInstance().getEgmeContactInfo().setName(contactBean.getRelName());
                            } else {
                                ContactsInfo contactsInfo = new ContactsInfo();
                                contactsInfo.setName(contactBean.getRelName());
                                contactsInfo.setPhone(contactBean.getRelTel() == null ? "" : contactBean.getRelTel().replace(" ", "").trim());
                                contactsInfo.setType(2);
                                UserManager.getInstance().getCurrentUserInfo().getContactInfos().add(contactsInfo);
                            }
                        }
                    }

                }
                // The watchers are attached only after prefilling, so server values placed in both
                // fields cannot trigger the clearing logic. getLinkMan runs once from onCreate, so
                // each watcher is added once on either path.
                mTvEmergeContactPhone.addTextChangedListener(textWatcherEmergeContactPhone);
                mTvEmergeContactName.addTextChangedListener(textWatcherEmergeContactName);
                mTvContactPhone.addTextChangedListener(textWatcherContactPhone);
                mTvContactName.addTextChangedListener(textWatcherContactName);
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
                mTvEmergeContactPhone.addTextChangedListener(textWatcherEmergeContactPhone);
                mTvEmergeContactName.addTextChangedListener(textWatcherEmergeContactName);
                mTvContactPhone.addTextChangedListener(textWatcherContactPhone);
                mTvContactName.addTextChangedListener(textWatcherContactName);
            }
        });
    }

    /**
     * Linear search for the label of a key in keyValuePaireBeans; an unknown key gives "", and a
     * null relative throws NullPointerException at equals.
     */
    public String getStrByRelative(String relative) {
        for (KeyValuePaireBean keyValuePaireBean : keyValuePaireBeans) {
            if (relative.equals(keyValuePaireBean.getKey())) {
                return keyValuePaireBean.getValue();
            }
        }
        return "";
    }

    /**
     * Same lookup over keyValuePaireBeans1, which also knows key "4".
     */
    public String getStrByRelative1(String relative) {
        for (KeyValuePaireBean keyValuePaireBean : keyValuePaireBeans1) {
            if (relative.equals(keyValuePaireBean.getKey())) {
                return keyValuePaireBean.getValue();
            }
        }
        return "";
    }

    /**
     * 校验界面的值是否合法
     *
     * @return boolean
     */
    private boolean checkTextFieldValueLegal() {
        // Checks run in a fixed order and stop at the first failure with a toast: relation, name,
        // name against the applicant, phone, phone format for the first contact, then the same for
        // the second, then both phones against the applicant's phone.
        if (TextUtils.isEmpty(mTvContactRelative.getText().toString())) {
            ToastUtils.showShort("请选择联系人1关系!");
            return false;
        }
        if (TextUtils.isEmpty(mTvContactName.getText().toString())) {
            ToastUtils.showShort("请填写联系人1姓名!");
            return false;
        }
        //联系人姓名不能用申请人
        String cusName = (String) SPUtils.getInstance().getString("cusName");
        if (mTvContactName.getText().toString().equals(cusName)) {
            ToastUtils.showShort("联系人姓名不得与申请人相同!");
            return false;
        }
        if (TextUtils.isEmpty(mTvContactPhone.getText().toString())) {
            ToastUtils.showShort("请填写联系人1电话!");
            return false;
        }
        // The number format rule lives in PhoneUtil; this method only reacts to its result.
        if (!PhoneUtil.isPhoneNum(mTvContactPhone.getText().toString())) {
            ToastUtils.showShort("手机号格式不正确");
            return false;
        }
        if (TextUtils.isEmpty(mTvEmergeContactRelative.getText().toString())) {
            ToastUtils.showShort("请选择联系人2关系!");
            return false;
        }
        if (TextUtils.isEmpty(mTvEmergeContactName.getText().toString())) {
            ToastUtils.showShort("请填写联系人2姓名!");
            return false;
        }
        //联系人姓名不能用申请人
        if (mTvEmergeContactName.getText().toString().equals(cusName)) {
            ToastUtils.showShort("联系人姓名不得与申请人相同!");
            return false;
        }
        if (TextUtils.isEmpty(mTvEmergeContactPhone.getText().toString())) {
            ToastUtils.showShort("请填写联系人2电话!");
            return false;
        }
        if (!PhoneUtil.isPhoneNum(mTvEmergeContactPhone.getText().toString())) {
            ToastUtils.showShort("手机号格式不正确");
            return false;
        }
        //联系人1电话号不能用当前申请人的电话
        String phoneNum = (String) SPUtils.getInstance().getString("phone_no");
        // The applicant's phone is read from SharedPreferences; an exact string match on either
        // contact phone fails the check.
        if (mTvContactPhone.getText().toString().equals(phoneNum)) {
            ToastUtils.showShort("联系人1手机号码不得与申请人相同!");
            return false;
        }
        //紧急联系人电话号不能用当前申请人的电话
        if (mTvEmergeContactPhone.getText().toString().equals(phoneNum)) {
            ToastUtils.showShort("联系人2手机号码不得与申请人相同!");
            return false;
        }
        return true;
    }


    /**
     * 更新联系人数据
     */
    public void updateLinkManForMlQr() {
        // Sends both contacts with their relation keys and server ids; a contact with no server
        // record is sent with an empty id.
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/updateLinkManForMlQr");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", (String) SPUtils.getInstance().getString("cusNo"));
        params.put("relName", mTvContactName.getText().toString());
        // Spaces are stripped from both phones before sending, matching how getLinkMan stores
        // numbers.
        params.put("relTel", mTvContactPhone.getText().toString() == null ? "" : mTvContactPhone.getText().toString().replace(" ", "").trim());
        params.put("relative", relationId == null ? "" : relationId);
        params.put("contactId", contactId == null ? "" : contactId);
        //第二个联系
        params.put("relName2", mTvEmergeContactName.getText().toString());
        params.put("relTel2", mTvEmergeContactPhone.getText().toString() == null ? "" : mTvEmergeContactPhone.getText().toString().replace(" ", "").trim());
        params.put("relative2", urgentRelationId == null ? "" : urgentRelationId);
        params.put("contactId2", contactId2 == null ? "" : contactId2);
        request.params = params;
        CommonUtil.showLoadProgress(this);
        // On success the next step is onOffVideo; on failure the screen stays and shows the server
        // message.
        RequestNetManager.post(request, new CustomJsonCallback<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse result) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort("更新成功");
                onOffVideo();
            }

            @Override
            public void onFailure(CustomOkHttpException e) {
                CommonUtil.dismissLoadProgress();
                ToastUtils.showShort(e.message);
            }
        });
    }


    /**
     * 获取开关录像接口
     */
    public void onOffVideo() {
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/apply/onOffVideo");
        Map<String, String> params = new HashMap<>();
        params.put("cusNo", (String) SPUtils.getInstance().getString("cusNo"));
        // The appId comes from the current user in UserManager, not from the intent extra.
        params.put("appId", UserManager.getInstance().getCurrentUserInfo().getAppId());
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<OnOffVideo>() {

            @Override
            public void onSuccess(OnOffVideo result) {
                CommonUtil.dismissLoadProgress();
                // Code "1" requires the microphone permission before recording opens; the
                // rationale handler always asks again, and a denial shows the app-settings dialog.
                if (!StringUtils.isEmpty(result.getCode()) && result.getCode().equals("1")) {
                    PermissionUtils.permission(PermissionConstants.MICROPHONE)
                            .rationale(new PermissionUtils.OnRationaleListener() {
                                @Override
                                public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                                    shouldRequest.again(true);
                                }
                            })
                            .callback(new PermissionUtils.FullCallback() {
                                @Override
                                public void onGranted(List<String> permissionsGranted) {
                                    Intent intent = new Intent(HaiErAddContactsActivity.this, RecordVideoActivity1.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                    DialogHelper.showOpenAppSettingDialog();
                                }
                            })
                            .request();
                } else {
                    String kind_no = (String) SPUtils.getInstance().getString("kindNO_U");
                    // The first matching condition wins, so a kind accepted by both getOnly1035
                    // and get1035 goes to the bank card request. Only the get1035-only case opens
                    // the other apply screen and finishes this one.
                    if (KindNoUtils.get1051(kind_no) || KindNoUtils.getOnly1035(kind_no) || KindNoUtils.get1024(kind_no)) {
                        requestBankCardInfo();
                    } else if (KindNoUtils.get1035(kind_no)) {
                        Intent intent = new Intent(HaiErAddContactsActivity.this, ApplyForGeimiActivity.class);
                        intent.putExtra("isBindFlag", true);
                        startActivity(intent);
                        finish();
                    } else {
                        requestBankCardInfo();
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The location request code is checked first and whatever the result, since the settings
        // screen does not return RESULT_OK. Every other code is treated as a contact pick, so
        // REQUEST_ADD_CONTACT and REQUEST_EMERAGCY_ADD_CONTACT must stay different from
        // REQUEST_LOCATION. Passing 0 asks for a single fix with no repeat interval.
        if (requestCode == REQUEST_LOCATION) {
            location(0);
            return;
        }
        // A non-OK result from the picker is ignored, so cancelling leaves every field as it was.
        if (resultCode == RESULT_OK) {
            ContentResolver reContentResolverol = getContentResolver();
            //联系人的Uri
            Uri contactData = data.getData();
            //查询就是输入URI等参数,返回一个Cursor对象
            Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
            cursor.moveToFirst();
            //通过Cursor获得声明字段所在的列值
            String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            cursor.close();

            // Selects phone rows whose Phone._ID equals that id; when several rows match, the loop
            // keeps the last number.
            Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone._ID + " = " + contactId, null, null, null);
            String phoneNumber = null;
            while (phone.moveToNext()) {
                phoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            if (phoneNumber != null) {
                // Removes spaces and dashes, so "138-0000 0000" becomes "13800000000"; this is the
                // form the duplicate checks below compare.
                phoneNumber = phoneNumber.trim().replace(" ", "").replace("-", "");
            }
            phone.close();

            // REQUEST_ADD_CONTACT fills the first contact, and any other code fills the second. A
            // picked phone or name equal to the other contact's current value is rejected with a
            // toast, and nothing is filled.
            if (requestCode == REQUEST_ADD_CONTACT) {
                if (!TextUtils.isEmpty(mTvEmergeContactPhone.getText().toString()) && phoneNumber.equals(mTvEmergeContactPhone.getText().toString())) {
                    ToastUtils.showShort("联系人1电话不能和联系人2电话相同");
                } else if (!TextUtils.isEmpty(mTvEmergeContactName.getText().toString()) && contactName.equals(mTvEmergeContactName.getText().toString())) {
                    ToastUtils.showShort("联系人1姓名不能和联系人2姓名相同");
                } else {
                    // The phone is set before the name check, so a name rejected by
                    // ContactUtil.matchesName still leaves the phone filled while the name field
                    // and UserManager stay unchanged.
                    mTvContactPhone.setText(phoneNumber);
                    if (ContactUtil.matchesName(contactName)) {
                        mTvContactName.setText(contactName);
                        if (UserManager.getInstance().getCommerContactInfo() != null) {
                            UserManager.getInstance().getCommerContactInfo().setPhone(phoneNumber);
                            UserManager.getInstance().getCommerContactInfo().setName(contactName);
                        } else {
                            ContactsInfo contactsInfo = new ContactsInfo();
                            contactsInfo.setName(contactName);
                            contactsInfo.setPhone(phoneNumber);
                            contactsInfo.setType(1);
                            UserManager.getInstance().getCurrentUserInfo().getContactInfos().add(contactsInfo);
                        }
                    } else {
                        ToastUtils.showShort("联系人姓名只能为汉字");
                    }

                }

            } else {
                if (!TextUtils.isEmpty(mTvContactPhone.getText().toString()) && mTvContactPhone.getText().toString().equals(phoneNumber)) {
                    ToastUtils.showShort("联系人2电话不能和联系人1电话相同");
                } else if (!TextUtils.isEmpty(mTvContactName.getText().toString()) && contactName.equals(mTvContactName.getText().toString())) {
                    ToastUtils.showShort("联系人2姓名不能和联系人1姓名相同");
                } else {
                    // Same order as the first contact: the phone always lands in the field, and
                    // the name and cache update only when the name passes matchesName.
                    mTvEmergeContactPhone.setText(phoneNumber);
                    if (ContactUtil.matchesName(contactName)) {
                        mTvEmergeContactName.setText(contactName);
                        if (UserManager.getInstance().getEgmeContactInfo() != null) {
                            UserManager.getInstance().getEgmeContactInfo().setPhone(phoneNumber);
                            UserManager.getInstance().getEgmeContactInfo().setName(contactName);
                        } else {
                            ContactsInfo contactsInfo = new ContactsInfo();
                            contactsInfo.setName(contactName);
                            contactsInfo.setPhone(phoneNumber);
                            contactsInfo.setType(2);
                            UserManager.getInstance().getCurrentUserInfo().getContactInfos().add(contactsInfo);
                        }
                    } else {
                        ToastUtils.showShort("联系人姓名只能为汉字");
                    }
                }

            }

        }
    }

    /**
     * Many ids are bound, but only the two add-contact icons, the back button, the next-step
     * button and the two relationship fields have cases; other taps fall through the switch.
     */
    @Override
    @OnClick({R.id.return_btn, R.id.next_step_btn, R.id.tv_contact_relative_label, R.id.tv_contact_relative,
            R.id.tv_contact_name_label, R.id.tv_contact_name, R.id.tv_contact_phone_label, R.id.iv_add_contact,
            R.id.tv_contact_phone, R.id.tv_emerge_contact_relative_label, R.id.tv_emerge_contact_relative,
            R.id.tv_emerge_contact_name_label, R.id.tv_emerge_contact_name, R.id.tv_emerge_contact_phone_label,
            R.id.iv_emerge_add_contact, R.id.tv_emerge_contact_phone, R.id.tb_emerge_panel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_emerge_add_contact:
                //点击紧急联系人，选择紧急联系人
                inspectPermission(REQUEST_EMERAGCY_ADD_CONTACT);
                break;
            case R.id.iv_add_contact:
                inspectPermission(REQUEST_ADD_CONTACT);
                break;
            case R.id.return_btn:
                finish();
                break;
            case R.id.next_step_btn:
                if (checkTextFieldValueLegal()) {
                    updateLinkManForMlQr();
                }
                break;
            case R.id.tv_contact_relative:
                list = new ArrayList<>();
                for (KeyValuePaireBean keyValuePaireBean : keyValuePaireBeans) {
                    list.add(keyValuePaireBean.getValue());
                }
                // Preselects the current label; text not found in the list gives -1, which maps to
                // the first option.
                int pos = list.indexOf(mTvContactRelative.getText().toString());
                pos = pos == -1 ? 0 : pos;
                dialog = new CustomCommonSelectDialog(this, "联系人1关系", list, pos, new CustomCommonSelectDialog.OnPickedListener() {
                    @Override
                    public void onSelectCompleted(int position, String value) {
                        // A label equal to the second contact's relation is rejected. The spouse
                        // check for unmarried users sits in the else branch, so it runs only when
                        // the second relation already has text.
                        if (!TextUtils.isEmpty(mTvEmergeContactRelative.getText().toString())) {
                            if (value.equals(mTvEmergeContactRelative.getText().toString())) {
                                ToastUtils.showShort("联系人1关系不能和联系人2关系相同");
                                return;
                            } else {
                                if (value.contains("配偶") && !isMarrage()) {
                                    ToastUtils.showShort("如果您的婚姻状况为【未婚】，联系人不可以填写配偶信息，请重新填写。");
                                    return;
                                }
                            }
                        }

                        mTvContactRelative.setText(value);
                        //根据用户的选择，让下个接口获取的界面的关系也正常
                        relationId = keyValuePaireBeans.get(position).getKey();
                    }
                });
                dialog.show();
                break;
            case R.id.tv_emerge_contact_relative:
                list = new ArrayList<>();
                for (KeyValuePaireBean keyValuePaireBean : keyValuePaireBeans1) {
                    list.add(keyValuePaireBean.getValue());
                }
                // Same preselection as the first dialog, against the second list.
                int pos1 = list.indexOf(mTvEmergeContactRelative.getText().toString());
                pos1 = pos1 == -1 ? 0 : pos1;
                dialog = new CustomCommonSelectDialog(this, "联系人2关系", list, pos1, new CustomCommonSelectDialog.OnPickedListener() {
                    @Override
                    public void onSelectCompleted(int position, String value) {
                        // Mirror of the first dialog's checks, comparing against the first
                        // contact's relation.
                        if (!TextUtils.isEmpty(mTvContactRelative.getText().toString())) {
                            if (value.equals(mTvContactRelative.getText().toString())) {
                                ToastUtils.showShort("联系人2关系不能和联系人1关系相同");
                                return;
                            } else {
                                if (value.contains("配偶") && !isMarrage()) {
                                    ToastUtils.showShort("如果您的婚姻状况为【未婚】，联系人不可以填写配偶信息，请重新填写。");
                                    return;
                                }
                            }
                        }

                        mTvEmergeContactRelative.setText(value);
                        //根据用户的选择，让下个接口获取的界面的关系也正常
                        urgentRelationId = keyValuePaireBeans1.get(position).getKey();
                    }
                });
                dialog.show();
                break;
        }
    }

    //发起请求权限
    private void inspectPermission(int code) {
        // Asks for the contacts permission; the rationale handler always asks again, and a denial
        // does nothing.
        PermissionUtils.permission(PermissionConstants.CONTACTS)
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        BaseApplication.getContactList();
                        Intent intent = new Intent();
                        //跳转到联系人界面
                        intent.setAction(Intent.ACTION_PICK);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // The phone content type makes the picker return a phone data row, which
                        // onActivityResult then queries by its id.
                        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                        startActivityForResult(intent, code);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    }
                })
                .request();
    }

    /**
     * 请求用户存储的银行卡信息
     */
    private void requestBankCardInfo() {
        // Looks up a stored bank card for the current appId and customer number to decide where to
        // go next.
        CRequest request = new CRequest();
        request.url("https://gateway.lender.example/v1.0.0/customer/getBankCardForMl");
        Map<String, String> params = new HashMap<>();
        params.put("appId", UserManager.getInstance().getCurrentUserInfo().getAppId());
        params.put("cusNo", (String) SPUtils.getInstance().getString("cusNo"));
        request.params = params;
        CommonUtil.showLoadProgress(this);
        RequestNetManager.post(request, new CustomJsonCallback<BankCardResp>() {
            @Override
            public void onSuccess(BankCardResp result) {
                CommonUtil.dismissLoadProgress();
                // When card data exists, the phone-state permission is required before moving on,
                // and a denial shows the app-settings dialog.
                if (result != null && result.getData() != null) {
                    //申请读取手机状态的权限
                    PermissionUtils.permission(PermissionConstants.PHONE)
                            .rationale(new PermissionUtils.OnRationaleListener() {
                                @Override
                                public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                                    shouldRequest.again(true);
                                }
                            })
                            .callback(new PermissionUtils.FullCallback() {
                                @Override
                                public void onGranted(List<String> permissionsGranted) {
                                    // The check uses kindNo from the intent; these kinds open
                                    // ApplyForYuanActivity without the card data, and the rest
                                    // open ApplyForActivity with it.
                                    if (KindNoUtils.get1051(kindNo) || KindNoUtils.getOnly1035(kindNo)) {
                                        Intent intent = new Intent(HaiErAddContactsActivity.this, ApplyForYuanActivity.class);
                                        intent.putExtra("isBindFlag", true);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(HaiErAddContactsActivity.this, ApplyForActivity.class);
                                        intent.putExtra("data", result.getData());
                                        intent.putExtra("isBindFlag", true);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                    DialogHelper.showOpenAppSettingDialog();
                                }
                            })
                            .request();
                } else {
                    // Without card data these kinds open the alternative bind screen with the
                    // appId and finish this screen. Other kinds open BindBankCardActivity, passing
                    // the old bank number only when it is non-empty, and this screen stays in the
                    // back stack.
                    if (KindNoUtils.get1051(kindNo) || KindNoUtils.getOnly1035(kindNo) || KindNoUtils.get1024(kindNo)) {
                        Intent intent = new Intent(HaiErAddContactsActivity.this, BindBankCardHaierYuanActivity.class);
                        intent.putExtra("appId", UserManager.getInstance().getCurrentUserInfo().getAppId());
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(HaiErAddContactsActivity.this, BindBankCardActivity.class);
                        String oldIDNumber = result.getOldBnakNo();
                        if (!StringUtils.isEmpty(oldIDNumber)) {
                            intent.putExtra("oldBnakNo", oldIDNumber);
                        }
                        startActivity(intent);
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

    @Override
    protected void onDestroy() {
        // Stops location updates and removes every queued message, including a pending 3-second
        // check, so none runs after the screen is gone.
        super.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.stop();
        }
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    /**
     * Single-button notice whose confirm does nothing.
     */
    public void showWaitOperationDialog() {
        DialogView.getInstance().commonSingButtonDialog(this, "运营商数据获取中，请等待!", new DialogView.IDialogListener() {
            @Override
            public void confirm() {
            }
        });
    }

    /**
     * Builds a URL with an encoded callback address, the encoded customer number, and the user's
     * phone, name and ID number from mBean, then opens it in CommonWebViewActivity. The
     * one-argument URLEncoder.encode uses the platform default charset.
     */
    public void requestURLForOther() {
        String url = String.format("https://open.shujumohe.com/box/yys?box_token=YOUR_BOX_TOKEN&cb=%1$s&passback_params=%2$s%3$s", URLEncoder.encode(String.format("%1$s/pact/submitUrl", "https://gateway.lender.example/v1.0.0/")),
                URLEncoder.encode((String) SPUtils.getInstance().getString("cusNo")), String.format("&user_mobile=%1$s&real_name=%2$s&identity_code=%3$s", URLEncoder.encode(mBean.getCusTel()), URLEncoder.encode(mBean.getCusName()), URLEncoder.encode(mBean.getIdNum())));
        Intent intent = new Intent(this, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
