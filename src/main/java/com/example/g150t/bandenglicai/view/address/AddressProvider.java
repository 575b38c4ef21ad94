/*
 * Each provide method answers by calling send on the receiver it was given, either at once or
 * later. AddressSelector drops answers for a province or city that is no longer selected.
 */
package com.example.g150t.bandenglicai.view.address;

import java.util.List;

/** Supplies the address lists to an {@link AddressSelector}, possibly later (e.g. after a request). */
public interface AddressProvider {

    void provideProvinces(AddressReceiver<Provinces> addressReceiver);

    void provideCitiesWith(int provinceId, AddressReceiver<Citys> addressReceiver);

    void provideCountiesWith(int cityId, AddressReceiver<Countys> addressReceiver);

    interface AddressReceiver<T> {
        /**
         * AddressSelector treats a null list as empty.
         */
        void send(List<T> data);
    }
}
