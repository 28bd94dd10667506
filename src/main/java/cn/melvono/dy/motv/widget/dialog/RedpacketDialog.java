/*
 * Dialog whose views are bound by ButterKnife through RedpacketDialog_ViewBinding in onCreate.
 * setTitle composes a three-part amount line, and the caller supplies the submit button's action.
 */
package cn.melvono.dy.motv.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melvono.dy.motv.R;

import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ScreentUtils;

public class RedpacketDialog extends AppCompatDialog {

	/**
	 * Package-private so the generated binding can assign them; they are null until onCreate binds
	 * them.
	 */
	TextView mTitle;
	TextView mDesc;
	Button mSubmit;
	ImageView mClose;

	public RedpacketDialog(Context context) {
		super(context, R.style.show_dialog_animation);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_redpacket);
		ButterKnife.bind(this);
	}

	/**
	 * Builds left label + money + right label, giving each its own AbsoluteSizeSpan, in pixels,
	 * from ScreentUtils.dip2px: the labels at 20 and the amount at 26, so the amount reads larger.
	 * Each span covers only its own builder, and appending keeps it on that part's range. mTitle
	 * must be bound, so call this after onCreate.
	 */
	public void setTitle(String money) {
		SpannableStringBuilder one = new SpannableStringBuilder(getContext().getResources().getString(R.string.repacket_text_left));
		AbsoluteSizeSpan oneSpan = new AbsoluteSizeSpan(ScreentUtils.dip2px(getContext(),20));
		one.setSpan(oneSpan, 0, one.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannableStringBuilder two = new SpannableStringBuilder(money);
		AbsoluteSizeSpan twoSpan = new AbsoluteSizeSpan(ScreentUtils.dip2px(getContext(),26));
		two.setSpan(twoSpan, 0, two.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannableStringBuilder three = new SpannableStringBuilder(getContext().getResources().getString(R.string.repacket_text_right));
		AbsoluteSizeSpan threeSpan = new AbsoluteSizeSpan(ScreentUtils.dip2px(getContext(),20));
		three.setSpan(threeSpan, 0, three.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mTitle.setText(one.append(two).append(three));
	}

	public RedpacketDialog setCanNotDismiss() {
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		return this;
	}

	/**
	 * Called by the binding's listener, which is attached to the close view only. This isFastClick
	 * check sits on top of the binding's own debouncing.
	 */
	public void onClick(View v) {
		if (DoubleClickUtils.isFastClick()) return;
		switch (v.getId()) {
			case R.id.close:
					dismiss();
				break;
		}
	}

	/**
	 * Requires onCreate to have bound mSubmit; returns this for chaining.
	 */
	public RedpacketDialog setSubmitOnClickListener(View.OnClickListener listener) {
		mSubmit.setOnClickListener(listener);
		return this;
	}
}
