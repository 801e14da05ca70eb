/*
 * A bean that Jackson fills from the server's list of feedback series. Unknown JSON fields are
 * ignored on both classes. check lives only on the screen.
 */
package com.bririrex.app.sdk.bz.feedback.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * A series of feedback types, as the server lists them: [{"series": ..., "types": [{"type": n,
 * "desc": ...}]}]. check is the user's choice on the screen.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FeedbackTypeGroup {
    private String series;
    private List<FeedbackType> types = new ArrayList<>();

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public List<FeedbackType> getTypes() {
        return types;
    }

    public void setTypes(List<FeedbackType> types) {
        // A null list from JSON is replaced by an empty one, so getTypes never returns null.
        this.types = types == null ? new ArrayList<>() : types;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FeedbackType {
        private int type;
        private String desc;
        @JsonIgnore
        private boolean check;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        @JsonIgnore
        public boolean isCheck() {
            return check;
        }

        @JsonIgnore
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
