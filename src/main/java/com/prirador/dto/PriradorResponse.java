/*
 * Serializable holder for a server reply, pairing an error message with a JSON data object;
 * toString prints both fields together.
 */
package com.prirador.dto;

import java.io.Serializable;

import org.json.JSONObject;

public class PriradorResponse implements Serializable {
    public String errorMessage;
    public JSONObject data;

    public PriradorResponse() {
    }

    @Override
    public String toString() {
        return "PriradorResponse{" +
                "errorMessage='" + errorMessage + '\'' +
                ", data=" + data +
                '}';
    }
}
