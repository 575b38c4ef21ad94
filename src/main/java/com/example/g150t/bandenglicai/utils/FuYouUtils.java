/*
 * Pulls each known field out of the payment result text with one regex per tag and copies it into
 * a FuYouResponseDTO. A missing tag, or a null message, leaves that field null.
 */
package com.example.g150t.bandenglicai.utils;

import com.example.g150t.bandenglicai.model.FuYouResponseDTO;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads the Fuiou pay result message, XML like &lt;RESPONSE&gt;&lt;VERSION&gt;..&lt;/VERSION&gt;...&lt;/RESPONSE&gt;. */
public class FuYouUtils {

    public static FuYouResponseDTO parseResponse(String msg) {
        FuYouResponseDTO dto = new FuYouResponseDTO();
        dto.setVERSION(tag(msg, "VERSION"));
        dto.setTYPE(tag(msg, "TYPE"));
        dto.setRESPONSECODE(tag(msg, "RESPONSECODE"));
        dto.setRESPONSEMSG(tag(msg, "RESPONSEMSG"));
        dto.setMCHNTCD(tag(msg, "MCHNTCD"));
        dto.setMCHNTORDERID(tag(msg, "MCHNTORDERID"));
        dto.setORDERID(tag(msg, "ORDERID"));
        dto.setBANKCARD(tag(msg, "BANKCARD"));
        dto.setAMT(tag(msg, "AMT"));
        dto.setSIGN(tag(msg, "SIGN"));
        return dto;
    }

    /** The text of the first &lt;name&gt; element, or null. */
    private static String tag(String msg, String name) {
        if (msg == null) {
            return null;
        }
        // The leading '<' keeps ORDERID from matching inside MCHNTORDERID. The lazy group with
        // DOTALL stops at the first closing tag, even across lines, and trim turns "<AMT> 100
        // </AMT>" into "100".
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(msg);
        return m.find() ? m.group(1).trim() : null;
    }
}
