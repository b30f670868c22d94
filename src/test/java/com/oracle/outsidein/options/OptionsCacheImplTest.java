/*
 * Tests OptionsCacheImpl directly, with no engine. A reflective sweep pairs every Options constant
 * with its get and set methods and round-trips another value. Two further tests check that wrong
 * types and out-of-range values are refused and leave the stored value as it was.
 */
package com.oracle.outsidein.options;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.oracle.outsidein.OutsideInException;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.jupiter.api.Test;

/** What the option setters store and what they refuse. */
class OptionsCacheImplTest {
    private final OptionsCacheImpl cache = new OptionsCacheImpl();

    /** A value of the given type that differs from the default, or null for a type not tried here. */
    private static Object other(Class<?> type, Object dflt) {
        // Fixed values per type: a flipped boolean, 7, 7L, 0.25f, "value", or the first enum
        // constant that is not the default. Any other type yields null, and so does an enum whose
        // only constant is the default.
        if (type == boolean.class) {
            return !(Boolean) dflt;
        } else if (type == int.class) {
            return 7;
        } else if (type == long.class) {
            return 7L;
        } else if (type == float.class) {
            return 0.25f;
        } else if (type == String.class) {
            return "value";
        } else if (type.isEnum()) {
            for (Object constant : type.getEnumConstants()) {
                if (constant != dflt) {
                    return constant;
                }
            }
        }
        return null;
    }

    @Test
    void everySetterAndOptionStoresWhatTheGetterReturns() throws Exception {
        int tried = 0;
        for (Options option : Options.values()) {
            Method getter = OptionsCacheImpl.class.getMethod("get" + option.name());
            // The setter is looked up with the getter's return type, so an option without a
            // matching get and set pair fails the test with NoSuchMethodException.
            Method setter = OptionsCacheImpl.class.getMethod("set" + option.name(), getter.getReturnType());
            Object value = other(getter.getReturnType(), option.getDefault());
            if (value != null) {
                setter.invoke(cache, value);
                assertEquals(value, getter.invoke(cache), option.name());
                assertEquals(value, option.get(cache), option.name());
                if (option.getDefault() != null) {
                    // Restores the default through the Options constant, so its typed set is tried
                    // as well as the reflective one.
                    option.set(cache, option.getDefault());
                    assertEquals(option.getDefault(), getter.invoke(cache), option.name());
                }
                tried++;
            }
        }
        // Guards against the sweep skipping nearly everything, as it would for types that other
        // does not try.
        assertTrue(tried > 100, "options tried: " + tried);
    }

    @Test
    void refusesAValueOfTheWrongType() throws Exception {
        OutsideInException e = assertThrows(OutsideInException.class, () -> Options.GraphicWidth.set(cache, "wide"));
        assertTrue(e.getMessage().startsWith("Option Type mismatch"), e.getMessage());
        // 0.5 is a double literal; the float option refuses it rather than narrowing it.
        assertThrows(OutsideInException.class, () -> Options.PDFWordSpacingFactor.set(cache, 0.5));
        assertEquals(Options.GraphicWidth.getDefault(), cache.getGraphicWidth());
    }

    @Test
    void refusesValuesOutOfRange() throws Exception {
        assertThrows(OutsideInException.class, () -> cache.setJPEGQuality(101));
        assertThrows(OutsideInException.class, () -> cache.setFontDirectories(List.of(new File("no/such/fonts"))));
        assertEquals(Options.JPEGQuality.getDefault(), cache.getJPEGQuality());
        assertNull(cache.getFontDirectories());
    }
}
