/*
 * Static helpers used across the app's screens: dp and time formatting, random nick names, phone
 * and email pattern checks, network and package queries, clipboard copy, audio-level bucketing and
 * EditText behaviour such as password visibility and focus. Most helpers stand alone; the EditText
 * path is the linked one. addEditTextAnimation subscribes to a field's touch and focus streams for
 * the owner's lifecycle. Touch-down requests focus and shows the soft keyboard, and each focus
 * change runs onEditTextAnimation, which keeps the running AnimatorSet in the mask layout's tag so
 * a newer fade cancels the older one. Methods without a Context parameter use
 * VenueApplication.getContext().
 */
package com.velrevex.app.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxbinding3.view.RxView;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.input.SoftInputUtils;
import com.velrevex.app.view.ClearEditText;
import com.velrevex.app.view.FixedSpeedScroller;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Util {
    /**
     * Pool of 36 single-character strings that randomNickName draws from.
     */
    private static String[] NAME = new String[]{"q", "a", "z", "w", "s", "x", "e", "d", "c", "r", "f", "v", "t", "g", "b", "y", "h", "n", "u", "j", "m", "i", "k", "o", "l", "p", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0"};
    /**
     * Built once at class load from the external storage root plus a "VelreVex" directory, ending
     * with a separator so file names can be appended directly.
     */
    protected static String folder = Environment.getExternalStorageDirectory() + File.separator + "VelreVex" + File.separator;

    private static float sNoncompatDensity;
    private static float sNoncompatScaledDensity;

    public Util() {
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
     * density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dip2px(float dipValue) {
        float scale = VenueApplication.getContext().getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5F);
    }

    /**
     * Takes milliseconds and drops leftover seconds; hours do not wrap at 24. For example,
     * 3,900,000 ms is 3900 s, which gives "01小时05分"; 7,200,000 ms gives "02小时"; and 59,000 ms
     * gives "00分".
     */
    public static String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? (minutes == 0 ? String.format("%02d小时", hours) :
                String.format("%02d小时%02d分", hours, minutes)) : String.format("%02d分", minutes);
    }

    /**
     * Takes seconds and pads each part below 10 with a leading "0": 3725 gives hour 1, remainder
     * 125, minute 2 and second 5, so "01:02:05". Hours above 99 print every digit.
     */
    public static String FormatMiss(long time) {
        long hourvalue = time / 3600;
        String hour = (hourvalue > 9) ? Long.toString(hourvalue) : String.format(Locale.CHINESE, "0%d", hourvalue);
        long second = time % 3600;
        long minuteValue = second / 60;
        String minute = (minuteValue > 9) ? Long.toString(minuteValue) : String.format(Locale.CHINESE, "0%d", minuteValue);
        second = second % 60;
        String secondTxt = (second > 9) ? Long.toString(second) : String.format(Locale.CHINESE, "0%d", second);
        return hour + ":" + minute + ":" + secondTxt;
    }

    /**
     * Eight independent draws; Math.random() is below 1, so each index falls in 0..35, and
     * characters may repeat.
     */
    public static String randomNickName() {
        StringBuffer sb = new StringBuffer();
        int len = NAME.length;
        for (int i = 0; i < 8; i++) {
            int random = (int) (Math.random() * len);
            sb.append(NAME[random]);
        }
        return sb.toString();
    }

    /**
     * Null or empty input returns false before matching.
     */
    public static boolean isMobileNO(String mobileNums) {
        if (TextUtils.isEmpty(mobileNums)) {
            return false;
        }
        // Accepts exactly 11 digits: a leading 1, a second digit from 3 to 9, then 9 more digits.
        // "13812345678" passes, while "+8613812345678" fails because of the prefix.
        String telRegex = "^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
        return mobileNums.matches(telRegex);
    }

    /**
     * 字符串不符合带区号的固定电话格式（如 0XX-XXXXXXX、+XX-0XXX-XXXXXXX）时返回true
     */
    public static boolean isInternationalMobileNO(String mobileNums) {
        // Empty or null input returns false, even though it does not match the landline pattern.
        if (TextUtils.isEmpty(mobileNums)) {
            return false;
        }

        // The pattern is an optional "+NN-", then 0, 2–3 digits, "-" and 7–8 digits.
        // "010-12345678" matches and so returns false, while "13812345678" does not match and
        // returns true.
        String telRegex = "^(\\+\\d{2}-)?0\\d{2,3}-\\d{7,8}$";
        return !mobileNums.matches(telRegex);
    }

    /*邮箱格式判断*/
    public static boolean isEmail(String username) {
        // The part before "@" may be empty ({0,}), so "@a.com" passes; the domain needs 1–3 labels
        // each ending in a dot, then a letters-or-hyphen suffix. A null username makes matcher
        // throw NullPointerException.
        String emailRegex = "[a-zA-Z0-9._%+\\-]{0,}@(([a-zA-Z0-9]-*){1,}\\.){1,3}[a-zA-Z\\-]{1,}";
        Pattern p = Pattern.compile(emailRegex);
        Matcher m = p.matcher(username);
        return m.matches();
    }


    /**
     * Returns true as soon as any network reports CONNECTED; a missing ConnectivityManager or an
     * empty array gives false. The check reads connection state only and sends no traffic.
     */
    public static boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager)
                VenueApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo anInfo : info) {
                    if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same check as the no-argument version, but uses the given Context instead of the application
     * one.
     */
    public static boolean isConnectingToInternet(Context mContext) {
        ConnectivityManager connectivity = (ConnectivityManager)
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo anInfo : info) {
                    if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    //是否显示明文
    public static void checkPassword(boolean isChecked, ClearEditText mClearEditText) {
        Log.e("tag", "checkPassword:" + isChecked);
        // true shows plain text and false masks it. After the input type changes, the caret is put
        // at the end of the current text and the field asks for focus and layout again.
        if (isChecked) {
            mClearEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            mClearEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        mClearEditText.setSelection(mClearEditText.getText().length());
        mClearEditText.requestFocus();
        mClearEditText.requestLayout();
    }

    //数字键盘获得是否显示密码
    public static void checkNumPassword(boolean isChecked, ClearEditText mClearEditText) {
        Log.e("tag", "checkPassword:" + isChecked);
        // Numeric keypad variant: true shows digits in plain form, false masks them as a numeric
        // password.
        if (isChecked) {
            mClearEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            mClearEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
        mClearEditText.setSelection(mClearEditText.getText().length());
        mClearEditText.requestFocus();
        mClearEditText.requestLayout();
    }

    //获得输入密码类型
    public static void isPassword(boolean isPassword, ClearEditText mClearEditText) {
        Log.e("tag", "isPassword:" + isPassword);
        // Chooses between a masked text keyboard and a plain numeric one; unlike the two methods
        // above, it does not request focus or layout.
        if (isPassword) {
            mClearEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            mClearEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        mClearEditText.setSelection(mClearEditText.getText().length());
    }

    /**
     * 请求焦点
     */
    public static void requestFocus(EditText mClearEditText, boolean isFocus) {
        // The focusable flags are set before requestFocus because a view that is not focusable
        // refuses focus; with isFocus false the request is still made but cannot succeed, and the
        // cursor is hidden.
        mClearEditText.setFocusableInTouchMode(isFocus);
        mClearEditText.setFocusable(isFocus);
        mClearEditText.requestFocus();
        mClearEditText.setCursorVisible(isFocus);
    }

    public static void setCustomDensity(Activity activity, final Application application) {
    }

    /**
     * 动态测量视图的高度
     */
    public static int measureView(View child) {
        // UNSPECIFIED in both directions lets the view report the size it wants, with no parent
        // limit; only the measured height is returned.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        child.measure(width, height);
        int h = child.getMeasuredHeight();
        return h;
    }

    private static void onEditTextAnimation(boolean isFocus, EditText editText, LinearLayout linearLayout) {
        linearLayout.clearAnimation();
        // The layout's tag holds the set started by the previous call. Cancelling it stops two
        // fades from competing over alpha when focus flips quickly. The cast assumes nothing else
        // is stored in that tag.
        AnimatorSet oldSet = (AnimatorSet) linearLayout.getTag();
        if (oldSet != null) {
            oldSet.cancel();
        }

        AnimatorSet animatorSet = new AnimatorSet();
        linearLayout.setTag(animatorSet);
        if (isFocus) {
            // Fades the mask in over 500 ms; it is made VISIBLE in onAnimationStart, so it shows
            // as the fade begins.
            animatorSet.playTogether(ObjectAnimator.ofFloat(linearLayout, "alpha", 0.0f, 1.0f).setDuration(500));
            editText.setCursorVisible(true);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    linearLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        } else {
            // Fades out over 500 ms and sets GONE in onAnimationEnd. Animator.cancel also delivers
            // onAnimationEnd, so a fade-out cancelled by a newer fade-in still sets GONE first,
            // and the new set's onAnimationStart then restores VISIBLE.
            animatorSet.playTogether(ObjectAnimator.ofFloat(linearLayout, "alpha", 1.0f, 0.0f).setDuration(500));
            editText.setCursorVisible(false);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    linearLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
        animatorSet.start();
    }

    /**
     * RxView.touches consumes every touch on the field, so the field's own onTouch is called by
     * hand to keep its behaviour. Both subscriptions are disposed through
     * BaseActivity.bindLifecycle(owner).
     */
    public static void addEditTextAnimation(final ClearEditText editText, final LinearLayout linearLayoutMask, LifecycleOwner owner) {

        RxView.touches(editText).as(BaseActivity.bindLifecycle(owner)).subscribe(new Consumer<MotionEvent>() {
            @Override
            public void accept(MotionEvent motionEvent) throws Exception {
                editText.onTouch(motionEvent);
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Util.requestFocus(editText, true);
                    SoftInputUtils.showSoftInput(VenueApplication.getContext(), editText);
                }
            }
        });

        // focusChanges replaces the field's focus listener, so its onFocusChange is forwarded. The
        // stream also emits the current state on subscribe, so an unfocused field starts a
        // fade-out to GONE at once.
        RxView.focusChanges(editText)
                .as(BaseActivity.bindLifecycle(owner))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isChanges) throws Exception {
                        editText.onFocusChange(isChanges);
                        onEditTextAnimation(isChanges, editText, linearLayoutMask);
                    }
                });
    }

    /**
     * Swaps ViewPager's private mScroller for a FixedSpeedScroller given 1 through setmDuration.
     * If the lookup or the write fails, the stack trace is printed and the pager keeps its own
     * scroller.
     */
    public static void onModifyViewPagerAnimatorTime(Context context, ViewPager viewPager) {
        try {
            Class<?> clazz = Class.forName("androidx.viewpager.widget.ViewPager");
            //通过反射获取ViewPager对应的成员属性mScroller
            Field field = clazz.getDeclaredField("mScroller");
            //实例化自定义的滚动类
            FixedSpeedScroller scroller = new FixedSpeedScroller(context, new DecelerateInterpolator());
            scroller.setmDuration(1);
            //将ViewPager的mScroller属性设置为可访问的，因为这个Sdk中时私有的，不可以访问的属性
            field.setAccessible(true);
            //将该属性的值设置我们自定义的scroller
            field.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Formats milliseconds since the epoch with a new formatter built for each call, using the
     * default locale and time zone; an invalid pattern makes SimpleDateFormat throw
     * IllegalArgumentException.
     */
    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(date);
    }

    /**
     * 检查包名是否存在
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        //逐一比较已安装程序的包名（忽略大小写）
        for (int i = 0; i < packageInfos.size(); i++) {
            // Compares without regard to case; a null packageName never matches, so the method
            // returns false.
            if (packageInfos.get(i).packageName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 唤醒APP
     */
    public static void arouseAPP(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        // Does nothing when the package has no launch intent. The target receives extra "type" =
        // "110", and NEW_TASK lets this start from a Context that is not an Activity.
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.putExtra("type", "110");
            context.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * 是否为平板（屏幕尺寸为large及以上）
     */
    public static boolean isTablet(Context context) {
        // Masks out the size bits of screenLayout; LARGE and XLARGE are at or above the threshold,
        // while SMALL and NORMAL are below it.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /***
     * 复制内容到剪切板
     */
    public static void copyLink(Context context, String copyLink) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip carries the label "text" and replaces the current primary clip.
        ClipData mClipData = ClipData.newPlainText("text", copyLink);
        cmb.setPrimaryClip(mClipData);
    }

    /**
     * 音量显示的格数
     */
    public static int getAudioLevel(double audioLevel) {
        // Each band is open at the bottom and closed at the top, so a level maps to ceil(level ×
        // 10): 0.35 gives 4 and 0.1 gives 1. Anything above 0.9, including values over 1, gives
        // 10, and negative or NaN input falls through to 0.
        if (audioLevel == 0) {
            return 0;
        } else if (audioLevel > 0.0 && audioLevel <= 0.1) {
            return 1;
        } else if (audioLevel > 0.1 && audioLevel <= 0.2) {
            return 2;
        } else if (audioLevel > 0.2 && audioLevel <= 0.3) {
            return 3;
        } else if (audioLevel > 0.3 && audioLevel <= 0.4) {
            return 4;
        } else if (audioLevel > 0.4 && audioLevel <= 0.5) {
            return 5;
        } else if (audioLevel > 0.5 && audioLevel <= 0.6) {
            return 6;
        } else if (audioLevel > 0.6 && audioLevel <= 0.7) {
            return 7;
        } else if (audioLevel > 0.7 && audioLevel <= 0.8) {
            return 8;
        } else if (audioLevel > 0.8 && audioLevel <= 0.9) {
            return 9;
        } else if (audioLevel > 0.9) {
            return 10;
        } else {
            return 0;
        }
    }

    /**
     * 音量显示的格数
     */
    public static int audioLevel(double audioLevel) {
        // Same bands as getAudioLevel: 0.75 falls in (0.7, 0.8] and gives 8.
        if (audioLevel == 0) {
            return 0;
        } else if (audioLevel > 0.0 && audioLevel <= 0.1) {
            return 1;
        } else if (audioLevel > 0.1 && audioLevel <= 0.2) {
            return 2;
        } else if (audioLevel > 0.2 && audioLevel <= 0.3) {
            return 3;
        } else if (audioLevel > 0.3 && audioLevel <= 0.4) {
            return 4;
        } else if (audioLevel > 0.4 && audioLevel <= 0.5) {
            return 5;
        } else if (audioLevel > 0.5 && audioLevel <= 0.6) {
            return 6;
        } else if (audioLevel > 0.6 && audioLevel <= 0.7) {
            return 7;
        } else if (audioLevel > 0.7 && audioLevel <= 0.8) {
            return 8;
        } else if (audioLevel > 0.8 && audioLevel <= 0.9) {
            return 9;
        } else if (audioLevel > 0.9) {
            return 10;
        } else {
            return 0;
        }
    }

}
