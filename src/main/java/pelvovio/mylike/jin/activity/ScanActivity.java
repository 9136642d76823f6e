/*
 * Takes a photo through the system camera, reads a QR code from the returned bitmap, and opens
 * PersonnalDetailActivity with the merchant number and channel flags. The activity finishes after
 * every outcome.
 */
package pelvovio.mylike.jin.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import pelvovio.mylike.jin.core.BaseActivity;

/**
 * 扫描商户的二维码: 相机拍下二维码, 识别出商户(opNo)和渠道标记后打开分期申请页
 */
public class ScanActivity extends BaseActivity {
    private static final int REQUEST_CAPTURE = 1;
    /**
     * Query parameter names, each copied into an extra of the same name.
     */
    private static final String[] CHANNEL_FLAGS = {"jxly", "gtly", "lhly", "jxtxly", "haierly"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation, so recreation while the camera is open does not launch a
        // second capture.
        if (savedInstanceState == null) {
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
            } catch (ActivityNotFoundException e) {
                ToastUtils.showShort("无法打开相机");
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        // Without an output URI the camera returns a small bitmap in the data extra. A cancel
        // gives no frame and ends the page without a toast.
        Bitmap frame = resultCode == RESULT_OK && data != null ? data.getParcelableExtra("data") : null;
        String text = frame == null ? null : decode(frame);
        if (text == null) {
            if (frame != null) {
                ToastUtils.showShort("未识别到二维码，请重新扫描");
            }
            finish();
            return;
        }
        openApplication(text);
        finish();
    }

    private static String decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // Any decode failure, including no code found, becomes null.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 二维码是带参数的链接(opNo 和渠道标记), 或者直接是商户编号
     */
    private void openApplication(String text) {
        Intent intent = new Intent(this, PersonnalDetailActivity.class);
        Uri uri = Uri.parse(text);
        // For x?opNo=12&gtly=1, opNo is 12, gtly is 1 and the other four flags are null. Plain 12
        // has no query, so it is trimmed and used whole.
        if (uri.isHierarchical() && uri.getQueryParameter("opNo") != null) {
            intent.putExtra("opNo", uri.getQueryParameter("opNo"));
            for (String flag : CHANNEL_FLAGS) {
                intent.putExtra(flag, uri.getQueryParameter(flag));
            }
        } else {
            intent.putExtra("opNo", text.trim());
        }
        startActivity(intent);
    }
}
