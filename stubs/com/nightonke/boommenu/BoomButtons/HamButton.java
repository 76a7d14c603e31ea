// Replacement for the boom menu library, which no registry serves: written from MainActivity's calls.
package com.nightonke.boommenu.BoomButtons;

public class HamButton {

    // What one menu button shows, and what a tap on it calls.
    public static class Builder {
        public OnBMClickListener listener;
        public int normalImageRes;
        public int normalTextRes;

        public Builder listener(OnBMClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder normalImageRes(int normalImageRes) {
            this.normalImageRes = normalImageRes;
            return this;
        }

        public Builder normalTextRes(int normalTextRes) {
            this.normalTextRes = normalTextRes;
            return this;
        }
    }
}
