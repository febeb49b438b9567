package com.pelrotor.android.lines;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.io.BufferedReader;

public final class LineReader extends Lambda<String> implements Function0<String> {
	public final BufferedReader reader;
	public final Ref.ObjectRef<String> elementRef;

	// Reads the next line, stores it in the shared reference and returns it (null at end of stream).
	@Override
	public final String invoke() {
		try {
			return this.elementRef.element = this.reader.readLine();
		} catch (Throwable error) {
			// rethrow never returns; this throw only satisfies the compiler, and the original
			// IOException propagates unwrapped.
			throw rethrow(error);
		}
	}

	public LineReader(Ref.ObjectRef<String> elementRef, BufferedReader reader) {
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
