/*
 * Prefixes the message with "Error: " and writes it to the B4A log.
 */
package com.alreren.fridayai;

import anywheresoftware.b4a.keywords.Common;

/**
 * starter's _logger: writes an error to the log.
 */
public class logger {
public void LogError(String _msg) {
// The message is concatenated as given, so a null message is logged as "Error: null".
Common.Log("Error: "+_msg);
}
}
