/*
 * Builds and shows the app's modal dialogs through one shared singleton. Each method inflates a
 * layout, wraps it in a Dialog with the same style, shows it, and wires its controls to the
 * callback interfaces declared at the bottom. Every show method except zyFlagShowDialog stores its
 * dialog in the single dialog field. dismissDialog hides the keyboard, closes that field's dialog
 * and clears it, so only the most recently opened dialog can be closed through it. Most button
 * handlers call dismissDialog before the caller's listener. The methods create views and a Handler
 * directly, so they must run on a thread with a Looper, normally the main thread.
 */
package pelvovio.mylike.jin.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.RegisterProtocolActivity;
import pelvovio.mylike.jin.data.loan.LoanListResponse;
import pelvovio.mylike.jin.entity.SingleDialogBean;
import pelvovio.mylike.jin.util.KindNoUtils;

import java.util.List;

/**
 * 弹窗显示
 */
public class DialogView {

    /**
     * Lazily created single instance. It is volatile so that the double-checked lock in
     * getInstance publishes a fully constructed object to other threads.
     */
    private static volatile DialogView instance = null;
    /**
     * The one dialog this helper tracks. Each show method except zyFlagShowDialog overwrites it,
     * so opening a second dialog without closing the first leaves the first on screen with no
     * reference here, and dismissDialog reaches only the latest one.
     */
    private Dialog dialog;
    /**
     * Agreement tick state for permissionDialog. It lives on the shared instance, so it is reset
     * at the start of each permissionDialog call and again after an accepted tap.
     */
    boolean isChecked = false;

    /**
     * Private, so getInstance is the only way to obtain the helper.
     */
    private DialogView() {
    }

    /**
     * Double-checked locking: the unsynchronized null test avoids taking the lock once the
     * instance exists, and the second test inside the lock stops two threads that both saw null
     * from each creating an instance.
     */
    public static DialogView getInstance() {
        if (instance == null) {
            synchronized (DialogView.class) {
                if (instance == null) {
                    instance = new DialogView();
                }
            }
        }
        return instance;
    }

    /**
     * 底部弹窗
     */
    public View bottomDialog(Context context, int layout) {
        // Inflated with no parent; setContentView attaches it to the dialog below.
        View view = LayoutInflater.from(context).inflate(layout, null);
        //初始化视图
        dialog = new Dialog(context, R.style.DialogSelectStyle);
        // Only this bottom variant sets a window animation style; the other methods rely on
        // whatever DialogSelectStyle provides.
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setContentView(view);
        // A dialog created a line earlier is never already showing, so this test always passes and
        // show runs. The same guard recurs in every method below.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Returns the inflated view so the caller can find and wire its own controls. Nothing here
        // attaches listeners, so closing is up to the caller, typically through dismissDialog.
        return view;
    }

    /**
     * 权限跳转dialog
     *
     */
    public void permissionDialog(Context context, GOScanDialogListener mListener, IDialogDoubleListener listener) {
        // Centered consent dialog. The view with id cancel proceeds only after the agreement image
        // has been ticked, and then calls listener.rightCall. The seting view always calls
        // listener.leftCall, and the protocol text hands off to mListener.goTo without closing the
        // dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission
                , null);
        // Reset because isChecked is held on the singleton and may still be true from an earlier
        // permission dialog that was closed through the seting button.
        isChecked = false;
        //初始化视图
        dialog = new Dialog(context, R.style.DialogSelectStyle);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        TextView cancel = view.findViewById(R.id.cancel);
        TextView settings = view.findViewById(R.id.seting);
        TextView tv_protocal = view.findViewById(R.id.tv_protocal);
        // Leaves the dialog open, so after goTo returns the user is back on the same dialog with
        // the same tick state.
        tv_protocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.goTo();
            }
        });
        ImageView iv_selectStatus = view.findViewById(R.id.iv_select_status);

        // Each tap flips isChecked and restyles the cancel view and the tick image to match.
        // Checked uses the purple outline with accent text; unchecked uses the gray shape with
        // white text.
        iv_selectStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isChecked = !isChecked;
                if (isChecked) {
                    cancel.setBackgroundResource(R.drawable.btn_purple_line_25);
                    cancel.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    iv_selectStatus.setImageResource(R.mipmap.agreement_select);
                } else {
                    cancel.setBackgroundResource(R.drawable.btn_gray_shape_25);
                    cancel.setTextColor(context.getResources().getColor(R.color.white));
                    iv_selectStatus.setImageResource(R.mipmap.agreement_unselect);
                }
            }
        });
        // Gated on the tick. If unticked, it shows a short toast and keeps the dialog open. If
        // ticked, it clears isChecked for the next call, closes the dialog, then fires rightCall.
        // With a null listener the tap does nothing at all, not even the toast.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    if (isChecked) {
                        isChecked = false;
                        dismissDialog();
                        listener.rightCall();
                    } else {
                        ToastUtils.showShort("请先勾选协议！");
                    }
                }
            }
        });
        // No tick is required here: it closes and fires leftCall, leaving isChecked as it was,
        // which is why each call resets it at the start.
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    dismissDialog();
                    listener.leftCall();
                }
            }
        });
    }

    /**
     * a common dialog
     */
    public void commonSingleDialog(Context context, String title,String content, String canNum,String confrim,IDialogDoubleListener listener) {
        // The caller supplies the title, message and both button labels. The seting button is
        // hidden right after its text is set, though, so only the cancel view can be tapped and
        // only leftCall fires from a tap.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        //初始化视图

        dialog = new Dialog(context, R.style.DialogSelectStyle);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView message = view.findViewById(R.id.message);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView settings = view.findViewById(R.id.seting);
        cancel.setText(canNum);
        settings.setText(confrim);
        // GONE removes the confirm button from view and layout, so the rightCall handler below
        // cannot be reached by a tap.
        settings.setVisibility(View.GONE);
        tv_title.setText(title);
        message.setText(content);
        // Dismiss runs first, so the shared field is already null when leftCall runs, and the
        // listener may open a new dialog into it.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                if (listener != null)
                    listener.leftCall();
            }
        });
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                if (listener != null)
                    listener.rightCall();
            }
        });
    }

    /**
     * a common dialog
     */
    public void commonDialog(Context context, String content,IDialogListener listener) {
        // Message-only use of the common layout: the title and button labels keep the layout's own
        // text. Cancel just closes with no callback; confirm calls listener.confirm.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        //初始化视图

        dialog = new Dialog(context, R.style.DialogSelectStyle);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        TextView message = view.findViewById(R.id.message);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView settings = view.findViewById(R.id.seting);
        message.setText(content);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        // With a null listener the confirm tap is ignored and the dialog stays open, unlike
        // cancel, which always closes.
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    dismissDialog();
                    listener.confirm();
                }
            }
        });
    }



    /**
     * a common dialog
     */
    public void commonTipDialog(Context context,String cancelStr, String confirmStr,String content,IDialogListener listener) {
        // Like the message-only commonDialog but with caller-supplied button labels. Cancel closes
        // silently; confirm needs a non-null listener both to close and to call confirm.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        //初始化视图

        dialog = new Dialog(context, R.style.DialogSelectStyle);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        TextView message = view.findViewById(R.id.message);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView settings = view.findViewById(R.id.seting);
        cancel.setText(cancelStr);
        settings.setText(confirmStr);
        message.setText(content);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    dismissDialog();
                    listener.confirm();
                }
            }
        });
    }

    /**
     * a common dialog
     */
    public void commonTipDialog1(Context context,String cancelStr, String confirmStr,String content,IDialogDoubleListener listener) {
        // Two-callback form with custom labels. Both buttons close the dialog first, then cancel
        // fires leftCall and seting fires rightCall. A null listener still closes the dialog on
        // either tap.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        //初始化视图

        dialog = new Dialog(context, R.style.DialogSelectStyle);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        TextView message = view.findViewById(R.id.message);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView settings = view.findViewById(R.id.seting);
        cancel.setText(cancelStr);
        settings.setText(confirmStr);
        message.setText(content);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                if (listener != null)
                    listener.leftCall();

            }
        });
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                if (listener != null)
                    listener.rightCall();

            }
        });
    }

    /**
     * Shows the input layout and returns its view so the caller can read the fields it holds. The
     * confirm tap does not close the dialog; the listener or caller must close it with
     * dismissDialog once done.
     */
    public View upgradeLimitDialog(Context context,IDialogListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_common, null);

        //初始化视图
        dialog = new Dialog(context, R.style.DialogSelectStyle);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        if (!dialog.isShowing()) {
            dialog.show();
        }

        TextView cancel = view.findViewById(R.id.cancel);
        TextView settings = view.findViewById(R.id.seting);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();

            }
        });
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing is left to the caller here, and with a null listener the tap does
                // nothing.
                if (listener != null)
                    listener.confirm();
            }
        });
        return view;
    }

    /**
     * 输入金额弹窗
     */
    public View inputAmountDialog(Context context, String content, AmountDialogListener listener) {
        // Shows a hint text and an amount field, focuses the field and raises the keyboard after a
        // short delay. The seting button passes the field's raw text to listener.confirm.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);

        //初始化视图
        dialog = new Dialog(context, R.style.DialogSelectStyle);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        TextView cancel = view.findViewById(R.id.cancel);
        TextView settings = view.findViewById(R.id.seting);
        TextView text_hint = view.findViewById(R.id.text_hint);
        text_hint.setText(content);
        final EditText input = (EditText) view.findViewById(R.id.et_credit_amount);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();

            }
        });
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The EditText keeps its text after its window closes, so reading it after
                // dismissDialog still gets what was typed, and the keyboard is already hidden by
                // then.
                dismissDialog();
                // The text is passed unparsed and may be an empty string (a null Editable also
                // becomes one), so the listener has to validate and convert the amount itself.
                if (listener != null)
                    listener.confirm(input.getText() == null ? "" : input.getText().toString());
            }
        });

        // new Handler() binds to the calling thread's Looper. The 200 ms delay places the focus
        // request and keyboard call after the just-shown dialog window has had time to come up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The focusable flags are set explicitly before requestFocus, since requestFocus
                // fails on a view that cannot take focus in touch mode.
                input.setFocusable(true);
                input.setFocusableInTouchMode(true);
                input.requestFocus();
                InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(input, 0);
            }
        }, 200);


        return view;
    }

    /**
     * a common dialog
     */
    public void commonSingButtonDialog(Context context,String content,IDialogListener listener) {
        // Single-button notice. Outside taps do not close it, but the back key still does, because
        // only canceled-on-touch-outside is turned off. A cancel view is used only if the layout
        // has one; seting closes the dialog and then calls confirm.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_single_button_common, null);
        //初始化视图

        dialog = new Dialog(context, R.style.DialogSelectStyle);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        if (!dialog.isShowing()) {
            dialog.show();
        }

        // Set after show; it still applies because it only governs how later touches are handled.
        dialog.setCanceledOnTouchOutside(false);
        TextView message = view.findViewById(R.id.message);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView settings = view.findViewById(R.id.seting);
        message.setText(content);
        // findViewById returns null when the layout has no view with this id, so this guard lets
        // the same code serve layouts with or without a cancel control.
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissDialog();
                }
            });
        }

        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                if (listener != null)
                    listener.confirm();
            }
        });

    }

    /**
     * a common dialog
     */
    public void commonHaierDialog(Context context,IDialogListener listener) {
        // Fixed-content dialog from its own layout. The optional relative_close area closes it
        // silently, and seting closes it and then calls confirm. Outside taps are ignored, but
        // back still cancels.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_haier, null);
        //初始化视图

        dialog = new Dialog(context, R.style.DialogSelectStyle);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        if (!dialog.isShowing()) {
            dialog.show();
        }

        dialog.setCanceledOnTouchOutside(false);

        RelativeLayout relativeClose = view.findViewById(R.id.relative_close);
        TextView settings = view.findViewById(R.id.seting);

        if (relativeClose != null) {
            relativeClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissDialog();
                }
            });
        }

        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                if (listener != null)
                    listener.confirm();
            }
        });

    }

    /**
     * a common dialog
     */
    public void commonSingButtonDialogWaiting(Context context,String content,IDialogListener listener) {
        // Like commonSingButtonDialog with a different layout and no cancel view, so seting or the
        // back key is the only way out.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_single_button_waiting, null);
        //初始化视图

        dialog = new Dialog(context, R.style.DialogSelectStyle);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.setCanceledOnTouchOutside(false);
        TextView message = view.findViewById(R.id.message);
        TextView settings = view.findViewById(R.id.seting);
        message.setText(content);

        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                if (listener != null)
                    listener.confirm();
            }
        });

    }

    /**
     * 单按钮弹窗，不可取消
     */
    public void commonSingButtonDialog3(Context context,String content,IDialogListener listener) {
        // Same layout as commonSingButtonDialog but fully non-cancelable. Neither the back key nor
        // an outside tap closes it; only seting, or a cancel view if the layout has one, does.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_single_button_common, null);
        //初始化视图

        dialog = new Dialog(context, R.style.DialogSelectStyle);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        if (!dialog.isShowing()) {
            dialog.show();
        }

        dialog.setCanceledOnTouchOutside(false);
        // Back-key cancel is off too, so together with the line above the user has to tap a
        // control.
        dialog.setCancelable(false);

        TextView message = view.findViewById(R.id.message);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView settings = view.findViewById(R.id.seting);
        message.setText(content);
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissDialog();
                }
            });
        }

        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                if (listener != null)
                    listener.confirm();
            }
        });

    }

    /**
     * a common dialog
     */
    public void dialogRecordVideo(Context context,String content,IDialogDoubleListener listener) {
        // Non-cancelable instructions dialog. seting closes it and fires leftCall. The help image
        // reveals the tips text, whose underlined tail is a link that closes the dialog and fires
        // rightCall.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_record_video, null);
        //初始化视图

        dialog = new Dialog(context, R.style.DialogSelectStyle);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        if (!dialog.isShowing()) {
            dialog.show();
        }

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        final TextView text_tips = view.findViewById(R.id.text_tips);
        TextView message = view.findViewById(R.id.message);
        ImageView imageHelp = view.findViewById(R.id.image_help);

        TextView settings = view.findViewById(R.id.seting);
        // The sentence is 18 characters long: indices 0 to 7 run up to and include the full-width
        // question mark, and indices 8 to 17 are the ten characters the span below makes
        // clickable.
        SpannableStringBuilder ssb = new SpannableStringBuilder("录制视频不成功？点击选择本地视频上传");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                dismissDialog();
                if (listener != null)
                    listener.rightCall();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        // Offsets 8 to 18 cover indices 8 through 17, the whole tail after the question mark.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link. Changing the
        // sentence means recomputing both offsets, and an end past the length throws.
        ssb.setSpan(clickableSpan, 8, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not route taps to a ClickableSpan, so the
        // link would be underlined but inert.
        text_tips.setMovementMethod(LinkMovementMethod.getInstance());
        text_tips.setText(ssb);
        // Html.fromHtml turns each <br /> into a line break, so the intro is followed by a blank
        // line and then five numbered steps, each on its own line.
        CharSequence msg = Html.fromHtml("为确保办理此项业务是您的真实意愿，请按照如下提示操作 <br /><br />1、点击屏幕下方开始录制按钮后请以正常语速阅读屏幕上方文字。 <br />2、阅读完毕后，点击录制完成按钮。<br />3、确认视频录制完毕后，点击下一步。<br />4、如视频录制错误，可点击重新录制按钮再次录制。 <br />5、如对录像验证有任何疑问，可咨询业务员或客服。");
        message.setText(msg);

        // The help image is optional in the layout. Tapping it only makes the tips text visible
        // and never hides it again.
        if (imageHelp != null) {
            imageHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    text_tips.setVisibility(View.VISIBLE);
                }
            });
        }

        // Here the main button maps to leftCall, the opposite side from the link's rightCall, so
        // callers must go by this mapping rather than by button position.
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                if (listener != null)
                    listener.leftCall();
            }
        });

    }

    /**
     * 不是单个按钮
     */
    public void commonSingButtonDialog2(Context context,String content,IDialogListener listener) {
        // Shows the two-button layout with labels set in code, 是 on the right view and 否 on the
        // left. The right view closes the dialog and calls confirm; the left only closes. Back and
        // outside taps are disabled.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_two_button_common, null);
        //初始化视图

        dialog = new Dialog(context, R.style.DialogSelectStyle);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        if (!dialog.isShowing()) {
            dialog.show();
        }

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView message = view.findViewById(R.id.message);
        TextView cancel = view.findViewById(R.id.left);
        TextView settings = view.findViewById(R.id.right);
        settings.setText("是");
        message.setText(content);
        // The left label is set inside the guard, so a layout without a left view simply shows the
        // right button.
        if (cancel != null) {
            cancel.setText("否");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissDialog();
                }
            });
        }

        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                if (listener != null)
                    listener.confirm();
            }
        });

    }

    /**
     * a common dialog
     */
    public void commonTwoButtonDialog(Context context, String content, IDialogListener listener) {
        // Two-button layout with its own labels. The left view only closes; the right closes and
        // then calls confirm. Outside taps are ignored, but back still cancels.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_two_button_common, null);
        //初始化视图

        dialog = new Dialog(context, R.style.DialogSelectStyle);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        if (!dialog.isShowing()) {
            dialog.show();
        }

        dialog.setCanceledOnTouchOutside(false);
        TextView message = view.findViewById(R.id.message);
        TextView leftTv = view.findViewById(R.id.left);
        TextView rightTv = view.findViewById(R.id.right);
        message.setText(content);
        if (leftTv != null) {
            leftTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissDialog();
                }
            });
        }
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                if (listener != null)
                    listener.confirm();
            }
        });

    }

    /**
     * a common dialog
     */
    public void commonSingHintButtonDialog(Context context, String content, IDialogListener listener) {
        // Same single-button layout, with the seting button relabelled and recoloured to blue_50
        // in code. ContextCompat.getColor resolves the colour against the context's theme on every
        // API level.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_single_button_common, null);
        //初始化视图

        dialog = new Dialog(context, R.style.DialogSelectStyle);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        if (!dialog.isShowing()) {
            dialog.show();
        }

        dialog.setCanceledOnTouchOutside(false);
        TextView message = view.findViewById(R.id.message);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView settings = view.findViewById(R.id.seting);
        settings.setText("知道了");
        settings.setTextColor(ContextCompat.getColor(context, R.color.blue_50));
        message.setText(content);
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissDialog();
                }
            });
        }

        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                if (listener != null)
                    listener.confirm();
            }
        });

    }


    /**
     * a single choose dialog
     * 单个选择dialog的
     */
    public void commonSingChooseDialog(Context context, List<SingleDialogBean> beans, SingleChooseDialogListener listener) {
        // Lists each bean's name; tapping a row reports that name and its position, then closes
        // the dialog. The adapter is attached before show.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_single_choose, null);
        //初始化视图

        dialog = new Dialog(context, R.style.DialogSelectStyle);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        // An outside tap cancels the dialog without any listener call, so callers cannot count on
        // a choice arriving.
        dialog.setCanceledOnTouchOutside(true);
        ListView listView = view.findViewById(R.id.listview);
        initAdapter(context, listView, beans, listener);

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Fills the ListView with one row per bean, showing its name. The click handler calls the
     * listener without a null check, so a listener is required. It then calls dismissDialog, which
     * closes whichever dialog is in the shared field.
     */
    public void initAdapter(Context context, ListView listView, final List<SingleDialogBean> beans, final SingleChooseDialogListener listener) {
        CommonAdapter<SingleDialogBean> commonAdapter = new CommonAdapter<SingleDialogBean>(context, R.layout.item_single_choose_dialog, beans) {
            @Override
            protected void convert(ViewHolder holder, SingleDialogBean item, int position) {
                holder.setText(R.id.text_name, item.getName());
            }
        };
        listView.setAdapter(commonAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes beans directly, which lines up because no header rows are added
                // here. The listener runs before the dialog closes.
                listener.confirm(beans.get(position).getName(), position);
                dismissDialog();
            }
        });
    }

    /**
     * 选择机构dialog
     */
    public void chooseKindNoDialog(Context context, List<LoanListResponse.KindListBean> beans
            , SingleChooseDialogListener listener,GOScanDialogListener mListener) {
        // Before showing, this first closes any dialog still held in the shared field, so it
        // replaces rather than stacks. It shows two notices with red highlights, a list of kinds,
        // a close icon and a go-scan link. Closing the dialog or following the link reports no
        // choice.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_kindno_choose, null);
        //初始化视图
        if(dialog!=null){
            // dismissDialog also nulls the field, which the next lines refill.
            dismissDialog();
        }
        dialog = new Dialog(context, R.style.DialogSelectStyle);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        TextView text_tip1 = view.findViewById(R.id.text_tip1);
        TextView text_tip2 = view.findViewById(R.id.text_tip2);
        ImageView image_close = view.findViewById(R.id.image_close);
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the shared field at tap time and dismisses directly, without
                // dismissDialog's keyboard hiding or nulling, so the field keeps the closed dialog
                // until the next show or dismissDialog.
                if (dialog != null)
                    dialog.dismiss();
            }
        });
        TextView text_goScan = view.findViewById(R.id.text_goScan);
        text_goScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes first, then hands off to mListener.goTo. mListener is called without a
                // null check, so callers must pass one.
                if (dialog != null)
                    dialog.dismiss();
                mListener.goTo();
            }
        });
        // The font tags colour the embedded words red; fromHtml is needed because a plain String
        // would show the tags literally.
        text_tip1.setText(Html.fromHtml("亲，很抱歉！您今天的申请<font color=\"#ff0000\">未通过</font>审批"));
        text_tip2.setText(Html.fromHtml("选择下方资金机构，<font color=\"#ff0000\">快速</font>进件"));

        ListView listView = view.findViewById(R.id.listview);

        initKindNoAdapter(context, listView, beans, listener);

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Builds each row from a KindListBean: the name always, then an icon and tagline chosen by
     * kind number. The tests run top to bottom and the first match wins. Rows matching no branch
     * get no icon or tagline set here and show whatever the row view already holds.
     */
    public void initKindNoAdapter(Context context, ListView listView, List<LoanListResponse.KindListBean> beans, final SingleChooseDialogListener listener) {
        CommonAdapter<LoanListResponse.KindListBean> commonAdapter = new CommonAdapter<LoanListResponse.KindListBean>(context, R.layout.item_dialog_kind_choose, beans) {
            @Override
            protected void convert(ViewHolder holder, LoanListResponse.KindListBean item, int position) {
                holder.setText(R.id.text_name, item.getKindName());
                // Calling equals on the literal keeps a null kind number from throwing at this
                // test; it just falls through to the next one.
                if ("1003".equals(item.getKindNo())) {
                    holder.setText(R.id.text_tip, "极速申请体验");
                    holder.setImageResource(R.id.imageView, R.mipmap.kind_xy);
                } else if ("1004".equals(item.getKindNo())) {
                    holder.setImageResource(R.id.imageView, R.mipmap.kind_qr);
                    holder.setText(R.id.text_tip, "高通过低利率");
                } else if ("1006".equals(item.getKindNo())) {
                    holder.setImageResource(R.id.imageView, R.mipmap.kind_mx);
                    holder.setText(R.id.text_tip, "大平台有保障");
                }else if(KindNoUtils.get1040(item.getKindNo())){
                    holder.setImageResource(R.id.imageView, R.mipmap.kind_zy);
                    holder.setText(R.id.text_tip, "流程简秒到账");
                }
                else if(KindNoUtils.get1001(item.getKindNo())){
                    holder.setImageResource(R.id.imageView, R.mipmap.kind_zy);
                    holder.setText(R.id.text_tip, "流程简秒到账");
                }
                else if("1019".equals(item.getKindNo())){
                    holder.setImageResource(R.id.imageView, R.mipmap.kind_zy);
                    holder.setText(R.id.text_tip, "流程简秒到账");
                }
                else if("1020".equals(item.getKindNo())){
                    holder.setImageResource(R.id.imageView, R.mipmap.kind_zy);
                    holder.setText(R.id.text_tip, "流程简秒到账");
                }else if(KindNoUtils.get1021(item.getKindNo())){
                    holder.setImageResource(R.id.imageView, R.mipmap.kind_zy);
                    holder.setText(R.id.text_tip, "流程简秒到账");
                }


                else if (KindNoUtils.get1012All(item.getKindNo())) {
                    holder.setImageResource(R.id.imageView, R.mipmap.kind_hexj);
                    holder.setText(R.id.text_tip, "审批快秒到账");
                }
            }
        };
        listView.setAdapter(commonAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Reports the kind's display name and list position; callers that need the kind
                // number have to look it up by position in their own list.
                listener.confirm(beans.get(position).getKindName(), position);
                dismissDialog();
            }
        });
    }

    /**
     * a common dialog
     */
    public void commonDialog(Context context, String title,String content,String cancel,String confrim,IDialogDoubleListener listener) {
        // Full two-callback form of the common layout: the caller sets the title, message and both
        // labels. Cancel closes and fires leftCall, seting closes and fires rightCall, and a null
        // listener still closes on either tap.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        //初始化视图

        dialog = new Dialog(context, R.style.DialogSelectStyle);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView message = view.findViewById(R.id.message);
        TextView cancelView = view.findViewById(R.id.cancel);
        TextView settings = view.findViewById(R.id.seting);
        cancelView.setText(cancel);
        settings.setText(confrim);
        tv_title.setText(title);
        message.setText(content);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                if (listener != null)
                    listener.leftCall();

            }
        });
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                if (listener != null)
                    listener.rightCall();

            }
        });
    }

    /**
     * a common dialog
     */
    public void commonDialogTip(Context context, final IDialogDoubleListener listener) {
        // Shows a fixed privacy notice with one clickable range that opens
        // RegisterProtocolActivity. Cancel fires leftCall and seting fires rightCall, both after
        // closing. No cancelable flags are set, so back and outside taps follow Dialog's defaults
        // and produce no callback.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_tip, null);
        //初始化视图

        dialog = new Dialog(context, R.style.DialogSelectStyle);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        TextView message = view.findViewById(R.id.message);
        SpannableStringBuilder ssb = new SpannableStringBuilder("感谢您使用金锜镒APP，在您使用本软件过程中，我们可能会对您的部分个人信息进行收集、使用和共享。请您仔细阅读《服务协议》与《隐私政策》，并确定完全了解我们对您个人信息的处理规则。软件列表收集：在您首次安装或更新APP时，我们会通过安全的方式扫描您的设备，以获取已安装的软件列表信息,旨在优化APP的性能和兼容性，确保为您提供更加流畅和个性化的服务体验,我们仅收集您设备上已安装的软件列表，不涉及软件的具体使用记录或内容。设备MAC地址收集：收集您的设备MAC地址主要用于提升网络连接的稳定性和安全性，以便在必要时为您提供更加精准的网络服务。我们仅收集您设备的MAC地址，不会收集其他与网络连接无关的信息。APP中集成了第三方SDK（如com.megvii.demo）:目的范围：我们仅在您上传图片的时候，APP向用户会请求访问设备的摄像头,用户需明确授权后，APP方可获取摄像头信息。如您同意《服务协议》与《隐私政策》，请点击“同意”开始使用金锜镒，我们会尽全力保护您的个人信息安全。");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Starts the activity from the given context with a fixed page address and title
                // as string extras named url and title. The dialog stays open, so the user returns
                // to it.
                Intent intent = new Intent(context, RegisterProtocolActivity.class);
                intent.putExtra("url","https://h5test.example/examples/regagree/agree.html");
                intent.putExtra("title","金锜镒隐私政策");
                context.startActivity(intent);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Uses Resources.getColor without a theme. The span is recoloured purple and
                // underlined each time it is drawn.
                ds.setColor(context.getResources().getColor(R.color.purple_50));
                ds.setUnderlineText(true);
            }
        };
        // Offsets 61 to 67 cover the six characters of the second bracketed title, brackets
        // included; the first bracketed title and later mentions stay plain text. Any edit before
        // index 61 shifts the link and needs new offsets.
        ssb.setSpan(clickableSpan, 61, 67, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setMovementMethod(LinkMovementMethod.getInstance());
        message.setText(ssb);

        TextView cancel = view.findViewById(R.id.cancel);
        TextView settings = view.findViewById(R.id.seting);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                if (listener != null)
                    listener.leftCall();

            }
        });
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                if (listener != null)
                    listener.rightCall();

            }
        });
    }

    /**
     * Shows a name and a card id for confirmation. Both cancelable flags are turned off before
     * show, so the user must tap a button: cancel fires leftCall and seting fires rightCall, each
     * after closing.
     */
    public void identityDialog(Context context, String userName, String cardId, final IDialogDoubleListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_identity, null);
        //初始化视图

        dialog = new Dialog(context, R.style.DialogSelectStyle);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        TextView text_userName = view.findViewById(R.id.text_userName);
        TextView text_cardId = view.findViewById(R.id.text_cardId);


        TextView cancel = view.findViewById(R.id.cancel);
        TextView settings = view.findViewById(R.id.seting);

        text_userName.setText(userName);
        text_cardId.setText(cardId);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                if (listener != null)
                    listener.leftCall();

            }
        });
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                if (listener != null) {
                    listener.rightCall();
                }

            }
        });
    }

    /**
     * a common dialog
     */
    public void zyFlagShowDialog(Context context, String url, final IDialogDoubleListener listener) {
        // Loads url in a WebView inside a non-cancelable dialog. The dialog is a local variable,
        // not the shared field, so dismissDialog cannot close it; only its two buttons do, each
        // closing it and then firing leftCall or rightCall.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_zyflag_show, null);
        //初始化视图

        final Dialog dialog = new Dialog(context, R.style.DialogSelectStyle);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        WebView webView = view.findViewById(R.id.webview);

        TextView cancel = view.findViewById(R.id.cancel);
        TextView settings = view.findViewById(R.id.seting);

        // This is a static switch for every WebView in the process: remote debugging is on exactly
        // when the app is built with the debuggable flag.
        WebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        WebSettings webSetting = webView.getSettings();
        // LOAD_NO_CACHE fetches from the network each time, so the page is current but needs
        // connectivity to show.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //支持js脚本
        webSetting.setJavaScriptEnabled(true);

        // Enables localStorage and sessionStorage for the loaded page, which pages relying on them
        // need in order to run.
        webSetting.setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);


        // Loading is asynchronous and starts after the dialog is already showing, so the buttons
        // respond before the page finishes.
        webView.loadUrl(url);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the captured local dialog, not the shared field, so any dialog tracked
                // for dismissDialog is left as it is.
                if (dialog != null)
                    dialog.dismiss();
                if (listener != null)
                    listener.leftCall();

            }
        });
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null)
                    dialog.dismiss();
                if (listener != null)
                    listener.rightCall();

            }
        });
    }

    /**
     * 关闭dialog
     */
    public void dismissDialog() {
        // Returns early when nothing is tracked, so repeated calls, or calls after
        // zyFlagShowDialog, do nothing.
        if (dialog == null) {
            return;
        }
        // The keyboard is hidden before dismiss, while the focused view's window token is still
        // valid; after dismiss that window is gone.
        final InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() with no argument reports whether any view is active in the input method;
        // together with the focus check it avoids a hide call when nothing in the dialog holds
        // focus.
        if (imm.isActive() && dialog.getCurrentFocus() != null) {
            if (dialog.getCurrentFocus().getWindowToken() != null) {
                // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with the forced flag.
                imm.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }
        dialog.dismiss();
        // Drop the reference so the hosting Activity can be collected after it finishes.
        dialog = null;
    }

    /**
     * 自定义dialog点击监听事件
     */
    public interface IDialogListener {
        /**
         * Single-outcome callback; the showing method decides whether the dialog is already closed
         * when it runs.
         */
        void confirm();
    }

    /**
     * Two-outcome callback whose button mapping varies. In permissionDialog the cancel view fires
     * rightCall and seting fires leftCall, and in dialogRecordVideo seting fires leftCall. Most
     * other methods map cancel to leftCall and seting to rightCall.
     */
    public interface IDialogDoubleListener {

        void leftCall();

        void rightCall();
    }

    public interface SingleChooseDialogListener {
        /**
         * value is the name shown in the row, and position is the row's index in the list that was
         * passed in.
         */
        void confirm(String value, int position);
    }

    public interface AmountDialogListener {
        /**
         * Receives the raw field text, possibly empty; no parsing or range check happens before
         * this call.
         */
        void confirm(String value);
    }
    public interface GOScanDialogListener{
        /**
         * Called from the navigation links in permissionDialog and chooseKindNoDialog without a
         * null check, so callers of those methods must supply it.
         */
        void goTo();
    }

}
