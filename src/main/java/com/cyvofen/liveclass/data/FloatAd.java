/*
 * Gson model of a response envelope with a code, a message, a request id and data, where data maps
 * one key to a trace id plus a list of instances. Each instance keeps an id, a type, begin and end
 * numbers, and slotArgs, a string holding JSON. getSlotAd lazily converts slotArgs into a SlotAd
 * with a shared Gson. Field values arrive by reflection under the SerializedName keys, so changing
 * a key breaks the mapping.
 */
package com.cyvofen.liveclass.data;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FloatAd {

    /**
     * Defaults to 0 when the response has no code.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataEntity data;
    @SerializedName("request_id")
    private String requestId;

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getRequestId() {
        return requestId;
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

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public static class DataEntity {

        /**
         * The one key read from data; null when the response does not include it.
         */
        @SerializedName("tomato_app_discover_floating")
        private TomatoAppDiscoverFloatingEntity tomatoAppDiscoverFloating;

        public TomatoAppDiscoverFloatingEntity getTomatoAppDiscoverFloating() {
            return tomatoAppDiscoverFloating;
        }

        public void setTomatoAppDiscoverFloating(TomatoAppDiscoverFloatingEntity tomatoAppDiscoverFloating) {
            this.tomatoAppDiscoverFloating = tomatoAppDiscoverFloating;
        }

        public static class TomatoAppDiscoverFloatingEntity {

            /**
             * Null rather than an empty list when the key is absent from the JSON.
             */
            @SerializedName("instances")
            private List<InstancesEntity> instances;
            @SerializedName("traceId")
            private String traceId;

            public List<InstancesEntity> getInstances() {
                return instances;
            }

            public String getTraceId() {
                return traceId;
            }

            public void setInstances(List<InstancesEntity> instances) {
                this.instances = instances;
            }

            public void setTraceId(String traceId) {
                this.traceId = traceId;
            }

            public static class InstancesEntity {
                /**
                 * A single static Gson reused by all instances for decoding slotArgs.
                 */
                private static final Gson gson = new Gson();

                @SerializedName("instanceId")
                private String instanceId;
                @SerializedName("type")
                private String type;
                /**
                 * Copied as-is from the JSON, without any conversion of units.
                 */
                @SerializedName("beginTime")
                private long beginTime;
                @SerializedName("endTime")
                private long endTime;
                /**
                 * JSON carried inside a string field, unparsed until getSlotAd runs.
                 */
                @SerializedName("slotArgs")
                private String slotArgs;

                public long getBeginTime() {
                    return beginTime;
                }

                public long getEndTime() {
                    return endTime;
                }

                public String getInstanceId() {
                    return instanceId;
                }

                /**
                 * Runs a full parse of slotArgs per call and returns a fresh object. A null string
                 * returns null, and bad JSON throws JsonSyntaxException.
                 */
                public SlotAd getSlotAd() {
                    return gson.fromJson(slotArgs, SlotAd.class);
                }

                public String getSlotArgs() {
                    return slotArgs;
                }

                public String getType() {
                    return type;
                }

                public void setBeginTime(long beginTime) {
                    this.beginTime = beginTime;
                }

                public void setEndTime(long endTime) {
                    this.endTime = endTime;
                }

                public void setInstanceId(String instanceId) {
                    this.instanceId = instanceId;
                }

                public void setSlotArgs(String slotArgs) {
                    this.slotArgs = slotArgs;
                }

                public void setType(String type) {
                    this.type = type;
                }

            }
        }
    }
}
