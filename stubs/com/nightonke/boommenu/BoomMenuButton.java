// Replacement for the boom menu library, which no registry serves: written from MainActivity's calls.
// Tapping it shows one button per builder; tapping one of those hides them and calls its listener.
package com.nightonke.boommenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nightonke.boommenu.BoomButtons.HamButton;

public class BoomMenuButton extends LinearLayout {

    // How many buttons the menu holds, set in the layout as bmb_piecePlaceEnum.
    public enum PiecePlaceEnum {
        HAM_1, HAM_2, HAM_3, HAM_4, HAM_5, HAM_6;

        public int pieceNumber() {
            return ordinal() + 1;
        }
    }

    private final PiecePlaceEnum piecePlaceEnum;

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BoomMenuButton);
        piecePlaceEnum = PiecePlaceEnum.values()[a.getInt(R.styleable.BoomMenuButton_bmb_piecePlaceEnum, 0)];
        a.recycle();
        Button boom = new Button(context);
        boom.setText("Menu");
        boom.setOnClickListener(v -> showButtons(true));
        addView(boom);
    }

    public PiecePlaceEnum getPiecePlaceEnum() {
        return piecePlaceEnum;
    }

    public void addBuilder(HamButton.Builder builder) {
        int index = getChildCount() - 1;
        Button button = new Button(getContext());
        button.setText(builder.normalTextRes);
        button.setCompoundDrawablesWithIntrinsicBounds(builder.normalImageRes, 0, 0, 0);
        button.setVisibility(GONE);
        button.setOnClickListener(v -> {
            showButtons(false);
            builder.listener.onBoomButtonClick(index);
        });
        addView(button);
    }

    private void showButtons(boolean show) {
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(show ? VISIBLE : GONE);
        }
    }
}
