/*
 * The counterpart of CsDictionaryDeserializer. It writes one JSON array holding a two-field object
 * per map entry, and an empty map gives [].
 */
package com.miritix.rest.support;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes a HashMap as a C# dictionary, [{"Key":k,"Value":v}, ...].
 */
@SuppressWarnings("rawtypes")
public class CsDictionarySerializer extends JsonSerializer<HashMap> {

    @Override
    public void serialize(HashMap map, JsonGenerator gen, SerializerProvider provider) throws IOException {
        gen.writeStartArray();
        // The raw HashMap yields entries as Object, hence the cast. Entries come out in HashMap
        // iteration order, not insertion order.
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            gen.writeStartObject();
            // Key and value go through Jackson's normal serialization, so a numeric key 1 is
            // written as the number 1, not the string "1".
            gen.writeObjectField("Key", entry.getKey());
            gen.writeObjectField("Value", entry.getValue());
            gen.writeEndObject();
        }
        gen.writeEndArray();
    }
}
