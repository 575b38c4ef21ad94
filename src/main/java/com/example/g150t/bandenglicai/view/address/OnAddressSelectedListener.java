/*
 * Callback for the finished pick, called with the chosen province, city and county.
 */
package com.example.g150t.bandenglicai.view.address;

public interface OnAddressSelectedListener {

    void onAddressSelected(Provinces province, Citys city, Countys county);
}
