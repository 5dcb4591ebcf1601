/*
 * Sends warning, debug and error-with-throwable calls to the LogSink stored in the static
 * delegate, passing tag, format and arguments through unchanged. While delegate is null, every
 * call does nothing.
 */
package app.ui.common;

public class Log2 {

	/**
	 * Stays null until some caller assigns a sink, so messages sent before then are dropped.
	 */
	public static LogSink delegate = null;

	public interface LogSink {
		void w(String tag, String format, Object... args);

		void d(String tag, String format, Object... args);

		/**
		 * 输出错误栈信息
		 */
		void printErrStackTrace(String tag, Throwable t, String format, Object... args);
	}

	public static void warn(String tag, String format, Object... args) {
		// Reading the field once into a local means the null check and the call use the same sink,
		// even if delegate changes between them.
		LogSink sink = delegate;
		if (sink != null) {
			sink.w(tag, format, args);
		}
	}

	public static void debug(String tag, String format, Object... args) {
		LogSink sink = delegate;
		if (sink != null) {
			sink.d(tag, format, args);
		}
	}

	/**
	 * 带 throwable 的 error 输出
	 */
	public static void errorWithThrowable(String tag, Throwable tr, String format, Object... args) {
		LogSink sink = delegate;
		if (sink != null) {
			sink.printErrStackTrace(tag, tr, format, args);
		}
	}
}
