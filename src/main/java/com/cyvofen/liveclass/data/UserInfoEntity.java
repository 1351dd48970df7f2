/*
 * Gson model of a user-info reply holding a code, a message and a data block about the user. The
 * data block carries an id, a class count, a list of normal classes, a mini-class term record,
 * survey and phone-binding flags, and a test-group block. hasNormalClasses and needBindPhone
 * derive yes/no answers from those fields. The toString methods chain down the tree for debug
 * output. Gson maps each field by its SerializedName key, and primitives it does not find keep
 * their defaults of 0 or false.
 */
package com.cyvofen.liveclass.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserInfoEntity {

    /**
     * Left at 0 when the key is absent.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Nested data prints through DataEntity.toString, or as "null" when data was not sent.
        return "UserInfoEntity{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataEntity {

        @SerializedName("bcz_uid")
        private long bczUid;
        /**
         * Supplied separately from the list below; nothing here keeps the count and the list size
         * in step.
         */
        @SerializedName("normal_class_num")
        private long normalClassNum;
        /**
         * False when the key is missing, like every boolean flag here.
         */
        @SerializedName("has_mini_classes")
        private boolean hasMiniClasses;
        /**
         * Null when the reply carries no term record.
         */
        @SerializedName("mini_class_term_info")
        private MiniClassTermInfoEntity miniClassTermInfo;
        @SerializedName("has_user_survey")
        private boolean hasUserSurvey;
        /**
         * Null when absent. hasNormalClasses covers both the null case and the empty case in one
         * call.
         */
        @SerializedName("normal_classes")
        private List<NormalClassesEntity> normalClasses;

        /**
         * needBindPhone reads this block's bindPhone directly, so it must be non-null whenever
         * that method reaches it.
         */
        @SerializedName("test_groups")
        private TestGroups testGroups;

        /**
         * Defaults to false, which makes needBindPhone go on to consult testGroups.
         */
        @SerializedName("has_bind_phone")
        private boolean hasBindPhone;

        public long getBczUid() {
            return bczUid;
        }

        public MiniClassTermInfoEntity getMiniClassTermInfo() {
            return miniClassTermInfo;
        }

        public long getNormalClassNum() {
            return normalClassNum;
        }

        public List<NormalClassesEntity> getNormalClasses() {
            return normalClasses;
        }

        public TestGroups getTestGroups() {
            return testGroups;
        }

        /**
         * True only for a non-null, non-empty list: null or [] gives false, and one entry gives
         * true.
         */
        public boolean hasNormalClasses() {
            return !(normalClasses == null || normalClasses.isEmpty());
        }

        public boolean isHasBindPhone() {
            return hasBindPhone;
        }

        public boolean isHasMiniClasses() {
            return hasMiniClasses;
        }

        public boolean isHasUserSurvey() {
            return hasUserSurvey;
        }

        /**
         * True only when no phone is bound and bind_phone is 0. A bound phone short-circuits to
         * false without touching testGroups; otherwise testGroups must be present. Example:
         * hasBindPhone=false with bindPhone=0 gives true, while bindPhone=1 gives false.
         */
        public boolean needBindPhone() {
            return !hasBindPhone && (testGroups.bindPhone == 0);
        }

        public void setBczUid(long bczUid) {
            this.bczUid = bczUid;
        }

        public void setHasBindPhone(boolean hasBindPhone) {
            this.hasBindPhone = hasBindPhone;
        }

        public void setHasMiniClasses(boolean hasMiniClasses) {
            this.hasMiniClasses = hasMiniClasses;
        }

        public void setHasUserSurvey(boolean hasUserSurvey) {
            this.hasUserSurvey = hasUserSurvey;
        }

        public void setMiniClassTermInfo(MiniClassTermInfoEntity miniClassTermInfo) {
            this.miniClassTermInfo = miniClassTermInfo;
        }

        public void setNormalClassNum(long normalClassNum) {
            this.normalClassNum = normalClassNum;
        }

        public void setNormalClasses(List<NormalClassesEntity> normalClasses) {
            this.normalClasses = normalClasses;
        }

        public void setTestGroups(TestGroups testGroups) {
            this.testGroups = testGroups;
        }

        @Override
        public String toString() {
            // Prints the class fields and the term record but not hasBindPhone or testGroups. The
            // list shows through each entry's own toString.
            return "DataEntity{" +
                    "bczUid=" + bczUid +
                    ", normalClassNum=" + normalClassNum +
                    ", normalClasses=" + normalClasses +
                    ", hasMiniClasses=" + hasMiniClasses +
                    ", miniClassTermInfo=" + miniClassTermInfo +
                    ", hasUserSurvey=" + hasUserSurvey +
                    '}';
        }

        public static class NormalClassesEntity {

            @SerializedName("cat_id")
            private long catId;
            /**
             * An int here, whereas MiniClassTermInfoEntity keeps issue_id as a long.
             */
            @SerializedName("issue_id")
            private int issueId;
            @SerializedName("cat_name")
            private String catName;
            /**
             * Stored as an int, so a JSON number above 2147483647 fails to parse.
             */
            @SerializedName("bought_time_ut")
            private int boughtTimeUt;

            public int getBoughtTimeUt() {
                return boughtTimeUt;
            }

            public long getCatId() {
                return catId;
            }

            public String getCatName() {
                return catName;
            }

            public int getIssueId() {
                return issueId;
            }

            public void setBoughtTimeUt(int boughtTimeUt) {
                this.boughtTimeUt = boughtTimeUt;
            }

            public void setCatId(long catId) {
                this.catId = catId;
            }

            public void setCatName(String catName) {
                this.catName = catName;
            }

            public void setIssueId(int issueId) {
                this.issueId = issueId;
            }

            @Override
            public String toString() {
                return "NormalClassesEntity{" +
                        "catId=" + catId +
                        ", issueId=" + issueId +
                        ", catName='" + catName + '\'' +
                        ", boughtTimeUt=" + boughtTimeUt +
                        '}';
            }
        }

        public static class MiniClassTermInfoEntity {

            @SerializedName("term_id")
            private long termId;
            @SerializedName("term_name")
            private String termName;
            @SerializedName("issue_id")
            private long issueId;
            /**
             * All four day fields stay strings exactly as sent; no date parsing happens in this
             * class.
             */
            @SerializedName("sell_start_day")
            private String sellStartDay;
            @SerializedName("sell_end_day")
            private String sellEndDay;
            @SerializedName("term_start_day")
            private String termStartDay;
            @SerializedName("term_end_day")
            private String termEndDay;

            /**
             * False when the key is missing.
             */
            @SerializedName("add_teacher")
            private boolean addTeacher;

            public long getIssueId() {
                return issueId;
            }

            public String getSellEndDay() {
                return sellEndDay;
            }

            public String getSellStartDay() {
                return sellStartDay;
            }

            public String getTermEndDay() {
                return termEndDay;
            }

            public long getTermId() {
                return termId;
            }

            public String getTermName() {
                return termName;
            }

            public String getTermStartDay() {
                return termStartDay;
            }

            public boolean isAddTeacher() {
                return addTeacher;
            }

            public void setAddTeacher(boolean addTeacher) {
                this.addTeacher = addTeacher;
            }

            public void setIssueId(long issueId) {
                this.issueId = issueId;
            }

            public void setSellEndDay(String sellEndDay) {
                this.sellEndDay = sellEndDay;
            }

            public void setSellStartDay(String sellStartDay) {
                this.sellStartDay = sellStartDay;
            }

            public void setTermEndDay(String termEndDay) {
                this.termEndDay = termEndDay;
            }

            public void setTermId(long termId) {
                this.termId = termId;
            }

            public void setTermName(String termName) {
                this.termName = termName;
            }

            public void setTermStartDay(String termStartDay) {
                this.termStartDay = termStartDay;
            }

            @Override
            public String toString() {
                // Leaves out termEndDay and addTeacher, so those two never appear in the debug
                // text.
                return "MiniClassTermInfoEntity{" +
                        "termId=" + termId +
                        ", termName='" + termName + '\'' +
                        ", issueId=" + issueId +
                        ", sellStartDay='" + sellStartDay + '\'' +
                        ", sellEndDay='" + sellEndDay + '\'' +
                        ", termStartDay='" + termStartDay + '\'' +
                        '}';
            }
        }

        /**
         * Only bind_phone is mapped from this block. needBindPhone treats 0, together with an
         * unbound phone, as the case that returns true.
         */
        public static class TestGroups {
            @SerializedName("bind_phone")
            private int bindPhone;

            public int getBindPhone() {
                return bindPhone;
            }

            public void setBindPhone(int bindPhone) {
                this.bindPhone = bindPhone;
            }
        }
    }
}
