package com.priraro.newmode.mygame.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.priraro.R;

/**
 * A dialog with a title, a message and one OK button, which runs the given listener and then
 * closes the dialog.
 */
public class ConfirmDialog extends Dialog {
	private View.OnClickListener positiveListener;

	public ConfirmDialog(Context context) {
		super(context);
		// The title feature must be dropped before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.confirm_dialog);
		findViewById(R.id.dialog_button_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener runs while the dialog is still showing. setPositiveButton must have
				// been called before the button is pressed.
				positiveListener.onClick(v);
				dismiss();
			}
		});
	}

	public void setTitle(String title) {
		((TextView) findViewById(R.id.dialog_title)).setText(title);
	}

	public void setMessage(String message) {
		((TextView) findViewById(R.id.dialog_message)).setText(message);
	}

	/**
	 * Only the last listener set is kept.
	 */
	public void setPositiveButton(View.OnClickListener listener) {
		positiveListener = listener;
	}
}
