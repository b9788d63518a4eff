// Stand-in for vivo's ad SDK (an ad service): where a click on an ad leads back to.
package com.vivo.mobilead.model;

public class BackUrlInfo {

    public BackUrlInfo(String backUrl, String btnName) {
    }
}
