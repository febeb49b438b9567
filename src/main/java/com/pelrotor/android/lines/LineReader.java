package com.pelrotor.android.lines;

import a.a.d.a.a_2;
import a.a.d.b.h;
import a.a.d.b.l;

import java.io.BufferedReader;

public final class LineReader extends h implements a_2 {
	public final BufferedReader reader;
	public final l.a_2 elementRef;

	// Reads the next line, stores it in the shared reference and returns it (null at end of stream).
	@Override
	public final Object a() {
		try {
			return (String) (this.elementRef.element = this.reader.readLine());
		} catch (Throwable error) {
			// rethrow never returns; this throw only satisfies the compiler, and the original
			// IOException propagates unwrapped.
			throw rethrow(error);
		}
	}

	public LineReader(l.a_2 elementRef, BufferedReader reader) {
		super(0);
		this.elementRef = elementRef;
		this.reader = reader;
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is erased, so this cast never fails at runtime.
		throw (T) thrown;
	}
}
