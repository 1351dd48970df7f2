/*
 * Turns a server's JSON reply into a typed result and declares exceptions for data that cannot be
 * parsed or is invalid.
 */
package app.web;

import org.json.JSONObject;

import exceptions.ResultDataException;
import exceptions.ResultParseException;

public interface JsonResultParser<T> {
    T parse(JSONObject joHttpResult) throws ResultParseException, ResultDataException;
}
