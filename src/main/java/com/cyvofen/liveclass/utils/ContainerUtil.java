package com.cyvofen.liveclass.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe emptiness and size checks for strings, collections, maps, arrays and JSON values; a
 * null value counts as empty and has size 0.
 */
public final class ContainerUtil {

    private ContainerUtil() {
    }

    // ---------------------------------------------------------------- strings

    public static boolean isEmpty(CharSequence text) {
        // Whitespace counts as content: " " is not empty.
        return text == null || text.length() == 0;
    }

    /**
     * A bare null literal is ambiguous among the isEmpty overloads and does not compile; pass a
     * typed null.
     */
    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /**
     * This and the next three are plain aliases of isEmpty(CharSequence) and give the same
     * answers.
     */
    public static boolean isEmptyString(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isStringEmpty(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isEmptyText(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    /**
     * Both this and isStringNotEmpty are plain aliases of isNotEmpty(CharSequence).
     */
    public static boolean isNotEmptyString(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isStringNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static int length(CharSequence text) {
        return text == null ? 0 : text.length();
    }

    // ---------------------------------------------------------------- collections and maps

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * A Map needs its own overload because it is not a Collection.
     */
    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * The list and collection helpers below all delegate to isEmpty(Collection), so any
     * Collection, not only a List, is accepted.
     */
    public static boolean isEmptyList(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isListEmpty(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isNotEmptyList(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean hasElements(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean hasItems(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isMapNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static int sizeOf(Collection<?> collection) {
        return size(collection);
    }

    public static int sizeOf(Map<?, ?> map) {
        return map == null ? 0 : map.size();
    }

    // ---------------------------------------------------------------- arrays and JSON

    public static boolean isEmptyArray(Object[] array) {
        // Takes only object arrays; primitive arrays such as int[] do not fit Object[], hence
        // size(float[]).
        return array == null || array.length == 0;
    }

    public static boolean isArrayEmpty(Object[] array) {
        return isEmptyArray(array);
    }

    public static boolean isNotEmptyArray(Object[] array) {
        return !isEmptyArray(array);
    }

    public static int size(float[] array) {
        return array == null ? 0 : array.length;
    }

    /**
     * JSONArray and JSONObject are neither Collection nor Map, so they are checked through their
     * own length().
     */
    public static boolean isEmptyArray(JSONArray array) {
        return array == null || array.length() == 0;
    }

    public static boolean isEmptyJson(JSONObject object) {
        return object == null || object.length() == 0;
    }
}
