/*
 * Checks the JSON mapping set up by TestCmsImpl's mapper. CategoryType names are read in any case,
 * and numbered enums accept either their name or their number and are written as the number in a
 * string. C#-style dictionaries, given as lists of Key/Value objects, map to and from a Java map.
 */
package com.miritix.cms;

import static org.junit.Assert.*;

import com.miritix.services.Article;
import com.miritix.services.CommentSourceType;
import com.miritix.services.EmbedType;
import com.miritix.services.SportsMatchEvents;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;

/**
 * Through TestCmsImpl's mapper.
 */
public class JsonTest {

    ObjectMapper mapper = new TestCmsImpl().getJsonMapper();

    <T> T read(String json, Class<T> type) throws Exception {
        // Quotes are swapped as elsewhere, so test JSON cannot contain an apostrophe.
        return mapper.readValue(json.replace('\'', '"'), type);
    }

    @Test
    public void categoryTypeIgnoresCase() throws Exception {
        assertEquals(CategoryType.KeywordSearch, read("'keywordsearch'", CategoryType.class));
    }

    @Test
    public void numberedEnumsReadNameOrNumberAndWriteTheNumber() throws Exception {
        assertEquals(CommentSourceType.Mobile, read("'mobile'", CommentSourceType.class));
        assertEquals(CommentSourceType.News24AndroidApp, read("'5'", CommentSourceType.class));
        // Mobile is written as "1" and 5 reads as News24AndroidApp.
        assertEquals("\"1\"", mapper.writeValueAsString(CommentSourceType.Mobile));
        assertEquals(EmbedType.Youtube, read("'youtube'", EmbedType.class));
        assertEquals(EmbedType.Youtube, read("'3'", EmbedType.class));
        // For SportsMatchEvents the number and the name can differ: "4" is the number of AllOut,
        // "_4" is the name of a separate constant, and _6 is written as "1".
        assertEquals(SportsMatchEvents.AllOut, read("'4'", SportsMatchEvents.class));
        assertEquals(SportsMatchEvents._4, read("'_4'", SportsMatchEvents.class));
        assertEquals("\"1\"", mapper.writeValueAsString(SportsMatchEvents._6));
        // A number with no matching constant fails to read.
        try {
            read("'9'", CommentSourceType.class);
            fail();
        } catch (Exception expected) {
        }
    }

    @Test
    public void csDictionaryReadAndWritten() throws Exception {
        Article article = read("{'extendedProperties':[{'Key':'Live','Value':'updates'},{'Key':'n','Value':2}]}", Article.class);
        assertEquals("updates", article.getExtendedProperties().get("Live"));
        // JSON numbers stay numbers in the map, so 2 reads back as an Integer.
        assertEquals(2, article.getExtendedProperties().get("n"));
        String json = mapper.writeValueAsString(article);
        // Either pair order is accepted because the map's iteration order is not fixed.
        assertTrue(json, json.contains("\"extendedProperties\":[{\"Key\":\"Live\",\"Value\":\"updates\"},{\"Key\":\"n\",\"Value\":2}]")
                || json.contains("\"extendedProperties\":[{\"Key\":\"n\",\"Value\":2},{\"Key\":\"Live\",\"Value\":\"updates\"}]"));
    }
}
