/*
 * Simple dialog with a title, a content text and one button that dismisses it by default. Callers
 * fill in the texts and may replace the button's handler, but only once onCreate has run.
 */
package cn.melvono.dy.motv.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.TextView;

import cn.melvono.dy.motv.R;

import com.jess.arms.listener.DoubleClickUtils;

public class PointsConvertDialog extends AppCompatDialog implements View.OnClickListener {
	private TextView tvTitle;
	private TextView tvContent;
	private TextView tvButton;

	public PointsConvertDialog(Context context) {
		super(context, R.style.show_dialog_animation);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_points_convert);
		tvTitle = findViewById(R.id.tv_title);
		tvContent = findViewById(R.id.tv_content);
		tvButton = findViewById(R.id.tv_button);
		// This default handler is overwritten by setConfirmOnClicklistener, so a custom listener
		// has to dismiss the dialog itself if that is wanted.
		tvButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (DoubleClickUtils.isFastClick()) return;
		if (v.getId() == R.id.tv_button) {
			dismiss();
		}
	}

	/**
	 * Leaves the button as the only way out by disabling back and outside touches; returns this
	 * for chaining.
	 */
	public PointsConvertDialog setCanNotDismiss() {
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		return this;
	}

	/**
	 * tvContent is assigned only in onCreate, so this must be called after the dialog is created.
	 * A null content keeps the current text.
	 */
	public void setContent(String content) {
		if (content != null) {
			tvContent.setText(content);
		}
	}

	public void setTitle(String title) {
		if (title != null) {
			tvTitle.setText(title);
		}
	}

	public void setConfirmOnClicklistener(View.OnClickListener onClicklistener) {
		if (tvButton != null) tvButton.setOnClickListener(onClicklistener);
	}
}
