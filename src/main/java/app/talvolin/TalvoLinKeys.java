package app.talvolin;

/**
 * TalvoLinPresenter switches on the literals "DA_StepModel", "DA_Stepid", "DA_stepinfo" and
 * "DA_customer_id" and sets "DA_isAutoPageTurn" directly, so changing those values here means
 * changing them there too.
 */
public interface TalvoLinKeys {

    // 属性键
    String stepIdKey = "DA_Stepid";
    String stepInfoKey = "DA_stepinfo";
    String pageMarkKey = "DA_pagemark";
    String customerIdKey = "DA_customer_id";
    String stepModelKey = "DA_stepmodel";
    String autoPageTurnKey = "DA_isAutoPageTurn";

    // 请求键
    String stepModelRequestKey = "DA_StepModel";

    // stepmodel 关联的键
    String timestampListKey = "DA_Timestamp_list";
    String wordTextKey = "DA_wordtxt";
    String modelIdKey = "DA_Modelid";
    String modelPicKey = "DA_model_pic";
    String modelAudioKey = "DA_model_audio";
    String pageListKey = "DA_PageList";
    String pagePosKey = "DA_PagePos";
    String fragmentResultPageKey = "DA_ISFragmentResult_Page";

    // bus 键
    String closePageBusKey = "Bus_closepage";
    String pageTurningBusKey = "Bus_pageTurning";
    String getStepModelBusKey = "Bus_getStepModel";
    String changePageBusKey = "Bus_ChangePage";
}
