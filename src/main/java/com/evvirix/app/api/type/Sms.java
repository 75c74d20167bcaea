/*
 * Declares no members of its own; everything it has comes from BaseType.
 */
package com.evvirix.app.api.type;

public class Sms extends BaseType {
}
