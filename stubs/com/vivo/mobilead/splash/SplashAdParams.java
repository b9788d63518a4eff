// Stand-in for vivo's ad SDK (an ad service): the parameters of a splash ad.
package com.vivo.mobilead.splash;

import com.vivo.mobilead.model.BackUrlInfo;

public class SplashAdParams {

    String appTitle;
    String appDesc;

    public static class Builder {

        private final SplashAdParams params = new SplashAdParams();

        public Builder(String positionId) {
        }

        /**
         * Timeout and orientation are dropped here, while vivo's SDK applies them to the splash
         * ad.
         */
        public Builder setFetchTimeout(int timeoutMillis) {
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            params.appTitle = appTitle;
            return this;
        }

        public Builder setAppDesc(String appDesc) {
            params.appDesc = appDesc;
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            return this;
        }

        public SplashAdParams build() {
            return params;
        }
    }
}
