/*
 * Builds a dialog window whose size, position, animation and dim level come from public fields
 * read when the fragment resumes. onCreateDialog creates the styled Dialog and keeps it in dialog.
 * onCreateView records the inflater and container for inflateView and findView, and applies
 * cancelOnTouchOutside. onResume copies the fields set beforehand into the window's layout params.
 * Cancel and dismiss events reach the optional listeners before the superclass sees them, and show
 * adds the fragment through a transaction that tolerates state loss.
 */
package app.weather.content;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import org.brilaria.leblanc.weather.R;

public class BaseDialogFragment extends DialogFragment implements DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    public LayoutInflater layoutInflater;

    public ViewGroup container;

    public View rootView;

    public int widthPixels;
    public int heightPixels;

    /**
     * A positive ratio sizes that side as a fraction of the screen, exactly -2 selects
     * MATCH_PARENT, and any other value gives WRAP_CONTENT.
     */
    public double widthRatio;
    public double heightRatio;


    /**
     * 点击对话框外部时是否可取消
     **/
    public boolean cancelOnTouchOutside = true;

    /**
     * 动画 style
     **/
    public int animStyle;

    /**
     * 重力方向
     **/
    public int gravity;

    /**
     * 背景色强度
     **/
    public float dimAmount = -1.0f;

    /**
     * 取消时的回调函数
     **/
    public DialogInterface.OnCancelListener cancelListener;

    /**
     * 消失时的回调函数
     **/
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * 对话框
     **/
    public Dialog dialog;

    /**
     * 是否全屏
     */
    public boolean fullscreen = false;

    public static final Boolean DEBUG = Boolean.FALSE;

    public View getRootView() {
        return rootView;
    }

    @Override
    public void dismiss() {
        // Routing through dismissAllowingStateLoss lets dismiss be called after the activity has
        // saved its state without throwing IllegalStateException.
        this.dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The caller's listener runs before the superclass, which tears the fragment down.
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialog);
        }
        super.onCancel(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is kept in a field because onResume reads its window.
        this.dialog = new Dialog(getActivity(), R.style.leblanc_weather_Dialog);
        return this.dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        this.container = container;

        dialog = getDialog();
        // 设置取消
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        // Subclasses call this first so that layoutInflater and container are set, then build
        // their view with inflateView.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        // This runs on every resume, so changes to the sizing fields take effect the next time the
        // dialog resumes.
        super.onResume();
        // 获取window
        final Window window = dialog.getWindow();
        // 获取layout参数
        final WindowManager.LayoutParams params = window.getAttributes();
        // 动画
        if (animStyle > 0) {
            // An animStyle of 0 keeps the style's default animation.
            window.setWindowAnimations(animStyle);
        }

        // 是否全屏 => 固定width&height
        if (fullscreen) {
            // In fullscreen mode these pixel sizes are not computed here and must be set
            // beforehand, otherwise both are 0.
            params.width = widthPixels;
            params.height = heightPixels;
        }
        // 按照比例设置
        else {
            // widthRatio有值, 则设置宽度
            if (widthRatio > 0) {
                // For example, a widthRatio of 0.8 on a 1080-pixel-wide screen gives 864.
                computeWidth(widthRatio);
                params.width = widthPixels;
            }
            // -2代表全屏
            else if (widthRatio == -2) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            // 默认
            else {
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            // heightRatio有值, 则设置高度
            if (heightRatio > 0) {
                computeHeight(heightRatio);
                params.height = heightPixels;
            }
            // -2代表全屏
            else if (heightRatio == -2) {
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
            // 默认
            else {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
        }
        // 重力方向
        if (gravity != 0) {
            // A gravity of 0 keeps the window's default placement.
            params.gravity = gravity;
        }
        // 背景色强度
        if (dimAmount != -1) {
            // -1 is the field's default and means the theme's dim amount is left as it is.
            params.dimAmount = dimAmount;
        }
        // 重新设置LayoutParams
        window.setAttributes(params);
    }


    public View inflateView(int resource) {
        // layoutInflater is null until onCreateView runs, and the view is not attached to
        // container because the framework attaches it.
        rootView = this.layoutInflater.inflate(resource, this.container, false);
        return rootView;
    }

    public View findView(int resId) {
        // rootView stays null until inflateView has run.
        return rootView.findViewById(resId);
    }

    // 计算宽度
    public final void computeWidth(double widthRatio) {
        // The int cast truncates, so 2340 × 0.333 = 779.22 becomes 779.
        widthPixels = (int) (getScreenMetrics().widthPixels * widthRatio);
    }

    public void setWidthRatio(double widthRatio) {
        this.widthRatio = widthRatio;
    }

    // 计算高度
    public final void computeHeight(double heightRatio) {
        heightPixels = (int) (getScreenMetrics().heightPixels * heightRatio);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void show(FragmentActivity activity) {
        try {
            // The isAdded check stops a second add while the fragment is already attached. The
            // activity's toString is used as the tag, and any exception is printed and swallowed.
            if (!isAdded()) {
                FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(this, activity.toString());
                fragmentTransaction.commitAllowingStateLoss();
                if (DEBUG) {
                    Log.d("BaseDialogFragment", "---------- BaseDialogFragment ---------- className = " + this.getClass().getSimpleName());
                }
            } else {
                if (DEBUG) {
                    Log.d("BaseDialogFragment", "---BaseDialogFragment--->The BaseDialogFragment is already show.");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取屏幕参数
    public final DisplayMetrics getScreenMetrics() {
        // This needs an attached activity, because getActivity() returns null before onAttach and
        // after onDetach.
        Window window = getActivity().getWindow();
        WindowManager windowManager = window.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics;
    }

    public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }
}
