/*
 * Lists the two request methods, POST and GET, as enum constants.
 */
package com.cyvofen.liveclass.utils;

enum CURL$Method {
        POST, GET
    }
