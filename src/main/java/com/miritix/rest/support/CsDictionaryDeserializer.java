/*
 * Reads the whole JSON array into a tree first. Then each entry's Value is converted through the
 * context into plain Java objects (maps, lists, strings, numbers), keyed by the text of its Key.
 */
package com.miritix.rest.support;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.HashMap;

/**
 * Reads a C# dictionary, [{"Key":k,"Value":v}, ...], into a HashMap of key text to value.
 */
@SuppressWarnings("rawtypes")
public class CsDictionaryDeserializer extends JsonDeserializer<HashMap> {

    @Override
    public HashMap deserialize(JsonParser parser, DeserializationContext ctx) throws IOException {
        HashMap<String, Object> map = new HashMap<String, Object>();
        JsonNode entries = parser.readValueAsTree();
        for (JsonNode entry : entries) {
            // A numeric Key 1 becomes "1". When a key appears twice, the later entry replaces the
            // earlier one. An entry without "Key" makes get return null, and asText then fails.
            map.put(entry.get("Key").asText(), ctx.readTreeAsValue(entry.get("Value"), Object.class));
        }
        return map;
    }
}
