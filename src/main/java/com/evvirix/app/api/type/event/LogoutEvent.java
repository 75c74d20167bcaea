/*
 * Empty marker event with no fields; receivers react to its type.
 */
package com.evvirix.app.api.type.event;

import com.evvirix.app.api.type.BaseType;

public class LogoutEvent extends BaseType {
}
