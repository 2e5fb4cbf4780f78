package si.garleno.trackis.enumerators

/**
 * Wrapper that holds the message box button enum.
 */
class EnumMessageBoxButtons {

    /**
     * Message box buttons.
     */
	enum class MessageBoxButtons {
		/**
		 * No button.
		 */
		None,

		/**
		 * Cancel yes.
		 */
		CancelYes,

		/**
		 * Cancel.
		 */
		Cancel,

		/**
		 * Ok.
		 */
		OK
    }
}
