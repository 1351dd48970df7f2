/*
 * Plain field holder for a phone-binding reply: a code and message, plus nested data carrying
 * phone, message and status strings.
 */
package com.cyvofen.liveclass.data;

public class PhoneBindResponse {

    public int code;
    public String msg;
    public Data data;

    public static class Data{

        public String phone;
        public String msg;
        public String status;

    }

}
