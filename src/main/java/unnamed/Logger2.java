package unnamed;

/**
 * Interface defining the contract for logging operations.
 */
public interface Logger2 {
		/**
		 * Logs an error about a subject, such as a URI that a provider does not serve.
		 */
		static void logError(Object subject, String message) {
				android.util.Log.e("Logger2", message + subject);
		}

		/**
		 * Logs that a switch reached a branch that its values do not have.
		 */
		static void unexpectedBranch() {
				android.util.Log.w("Logger2", "unexpected branch");
		}

		/**
		 * Logs a message.
		 *
		 * @param message
		 *     The message to log.
		 * @param override
		 *     The context to use for logging.
		 */
		void logDebug(String message, LogContext override);

		/**
		 * Logs a message.
		 *
		 * @param message
		 *     The message to log.
		 * @param override
		 *     The context to use for logging.
		 */
		void logInfo(String message, LogContext override);

		/**
		 * Logs a message together with a throwable.
		 *
		 * @param override
		 *     The context to use for logging.
		 * @param message
		 *     The message to log.
		 * @param exception
		 *     The throwable to log.
		 */
		void logError(LogContext override, String message, Throwable exception);

		/**
		 * Logs a message.
		 *
		 * @param message
		 *     The message to log.
		 */
		void logMessage(String message);

}
