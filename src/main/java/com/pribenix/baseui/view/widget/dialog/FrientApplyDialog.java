/*
 * Collects a short message for a request. The caller sets the title, explanation, input hint or
 * text, and the labels and actions of the two buttons. Every setter writes to views found in
 * onCreate, so they work only after the dialog has been shown. The buttons have no built-in
 * behaviour, so the given listeners must dismiss the dialog themselves.
 */
package com.pribenix.baseui.view.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pribenix.baseui.R;

public class FrientApplyDialog extends AppCompatDialog{
    private TextView mTitle;
    private TextView mContent;
    private EditText mInput;
    private TextView mLeft;
    private TextView mRight;

    public FrientApplyDialog(Context context) {
        super(context, R.style.show_dialog_animation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_friendsapply);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mContent = (TextView) findViewById(R.id.tv_content);
        mInput = (EditText) findViewById(R.id.input);
        mLeft = (TextView) findViewById(R.id.tv_left);
        mRight = (TextView) findViewById(R.id.tv_right);
        // Caps the input at 20 characters and replaces any filters set by the layout. setText is
        // filtered too, so longer text passed to setInput is cut to 20.
        mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
    }

    /**
     * Overloads Dialog.setTitle for String arguments and fills the layout's title view, not the
     * window title.
     */
    public FrientApplyDialog setTitle(String title){
        mTitle.setText(title);
        return this;
    }

    public FrientApplyDialog setContent(String content){
        mContent.setText(content);
        return this;
    }

    public FrientApplyDialog setInputHint(String hint){
        mInput.setHint(hint);
        return this;
    }

    /**
     * 获取默认说明
     */
    public String getInputHint(){
        return mInput.getHint().toString();
    }

    public FrientApplyDialog setInput(String str){
        mInput.setText(str);
        return this;
    }

    /**
     * Returns what was typed in the input, not the explanation set by setContent.
     */
    public String getContent(){
        return mInput.getText().toString();
    }

    public FrientApplyDialog setLeftOnClickListener(String text,View.OnClickListener listener){
        mLeft.setText(text);
        mLeft.setOnClickListener(listener);
        return this;
    }

    public FrientApplyDialog setRightOnClickListener(String text,View.OnClickListener listener){
        mRight.setText(text);
        mRight.setOnClickListener(listener);
        return this;
    }
}
