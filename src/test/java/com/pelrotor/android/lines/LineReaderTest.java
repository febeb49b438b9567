package com.pelrotor.android.lines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import a.a.d.b.l;

import org.junit.Test;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

public class LineReaderTest {

    @Test
    public void readsTheLinesInOrderIntoTheSharedReferenceThenNull() {
        l.a_2 line = new l.a_2();
        LineReader reader = new LineReader(line, new BufferedReader(new StringReader("first\nsecond\n")));
        assertEquals("first", reader.a());
        assertEquals("first", line.element);
        assertEquals("second", reader.a());
        assertNull(reader.a());
        assertNull(line.element);
    }

    @Test
    public void anIOExceptionComesOutUnwrapped() {
        IOException broken = new IOException("broken");
        LineReader reader = new LineReader(new l.a_2(), new BufferedReader(new Reader() {
            @Override
            public int read(char[] buffer, int offset, int length) throws IOException {
                throw broken;
            }

            @Override
            public void close() {
            }
        }));
        assertSame(broken, assertThrows(IOException.class, reader::a));
    }
}
