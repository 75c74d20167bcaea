/*
 * Adds nothing to BaseType; it has no members of its own.
 */
package com.evvirix.app.api.type.request;

import com.evvirix.app.api.type.BaseType;

public class RecommendRequest extends BaseType {
}
