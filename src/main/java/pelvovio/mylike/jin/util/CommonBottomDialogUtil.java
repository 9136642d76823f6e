/*
 * Shows a shared bottom dialog built from dialog_common_bottom through the DialogView singleton,
 * with a hint, two action buttons and a cancel button. Each action button calls its
 * IDialogListener method, if a listener was given, then dismisses through the same singleton.
 * Cancel only dismisses.
 */
package pelvovio.mylike.jin.util;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.view.DialogView;

/**
 * 公用的底部弹窗工具类
 * <p>
 * 弹窗必须要用FragmentActivity
 */
public class CommonBottomDialogUtil {

    public static void commonBottomDialog(FragmentActivity context, String hint, String btn1Str, String btn2Str, IDialogListener dialogListener) {

        // Views are looked up from the returned root, so the layout must contain tv_hint,
        // btn_button1, btn_button2 and cancel_btn, or the setText calls throw.
        View rootView = DialogView.getInstance().bottomDialog(context, R.layout.dialog_common_bottom);

        TextView tvHint = rootView.findViewById(R.id.tv_hint);
        TextView btnButton1 = rootView.findViewById(R.id.btn_button1);
        TextView btnButton2 = rootView.findViewById(R.id.btn_button2);
        TextView cancelBtn = rootView.findViewById(R.id.cancel_btn);


        tvHint.setText(hint);
        btnButton1.setText(btn1Str);
        btnButton2.setText(btn2Str);

        btnButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (dialogListener != null) {
                    dialogListener.btnConfrim1();
                }

                DialogView.getInstance().dismissDialog();
            }
        });

        btnButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (dialogListener != null) {
                    dialogListener.btnConfrim2();

                }
                DialogView.getInstance().dismissDialog();

            }
        });

        // Cancel calls neither listener method.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogView.getInstance().dismissDialog();
            }
        });


    }

    /**
     * 弹窗button回调接口
     */
    public interface IDialogListener {

        /**
         * 按钮1点击回调
         */
        void btnConfrim1();

        /**
         * 按钮2点击回调
         */
        void btnConfrim2();
    }
}
