/*
 * Same shape as the points convert dialog but inflates dialog_points_convert_rule: a title, a
 * content text and one button that dismisses the dialog unless the caller swaps its listener.
 */
package cn.melvono.dy.motv.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.TextView;

import cn.melvono.dy.motv.R;

import com.jess.arms.listener.DoubleClickUtils;

public class PointsConvertRuleDialog extends AppCompatDialog implements View.OnClickListener {
	private TextView tvTitle;
	private TextView tvContent;
	private TextView tvButton;

	public PointsConvertRuleDialog(Context context) {
		super(context, R.style.show_dialog_animation);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_points_convert_rule);
		tvTitle = findViewById(R.id.tv_title);
		tvContent = findViewById(R.id.tv_content);
		tvButton = findViewById(R.id.tv_button);
		tvButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Fast repeated taps are ignored before the id is checked.
		if (DoubleClickUtils.isFastClick()) return;
		if (v.getId() == R.id.tv_button) {
			dismiss();
		}
	}

	/**
	 * Disables back and outside-touch cancelling, so only the button closes the dialog; chainable.
	 */
	public PointsConvertRuleDialog setCanNotDismiss() {
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		return this;
	}

	public void setContent(String content) {
		if (content != null) {
			tvContent.setText(content);
		}
	}

	/**
	 * A String overload separate from Dialog.setTitle(CharSequence) that writes the layout's
	 * tv_title view. It needs onCreate to have run and ignores null.
	 */
	public void setTitle(String title) {
		if (title != null) {
			tvTitle.setText(title);
		}
	}

	/**
	 * Before onCreate tvButton is null and the call does nothing; afterwards the given listener
	 * replaces the built-in dismiss.
	 */
	public void setConfirmOnClicklistener(View.OnClickListener onClicklistener) {
		if (tvButton != null) tvButton.setOnClickListener(onClicklistener);
	}
}
