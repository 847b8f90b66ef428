// Stand-in for Umeng Push (outside service, not served in this API): the registration callback of
// PushAgent.enable; onRegistered is never called, since nothing registers.
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onRegistered(String registrationId);

    default void onFailure(String code, String message) {
    }
}
