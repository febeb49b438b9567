/*
 * Tests LineReader, which is built from a Kotlin Ref.ObjectRef and a BufferedReader. Each invoke
 * reads one line, stores it in the shared ref and returns it, and at the end of input it gives
 * null in both places. An IOException from the reader comes out as that same instance.
 */
package com.pelrotor.android.lines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import kotlin.jvm.internal.Ref;

import org.junit.Test;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

public class LineReaderTest {

    @Test
    public void readsTheLinesInOrderIntoTheSharedReferenceThenNull() {
        Ref.ObjectRef<String> line = new Ref.ObjectRef<>();
        // The trailing newline gives no empty third line, so the third call reaches the end of
        // input.
        LineReader reader = new LineReader(line, new BufferedReader(new StringReader("first\nsecond\n")));
        assertEquals("first", reader.invoke());
        assertEquals("first", line.element);
        assertEquals("second", reader.invoke());
        assertNull(reader.invoke());
        assertNull(line.element);
    }

    @Test
    public void anIOExceptionComesOutUnwrapped() {
        IOException broken = new IOException("broken");
        // Every read throws the same exception instance, so the test can check that instance's
        // identity.
        LineReader reader = new LineReader(new Ref.ObjectRef<>(), new BufferedReader(new Reader() {
            @Override
            public int read(char[] buffer, int offset, int length) throws IOException {
                throw broken;
            }

            @Override
            public void close() {
            }
        }));
        // assertSame shows the exact instance came out, not a wrapper holding it.
        assertSame(broken, assertThrows(IOException.class, reader::invoke));
    }
}
