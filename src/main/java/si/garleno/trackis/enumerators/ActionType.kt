/*
 * Enumerates the action types, each paired with a fixed integer exposed through value.
 */
package si.garleno.trackis.enumerators

enum class ActionType(val value: Int) {
	JUB_DELOVNI_NALOGI(10001),
	RFID_UPARJANJE(10002),
	ENTERPRISE_BROWSER(10003),
	REMOTE_ENGINE_DIAGNOSTICS(10004),
	RFID_EPC_SCAN_DEMO(10005),
	TPV_PRESS_OUTPUT(10006),
	TPV_PRESS_INPUT(10007),
	TPV_PRESS_SAP_ERRORS(10008),
	TPV_WASH_BREZINA(10009)
	;
}
