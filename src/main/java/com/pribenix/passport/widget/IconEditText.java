/*
 * An EditText that uses its XML right drawable as a clear icon, shown only while the field has
 * focus and text. It reports taps on whatever right drawable is showing to a DrawableListener.
 * Input can optionally be grouped as a phone number, or the field can become a password field with
 * a show/hide icon. The clear icon is captured in onFinishInflate, so it exists only when the view
 * is inflated with a right drawable. Text and focus changes then both go through
 * setClearIconVisible, which stops touching drawables once setPwdEditText has run.
 */
package com.pribenix.passport.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jess.arms.utils.LogUtils;
import com.pribenix.passport.R;

public class IconEditText extends AppCompatEditText {
    /**
     * Null when no right drawable was set; every clear-icon update is skipped while it is null.
     */
    private Drawable mClearDrawable;

    private static final int DRAWABLE_LEFT = 0;

    private static final int DRAWABLE_TOP = 1;

    /**
     * Index of the right slot in the left, top, right, bottom array returned by
     * getCompoundDrawables.
     */
    public static final int DRAWABLE_RIGHT = 2;

    private static final int DRAWABLE_BOTTOM = 3;

    /**
     * Positions of the two separator spaces, and the builder lengths that trigger inserting them.
     * Together they give a 3-4-4 grouping such as 138 1234 5678.
     */
    private static final int PHONE_INDEX_3 = 3;
    private static final int PHONE_INDEX_8 = 8;
    private static final int PHONE_INDEX_4 = 4;
    private static final int PHONE_INDEX_9 = 9;

    private DrawableListener drawableListener;
    private boolean isPwdEditText;// 是否是密码输入框
    /**
     * Starts false, so the first switchPwdShow call reveals the text.
     */
    private boolean isShowPwd;// 是否显示密码，默认false

    public void setDrawableListener(DrawableListener drawableListener) {
        this.drawableListener = drawableListener;
    }

    public IconEditText(Context context) {
        super(context);
        init();
    }

    public IconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The right drawable from XML becomes the clear icon. Only the right slot is then cleared,
        // so left, top and bottom drawables are kept.
        if (!isPwdEditText) {
            // 获取EditText的DrawableRight作为清除图标
            mClearDrawable = getCompoundDrawables()[DRAWABLE_RIGHT];
            // 先设置右侧图标隐藏，后面再根据是否获取焦点和字符长度来控制是否设置右侧图标
            setCompoundDrawables(getCompoundDrawables()[DRAWABLE_LEFT], getCompoundDrawables()[DRAWABLE_TOP],
                    null, getCompoundDrawables()[DRAWABLE_BOTTOM]);
            LogUtils.i("IconEditText", "mClearDrawable = " + mClearDrawable);// 在没有设置该图标时是null
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // 获得字符串长度
        if (mClearDrawable != null) {
            boolean isLenMoreZero = text.length() > 0;
            // 获取是否获得焦点
            final boolean hasFocus = hasFocus();
            // 假如没获取到焦点我们就隐藏右侧图标
            // 假如获得了焦点，我们要判断输入字符串的长度（存在输入了，要显示图标，不存在要隐藏）
            setClearIconVisible(hasFocus && isLenMoreZero);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (mClearDrawable != null) {
            final boolean isLenMoreZero = length() > 0 ? true : false;
            // 这里在EditText获得焦点，并且输入框有字符的时候才显示图标
            setClearIconVisible(focused && isLenMoreZero);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (getCompoundDrawables()[DRAWABLE_RIGHT] != null) {
                    Drawable drawable = getCompoundDrawables()[DRAWABLE_RIGHT];
                    // Hit test on the horizontal band of the right drawable only. With width 600,
                    // right padding 20 and a drawable 40 wide, taps from x 540 to 580 count. The
                    // listener fires for the clear icon and the password icon alike, the text is
                    // not cleared here, and the event still reaches super.
                    if (drawable != null && event.getX() <= (getWidth() - getPaddingRight())
                            && event.getX() >= (getWidth() - getPaddingRight() - (drawable.getBounds().width()))) {// 判断点击位置是否在右侧图标上
                        if (drawableListener != null) {
                            drawableListener.onClick();
                        }
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    // 是否显示删除图标
    private void setClearIconVisible(boolean isVisible) {
        if (!isPwdEditText) {
            // The left, top and bottom drawables are re-read and kept; only the right slot
            // changes.
            Drawable right = isVisible ? mClearDrawable : null;
            setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[DRAWABLE_LEFT], getCompoundDrawables()[DRAWABLE_TOP],
                    right, getCompoundDrawables()[DRAWABLE_BOTTOM]);
        }

    }

    /**
     * Each change rebuilds the text with separators and replaces it only if the result differs.
     * The setText call re-enters this watcher, which then finds the text already formatted and
     * stops. Any exception is dropped, leaving the text as typed.
     */
    public void addPhoneFormat(){
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if(s==null||s.length()==0){
                        return;
                    }

                    StringBuilder builder=new StringBuilder();
                    for (int i=0;i<s.length();i++){
                        // 分隔位以外的空格丢弃
                        if(i !=PHONE_INDEX_3&&i !=PHONE_INDEX_8&&s.charAt(i)==' '){
                            continue;
                        }
                        builder.append(s.charAt(i));

                        // When the builder reaches 4 or 9 characters and the last one is not a
                        // space, a space is inserted before it, so 138 followed by 1 becomes 138
                        // 1.
                        if((builder.length() ==PHONE_INDEX_4
                                ||(builder.length()==PHONE_INDEX_9))&&builder.charAt(builder.length()-1)!=' '){
                            builder.insert(builder.length()-1,' ');
                        }
                    }

                    if(!builder.toString().equals(s.toString())){
                        // The cursor starts at start + 1. If a separator sits at start, one is
                        // added when typing (before 0) and one is taken off otherwise. Without a
                        // separator, a one-character deletion takes one off, leaving the cursor at
                        // start. For example, typing 1 after 138 gives start 3, and a space at
                        // index 3 of 138 1 puts the cursor at 5.
                        int index=start+1;
                        if(builder.charAt(start)==' '){
                            if(before==0){
                                index++;
                            }else{
                                index--;
                            }
                        }else{
                            if(before==1){
                                index--;
                            }
                        }

                        IconEditText.this.setText(builder.toString());
                        IconEditText.this.setSelection(index);

                    }
                }catch (Exception e){

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 设置密码文本框逻辑
     **/
    public void setPwdEditText() {
        // The flag is set first so that later focus and text changes leave the password icon
        // alone. The left, top and bottom drawables are removed here.
        isPwdEditText = true;
        setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.iv_pwd_hide), null);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Keeps the cursor at the end of the text after the transformation is swapped.
        setSelection(getText().toString().length());
    }

    /**
     * 切换显示隐藏密码
     */
    public void switchPwdShow() {
        // Branches on the state before the toggle: shown text is masked again with the hide icon,
        // and masked text is revealed with the show icon.
        if (isShowPwd) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.iv_pwd_hide), null);
            setTransformationMethod(PasswordTransformationMethod.getInstance());
            setSelection(getText().toString().length());
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.iv_pwd_show), null);
            setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            setSelection(getText().toString().length());
        }
        isShowPwd = !isShowPwd;
    }

    public interface DrawableListener {

        void onClick();
    }
}
