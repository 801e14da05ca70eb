/*
 * One reply in a feedback thread, linked to its feedback by feedbackId and ordered newest first by
 * commitDate.
 */
package com.bririrex.app.sdk.bz.feedback.model;

public class FeedbackMsg implements Comparable <FeedbackMsg>{
    public long id;
    public long feedbackId;
    public String msg;
    public long commitDate;
    public String username;//谁发的消息
    public boolean unread = true;

    @Override
    public String toString() {
        return "feedbackId:" + feedbackId +",id="+id+",msg="+msg;
    }

    @Override
    public int compareTo(FeedbackMsg another) {
        if(another == null){
            return -1;
        }else{
            return Long.compare(another.commitDate,this.commitDate);
        }
    }
}
