/*
 * Holds a class's detail: the same thirteen fields as CreateClassRsp (class ID, title, creator ID
 * and nickname, status, start and end times, and the room, live, conference, whiteboard,
 * whiteboard recording and chat IDs) plus a list of admin user IDs. Fields are public with plain
 * getters, and toString prints all fourteen in declaration order.
 */
package com.alibaba.dingpaas.sceneclass;

import java.util.ArrayList;

public final class GetClassDetailRsp {
   /**
    * Class ID.
    */
   public String classId;
   /**
    * Class title.
    */
   public String title;
   /**
    * Create user ID.
    */
   public String createUserId;
   /**
    * Create user name.
    */
   public String createNickname;
   /**
    * Class status.
    */
   public int status;
   /**
    * Class start time, timestamp.
    */
   public long startTime;
   /**
    * Class end time, timestamp.
    */
   public long endTime;
   /**
    * RTC room ID.
    */
   public String roomId;
   /**
    * Live ID.
    */
   public String liveId;
   /**
    * RTC conference ID.
    */
   public String confId;
   /**
    * Whiteboard ID.
    */
   public String whiteboardId;
   /**
    * Whiteboard recording ID.
    */
   public String whiteboardRecordId;
   /**
    * Chat ID.
    */
   public String chatId;
   /**
    * Admin user ID list.
    */
   public ArrayList<String> adminIdList;

   /**
    * Stores each argument as passed; adminIdList keeps the caller's list reference, so later edits
    * to that list change this object too.
    */
   public GetClassDetailRsp(
           String classId,
           String title,
           String createUserId,
           String createNickname,
           int status,
           long startTime,
           long endTime,
           String roomId,
           String liveId,
           String confId,
           String whiteboardId,
           String whiteboardRecordId,
           String chatId,
           ArrayList<String> adminIdList) {
      this.classId = classId;
      this.title = title;
      this.createUserId = createUserId;
      this.createNickname = createNickname;
      this.status = status;
      this.startTime = startTime;
      this.endTime = endTime;
      this.roomId = roomId;
      this.liveId = liveId;
      this.confId = confId;
      this.whiteboardId = whiteboardId;
      this.whiteboardRecordId = whiteboardRecordId;
      this.chatId = chatId;
      this.adminIdList = adminIdList;
   }

   /**
    * Sets every string to empty and the numbers to 0 but leaves adminIdList null, so
    * getAdminIdList returns null and toString ends with adminIdList=null; code iterating the list
    * must check for null first.
    */
   public GetClassDetailRsp() {
      this.classId = "";
      this.title = "";
      this.createUserId = "";
      this.createNickname = "";
      this.status = 0;
      this.startTime = 0;
      this.endTime = 0;
      this.roomId = "";
      this.liveId = "";
      this.confId = "";
      this.whiteboardId = "";
      this.whiteboardRecordId = "";
      this.chatId = "";
   }

   /**
    * Returns the stored list itself, not a copy.
    */
   public ArrayList<String> getAdminIdList() {
      return adminIdList;
   }

   public String getChatId() {
      return chatId;
   }

   public String getClassId() {
      return classId;
   }

   public String getConfId() {
      return confId;
   }

   public String getCreateNickname() {
      return createNickname;
   }

   public String getCreateUserId() {
      return createUserId;
   }

   /**
    * Raw long timestamp taken straight from the field; it is 0 on a default-constructed object.
    */
   public long getEndTime() {
      return endTime;
   }

   public String getLiveId() {
      return liveId;
   }

   public String getRoomId() {
      return roomId;
   }

   public long getStartTime() {
      return startTime;
   }

   public int getStatus() {
      return status;
   }

   public String getTitle() {
      return title;
   }

   public String getWhiteboardId() {
      return whiteboardId;
   }

   public String getWhiteboardRecordId() {
      return whiteboardRecordId;
   }

   /**
    * adminIdList is printed through ArrayList.toString, so two admins u1 and u2 appear as
    * adminIdList=[u1, u2].
    */
   @Override
   public String toString() {
      return "GetClassDetailRsp{" +
              "classId=" + classId +
              ",title=" + title +
              ",createUserId=" + createUserId +
              ",createNickname=" + createNickname +
              ",status=" + status +
              ",startTime=" + startTime +
              ",endTime=" + endTime +
              ",roomId=" + roomId +
              ",liveId=" + liveId +
              ",confId=" + confId +
              ",whiteboardId=" + whiteboardId +
              ",whiteboardRecordId=" + whiteboardRecordId +
              ",chatId=" + chatId +
              ",adminIdList=" + adminIdList +
      "}";
   }
}
