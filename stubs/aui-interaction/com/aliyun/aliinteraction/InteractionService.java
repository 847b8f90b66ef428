// Stand-in for Aliyun AUI live interaction kit (outside service, not served): the live room's group
// (chat) service; no live room can be joined, so none is ever handed out.
package com.aliyun.aliinteraction;

import com.alibaba.dingpaas.interaction.ImCancelMuteAllReq;
import com.alibaba.dingpaas.interaction.ImCancelMuteAllRsp;
import com.alibaba.dingpaas.interaction.ImLeaveGroupReq;
import com.alibaba.dingpaas.interaction.ImMuteAllReq;
import com.alibaba.dingpaas.interaction.ImMuteAllRsp;
import com.aliyun.aliinteraction.base.Callback;

public interface InteractionService {

    void muteAll(ImMuteAllReq request, Callback<ImMuteAllRsp> callback);

    void cancelMuteAll(ImCancelMuteAllReq request, Callback<ImCancelMuteAllRsp> callback);

    void leaveGroup(ImLeaveGroupReq request, Callback<Void> callback);
}
