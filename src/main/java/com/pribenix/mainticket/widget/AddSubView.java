package com.pribenix.mainticket.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity picker: "-", the number, "+". The number stays between 1 and the smaller of the
 * purchase limit and the stock; a step that would leave that range is refused and reported to
 * the OnWarnListener (stock first when the stock is the tighter bound). The setters chain; call
 * onNumberInput() last so that typed numbers are checked too.
 */
public class AddSubView extends LinearLayout {

    private static final int MIN = 1;

    private final TextView subView;
    private final EditText numberView;
    private final TextView addView;
    private int step = 1;
    private int position = 0;
    private int currentNumber = MIN;
    private int buyMax = Integer.MAX_VALUE;
    private int inventory = Integer.MAX_VALUE;
    private OnWarnListener onWarnListener;
    private OnChangeValueListener onChangeValueListener;
    private TextWatcher inputWatcher;

    public AddSubView(Context context) {
        this(context, null);
    }

    public AddSubView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddSubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        subView = makeButton(context, "-");
        numberView = new EditText(context);
        numberView.setGravity(Gravity.CENTER);
        numberView.setInputType(InputType.TYPE_CLASS_NUMBER);
        numberView.setBackground(null);
        numberView.setMinWidth(size);
        numberView.setText(String.valueOf(currentNumber));
        addView = makeButton(context, "+");
        addView(subView, new LayoutParams(size, size));
        addView(numberView, new LayoutParams(LayoutParams.WRAP_CONTENT, size));
        addView(addView, new LayoutParams(size, size));
        subView.setOnClickListener(v -> changeTo(currentNumber - step));
        addView.setOnClickListener(v -> changeTo(currentNumber + step));
    }

    private static TextView makeButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        return button;
    }

    public AddSubView setStep(int step) {
        this.step = step;
        return this;
    }

    /**
     * Position of this picker in a list, for the caller's own use.
     */
    public AddSubView setPosition(int position) {
        this.position = position;
        return this;
    }

    public AddSubView setCurrentNumber(int currentNumber) {
        this.currentNumber = currentNumber;
        showNumber();
        return this;
    }

    /**
     * Most items one purchase may hold.
     */
    public AddSubView setBuyMax(int buyMax) {
        this.buyMax = buyMax;
        return this;
    }

    /**
     * Items in stock.
     */
    public AddSubView setInventory(int inventory) {
        this.inventory = inventory;
        return this;
    }

    public AddSubView setOnWarnListener(OnWarnListener onWarnListener) {
        this.onWarnListener = onWarnListener;
        return this;
    }

    public AddSubView setOnChangeValueListener(OnChangeValueListener onChangeValueListener) {
        this.onChangeValueListener = onChangeValueListener;
        return this;
    }

    /**
     * Checks typed numbers as they are entered: an empty field counts as 0 until something is
     * typed, a number out of range is replaced by the nearest allowed one.
     */
    public void onNumberInput() {
        if (inputWatcher != null) {
            return;
        }
        inputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (TextUtils.isEmpty(text)) {
                    int old = currentNumber;
                    currentNumber = 0;
                    notifyChange(old);
                    return;
                }
                int typed;
                try {
                    typed = Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    typed = Integer.MAX_VALUE;
                }
                if (typed != currentNumber) {
                    changeTo(typed);
                }
            }
        };
        numberView.addTextChangedListener(inputWatcher);
    }

    /**
     * Moves to value if it is allowed; otherwise warns and moves to the nearest allowed value when
     * the shown number is itself out of range.
     */
    private void changeTo(int value) {
        int max = Math.min(buyMax, inventory);
        int old = currentNumber;
        boolean shownInRange = old >= MIN && old <= max
                && getNumberStr().equals(numberView.getText().toString());
        if (value < MIN) {
            if (onWarnListener != null) {
                onWarnListener.onWarningForBuyMin(MIN);
            }
            value = shownInRange ? old : MIN;
        } else if (value > max) {
            if (onWarnListener != null) {
                if (inventory < buyMax) {
                    onWarnListener.onWarningForInventory(inventory);
                } else {
                    onWarnListener.onWarningForBuyMax(buyMax);
                }
            }
            value = shownInRange ? old : Math.max(MIN, max);
        }
        currentNumber = value;
        showNumber();
        notifyChange(old);
    }

    private void notifyChange(int old) {
        if (old != currentNumber && onChangeValueListener != null) {
            onChangeValueListener.onChangeValue(old, currentNumber);
        }
    }

    private void showNumber() {
        String text = String.valueOf(currentNumber);
        if (!text.equals(numberView.getText().toString())) {
            numberView.setText(text);
            numberView.setSelection(text.length());
        }
    }

    public int getNumber() {
        return currentNumber;
    }

    public String getNumberStr() {
        return String.valueOf(currentNumber);
    }

    public interface OnWarnListener {
        /**
         * The stock allows no more than inventory items.
         */
        void onWarningForInventory(int inventory);

        /**
         * One purchase may hold no more than max items.
         */
        void onWarningForBuyMax(int max);

        /**
         * Fewer than min items were asked for.
         */
        void onWarningForBuyMin(int min);
    }

    public interface OnChangeValueListener {
        void onChangeValue(int oldValue, int newValue);
    }
}
