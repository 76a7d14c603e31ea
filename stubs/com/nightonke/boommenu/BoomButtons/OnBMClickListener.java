// Replacement for the boom menu library, which no registry serves: written from MainActivity's calls.
package com.nightonke.boommenu.BoomButtons;

public interface OnBMClickListener {

    void onBoomButtonClick(int index);
}
