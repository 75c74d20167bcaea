/*
 * Empty marker event with no fields; its type alone is the signal.
 */
package com.evvirix.app.api.type.event;

import com.evvirix.app.api.type.BaseType;

public class WxPayResultEvent extends BaseType {
}
