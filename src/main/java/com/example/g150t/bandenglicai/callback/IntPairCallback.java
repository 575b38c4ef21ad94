/*
 * Callback that receives a single result as two ints.
 */
package com.example.g150t.bandenglicai.callback;

public interface IntPairCallback {
    void onResult(int first, int second);
}
