/*
 * TextView that stores its Context and adds a setText overload taking two strings.
 */
package com.pribenix.mainticket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RichTextView extends TextView {

    /**
     * Set by initView from each constructor.
     */
    private Context mContext;
    private String type;


    public RichTextView(Context context) {
        super(context);
        initView(context);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RichTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
    }

    /**
     * The call resolves to TextView's CharSequence overload, not back to this two-string method.
     */
    public void setText(String type, String text){
        setText(text);
    }
}
