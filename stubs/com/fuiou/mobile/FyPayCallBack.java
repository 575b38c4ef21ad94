// Stands in for the Fuiou mobile pay SDK's FyPayCallBack: how a payment reports back.
package com.fuiou.mobile;

import android.os.Bundle;

public interface FyPayCallBack {
    void onPayComplete(String resultCode, String resultMsg, Bundle extra);

    void onPayBackMessage(String msg);
}
