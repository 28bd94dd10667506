/*
 * Debug dialog that lets the user pick one of five server modes (beta, dev, test, pre, official)
 * and store the choice on confirm. onCreate binds the views and registers the listeners, then
 * checks the radio button matching UrlMode.defaultMode; checking it makes the group listener copy
 * that value into mode. The button_zxing button saves the SimulationLocationView state. If mode
 * then differs from UrlMode.defaultMode, it updates that static field, persists the value under
 * "http_mode" and, when a user is logged in, calls LoginUtil.tokenError. Both buttons end by
 * dismissing the dialog.
 */
package cn.melvono.dy.motv.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import cn.melvono.dy.motv.R;

import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.net.UrlMode;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.widget.SimulationLocationView;

public class EggDialog extends AppCompatDialog {

    /**
     * Selection waiting to be confirmed. Only the radio group listener writes it and only the
     * confirm branch reads it; it holds null until some radio button becomes checked.
     */
    private String mode;

    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Reads the checked id from the group rather than the argument. An id outside the five
            // buttons leaves mode as it was.
            switch (radioGroup.getCheckedRadioButtonId()) {
                case R.id.radioButton_beta:
                    mode = "beta";
                    break;
                case R.id.radioButton_dev:
                    mode = "dev";
                    break;
                case R.id.radioButton_test:
                    mode = "test";
                    break;
                case R.id.radioButton_pre:
                    mode = "pre";
                    break;
                case R.id.radioButton_official:
                    mode = "official";
                    break;
            }
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Taps inside DoubleClickUtils' fast-click window are dropped entirely, so neither the
            // save nor the dismiss runs.
            if (DoubleClickUtils.isFastClick()) {
                return;
            }
            // Only button_zxing saves anything; button_close goes straight to dismiss.
            if (view.getId() == R.id.button_zxing) {
                simulationLocationView.saveLoaction(getContext());
                // If the chosen mode is already active, nothing is rewritten and no session call
                // is made. For example, opening on "test" and confirming without a change only
                // saves the location view.
                if (!TextUtils.equals(UrlMode.defaultMode, mode)) {
                    UrlMode.defaultMode = mode;
                    BaseSharePreferenceUtill.saveStringData(getContext(), "http_mode", mode);
                    if (LoginUtil.haveUser()) {
                        LoginUtil.tokenError(getContext(), false);
                    }
                }
            }
            dismiss();
        }
    };

    private RadioGroup radioGroup;
    private AppCompatRadioButton radioButtonBeta;
    private AppCompatRadioButton radioButtonDev;
    private AppCompatRadioButton radioButtonTest;
    private AppCompatRadioButton radioButtonPre;
    private AppCompatRadioButton radioButtonOfficial;
    private AppCompatButton buttonZxing;
    private AppCompatButton buttonClose;

    private SimulationLocationView simulationLocationView;

    public EggDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_egg);
        setCanceledOnTouchOutside(false);
        // Back and outside touches are both disabled, so the two buttons are the only ways to
        // close the dialog.
        setCancelable(false);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup_mode);
        radioButtonBeta = findViewById(R.id.radioButton_beta);
        radioButtonDev = findViewById(R.id.radioButton_dev);
        radioButtonTest = findViewById(R.id.radioButton_test);
        radioButtonPre = findViewById(R.id.radioButton_pre);
        radioButtonOfficial = findViewById(R.id.radioButton_official);

        buttonZxing = findViewById(R.id.button_zxing);
        buttonClose = findViewById(R.id.button_close);

        simulationLocationView = findViewById(R.id.simulation_location);

        // Registered before the preselect switch below, so the setChecked there fires this
        // listener and mode starts equal to the current UrlMode.defaultMode.
        radioGroup.setOnCheckedChangeListener(checkedChangeListener);
        buttonZxing.setOnClickListener(onClickListener);
        buttonClose.setOnClickListener(onClickListener);
        // Preselect the radio button matching the current URL mode
        switch (UrlMode.defaultMode) {
            // A defaultMode matching none of these five cases checks no button, so mode stays
            // null.
            case "beta":
                radioButtonBeta.setChecked(true);
                break;
            case "dev":
                radioButtonDev.setChecked(true);
                break;
            case "test":
                radioButtonTest.setChecked(true);
                break;
            case "pre":
                radioButtonPre.setChecked(true);
                break;
            case "official":
                radioButtonOfficial.setChecked(true);
                break;
        }
    }
}
