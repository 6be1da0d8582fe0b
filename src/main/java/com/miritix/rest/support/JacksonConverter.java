package com.miritix.rest.support;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Retrofit's Jackson converter, reading and writing bodies with the Cms's mapper.
 */
public class JacksonConverter extends retrofit.converter.JacksonConverter {

    public JacksonConverter(ObjectMapper objectMapper) {
        super(objectMapper);
    }
}
