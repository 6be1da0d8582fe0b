/*
 * Gives each embed kind a fixed integer code: fromInt finds a constant by code, fromString (the
 * Jackson creator) tries a case-insensitive name and then a numeric code, and toString prints the
 * code, not the name.
 */
package com.miritix.services;

import com.fasterxml.jackson.annotation.JsonCreator;

public enum EmbedType {
    Facebook(0),
    Twitter(1),
    Instagram(2),
    Youtube(3),
    Vimeo(4),
    Vine(5),
    Soundcloud(6),
    Sport(7);

    private final int _value;

    EmbedType(Integer value) {
        _value = value;
    }

    public int value() {
        return _value;
    }

    public static EmbedType fromInt(int val) {
        for (EmbedType entry : EmbedType.values()) {
            if (val == entry.value()) {
                return entry;
            }
        }
        throw new IllegalArgumentException();
    }

    @JsonCreator
    public static EmbedType fromString(String val) {
        for (EmbedType entry : EmbedType.values()) {
            if (entry.name().equalsIgnoreCase(val)) {
                return entry;
            }
        }
        // Reached only when no name matches; null, non-numeric or unknown codes all end as
        // IllegalArgumentException.
        try {
            return EmbedType.fromInt(Integer.parseInt(val));
        } catch (Exception ex) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public String toString() {
        return String.valueOf(_value);
    }
}
