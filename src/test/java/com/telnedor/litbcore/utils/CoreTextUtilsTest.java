/*
 * Plain JUnit tests, with no Android runtime, of three string helpers: a JSON pretty-printer that
 * strips protobuf bookkeeping keys, a converter from delimited words to camel case, and an English
 * formatter.
 */
package com.telnedor.litbcore.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The text rules of the network log, of the preference key move and of English formatting. */
public class CoreTextUtilsTest {

    @Test
    public void networkLogDropsProtobufBookkeepingAtEveryDepth() {
        // The three bookkeeping keys sit at the top level, in a nested object and inside an array
        // element, so the filter must recurse through both objects and arrays.
        String json = "{\"memoizedHashCode\":0,\"data\":{\"bitField0_\":1,\"name\":\"a\"},"
                + "\"list\":[{\"unknownFields\":{},\"id\":2}]}";

        String out = JsonFormatUtil.formatWithFilter(json);

        assertFalse(out.contains("memoizedHashCode"));
        assertFalse(out.contains("bitField0_"));
        assertFalse(out.contains("unknownFields"));
        // The formatted output puts a space after each colon, so the kept keys are matched in that
        // form.
        assertTrue(out.contains("\"name\": \"a\""));
        assertTrue(out.contains("\"id\": 2"));
    }

    @Test
    public void networkLogKeepsTextThatIsNotJson() {
        assertEquals("not json {", JsonFormatUtil.formatWithFilter("not json {"));
        // Null input gives an empty string rather than an exception.
        assertEquals("", JsonFormatUtil.formatWithFilter(null));
    }

    @Test
    public void snakeKeysBecomeCamelCase() {
        assertEquals("prefUserId", CaseUtils.toCamelCase("pref_user_id", false, '_'));
        // Upper-case input is lowered, and the doubled underscore adds no empty word. The true
        // argument capitalises the first letter.
        assertEquals("PrefUserId", CaseUtils.toCamelCase("PREF__USER_ID", true, '_'));
        assertEquals("", CaseUtils.toCamelCase("", false, '_'));
    }

    @Test
    public void englishFormattingKeepsAPercentSignAsWritten() {
        // A lone % would be read as a format specifier if passed to String.format, so the text
        // must come back unchanged.
        assertEquals("50% off", StringExtensionsKt.formatEnglish("50% off"));
    }
}
