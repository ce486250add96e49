/*
 * Shows a configurable message dialog whose content comes from an ErrorDialogConfig passed as JSON
 * in the fragment arguments. onViewCreated parses the options, then shows or hides the title,
 * body, "not show anymore" row and buttons, wires a click listener to each button, and finally
 * styles them. Extra buttons are created at run time from the config's button options. They are
 * tracked in a list so they can be styled after all of them are added. When the dialog is
 * dismissed, the current resultCode is posted as an ActionEvent on the activity-scoped event bus.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.adapters.DismissDialogListener;
import com.selrivio.b2b.ui.auxiliary.AdapterSelection;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.holder.ActionEvent;

import java.util.ArrayList;
import java.util.regex.Pattern;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class CustomDialogFragment extends DialogFragment {
	/**
	 * Starts as a default config, so the dialog still has options when no arguments were passed;
	 * onViewCreated replaces it only with a non-null parse result.
	 */
	public ErrorDialogConfig dialogOptions = new ErrorDialogConfig();
	@BindView(R.id.txt_dialog_title)
	TextView txtTitle;
	@BindView(R.id.txt_dialog_body)
	TextView txtBody;
	@BindView(R.id.btn_positive)
	Button btnPositive;
	@BindView(R.id.btn_negative)
	Button btnNegative;
	@BindView(R.id.layout_extra_buttons)
	LinearLayout layoutExtraButtons;
	@BindView(R.id.layout_check_no_show_anymore)
	ConstraintLayout layoutNotShowAnymore;
	@BindView(R.id.checkbox_not_show_anymore)
	AppCompatCheckBox checkBoxNotShowAnymore;
	@BindView(R.id.txt_not_show_anymore)
	TextView txtNotShowAnymore;
	/**
	 * Collects the buttons created from the config's button options, in the order they were added,
	 * so the styling pass at the end of onViewCreated can reach them.
	 */
	public final ArrayList extraButtons = new ArrayList();
	public int resultCode = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.custom_dialog_base, container);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Any exception from the post is swallowed, and the finally block makes sure
		// super.onDismiss still runs.
		try {
			EventBusActivityScope.getDefault(this.getActivity()).post(new ActionEvent(resultCode));
		} catch (Exception ignored) {
		} finally {
			super.onDismiss(dialog);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ErrorDialogConfig options = null;

		// Gson returns null for a null JSON string, so options stays null and the default config
		// is kept.
		if (getArguments() != null) {
			String jsonItem = getArguments().getString("EXTRA_DIALOG_OPTIONS");
			options = new Gson().fromJson(jsonItem, new TypeToken<ErrorDialogConfig>() {
			}.getType());
		}

		if (options != null) {
			dialogOptions = options;
		}

		if (dialogOptions != null) {
			if (!dialogOptions.title.equals("")) {
				this.txtTitle.setVisibility(View.VISIBLE);
				this.txtTitle.setText(dialogOptions.title);
				android.support.v4.media.session.d_2.F(this.txtTitle);
			} else {
				this.txtTitle.setVisibility(View.GONE);
			}

			if (dialogOptions.message != null && !dialogOptions.message.equals("")) {
				this.txtBody.setVisibility(View.VISIBLE);

				// The pattern finds either a matched open/close tag pair, where the closing tag
				// repeats the captured name, or a self-closing tag. "Hi <b>you</b>" and "a<br/>b"
				// match and go through Html.fromHtml, while "a < b" or a lone "<b>" do not match
				// and are shown as literal text.
				Pattern VALIDATE_HTML_PATTERN = Pattern.compile("<(\\S*?)[^>]*>.*?</\\1>|<.*?/>");
				if (VALIDATE_HTML_PATTERN.matcher(dialogOptions.message).find()) {
					if (dialogOptions.message instanceof String) {
						this.txtBody.setText(Html.fromHtml(dialogOptions.message.toString()));
					} else if (dialogOptions.message != null) {
						this.txtBody.setText(dialogOptions.message.toString());
					}
				} else {
					this.txtBody.setText(dialogOptions.message);
				}

			} else {
				this.txtBody.setVisibility(View.GONE);
			}

			// The row appears only when the flag is set and the key is non-empty.
			if (dialogOptions.showNotShowAnymore && !dialogOptions.notShowAgainKey.equals("")) {
				layoutNotShowAnymore.setVisibility(View.VISIBLE);
				txtNotShowAnymore.setText(getResources().getString(R.string.not_show_anymore));
				checkBoxNotShowAnymore.setOnCheckedChangeListener(new NotShowAnymoreCheckedListener(0, this));
			} else {
				layoutNotShowAnymore.setVisibility(View.GONE);
			}


			String positiveLabel = dialogOptions.positiveLabel;
			View.OnClickListener listener;


			// A positive result code other than -1 takes precedence over positiveAction; with
			// neither, the listener stays null and setupButton installs its fallback listener.
			if (dialogOptions.positiveResultCode != -1) {
				listener = new com.selrivio.b2b.ui.activities.MainActivityClickListener2(1, this);
			} else if (dialogOptions.positiveAction != null) {
				listener = new com.selrivio.b2b.ui.auxiliary.DialogActionListener(1, this);
			} else {
				listener = null;
			}

			this.setupButton(this.btnPositive, positiveLabel, this.getResources().getString(R.string.accept), listener);


			// Each entry is cast to AdapterSelection, so buttonOptions must hold only that type.
			ArrayList items = dialogOptions.buttonOptions;
			if (items != null && items.size() > 0) {
				layoutExtraButtons.setVisibility(View.VISIBLE);

				for (Object item : items) {
					AdapterSelection buttonOption = (AdapterSelection) item;

					// Sizes are converted from dp to pixels for the current screen and truncated
					// to int. At density 2.0 the button is 96 px tall with a 32 px top margin; at
					// 1.5 it is 72 px and 24 px.
					float buttonHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, getResources().getDisplayMetrics());
					float buttonSidesMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());

					Button button = new Button(getContext(), null, 0, R.style.custombutton);
					ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) buttonHeight);
					params.setMargins(0, (int) buttonSidesMargin, 0, 0);
					button.setLayoutParams(params);
					button.setText(buttonOption.label);
					// The tag must stay an Integer resource ID, because the styling loop below
					// casts it back and resolves it with getColor.
					button.setTag(R.color.indigo_alpha);

					button.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
					button.setGravity(Gravity.CENTER);
					button.setTextAppearance(R.style.custombutton);
					button.setTextColor(android.support.v4.media.session.d_2.p());
					button.setOnClickListener(new ExtraButtonClickListener(this, buttonOption));
					layoutExtraButtons.addView(button);
					extraButtons.add(button);
				}
			} else {
				layoutExtraButtons.setVisibility(View.GONE);
			}

			// When shown, a negative result code other than -1 selects DismissDialogListener;
			// otherwise setupButton applies its fallback.
			if (dialogOptions.showNegativeButton) {
				String negativeLabel = dialogOptions.negativeLabel;

				View.OnClickListener listenerNegative;

				if (dialogOptions.negativeResultCode != -1) {
					listenerNegative = new DismissDialogListener(2, this);
				} else {
					listenerNegative = null;
				}

				this.setupButton(this.btnNegative, negativeLabel, this.getResources().getString(R.string.cancel), listenerNegative);
			} else {
				this.btnNegative.setVisibility(View.GONE);
			}


			if (this.btnPositive != null) {

				// positiveIsError switches the positive button to the styling call that takes
				// R.color.error.
				if (!dialogOptions.positiveIsError) {
					android.support.v4.media.session.d_2.D(this.btnPositive, true);
				} else {
					android.support.v4.media.session.d_2.E(this.btnPositive, getResources().getColor(R.color.error), true);
				}

				this.btnPositive.setAllCaps(true);
			}


			// The negative button gets a transparent background and gris_02 text even when it was
			// hidden above.
			if (this.btnNegative != null) {
				this.btnNegative.setBackgroundColor(getResources().getColor(R.color.transparent));
				this.btnNegative.setTextColor(getResources().getColor(R.color.gris_02));
				this.btnNegative.setAllCaps(true);
			}

			if (extraButtons != null && extraButtons.size() > 0) {

				for (Object button : extraButtons) {
					Button btn = (Button) button;

					// Each extra button is colored with the color resource stored in its tag
					android.support.v4.media.session.d_2.E(btn, getResources().getColor((Integer) btn.getTag()), true);

					btn.setAllCaps(true);
				}
			}
		}

	}


	/**
	 * Always makes the button visible, so call it only for buttons that should show. label must be
	 * non-null: an empty label falls back to defaultLabel, and a null listener is replaced by an
	 * ActionClickListener2 bound to this dialog.
	 */
	public void setupButton(Button btnAction, String label, String defaultLabel, View.OnClickListener listener) {
		btnAction.setVisibility(View.VISIBLE);
		if (label.equals("")) {
			btnAction.setText(defaultLabel);
		} else {
			btnAction.setText(label);
		}

		if (listener != null) {
			btnAction.setOnClickListener(listener);
		} else {
			btnAction.setOnClickListener(new com.selrivio.b2b.ui.activities.ActionClickListener2(1, this));
		}
	}
}
