/*
 * Lists where a comment came from, pairing each constant with a fixed integer code. It converts
 * between constants and codes in both directions for JSON: fromString is the Jackson entry point
 * and falls back to fromInt, and toString yields the code.
 */
package com.miritix.services;

import com.fasterxml.jackson.annotation.JsonCreator;

public enum CommentSourceType {
    
    Web(0),
    Mobile(1),
    News24iPhoneApp(2),
    News24iPadApp(3),
    News24MobileSite(4),
    News24AndroidApp(5),
    News24BlackberryApp(6),
    News24WindowsPhoneApp(7),
    Food24iPhoneApp(8);
    private final int _value;
    
    CommentSourceType(Integer value) {
        _value = value;
    }
    
    /**
     * Scans the constants in declaration order and returns the one whose code equals value, so 5
     * gives News24AndroidApp. A code with no constant, such as 9, throws IllegalArgumentException.
     */
    public static CommentSourceType fromInt(int value) {
        for (CommentSourceType ent : CommentSourceType.values()){
            if (value == ent.value()) {
                return ent;
            }
        }
        throw new IllegalArgumentException();
    }
   
    /**
     * Tries a case-insensitive name match first, so "web" gives Web, and then parses the text as a
     * code, so "3" gives News24iPadApp. Null, non-numeric text and unknown codes all end in an
     * IllegalArgumentException with no message.
     */
    @JsonCreator
    public static CommentSourceType fromString(String name) {
        for (CommentSourceType ent : CommentSourceType.values()){
            if (ent.name().equalsIgnoreCase(name)) {
                return ent;
            }
        }
        try {
            return fromInt(Integer.parseInt(name));
        }
        catch (Exception ex) {
            throw new IllegalArgumentException();
        }
    }
    
    /**
     * Returns the numeric code as text, such as "8" for Food24iPhoneApp, rather than the constant
     * name, and fromString accepts that text back.
     */
    @Override
    public String toString() {
        return "" + _value;
    }
    
    public int value() {
        return _value;
    }
}
